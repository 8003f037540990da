/*
 * Routes two-argument callbacks from the comments fragment, with the branch fixed by the kind
 * given at construction. Kind 0 takes a parent Comment and reply text and launches addReply in the
 * fragment view model's scope on its dispatcher. Kind 1 takes a comment id and a last-reply id and
 * launches a CommentRepliesLoader the same way. Any other kind takes a Comment and a menu item id
 * and acts through the host activity. Every branch returns Unit.
 */
package app.chat.ui2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.profile.AddCommentCoroutineKt;
import app.profile.CommentRepliesLoader;
import app.profile.ProfileViewModel3;
import app.ui.handlers.BaseActivity;
import app.ui.handlers.DeactivateConfirmAction;

import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CommentActionHandler2 implements Function2 {
    /**
     * Selects the branch in invoke, so one instance serves only one of the three purposes.
     */
    public final int kind;
    public final ChatCommentsFragment fragment;

    public CommentActionHandler2(ChatCommentsFragment chatCommentsFragment, int i) {
        this.kind = i;
        this.fragment = chatCommentsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        final ChatCommentsFragment chatCommentsFragment = this.fragment;
        switch (i) {
            case 0:
                Comment parentComment = (Comment) obj;
                String text = (String) obj2;
                // Both arguments are checked for null before any coroutine is launched.
                Intrinsics.checkNotNullParameter(parentComment, "comment");
                Intrinsics.checkNotNullParameter(text, "text");
                ProfileViewModel3 viewModel = chatCommentsFragment.getViewModel();
                // The returned Job is not kept, so nothing here can await or cancel the reply. Its
                // lifetime follows the view model scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, (scope, cont) -> AddCommentCoroutineKt.addReply(viewModel, (CoroutineScope) scope, parentComment, text, (Continuation) cont));
                break;
            case 1:
                String comment_id = (String) obj;
                String lastReplyComment_id = (String) obj2;
                Intrinsics.checkNotNullParameter(comment_id, "comment_id");
                Intrinsics.checkNotNullParameter(lastReplyComment_id, "lastReplyComment_id");
                ProfileViewModel3 repliesViewModel = chatCommentsFragment.getViewModel();
                // Only the comment id and the last reply id reach the loader. Its third argument
                // is always null here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(repliesViewModel), repliesViewModel.dispatcher, CoroutineStart.DEFAULT, (scope, cont) -> new CommentRepliesLoader(repliesViewModel, comment_id, null, lastReplyComment_id).invoke((Continuation) cont));
                break;
            default:
                final Comment comment = (Comment) obj;
                int intValue = ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(comment, "comment");
                // getActivity returns null once the fragment is detached. The instanceof check
                // then fails and every menu action is skipped.
                FragmentActivity host = chatCommentsFragment.getActivity();
                // Menu ids map to banFromComments as follows. report1 passes 1440 with
                // CommentUpdateAction kind 1, report7 passes 10080 with kind 2, and report30
                // passes 43200 with kind 3. The bare numeric id passes 0 with no follow-up action.
                // Any other id goes to dispatchItemAction with the comment's user.
                if (host instanceof BaseActivity) {
                    if (intValue == R.id.delete_user) {
                        BaseActivity baseContactActivity = (BaseActivity) host;
                        ProfileViewModel3 profileViewModel3 = chatCommentsFragment.getViewModel();
                        // Reads the uid from the view model's profileUser; a null profileUser
                        // throws here.
                        String profileUserUid = chatCommentsFragment.getViewModel().profileUser.getUid();
                        // The follow-up run after confirmation does nothing beyond returning Unit.
                        Function0<Unit> updateAction = () -> Unit.INSTANCE;
                        baseContactActivity.getClass();
                        Intrinsics.checkNotNullParameter(profileUserUid, "profileUserUid");
                        // The confirmation text uses the comment's text as its single format
                        // argument.
                        String string = baseContactActivity.getString(R.string.deactivate_account_message, comment.getText());
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // Nothing is changed until the user confirms. DeactivateConfirmAction
                        // carries the view model, the comment and the profile uid into that step.
                        baseContactActivity.showConfirmDialog(R.string.deactivate_account, string, new DeactivateConfirmAction(updateAction, profileViewModel3, comment, profileUserUid, baseContactActivity));
                    } else if (intValue == R.id.report1) {
                        ((BaseActivity) host).banFromComments(chatCommentsFragment.getViewModel(), false, CollectionsKt.listOf(comment), 1440, chatCommentsFragment.getViewModel().profileUser.getUid(), "", new CommentUpdateAction(chatCommentsFragment, comment, 1));
                    } else if (intValue == R.id.report7) {
                        ((BaseActivity) host).banFromComments(chatCommentsFragment.getViewModel(), false, CollectionsKt.listOf(comment), 10080, chatCommentsFragment.getViewModel().profileUser.getUid(), "", new CommentUpdateAction(chatCommentsFragment, comment, 2));
                    } else if (intValue == R.id.report30) {
                        ((BaseActivity) host).banFromComments(chatCommentsFragment.getViewModel(), false, CollectionsKt.listOf(comment), 43200, chatCommentsFragment.getViewModel().profileUser.getUid(), "", new CommentUpdateAction(chatCommentsFragment, comment, 3));
                    } else if (intValue == 2131362631) {
                        ((BaseActivity) host).banFromComments(chatCommentsFragment.getViewModel(), false, CollectionsKt.listOf(comment), 0, chatCommentsFragment.getViewModel().profileUser.getUid(), "", null);
                    } else {
                        ((BaseActivity) host).dispatchItemAction(chatCommentsFragment.getViewModel(), CollectionsKt.listOf(comment.getUser()), intValue, () -> Unit.INSTANCE);
                    }
                }
                break;
        }
        // Unit is returned for every kind, including when the host is not a BaseActivity.
        return unit;
    }
}
