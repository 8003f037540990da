/*
 * Shrinks a view as a back gesture progresses and builds the animator that restores it.
 * applyProgress scales the view toward its bottom edge by fixed pixel amounts and counter-scales
 * the children vertically so that their content shrinks evenly instead of squashing;
 * createResetAnimator animates the same scale properties back to 1.
 */
package app.backgesture;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.animation.AnimationUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

public final class ScaleBackAnimator extends BackAnimationBase {

    /**
     * Pixel amounts the view's width and height lose at full progress, read from dimension
     * resources; applyProgress converts them to fractions of the current size.
     */
    public final float maxShiftX;
    public final float maxShiftY;

    public ScaleBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        maxShiftX = resources.getDimension(2131165427);
        maxShiftY = resources.getDimension(2131165428);
    }

    public final AnimatorSet createResetAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        Property property = View.SCALE_X;
        float[] fArr = {1.0f};
        View view = this.view;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, property, fArr),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0f})
        );
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // Each playTogether call adds to the same set, so children restore together with
                // the parent; only their scaleY is reset, because applyProgress never changes the
                // children's scaleX.
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, new float[]{1.0f}));
            }
        }
        // No duration is set here, so the caller sets one or each ObjectAnimator's default
        // applies.
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        return animatorSet;
    }

    public final void applyProgress(float f) {
        // Example: width 400 with maxShiftX 40 gives a fraction of 0.1, so an interpolated
        // progress of 0.5 yields scaleX 1 - 0.05 = 0.95.
        float interpolation = this.interpolator.getInterpolation(f);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();
        // Unmeasured views are left untouched, which also avoids dividing by a zero width or
        // height.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        float f2 = this.maxShiftX / width;
        float f3 = this.maxShiftY / height;
        float lerp = AnimationUtils.lerp(0.0f, f2, interpolation);
        float lerp2 = AnimationUtils.lerp(0.0f, f3, interpolation);
        float f4 = 1.0f - lerp;
        float f5 = 1.0f - lerp2;
        view.setScaleX(f4);
        // With the pivot on the bottom edge, the view shrinks toward its bottom.
        view.setPivotY(height);
        view.setScaleY(f5);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i = 0;
            while (i < viewGroup.getChildCount()) {
                View childAt = viewGroup.getChildAt(i);
                // A pivot of -top puts each child's pivot on the parent's top edge, expressed in
                // the child's own coordinates.
                childAt.setPivotY(-childAt.getTop());
                // The child's effective vertical scale is f5 × (f4 / f5) = f4, the same as the
                // parent's horizontal scale, so children keep their aspect ratio; a zero f5 falls
                // back to 1 to avoid division by zero.
                childAt.setScaleY(f5 != 0.0f ? f4 / f5 : 1.0f);
                i++;
            }
        }
    }
}
