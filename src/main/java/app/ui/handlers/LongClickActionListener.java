/*
 * Long-click handling for four screens in one class. Kinds 0 and 1 open a ContactListFragment
 * bottom sheet that lists likers of the shown profile's user, differing in activity type and the
 * isOwner flag. Kind 2 passes the long-pressed comment to its adapter's likersListener, and kind 3
 * starts multi-selection by checking the pressed item. Kinds 0 to 3 consume the event by returning
 * true; any other kind returns false so the view's default handling continues.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import com.jalriren.chat.dating.massenger.model.entity.Comment;
import com.jalriren.chat.dating.massenger.model.entity.Item;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.Profile;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;
import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;

import app.chat.adapter.BaseItemAdapter;
import app.chat.adapter.CommentAdapter;
import app.chat.adapter.CommentViewHolder;
import app.chat.adapter.SelectableHolder;
import app.chat.ui2.CommentActionHandler;
import app.chat.ui2.ContactListFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Long-click listener; {@code kind} selects the type of {@code target}
 * and the action taken.
 */
public final class LongClickActionListener implements View.OnLongClickListener {

    public final int kind;
    public final Object target;

    public LongClickActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0: {  // ProfileActivity: likers of the shown profile
                ProfileActivity activity = (ProfileActivity) target;
                int flags = ProfileActivity.DEFAULT_FLAGS;
                // The profile's current value may be absent at any level; each null step leaves
                // userId as the empty string, and the sheet still opens.
                Resource res = (Resource) activity.getViewModel().profile.getValue();

                String string = "";
                if (res != null) {
                    Profile profile = (Profile) res.getData();
                    if (profile != null) {
                        OwnerUser user = profile.getUser();
                        if (user != null) {
                            String str = user.get_id();
                            string = str != null ? str : "";
                        }
                    }
                }
                ContactListFragment bottomSheet = new ContactListFragment();
                Bundle args = new Bundle();
                args.putString("userId", string);
                args.putBoolean("isOwner", false);
                args.putString("comment_id", null);
                // Fragment arguments must be set before the fragment is added, so this has to stay
                // ahead of show().
                bottomSheet.setArguments(args);
                bottomSheet.show(activity.getSupportFragmentManager(), "LikersBottomSheet");
                return true;
            }
            case 1: {  // ProfileOwnerActivity: likers of the owner's profile
                ProfileOwnerActivity activity = (ProfileOwnerActivity) target;
                int flags = ProfileOwnerActivity.DEFAULT_FLAGS;
                Resource res = (Resource) activity.getViewModel().profile.getValue();

                String string = "";
                if (res != null) {
                    Profile profile = (Profile) res.getData();
                    if (profile != null) {
                        OwnerUser user = profile.getUser();
                        if (user != null) {
                            String str = user.get_id();
                            string = str != null ? str : "";
                        }
                    }
                }
                ContactListFragment bottomSheet = new ContactListFragment();
                Bundle args = new Bundle();
                args.putString("userId", string);
                args.putBoolean("isOwner", true);
                args.putString("comment_id", null);
                bottomSheet.setArguments(args);
                bottomSheet.show(activity.getSupportFragmentManager(), "LikersBottomSheet");
                return true;
            }
            case 2: {  // CommentViewHolder: hand the comment to the adapter's callback
                CommentViewHolder holder = (CommentViewHolder) target;
                CommentAdapter adapter = holder.adapter;
                // A stale position, such as NO_POSITION (-1) from a holder that is no longer
                // bound, may make the lookup throw; any exception is caught and printed, and the
                // long click is still consumed.
                try {
                    int pos = holder.getBindingAdapterPosition();
                    Comment comment = (Comment) adapter.getItem(pos);
                    CommentActionHandler cb = adapter.likersListener;
                    // Without a registered likersListener the long press does nothing, yet still
                    // returns true.
                    if (cb != null) {
                        // checkNotNull throws for a null comment, and the catch below absorbs it.
                        Intrinsics.checkNotNull(comment);
                        cb.invoke(comment);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            case 3: {  // SelectableHolder: select the current item
                SelectableHolder holder = (SelectableHolder) target;
                BaseItemAdapter adapter = holder.adapter;
                // Selection starts only when the adapter allows it; otherwise the event is still
                // consumed with no effect.
                if (adapter.selectable) {
                    try {
                        int pos = holder.getBindingAdapterPosition();
                        Item item = (Item) adapter.getItem(pos);
                        // An already-checked item is left alone, so repeated long presses never
                        // add it to selectedItems twice.
                        if (!item.getChecked()) {
                            item.setChecked(true);
                            // The order is: mark the item, refresh its row, record it, then
                            // notify, so onSelectionChanged(true) runs with the item already in
                            // selectedItems.
                            adapter.updateItem(pos, (byte) -1);
                            adapter.getSelectedItems().add(item);
                            adapter.onSelectionChanged(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
            // Kind 4, AXEmojiImageView's own long click (a library role R8 merged in), is in
            // LongClickActionListenerLibraryRoles; no app code builds another kind.
            default:
                // Returning false lets the view's other long-click handling run.
                return false;
        }
    }
}
