/*
 * Runnable for a ProfileActivity that animates the like button's icon back to full scale over 150
 * ms. Mode 0 also returns the icon's vertical translation to 0; any other mode leaves the
 * translation as it is. Both paths require the activity's binding to be set, and throw Kotlin's
 * uninitialized-property exception naming binding when it is still null.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.ProfileActivity;
import com.jalriren.chat.dating.massenger.view.component.like.LikeButton;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ProfileBinding;

import app.binding.RegisterAgeBinding;

public final class LikeButtonResetRunnable implements Runnable {

    public final int mode;
    public final ProfileActivity activity;

    public LikeButtonResetRunnable(ProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void run() {
        switch (this.mode) {
            case 0: {
                ProfileActivity profileActivity = this.activity;
                ProfileBinding profileBinding = profileActivity.binding;
                if (profileBinding != null) {
                    // likeBinding is cast to RegisterAgeBinding to reach likeButton; any other
                    // binding type there throws ClassCastException.
                    RegisterAgeBinding likeBinding = (RegisterAgeBinding) profileBinding.likeBinding;
                    LikeButton likeButton = likeBinding.likeButton;
                    // ViewPropertyAnimator starts from the icon's current values, so a call during
                    // a running press animation takes over from where that animation is.
                    likeButton.iconView.animate().scaleX(1.0f).scaleY(1.0f).translationY(0.0f).setDuration(150L).start();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // throwUninitializedPropertyAccessException always throws; throw null exists only
                // so Java sees the branch end.
                throw null;
            }
            default: {
                ProfileActivity profileActivity2 = this.activity;
                ProfileBinding profileBinding2 = profileActivity2.binding;
                if (profileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RegisterAgeBinding likeBinding2 = (RegisterAgeBinding) profileBinding2.likeBinding;
                LikeButton likeButton2 = likeBinding2.likeButton;
                // Unlike mode 0, translationY is not animated, so any vertical offset on the icon
                // stays.
                likeButton2.iconView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                return;
            }
        }
    }
}
