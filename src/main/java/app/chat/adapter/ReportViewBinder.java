/*
 * Shared binder behind the report message holders: it looks up the report controls in a row, fills
 * them from a ReportMessage, and decides what a click on them does. Holders make themselves the
 * listener through setClickListeners and setExtraClickListener, pass each click to
 * handleReportClick, and run their own handling only when it returns false. Flag icons and the
 * menu icon open popup menus, the title opens the reporter's profile, and remaining clicks open
 * the reported group chat at the reported message. Bind and click both ignore messages of any
 * other type.
 */
package app.chat.adapter;

import app.avatar3.ChatNavigationHelper;
import app.crown.MediaUtils;
import app.strings.StringUtils;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.jalriren.chat.dating.massenger.model.entity.Contact;
import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.model.entity.ReportMessage;
import com.jalriren.chat.dating.massenger.view.ChatActivity;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class ReportViewBinder implements ReportDelegate {
    public final TextView adminActionView;
    public final ImageView menuIcon;
    public final ImageView mutedIcon;
    public final ImageView nameChangedIcon;
    public final ImageView photoDeletedIcon;
    public final TextView titleView;
    /**
     * The holder's own content view, set by setExtraClickListener and null before that; clicks on
     * it take the chat-opening path, with a type exception.
     */
    public View clickedView;
    /**
     * Highlight color for the reporter's name, resolved once on first bind; thread mode NONE does
     * no locking, so it must be read from one thread only.
     */
    public final Object highlightColor;
    public final MessageAdapter host;

    /**
     * anchorView must hold all six ids; a missing one throws from checkNotNullExpressionValue.
     */
    public ReportViewBinder(MessageAdapter hostAdapter, View anchorView) {
        this.host = hostAdapter;

        View view = anchorView.findViewById(2131362037);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.nameChangedIcon = (ImageView) view;

        View view2 = anchorView.findViewById(2131362106);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        this.photoDeletedIcon = (ImageView) view2;

        View view3 = anchorView.findViewById(2131362464);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        this.mutedIcon = (ImageView) view3;

        View view4 = anchorView.findViewById(2131362437);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");
        this.menuIcon = (ImageView) view4;

        View view5 = anchorView.findViewById(2131362629);
        Intrinsics.checkNotNullExpressionValue(view5, "findViewById(...)");
        this.titleView = (TextView) view5;

        View view6 = anchorView.findViewById(2131361953);
        Intrinsics.checkNotNullExpressionValue(view6, "findViewById(...)");
        this.adminActionView = (TextView) view6;

        this.highlightColor = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ResourceValueProvider(hostAdapter, 10));
    }

    /**
     * Non-report messages return without touching any control, so the controls keep the values
     * from an earlier bind.
     */
    @Override
    public void bindMessage(Message message) {
        MessageAdapter adapter = this.host;
        Object mediaLazy = adapter.mediaLazy;
        Object quoteLazy = adapter.quoteLazy;
        Object linkLazy = adapter.linkLazy;
        Intrinsics.checkNotNullParameter(message, "message");
        if (message instanceof ReportMessage) {
            ReportMessage reportMessage = (ReportMessage) message;

            // The reporter user must be non-null; its name starts the title and fixes the span
            // length.
            String reportText = reportMessage.getReporterUser().getName();
            SpannableString spannableString =
                    new SpannableString(StringUtils.joinWith(reportText, " ", reportMessage.getReportReference()));
            // Colors the first reportText.length() characters, assuming the joined text starts
            // with the name, e.g. "Sam" colors indices 0 to 3; flag 34 is
            // SPAN_EXCLUSIVE_INCLUSIVE.
            spannableString.setSpan(
                    new ForegroundColorSpan(((Number) ((Lazy) this.highlightColor).getValue()).intValue()),
                    0,
                    reportText.length(),
                    34);

            TextView titleView = this.titleView;
            titleView.setText(spannableString);

            // Each flag icon uses linkLazy behind a white (-1) icon when set, and quoteLazy behind
            // a mediaLazy-tinted icon when not.
            boolean mutedOn = reportMessage.getMuted();
            ImageView mutedIcon = this.mutedIcon;
            if (mutedOn) {
                mutedIcon.setBackgroundTintList((ColorStateList) ((Lazy) linkLazy).getValue());
                mutedIcon.setImageTintList(ColorStateList.valueOf(-1));
            } else {
                mutedIcon.setBackgroundTintList((ColorStateList) ((Lazy) quoteLazy).getValue());
                mutedIcon.setImageTintList((ColorStateList) ((Lazy) mediaLazy).getValue());
            }

            boolean nameChangedOn = reportMessage.getNameChanged();
            ImageView nameChangedIcon = this.nameChangedIcon;
            if (nameChangedOn) {
                nameChangedIcon.setBackgroundTintList((ColorStateList) ((Lazy) linkLazy).getValue());
                nameChangedIcon.setImageTintList(ColorStateList.valueOf(-1));
            } else {
                nameChangedIcon.setBackgroundTintList((ColorStateList) ((Lazy) quoteLazy).getValue());
                nameChangedIcon.setImageTintList((ColorStateList) ((Lazy) mediaLazy).getValue());
            }

            boolean photoDeletedOn = reportMessage.getPhotoDeleted();
            ImageView photoDeletedIcon = this.photoDeletedIcon;
            if (photoDeletedOn) {
                photoDeletedIcon.setBackgroundTintList((ColorStateList) ((Lazy) linkLazy).getValue());
                photoDeletedIcon.setImageTintList(ColorStateList.valueOf(-1));
            } else {
                photoDeletedIcon.setBackgroundTintList((ColorStateList) ((Lazy) quoteLazy).getValue());
                photoDeletedIcon.setImageTintList((ColorStateList) ((Lazy) mediaLazy).getValue());
            }

            String adminAction = reportMessage.getAdminAction();
            TextView adminActionView = this.adminActionView;
            // Null and empty both hide the admin line; any text shows it.
            if (adminAction == null || adminAction.length() == 0) {
                adminActionView.setVisibility(8);
            } else {
                adminActionView.setText(reportMessage.getAdminAction());
                adminActionView.setVisibility(0);
            }
        }
    }

    /**
     * Checks run in a fixed order: the muted, name-changed, photo-deleted and menu icons, then the
     * title, then the chat fallback. Returns true when the click was handled here and false to let
     * the holder run its own handling.
     */
    @Override
    public boolean handleReportClick(View view, Message message) {
        MessageAdapter adapter = this.host;
        ChatActivity activity = adapter.activity;

        if (message instanceof ReportMessage) {
            Integer clickedId = null;
            // A null view leaves clickedId null, so no control matches; it then counts as the
            // extra view only when clickedView is also null.
            if (view != null) {
                clickedId = Integer.valueOf(view.getId());
            }

            View mutedIcon = this.mutedIcon;
            if (clickedId != null && clickedId.intValue() == mutedIcon.getId()) {
                PopupMenu mutedMenu =
                        MediaUtils.inflateMenuWithIcons(activity, mutedIcon, 2131689485);
                // The menus differ by resource and by the code given to MessageMenuClickListener:
                // 3 for muted, 4 for name-changed, 5 for photo-deleted and 6 for the menu icon.
                mutedMenu.setOnMenuItemClickListener(new MessageMenuClickListener(adapter, message, 3));
                mutedMenu.show();
                return true;
            }

            View nameChangedIcon = this.nameChangedIcon;
            if (clickedId != null && clickedId.intValue() == nameChangedIcon.getId()) {
                PopupMenu menu =
                        MediaUtils.inflateMenuWithIcons(activity, nameChangedIcon, 2131689481);
                menu.setOnMenuItemClickListener(new MessageMenuClickListener(adapter, message, 4));
                menu.show();
                return true;
            }

            View photoDeletedIcon = this.photoDeletedIcon;
            if (clickedId != null && clickedId.intValue() == photoDeletedIcon.getId()) {
                PopupMenu menu =
                        MediaUtils.inflateMenuWithIcons(activity, photoDeletedIcon, 2131689483);
                menu.setOnMenuItemClickListener(new MessageMenuClickListener(adapter, message, 5));
                menu.show();
                return true;
            }

            View menuIcon = this.menuIcon;
            if (clickedId != null && clickedId.intValue() == menuIcon.getId()) {
                PopupMenu menu =
                        MediaUtils.inflateMenuWithIcons(activity, menuIcon, 2131689486);
                menu.setOnMenuItemClickListener(new MessageMenuClickListener(adapter, message, 6));
                menu.show();
                return true;
            }

            TextView titleView = this.titleView;
            if (clickedId != null && clickedId.intValue() == titleView.getId()) {
                int profileFlags = ProfileActivity.DEFAULT_FLAGS;
                // Opens the profile of the reporting user, wrapped in a new Contact.
                ProfileActivity.start(
                        activity,
                        new Contact(((ReportMessage) message).getReporterUser()));
                return true;
            }

            View extraClickedView = this.clickedView;
            Integer extraClickedId = extraClickedView != null ? Integer.valueOf(extraClickedView.getId()) : null;
            // Any click not matching a control arrives here, including the extra view; areEqual
            // compares the boxed ids and handles null.
            boolean isExtraClickedView = Intrinsics.areEqual(clickedId, extraClickedId);

            ReportMessage reportMessage = (ReportMessage) message;
            String messageUid = reportMessage.getMessageUid();
            // Without a reported message uid there is no chat target, so false lets the holder
            // handle the click.
            if (messageUid == null || messageUid.length() == 0) {
                return false;
            }

            // Clicks on the extra view do not open the chat for these message types
            if (isExtraClickedView) {
                int type = message.getType();
                // Types 104 and 108 clicked through the extra view return false instead of opening
                // the chat; other views still open it for those types.
                if (type == 104 || type == 108) {
                    return false;
                }
            }

            int chatFlag = ChatActivity.DEFAULT_FLAG;

            String groupUid = reportMessage.getGroupUid();
            // A missing group uid becomes "", so the contact is built with an empty uid rather
            // than null.
            if (groupUid == null) groupUid = "";

            Contact groupContact = new Contact();
            groupContact.setUid(groupUid);
            groupContact.setItemType(Contact.TYPE_GROUP);
            // Opens the group chat at the reported message uid, with true as the final argument.
            ChatNavigationHelper.openChat(activity, groupContact, reportMessage.getMessageUid(), true);
            return true;
        }

        // Non-report messages are never claimed.
        return false;
    }

    /**
     * Wires the five controls to one listener; the admin action text gets none.
     */
    public void setClickListeners(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "onClickListener");

        TextView titleView = this.titleView;
        titleView.setOnClickListener(listener);

        ImageView nameChangedIcon = this.nameChangedIcon;
        nameChangedIcon.setOnClickListener(listener);

        ImageView photoDeletedIcon = this.photoDeletedIcon;
        photoDeletedIcon.setOnClickListener(listener);

        ImageView mutedIcon = this.mutedIcon;
        mutedIcon.setOnClickListener(listener);

        ImageView menuIcon = this.menuIcon;
        menuIcon.setOnClickListener(listener);
    }

    /**
     * Records view as the extra view even when it is null; only a non-null view gets the listener.
     */
    public void setExtraClickListener(View view, View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "onClickListener");
        this.clickedView = view;
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
