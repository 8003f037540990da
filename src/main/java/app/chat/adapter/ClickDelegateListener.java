/*
 * Click listener that opens the owning holder's profile; kind is stored, but every branch makes
 * the same openProfile call, so each kind behaves alike.
 */
package app.chat.adapter;

import android.view.View;

public final class ClickDelegateListener implements View.OnClickListener {
    public final int kind;
    public final UserMessageHolder owner;
    public ClickDelegateListener(UserMessageHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                owner.openProfile();
                return;
            case 1:
                owner.openProfile();
                return;
            default:
                owner.openProfile();
                return;
        }
    }

}
