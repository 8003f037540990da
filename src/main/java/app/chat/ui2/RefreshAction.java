/*
 * Deferred callback that reloads comments through the fragment's view model. Kind 0 passes true to
 * loadComments and any other kind passes false; both pass null as the second argument.
 */
package app.chat.ui2;

import app.profile.ProfileViewModel3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final int kind;
    public final ChatCommentsFragment fragment;

    public RefreshAction(ChatCommentsFragment chatCommentsFragment, int i) {
        this.kind = i;
        this.fragment = chatCommentsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().loadComments(true, null);
                break;
            default:
                this.fragment.getViewModel().loadComments(false, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
