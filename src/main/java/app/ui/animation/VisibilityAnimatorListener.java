/*
 * Animator listener that switches a view between VISIBLE and INVISIBLE around an animation, in one
 * of two modes set by the constructor used. The cancelled field does a different job in each mode.
 * In mode 0 it is a fixed show-or-hide choice passed to the constructor; in mode 1 it is a per-run
 * cancellation flag.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    // Mode 0 shows the view on start or hides it on end depending on the flag;
    // mode 1 hides the view on end unless the animation was cancelled.
    public final int mode;
    public final View view;
    /**
     * Mode 0 never changes it after construction; mode 1 sets it on cancel and clears it on end.
     */
    public boolean cancelled;

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        if (this.mode == 1) {
            this.cancelled = true;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.mode == 0) {
            if (!this.cancelled) {
                // 4 is View.INVISIBLE, which hides the view but keeps its layout space.
                this.view.setVisibility(4);
            }
            return;
        }
        super.onAnimationEnd(animator);
        if (!this.cancelled) {
            this.view.setVisibility(4);
        }
        // Reset so that a reused animator hides the view again on its next run that is not
        // cancelled.
        this.cancelled = false;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (this.mode == 0) {
            if (this.cancelled) {
                // 0 is View.VISIBLE.
                this.view.setVisibility(0);
            }
            return;
        }
        super.onAnimationStart(animator);
    }

    public VisibilityAnimatorListener(View view, boolean cancelled) {
        this.mode = 0;
        this.cancelled = cancelled;
        this.view = view;
    }

    public VisibilityAnimatorListener(View view) {
        this.mode = 1;
        this.view = view;
    }
}
