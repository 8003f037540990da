/*
 * Shows or hides one of three chat views (progress, header or footer), picked by the flag fixed at
 * construction, with one layout transition type switched off for just that change. Flags 0 to 2
 * make a view visible, flags 3 to 5 make it gone, and any other flag only shows a toast.
 */
package app.ui.handlers;

import app.binding.ChatBinding;

import com.jalriren.chat.dating.massenger.view.ChatActivity;

public final class ChatActivityRunnable implements Runnable
{
    public final ChatActivity activity;
    public final int flag;

    public ChatActivityRunnable(ChatActivity chatActivity, int i) {
        this.flag = i;
        this.activity = chatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatActivity self = this.activity;
        // Each case disables a transition type before setVisibility and enables it again right
        // after, so only this one change skips that animation. Example: flag 4 disables type 3,
        // sets headerView to 8 (View.GONE), then enables type 3 again.
        switch (this.flag) {
            case 0:
                self.getLayoutTransition().disableTransitionType(2);
                ChatBinding chatBinding = self.binding;
                chatBinding.progressView.setVisibility(0);
                self.getLayoutTransition().enableTransitionType(2);
                return;
            case 1:
                self.getLayoutTransition().disableTransitionType(2);
                ChatBinding chatBinding2 = self.binding;
                chatBinding2.headerView.setVisibility(0);
                self.getLayoutTransition().enableTransitionType(2);
                return;
            case 2:
                self.getLayoutTransition().disableTransitionType(2);
                ChatBinding chatBinding3 = self.binding;
                chatBinding3.footerView.setVisibility(0);
                self.getLayoutTransition().enableTransitionType(2);
                return;
            case 3:
                self.getLayoutTransition().disableTransitionType(3);
                ChatBinding chatBinding4 = self.binding;
                chatBinding4.progressView.setVisibility(8);
                self.getLayoutTransition().enableTransitionType(3);
                return;
            case 4:
                self.getLayoutTransition().disableTransitionType(3);
                ChatBinding chatBinding5 = self.binding;
                chatBinding5.headerView.setVisibility(8);
                self.getLayoutTransition().enableTransitionType(3);
                return;
            case 5:
                self.getLayoutTransition().disableTransitionType(3);
                ChatBinding chatBinding6 = self.binding;
                chatBinding6.footerView.setVisibility(8);
                self.getLayoutTransition().enableTransitionType(3);
                return;
            // A flag outside 0 to 5, such as -1 or 6, changes no view and only shows a toast.
            default:
                self.showToast(2131952043);
                return;
        }
    }
}
