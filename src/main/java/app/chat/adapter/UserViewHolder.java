/*
 * Online-user row holder that draws the crown badge from the user's rank and crown ratio, and
 * fills the online-status label from the user's online time and gender.
 */
package app.chat.adapter;

import app.util.DurationFormat;

import android.view.View;
import android.widget.TextView;

import app.crown.CrownBadge;

import com.jalriren.chat.dating.massenger.model.entity.User;

public class UserViewHolder extends OnlineUserViewHolder {
    /** The row's position in its adapter (the block list's row button, ActionClickListener kind 4). */
    public final int getItemPosition() {
        return getBindingAdapterPosition();
    }

    @Override
    public final void bindCrown(User user) {
        kotlin.Pair mapping = CrownBadge.densityBucket;
        int rank = user.getRank();
        Float f = user.getCrownRatio();
        CrownBadge.setCrownImage(getCrownView(), rank, 50, f);
    }

    @Override
    public final void bindOnlineStatus(User user) {
        long rawTime = user.getOnlineTime();
        TextView statusView = getOnlineStatusText();
        // A value of 0 gives an empty label whose background depends on gender 1 or 2, while other
        // genders keep the recycled background. -1 makes the label INVISIBLE, keeping its space;
        // any other value shows the compact time elapsed since it.
        if (rawTime == 0) {
            statusView.setText("");
            byte g = user.getGender();
            if (g == 1) {
                statusView.setBackgroundResource(2131231473);
            } else if (g == 2) {
                statusView.setBackgroundResource(2131231468);
            }
            statusView.setVisibility(0);
        } else if (rawTime == -1L) {
            statusView.setVisibility(4);
        } else {
            // The elapsed time is now minus the online time in ms. A timestamp later than now
            // gives the formatter a negative duration.
            statusView.setText(DurationFormat.formatCompactDuration(System.currentTimeMillis() - user.getOnlineTime()));
            statusView.setBackgroundResource(2131231471);
            statusView.setVisibility(0);
        }
    }

    public UserViewHolder(ChatAdapter chatAdapter, View view) {
        super(chatAdapter, view);
    }
}
