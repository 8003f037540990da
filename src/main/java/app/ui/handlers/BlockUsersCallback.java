/*
 * Two callbacks for BlockUsersActivity share one Function1: type 0 handles a row action on a
 * single User, and any other type handles a Resource carrying a user list. The row action sends
 * that user, with its checked flag, to the view model's updateBlocked and watches the returned
 * result through DialogHelper with a BlockUsersItemAction. The list handler moves the loading,
 * error and success states into the activity's adapter and swipe-refresh view.
 */
package app.ui.handlers;

import app.chat.adapter.BaseItemAdapter;
import app.core.DialogHelper;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import blockviews.VideoEditorBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.model.entity.User;
import com.jalriren.chat.dating.massenger.view.BlockUsersActivity;

import java.util.List;

import kotlin.Unit;

// Callbacks of BlockUsersActivity; type selects which one runs.
public final class BlockUsersCallback implements Function1 {
    /**
     * 0 selects the per-user row action; every other value selects the Resource list handler.
     */
    public final int type;
    /**
     * The owning screen, whose adapter and binding are read on each call. Each read throws
     * UninitializedPropertyAccessException if that property has not been set yet.
     */
    public final BlockUsersActivity activity;

    public BlockUsersCallback(BlockUsersActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /** invoke under the name the block list's row button (ActionClickListener kind 4) calls. */
    public final void onItemClick(User user) {
        // Runs the row action only when type is 0. With any other type, the User reaches the list
        // branch and the cast to Resource throws ClassCastException.
        invoke(user);
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BlockUsersActivity activity = this.activity;
        switch (type) {
            case 0: {
                User user = (User) obj;
                int i = BlockUsersActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(user, "user");
                // A one-element list holding this user is sent with the user's current checked
                // flag as the second argument. The resulting stream is observed through
                // DialogHelper, and BlockUsersItemAction kind 0 receives the outcome together with
                // the same user.
                DialogHelper.observe(activity.getViewModel().updateBlocked(CollectionsKt.listOf(user), user.getChecked()), activity, new BlockUsersItemAction(activity, 0, user));
                return unit;
            }

            default: {
                // LOADING only restores whatever list the resource already carries and leaves the
                // refresh spinner alone. ERROR and SUCCESS both stop the spinner first.
                Resource<? extends List<User>> resource = (Resource) obj;
                int i = BlockUsersActivity.DEFAULT_VALUE;
                Resource.Status status = resource.getStatus();
                switch (status) {
                    case LOADING: {
                        BaseItemAdapter baseItemAdapter = activity.adapter;
                        if (baseItemAdapter != null) {
                            baseItemAdapter.restoreSelection(resource.getData());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        break;
                    }
                    case ERROR: {
                        VideoEditorBinding videoEditorBinding = activity.binding;
                        if (videoEditorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) videoEditorBinding.swipeRefresh).setRefreshing(false);
                        // The message resource goes to handleAuthResult, with a
                        // BlockUsersResultAction of kind 0, built around this resource, as the
                        // follow-up action.
                        activity.handleAuthResult(resource.getMsgRes(), new BlockUsersResultAction(activity, resource, 0));
                        break;
                    }
                    case SUCCESS: {
                        VideoEditorBinding videoEditorBinding = activity.binding;
                        if (videoEditorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) videoEditorBinding.swipeRefresh).setRefreshing(false);
                        BaseItemAdapter baseItemAdapter = activity.adapter;
                        if (baseItemAdapter != null) {
                            baseItemAdapter.restoreSelection(resource.getData());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        break;
                    }
                    default:
                        // Only the three listed statuses are handled; any other value throws
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
        }
    }
}
