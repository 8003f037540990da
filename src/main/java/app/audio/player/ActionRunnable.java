package app.audio.player;

import app.ui.handlers.ChatActionHandler;
import app.ui.handlers.EditProfileTask;
import app.ui.handlers.TransactionsToggleAction;

import app.binding.AvatarBinding;
import app.chat.adapter.ProductLoadMoreAdapter;
import app.chat.adapter.CommentAdapter;
import app.chat.adapter.MessageAdapter;
import app.chat.adapter.TransactionsAdapter;
import app.chat.adapter.UserPagingAdapter;

import app.chat.ui2.NotificationToggleAction;
import app.chat.ui2.RefreshAction;

import androidx.viewpager2.widget.ViewPager2;

import com.aghajari.emojiview.view.AXEmojiPopupLayout;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;
import com.jalriren.chat.dating.massenger.view.MainActivity;
import com.jalriren.chat.dating.massenger.view.SetPasscodeActivity;

import kotlin.jvm.internal.Intrinsics;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher;

/**
 * Runs one small action picked by kind against target: 5 attaches the avatar pager's indicator, 6 shows
 * the main screen's message, 7 moves the passcode pager, 8-12 call a list adapter's callback, 27 shows
 * the emoji popup. Each kind casts target to a fixed type, so a mismatched pair throws
 * ClassCastException; other kinds do nothing here (the library roles R8 merged into this class are
 * ActionRunnableLibraryRoles).
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                AvatarBinding avatarBinding = ((AvatarActivity) target).binding;
                // The throw null runs only if the preceding call returns, and then raises
                // NullPointerException.
                if (avatarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ScrollingPagerIndicator scrollingPagerIndicator = (ScrollingPagerIndicator) avatarBinding.pagerIndicator;
                scrollingPagerIndicator.attachToPager((ViewPager2) avatarBinding.pager, new ViewPager2Attacher());
                return;
            case 6:
                MainActivity mainActivity = (MainActivity) target;
                int noFlag = MainActivity.NO_FLAG;
                mainActivity.showMessage(2131952194);
                return;
            case 7:
                var passcodeBinding = ((SetPasscodeActivity) target).binding;
                if (passcodeBinding != null) {
                    ((ViewPager2) passcodeBinding.secondary).setCurrentItem(1, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 8:
                // In kinds 8, 10, 11 and 12 a null callback is skipped silently, whereas kind 9
                // treats a missing scrollCallback (the list's load-more) as an error.
                RefreshAction refreshAction = ((CommentAdapter) target).scrollCallback;
                if (refreshAction != null) {
                    refreshAction.invoke();
                    return;
                }
                return;
            case 9:
                ChatActionHandler chatActionHandler = ((MessageAdapter) target).scrollCallback;
                if (chatActionHandler != null) {
                    chatActionHandler.invoke();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollCallback");
                    throw null;
                }
            case 10:
                EditProfileTask editProfileTask = ((ProductLoadMoreAdapter) target).listener;
                if (editProfileTask != null) {
                    editProfileTask.invoke();
                    return;
                }
                return;
            case 11:
                NotificationToggleAction notificationToggleAction = ((UserPagingAdapter) target).listener;
                if (notificationToggleAction != null) {
                    notificationToggleAction.invoke();
                    return;
                }
                return;
            case 12:
                TransactionsToggleAction transactionsToggleAction = ((TransactionsAdapter) target).callback;
                if (transactionsToggleAction != null) {
                    transactionsToggleAction.invoke();
                    return;
                }
                return;
            case 27:
                AXEmojiPopupLayout popup = (AXEmojiPopupLayout) target;
                // Shows only when not already showing and when the layout is attached to a window.
                if (popup.isShowing() || popup.getWindowToken() == null) {
                    return;
                }
                popup.show();
                return;
        }
    }
}
