/*
 * Animates the heart icon of the like button in ProfileOwnerActivity back to full size over 150
 * ms, reaching the icon through the activity's binding and the nested data binding.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;
import com.jalriren.chat.dating.massenger.view.component.like.LikeButton;

import app.binding.ProfileBinding;
import app.binding.RegisterAgeBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the like heart to scale 1 over 150 ms. Kind 0 also moves it back to translationY 0,
 * while other kinds leave its vertical offset alone.
 */
public final class LikeAnimationRunnable implements Runnable {
    public final int kind;
    public final ProfileOwnerActivity activity;

    public LikeAnimationRunnable(ProfileOwnerActivity profileOwnerActivity, int kind) {
        this.kind = kind;
        this.activity = profileOwnerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // A binding the activity has not yet set throws an uninitialized-property
                // exception instead of animating.
                ProfileBinding profileBinding = this.activity.binding;
                if (profileBinding != null) {
                    ((LikeButton) ((RegisterAgeBinding) profileBinding.data).likeButton).iconView.animate().scaleX(1.0f).scaleY(1.0f).translationY(0.0f).setDuration(150L).start();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Only the properties named in the chain are animated, so here translationY stays
            // wherever an earlier animation left it.
            default:
                ProfileBinding profileBinding2 = this.activity.binding;
                if (profileBinding2 != null) {
                    ((LikeButton) ((RegisterAgeBinding) profileBinding2.data).likeButton).iconView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
