/*
 * One Function1 serves four comment callbacks, chosen by the kind fixed at construction. Kind 0
 * likes a comment by launching a coroutine in the view model's scope, and kind 1 shows a confirm
 * dialog whose accept action is a CommentUpdateAction. Kind 2 opens a likers bottom sheet for the
 * comment, and any other kind takes a paging Resource and feeds its list to the fragment's
 * adapter. Every branch returns Unit. Every adapter read throws an uninitialized-property error if
 * the fragment's adapter has not been set yet.
 */
package app.chat.ui2;

import app.chat.adapter.BaseItemAdapter;
import app.chat.adapter.CommentAdapter;
import kotlin.NoWhenBranchMatchedException;
import app.audio.player.DispatchTask;
import app.profile.LikeCommentAction;
import app.profile.ProfileViewModel3;
import app.ui.handlers.BaseActivity;

import android.os.Bundle;

import com.jalriren.chat.dating.massenger.model.entity.Comment;
import com.jalriren.chat.dating.massenger.model.entity.Item;
import com.jalriren.chat.dating.massenger.model.entity.PagingResult;
import com.jalriren.chat.dating.massenger.model.entity.Resource;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommentActionHandler implements Function1 {
    public final int kind;
    public final ChatCommentsFragment fragment;

    public CommentActionHandler(ChatCommentsFragment chatCommentsFragment, int i) {
        this.kind = i;
        this.fragment = chatCommentsFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ChatCommentsFragment chatCommentsFragment = this.fragment;
        switch (i) {
            case 0:
                Comment comment = (Comment) obj;
                Intrinsics.checkNotNullParameter(comment, "comment");
                ProfileViewModel3 viewModel = chatCommentsFragment.getViewModel();
                // The like runs on the view model's own dispatcher inside viewModelScope, so it is
                // cancelled when that view model is cleared, not when the fragment's view goes
                // away. Each launch builds a fresh LikeCommentAction.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, (scope, cont) -> new LikeCommentAction(viewModel, comment).invoke((CoroutineScope) scope, (Continuation) cont));
                return unit;
            case 1:
                Comment comment2 = (Comment) obj;
                Intrinsics.checkNotNullParameter(comment2, "comment");
                FragmentActivity activity = chatCommentsFragment.getActivity();
                // The dialog is shown only when the host activity is a BaseActivity. In any other
                // host the callback does nothing and still returns Unit.
                if (activity instanceof BaseActivity) {
                    BaseActivity contactActivity = (BaseActivity) activity;
                    // The comment text is formatted into a string resource to become the dialog
                    // message. The dialog title is a separate resource id.
                    String u5 = chatCommentsFragment.getString(2131951668, comment2.getText());
                    Intrinsics.checkNotNullExpressionValue(u5, "getString(...)");
                    contactActivity.showConfirmDialog(2131951809, u5, new CommentUpdateAction(chatCommentsFragment, comment2, 0));
                }
                return unit;
            case 2:
                Comment comment3 = (Comment) obj;
                Intrinsics.checkNotNullParameter(comment3, "comment");
                // Unlike the getActivity() check in kind 1, requireActivity() throws
                // IllegalStateException when the fragment is not attached.
                FragmentActivity activity2 = chatCommentsFragment.requireActivity();
                String str = comment3.get_id();
                ContactListFragment contactListFragment = new ContactListFragment();
                Bundle bundle = new Bundle();
                // The sheet is keyed only by comment id, with an empty user id and isOwner false.
                // LikersBottomSheet is its tag in the activity's support fragment manager.
                bundle.putString("userId", "");
                bundle.putBoolean("isOwner", false);
                bundle.putString("comment_id", str);
                contactListFragment.setArguments(bundle);
                contactListFragment.show(activity2.getSupportFragmentManager(), "LikersBottomSheet");
                return unit;
            default:
                Resource resource = (Resource) obj;
                CommentAdapter commentAdapter = chatCommentsFragment.adapter;
                if (commentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                PagingResult pagingResult = (PagingResult) resource.getData();
                // pendingScroll follows the page's hasNext flag and falls back to false when the
                // resource carries no data. For example, a LOADING resource with null data sets it
                // to false before the status switch runs.
                commentAdapter.pendingScroll = pagingResult != null ? pagingResult.getHasNext() : false;
                // LOADING and ERROR both pass the page list, or null, to restoreSelection. SUCCESS
                // merges the selection and submits a copy. Any other status throws
                // NoWhenBranchMatchedException.
                switch (resource.getStatus()) {
                    case LOADING: {
                        BaseItemAdapter baseItemAdapter = chatCommentsFragment.adapter;
                        if (baseItemAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        PagingResult pagingResult2 = (PagingResult) resource.getData();
                        baseItemAdapter.restoreSelection(pagingResult2 != null ? pagingResult2.getList() : null);
                        break;
                    }
                    case ERROR: {
                        BaseItemAdapter baseItemAdapter2 = chatCommentsFragment.adapter;
                        if (baseItemAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        PagingResult pagingResult3 = (PagingResult) resource.getData();
                        baseItemAdapter2.restoreSelection(pagingResult3 != null ? pagingResult3.getList() : null);
                        break;
                    }
                    case SUCCESS: {
                        CommentAdapter commentAdapter2 = chatCommentsFragment.adapter;
                        if (commentAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        PagingResult pagingResult4 = (PagingResult) resource.getData();
                        List list = pagingResult4 != null ? pagingResult4.getList() : null;
                        // The DispatchTask holds the fragment, code 9 and this resource, and it is
                        // passed to submitList together with the new list.
                        DispatchTask dispatchTask = new DispatchTask(chatCommentsFragment, 9, resource);
                        // A SUCCESS resource with null data or a null list leaves the adapter
                        // untouched.
                        if (list != null) {
                            try {
                                // Keep the checked state of already selected items in the new list
                                Iterator<Item> it = commentAdapter2.getSelectedItems().iterator();
                                // For each selected item, the inner loop looks for the first new
                                // item with an equal unique id, reusing obj to hold the match. For
                                // example, if items a and c are selected and the new page holds a
                                // and b, only the new a gets checked.
                                while (it.hasNext()) {
                                    Item next = it.next();
                                    Iterator it2 = list.iterator();
                                    while (true) {
                                        if (it2.hasNext()) {
                                            Object next2 = it2.next();
                                            if (Intrinsics.areEqual(((Item) next2).getUniqueId(), next.getUniqueId())) {
                                                obj = next2;
                                                break;
                                            }
                                        } else {
                                            obj = null;
                                            break;
                                        }
                                    }
                                    // A selected item that is missing from the new page gives null
                                    // here and is skipped.
                                    Item item = (Item) obj;
                                    if (item != null) {
                                        item.setChecked(true);
                                    }
                                }
                                // The adapter receives a fresh ArrayList copy of the page list,
                                // with the checked flags already set.
                                ArrayList arrayList = new ArrayList(list);
                                commentAdapter2.submitList(arrayList, dispatchTask);
                            } catch (Exception e2) {
                                // Any exception thrown while merging or submitting is printed and
                                // not rethrown, so the callback still returns Unit.
                                e2.printStackTrace();
                            }
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
        }
    }
}
