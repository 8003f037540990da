/*
 * Contact-list row holder that replaces two binding steps of ContactViewHolder. One draws the
 * crown badge from the contact's rank and crown ratio, and the other fills the online-status label
 * from the contact's online time and gender.
 */
package app.chat.adapter;

import app.util.DurationFormat;

import android.view.View;
import android.widget.TextView;

import app.crown.CrownBadge;

import com.jalriren.chat.dating.massenger.model.entity.Contact;

public final class ContactViewHolder2 extends ContactViewHolder {
    @Override
    public final void updateCrown(Contact contact) {
        kotlin.Pair mapping = CrownBadge.densityBucket;
        int rank = contact.getRank();
        Float f = contact.getCrownRatio();
        CrownBadge.setCrownImage(this.crownImage, rank, 50, f);
    }

    @Override
    public final void updateOnlineStatus(Contact contact) {
        long rawTime = contact.getOnlineTime();
        TextView statusView = this.onlineStatusText;
        // Online time 0 shows an empty label whose background depends on gender: 1 and 2 each get
        // their own background, and any other gender keeps whatever background the recycled view
        // had. -1 makes the label INVISIBLE, so it keeps its space; any other value shows the
        // compact elapsed time.
        if (rawTime == 0) {
            statusView.setText("");
            byte g = contact.getGender();
            if (g == 1) {
                statusView.setBackgroundResource(2131231473);
            } else if (g == 2) {
                statusView.setBackgroundResource(2131231468);
            }
            statusView.setVisibility(0);
        } else if (rawTime == -1L) {
            statusView.setVisibility(4);
        } else {
            // Elapsed milliseconds are now minus the stored online time; for example, a time
            // 90,000 ms in the past passes 90,000 to the formatter.
            statusView.setText(DurationFormat.formatCompactDuration(System.currentTimeMillis() - contact.getOnlineTime()));
            statusView.setBackgroundResource(2131231471);
            statusView.setVisibility(0);
        }
    }

    public ContactViewHolder2(ContactListAdapter contactListAdapter, View view) {
        super(contactListAdapter, view);
    }
}
