/*
 * Follow-up for a like request that ended in an error. It shows an error dialog from the
 * Resource's message id, text and arguments, then sets the screen's like button to the opposite of
 * the liked value it was built with. Kind 0 casts the target to ProfileActivity and reaches the
 * button through binding.likeLayout. Any other kind casts it to ProfileOwnerActivity and goes
 * through binding.data. ResourceLikeObserver builds one on an ERROR status, with its own kind, and
 * hands it to handleAuthResult.
 */
package app.ui.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;
import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;
import com.jalriren.chat.dating.massenger.view.component.like.LikeButton;

import kotlin.jvm.internal.Intrinsics;
import app.binding.ProfileBinding;
import app.binding.RegisterAgeBinding;

import java.util.Arrays;

public final class LikeStateUpdateAction implements Function0 {
    public final int kind;
    public final BaseActivity target;
    public final Resource resource;
    /**
     * The liked value from the observer; invoke writes its negation to the button, so true leaves
     * the button unliked.
     */
    public final boolean liked;

    public LikeStateUpdateAction(BaseActivity baseContactActivity, Resource resource, boolean z, int i) {
        this.kind = i;
        this.target = baseContactActivity;
        this.resource = resource;
        this.liked = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 is paired with any other activity
                // type.
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                int i = ProfileActivity.DEFAULT_FLAGS;
                Resource resource = this.resource;
                Object[] args = resource.getArgs();
                BaseActivity.showErrorDialog(profileActivity, resource.getMsgRes(), resource.getMsg(), Arrays.copyOf(args, args.length));
                ProfileBinding profileBinding = profileActivity.binding;
                // The dialog is shown before this check, so a missing binding still shows it and
                // then throws.
                if (profileBinding != null) {
                    ((LikeButton) ((RegisterAgeBinding) profileBinding.likeLayout).likeButton).setLiked(!this.liked);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Reached for every kind other than 0, which therefore needs a
                // ProfileOwnerActivity target.
                ProfileOwnerActivity profileOwnerActivity = (ProfileOwnerActivity) this.target;
                int i2 = ProfileOwnerActivity.defaultState;
                Resource resource2 = this.resource;
                Object[] args2 = resource2.getArgs();
                BaseActivity.showErrorDialog(profileOwnerActivity, resource2.getMsgRes(), resource2.getMsg(), Arrays.copyOf(args2, args2.length));
                ProfileBinding profileOwnerBinding = profileOwnerActivity.binding;
                if (profileOwnerBinding != null) {
                    ((LikeButton) ((RegisterAgeBinding) profileOwnerBinding.data).likeButton).setLiked(!this.liked);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
