/*
 * Uses two untyped objects and an integer selector to serve three separate callbacks: window-inset
 * padding for a comments sheet, throttled progress reporting for a video upload worker, and
 * popup-menu clicks. Each entry point casts primary and secondary to the types its own path
 * expects. The creator must therefore pair the right objects with the method that will be invoked,
 * or the first cast throws a ClassCastException. Only onMenuItemClick reads kind; the inset and
 * progress methods ignore it. The instance's fields are final, and the only mutable state touched
 * is the worker's lastProgressTime.
 */
package app.chat.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ForegroundInfo;

import app.chat.adapter.CommentAdapter;
import app.chat.sync.ChatSocketHandler;
import app.chat.ui2.ChatCommentsFragment;
import app.chat.ui2.CommentMenuListener;
import app.chat.ui2.FragmentCallback;
import app.chat.ui2.MediaPickerFragment;
import app.permission.PermissionRequest;
import app.permission.PermissionSource;
import app.permission.PermissionUtils;
import app.setup.ModuleProvider;

import com.jalriren.chat.dating.massenger.model.entity.Comment;
import com.jalriren.chat.dating.massenger.model.entity.Contact;
import com.jalriren.chat.dating.massenger.model.worker.UploadVideoMsgWorker;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's callbacks of one class; {@link #kind} selects which callback an instance performs:
 * 0 reports a video upload's progress, 1 the chat menu, 2 the comment menu, 5 the comments
 * sheet's insets, and the media picker's menu otherwise. The library roles R8 merged into it are
 * MultiActionTaskLibraryRoles.
 */
public final class MultiActionTask implements PopupMenu.OnMenuItemClickListener, OnApplyWindowInsetsListener {

    /**
     * Only onMenuItemClick reads this: 1 picks the chat branch, 2 the comment branch, and every
     * other value, 0 and 5 included, reaches the media-picker branch.
     */
    public final int kind;
    /**
     * FrameLayout for insets, UploadVideoMsgWorker for progress, and ChatActivity, CommentAdapter
     * or MediaPickerFragment for menus.
     */
    public final Object primary;
    /**
     * ChatCommentsFragment, Contact, a possibly null Contact, Comment or Context, matching
     * primary's cases in order.
     */
    public final Object secondary;

    /**
     * The selector is the middle argument, not the first, so argument order differs from field
     * order.
     */
    public MultiActionTask(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Returning CONSUMED stops these insets from being dispatched further down the view tree.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        View container = (FrameLayout) primary;
        ChatCommentsFragment fragment = (ChatCommentsFragment) secondary;

        Intrinsics.checkNotNullParameter(view, "v");
        Insets bars = insets.getInsets(647);
        // When this inset type is visible, its bottom replaces the bars' bottom, while top, left
        // and right still come from the bars.
        if (insets.isVisible(8)) {
            int bottom = insets.getInsets(8).bottom;
            Intrinsics.checkNotNull(container);
            int top = bars.top;
            int right = bars.right;
            container.setPadding(bars.left, top, right, bottom);
            var binding = fragment.binding;
            // The binding must be set. If it is null, the uninitialized-property error is thrown.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View list = (RecyclerView) binding.recyclerView;
            // 64 dp is converted to pixels through density and truncated: at density 2.75 with a
            // 300 px bottom inset, this gives 300 + 176 = 476 px.
            int listBottom = bottom + (int) (fragment.requireContext().getResources().getDisplayMetrics().density * 64.0F);
            list.setPadding(
                    list.getPaddingLeft(),
                    list.getPaddingTop(),
                    list.getPaddingRight(),
                    listBottom);
            return WindowInsetsCompat.CONSUMED;
        }

        // Here every side, bottom included, comes from the bar insets.
        Intrinsics.checkNotNull(container);
        int top = bars.top;
        int bottom = bars.bottom;
        int right = bars.right;
        container.setPadding(bars.left, top, right, bottom);
        var binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View list = (RecyclerView) binding.recyclerView;
        int listBottom = bottom + (int) (fragment.requireContext().getResources().getDisplayMetrics().density * 64.0F);
        list.setPadding(
                list.getPaddingLeft(),
                list.getPaddingTop(),
                list.getPaddingRight(),
                listBottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Progress goes to WorkManager and the foreground info on every call, but reaches the chat
     * socket only when the throttle allows.
     */
    public void reportUploadProgress(int progress) {
        UploadVideoMsgWorker worker = (UploadVideoMsgWorker) primary;
        Contact contact = (Contact) secondary;

        // Each publish step has its own try, so a failure is printed and the next step still runs;
        // the socket step below has no such guard.
        try {
            Integer value = progress;
            Data data = new Data.Builder().put("progress", value).build();
            worker.setProgressAsync(data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            ForegroundInfo foregroundInfo = worker.createForegroundInfo(progress);
            worker.setForegroundAsync(foregroundInfo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Progress is sent at most once every two seconds.
        if (System.currentTimeMillis() - worker.lastProgressTime >= 2000L) {
            ChatSocketHandler.reconnect();
            // contact must be non-null because getUid() is called on it. Progress is sent as its
            // decimal string, so 45 becomes "45".
            ChatSocketHandler.onContactEvent(
                    7, contact.getUid(), String.valueOf(progress));
            worker.lastProgressTime = System.currentTimeMillis();
        }
    }

    /**
     * Every branch returns true, so each click counts as handled even when nothing is done.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int action = kind;
        Object target = secondary;
        Object owner = primary;

        switch (action) {
            case 1: {
                ChatActivity activity = (ChatActivity) owner;
                Contact contact = (Contact) target;

                // A null contact falls back to the view model's contact, which is wrapped in a
                // one-element list with the clicked item id.
                activity.handleContactAction(
                        activity.getViewModel(),
                        CollectionsKt.listOf(contact == null ? activity.getViewModel().contact : contact),
                        item.getItemId(),
                        false,
                        false,
                        new ModuleProvider(2));
                return true;
            }
            case 2: {
                CommentAdapter adapter = (CommentAdapter) owner;
                Comment comment = (Comment) target;

                CommentMenuListener listener = adapter.avatarListener;
                // With no listener attached, the click is swallowed silently.
                if (listener == null) return true;
                listener.invoke(comment, item.getItemId());
                return true;
            }
            // owner must be a MediaPickerFragment and target a Context here.
            default: {
                MediaPickerFragment fragment = (MediaPickerFragment) owner;
                Context context = (Context) target;

                int itemId = item.getItemId();
                if (itemId == 2131362421) {
                    PermissionRequest request = new PermissionRequest(
                            new PermissionSource(fragment));
                    String[] permissions = PermissionUtils.getStoragePermissions();
                    // The storage permissions are copied into the request's own array.
                    request.permissions = Arrays.copyOf(permissions, permissions.length);
                    // Once granted, the fragment callback built with code 3 runs.
                    request.onGranted = new FragmentCallback(fragment, 3);
                    request.request();
                } else if (itemId == 2131362294) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package URI, built from the context's package name, selects which app's
                    // details screen opens.
                    Uri fromParts = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(fromParts);
                    context.startActivity(intent);
                }
                // Any other item id does nothing.
                return true;
            }
        }
    }
}
