/*
 * Animator listener that restores a SlideBackAnimator's view when its animation ends, which the
 * animation framework also reports after a cancel. It clears the horizontal translation and
 * re-applies animateSlide at progress 0, passing offset as the gravity argument.
 */
package app.backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideBackEndListener extends AnimatorListenerAdapter {

    public final int offset;
    public final boolean isEdgeRight;
    public final SlideBackAnimator slideBackAnimator;

    public SlideBackEndListener(SlideBackAnimator slideBackAnimator, boolean isEdgeRight, int offset) {
        this.slideBackAnimator = slideBackAnimator;
        this.isEdgeRight = isEdgeRight;
        this.offset = offset;
    }

    public final void onAnimationEnd(Animator animator) {
        SlideBackAnimator slideBackAnimator2 = slideBackAnimator;
        slideBackAnimator2.view.setTranslationX(0.0f);
        slideBackAnimator2.animateSlide(0.0f, isEdgeRight, offset);
    }
}
