/*
 * Chat holder for a report entry shown with the image layout: the photo is forced to a 64 dp
 * square, the sender name is hidden, and three icons show the muted, name-changed and
 * photo-deleted flags of a ReportMessage, plus optional admin action text. Unlike the other report
 * holders, it binds these views itself rather than through ReportViewBinder, looking them up by
 * its own view ids. Clicks on the icons open a popup menu or forward an action to the adapter's
 * replyCallback, and other clicks fall back to the image holder.
 */
package app.chat.adapter;

import app.crown.MediaUtils;
import app.ui.handlers.MessageMenuListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.model.entity.ReportMessage;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ReportMessageHolder extends ImageMessageHolder {
    /**
     * Photo side length in pixels: 64 dp truncated, e.g. 168 at density 2.625.
     */
    public final int iconSize;
    public final MessageAdapter host;
    public final ImageView mutedIcon;
    public final ImageView nameChangedIcon;
    public final ImageView photoDeletedIcon;
    public final TextView adminActionView;

    /**
     * The view must contain all four ids; a missing one makes checkNotNullExpressionValue throw.
     * Only the three icons get this holder as listener, so the admin action text is not clickable.
     */
    public ReportMessageHolder(MessageAdapter adapter, View view) {
        super(adapter, view, false);
        this.host = adapter;
        Context context = adapter.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        this.iconSize = (int) (context.getResources().getDisplayMetrics().density * 64);
        View view2 = view.findViewById(2131362107);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        this.nameChangedIcon = (ImageView) view2;
        View view3 = view.findViewById(2131362650);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        this.photoDeletedIcon = (ImageView) view3;
        View view4 = view.findViewById(2131362634);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");
        this.mutedIcon = (ImageView) view4;
        View view5 = view.findViewById(2131361953);
        Intrinsics.checkNotNullExpressionValue(view5, "findViewById(...)");
        this.adminActionView = (TextView) view5;
        this.nameChangedIcon.setOnClickListener(this);
        this.photoDeletedIcon.setOnClickListener(this);
        this.mutedIcon.setOnClickListener(this);
    }

    @Override // app.chat.adapter.ImageMessageHolder
    public final void bindSenderName(Message message) {
        // Hidden on every bind regardless of the message.
        this.getSenderNameView().setVisibility(8);
    }

    /**
     * Dispatches by clicked view id, and only for a ReportMessage: name-changed opens a menu,
     * while photo-deleted and muted report to replyCallback. Any other view, or any non-report
     * message, reaches the image holder's handling.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageView nameChangedIcon = this.nameChangedIcon;
        MessageAdapter adapter = this.host;
        Intrinsics.checkNotNullParameter(view, "v");
        try {
            // A null message drops the click entirely, with no call to super.
            Message message = adapter.getMessage(e());
            if (message != null) {
                if (message instanceof ReportMessage) {
                    if (view.getId() == nameChangedIcon.getId()) {
                        PopupMenu menu = MediaUtils.inflateMenuWithIcons(adapter.activity, nameChangedIcon, 2131689484);
                        // The listener receives the adapter, the message and code 2 for items
                        // picked from this menu.
                        menu.setOnMenuItemClickListener(new MessageMenuClickListener(adapter, message, 2));
                        menu.show();
                        return;
                    } else if (view.getId() == this.photoDeletedIcon.getId()) {
                        MessageMenuListener messageMenuListener = adapter.replyCallback;
                        if (messageMenuListener != null) {
                            // The view id, TRUE and the media path are passed along. With no
                            // callback set, the click is dropped without falling back to super.
                            messageMenuListener.onMessageAction(message, 2131362651, Boolean.TRUE, message.getMediaPath());
                            return;
                        }
                        return;
                    } else if (view.getId() == this.mutedIcon.getId()) {
                        MessageMenuListener mutedMenuListener = adapter.replyCallback;
                        if (mutedMenuListener != null) {
                            mutedMenuListener.onMessageAction(message, 2131362635, Boolean.TRUE, message.getMediaPath());
                            return;
                        }
                        return;
                    }
                }
                super.onClick(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return false;
    }

    @Override // app.chat.adapter.ImageMessageHolder
    public final void bindMessage(Message message, boolean fromList) {
        MessageAdapter adapter = this.host;
        // Three lazily built tint lists from the adapter: linkLazy marks a set flag, while
        // quoteLazy and mediaLazy style an unset one.
        Object mediaLazy = adapter.mediaLazy;
        Object quoteLazy = adapter.quoteLazy;
        Object linkLazy = adapter.linkLazy;
        super.bindMessage(message, true);
        ViewGroup.LayoutParams layoutParams = this.photoView.getLayoutParams();
        int i = this.iconSize;
        layoutParams.height = i;
        layoutParams.width = i;
        // Each flag uses the same scheme: set means a linkLazy background with a white icon (-1 is
        // 0xFFFFFFFF), and unset means a quoteLazy background with a mediaLazy icon tint. A
        // non-report message skips the block, leaving the icons and admin text as the previous
        // bind on this recycled view set them.
        if ((message instanceof ReportMessage) != false) {
            boolean muted = ((ReportMessage) message).getMuted() != false;
            ImageView mutedIcon = this.mutedIcon;
            if (muted) {
                mutedIcon.setBackgroundTintList((ColorStateList) ((Lazy) linkLazy).getValue());
                mutedIcon.setImageTintList(ColorStateList.valueOf(-1));
            } else {
                mutedIcon.setBackgroundTintList((ColorStateList) ((Lazy) quoteLazy).getValue());
                mutedIcon.setImageTintList((ColorStateList) ((Lazy) mediaLazy).getValue());
            }
            boolean nameChanged = ((ReportMessage) message).getNameChanged() != false;
            ImageView nameChangedIcon = this.nameChangedIcon;
            if (nameChanged) {
                nameChangedIcon.setBackgroundTintList((ColorStateList) ((Lazy) linkLazy).getValue());
                nameChangedIcon.setImageTintList(ColorStateList.valueOf(-1));
            } else {
                nameChangedIcon.setBackgroundTintList((ColorStateList) ((Lazy) quoteLazy).getValue());
                nameChangedIcon.setImageTintList((ColorStateList) ((Lazy) mediaLazy).getValue());
            }
            boolean photoDeleted = ((ReportMessage) message).getPhotoDeleted() != false;
            ImageView photoDeletedIcon = this.photoDeletedIcon;
            if (photoDeleted) {
                photoDeletedIcon.setBackgroundTintList((ColorStateList) ((Lazy) linkLazy).getValue());
                photoDeletedIcon.setImageTintList(ColorStateList.valueOf(-1));
            } else {
                photoDeletedIcon.setBackgroundTintList((ColorStateList) ((Lazy) quoteLazy).getValue());
                photoDeletedIcon.setImageTintList((ColorStateList) ((Lazy) mediaLazy).getValue());
            }
            String adminAction = ((ReportMessage) message).getAdminAction();
            TextView textView = this.adminActionView;
            // Null and empty admin action both hide the text (visibility 8, GONE); any other text
            // is shown with visibility 0.
            if (adminAction == null || adminAction.length() == 0) {
                textView.setVisibility(8);
                return;
            }
            textView.setText(((ReportMessage) message).getAdminAction());
            textView.setVisibility(0);
        }
    }
}
