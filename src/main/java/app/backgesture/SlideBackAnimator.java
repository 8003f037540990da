/*
 * Stretches or narrows a gravity-anchored view horizontally and shrinks it vertically as a back
 * gesture progresses. animateSlide pins the view's pivot to its anchored edge and scales the view
 * by fixed pixel amounts converted to fractions of its size. Children are then counter-scaled so
 * they shrink evenly rather than stretch.
 */
package app.backgesture;

import com.google.android.material.animation.AnimationUtils;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public final class SlideBackAnimator extends BackAnimationBase {

    public final float maxShiftNegative;
    public final float maxShiftPositive;
    public final float maxShiftVertical;

    public SlideBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        maxShiftNegative = resources.getDimension(2131165432);
        maxShiftPositive = resources.getDimension(2131165431);
        maxShiftVertical = resources.getDimension(2131165433);
    }

    public final void animateSlide(float progress, boolean isEdgeRight, int gravity) {
        float interpolation = interpolator.getInterpolation(progress);
        View view = this.view;
        int layoutDirection = view.getLayoutDirection();
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);
        // Masking with 3 keeps LEFT's bits; RIGHT (5) and CENTER_HORIZONTAL (1) both give 1, so z
        // is true only for left gravity after resolving RTL layout direction.
        boolean z = (absoluteGravity & 3) == Gravity.LEFT;
        // z2 is true when isEdgeRight matches the left anchoring; the view then widens by
        // maxShiftPositive, and otherwise it narrows by maxShiftNegative.
        boolean z2 = isEdgeRight == z;
        int width = view.getWidth();
        int height = view.getHeight();
        float f = width;
        if (f <= 0.0f || height <= 0.0f) {
            return;
        }
        float f2 = this.maxShiftNegative / f;
        float f3 = this.maxShiftPositive / f;
        float f4 = this.maxShiftVertical / height;
        // The pivot is on the anchored edge: 0 for left, and the right edge for any other gravity,
        // including center.
        view.setPivotX(z ? 0.0f : f);
        // Example: width 200 with maxShiftPositive 20 gives f3 = 0.1, so full interpolated
        // progress yields scaleX 1.1.
        float shift = AnimationUtils.lerp(0.0f, z2 ? f3 : -f2, interpolation);
        float lerp = shift + 1.0f;
        view.setScaleX(lerp);
        float lerp2 = 1.0f - AnimationUtils.lerp(0.0f, f4, interpolation);
        view.setScaleY(lerp2);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i = 0;
            while (i < viewGroup.getChildCount()) {
                View childAt = viewGroup.getChildAt(i);
                if (z) {
                    // width - right + childWidth equals width - left, which is the parent's right
                    // edge in child coordinates; each child is pivoted on the edge opposite the
                    // parent's pivot.
                    childAt.setPivotX(((width - childAt.getRight()) + childAt.getWidth()));
                } else {
                    childAt.setPivotX(-childAt.getLeft());
                }
                childAt.setPivotY(-childAt.getTop());
                float f5 = z2 ? 1.0f - shift : 1.0f;
                // The child's effective scale is lerp × f5 on both axes, because lerp2 cancels on
                // the vertical axis; widening gives (1 + shift)(1 - shift), so children shrink
                // slightly and evenly.
                float f6 = lerp2 != 0.0f ? (lerp / lerp2) * f5 : 1.0f;
                childAt.setScaleX(f5);
                childAt.setScaleY(f6);
                i++;
            }
        }
    }
}
