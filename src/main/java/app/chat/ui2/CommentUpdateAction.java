/*
 * Deferred callback that runs updateComment on the fragment's view model for one stored comment.
 * Kind 0 passes false. Every other kind passes true, so kinds 1, 2 and 3 behave alike.
 */
package app.chat.ui2;

import com.jalriren.chat.dating.massenger.model.entity.Comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentUpdateAction implements Function0 {
    public final int kind;
    public final ChatCommentsFragment fragment;
    public final Comment comment;

    public CommentUpdateAction(ChatCommentsFragment chatCommentsFragment, Comment comment, int i) {
        this.kind = i;
        this.fragment = chatCommentsFragment;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        // The kind only chooses the boolean; the comment and fragment are the same in every
        // branch.
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().updateComment(this.comment, false);
                break;
            case 1:
                this.fragment.getViewModel().updateComment(this.comment, true);
                break;
            case 2:
                this.fragment.getViewModel().updateComment(this.comment, true);
                break;
            default:
                this.fragment.getViewModel().updateComment(this.comment, true);
                break;
        }
        return Unit.INSTANCE;
    }
}
