/*
 * Observer that animates a profile screen's like button as a Resource result arrives. Kind 0
 * drives a ProfileActivity through binding.likeLayout, and any other kind drives a
 * ProfileOwnerActivity through binding.data. On SUCCESS the heart grows or shrinks depending on
 * the data. On ERROR the message id goes to handleAuthResult together with a LikeStateUpdateAction
 * of the same kind, which carries the dialog-and-revert step.
 */
package app.ui.handlers;

import android.view.animation.OvershootInterpolator;

import androidx.lifecycle.Observer;

import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;
import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;
import com.jalriren.chat.dating.massenger.view.component.like.LikeButton;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.binding.ProfileBinding;

import app.binding.RegisterAgeBinding;

public final class ResourceLikeObserver implements Observer {
    public final int kind;
    public final BaseActivity target;
    /**
     * Not read on success; it is only forwarded to LikeStateUpdateAction on ERROR.
     */
    public final boolean liked;

    public ResourceLikeObserver(BaseActivity baseContactActivity, boolean z, int i) {
        this.kind = i;
        this.target = baseContactActivity;
        this.liked = z;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The target must be a ProfileActivity for kind 0, or the cast throws; a null obj
                // fails the parameter check below and also throws.
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                Resource resource = (Resource) obj;
                int i = ProfileActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(resource, "res");
                switch (resource.getStatus()) {
                    // LOADING is ignored, so the button keeps its current look until SUCCESS or
                    // ERROR arrives.
                    case LOADING:
                        return;
                    case SUCCESS:
                        // Only data equal to Boolean.TRUE takes the grow animation; false, null or
                        // any other value falls to the shrink animation below.
                        if (Intrinsics.areEqual(resource.getData(), Boolean.TRUE)) {
                            ProfileBinding profileBinding = profileActivity.binding;
                            // The heart grows to 1.2 times its size and lifts 10 pixels over 150
                            // ms with overshoot; LikeButtonResetRunnable with index 0 runs as the
                            // end action.
                            if (profileBinding != null) {
                                ((LikeButton) ((RegisterAgeBinding) profileBinding.likeLayout).likeButton).heart.animate().scaleX(1.2f).scaleY(1.2f).translationY(-10.0f).setDuration(150L).setInterpolator(new OvershootInterpolator()).withEndAction(new LikeButtonResetRunnable(profileActivity, 0)).start();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // The heart shrinks to 0.8 times its size over 150 ms, ending with
                        // LikeButtonResetRunnable index 1.
                        ProfileBinding profileBinding2 = profileActivity.binding;
                        if (profileBinding2 != null) {
                            ((LikeButton) ((RegisterAgeBinding) profileBinding2.likeLayout).likeButton).heart.animate().scaleX(0.8f).scaleY(0.8f).setDuration(150L).setInterpolator(new OvershootInterpolator()).withEndAction(new LikeButtonResetRunnable(profileActivity, 1)).start();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    // Only the message id goes to handleAuthResult; the action passed along holds
                    // the whole Resource, so it can show the dialog and revert the button when
                    // invoked.
                    case ERROR:
                        profileActivity.handleAuthResult(resource.getMsgRes(), new LikeStateUpdateAction(profileActivity, resource, this.liked, 0));
                        return;
                    // Any status outside LOADING, SUCCESS and ERROR throws.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            // Reached only for kinds other than 0, because every branch of the case-0 switch
            // returns or throws and so never falls through.
            default:
                // Same flow on a ProfileOwnerActivity, whose animations end with
                // LikeAnimationRunnable instead of LikeButtonResetRunnable.
                ProfileOwnerActivity profileOwnerActivity = (ProfileOwnerActivity) this.target;
                Resource resource2 = (Resource) obj;
                int i2 = ProfileOwnerActivity.defaultState;
                Intrinsics.checkNotNullParameter(resource2, "res");
                switch (resource2.getStatus()) {
                    case LOADING:
                        return;
                    case SUCCESS:
                        if (Intrinsics.areEqual(resource2.getData(), Boolean.TRUE)) {
                            ProfileBinding profileOwnerBinding = profileOwnerActivity.binding;
                            if (profileOwnerBinding != null) {
                                ((LikeButton) ((RegisterAgeBinding) profileOwnerBinding.data).likeButton).heart.animate().scaleX(1.2f).scaleY(1.2f).translationY(-10.0f).setDuration(150L).setInterpolator(new OvershootInterpolator()).withEndAction(new LikeAnimationRunnable(profileOwnerActivity, 0)).start();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        ProfileBinding profileOwnerBinding2 = profileOwnerActivity.binding;
                        if (profileOwnerBinding2 != null) {
                            ((LikeButton) ((RegisterAgeBinding) profileOwnerBinding2.data).likeButton).heart.animate().scaleX(0.8f).scaleY(0.8f).setDuration(150L).setInterpolator(new OvershootInterpolator()).withEndAction(new LikeAnimationRunnable(profileOwnerActivity, 1)).start();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    case ERROR:
                        // Kind 1 makes the action take its ProfileOwnerActivity branch, matching
                        // this target.
                        profileOwnerActivity.handleAuthResult(resource2.getMsgRes(), new LikeStateUpdateAction(profileOwnerActivity, resource2, this.liked, 1));
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
    }
}
