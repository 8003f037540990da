package app.cache;

import app.binding.ChatBinding;

import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import android.view.ViewGroup;

import com.aghajari.emojiview.listener.PopupListener;

/**
 * Holds two untyped slots whose contents depend on kind. Each method casts primary and secondary
 * to the types one constructor stores, so it only works on instances built by that constructor.
 * The app's roles only: SetPasscodeActivity's binding (kind 22) and the chat screen's emoji
 * popup listener (kind 3); the library roles R8 merged in are in CacheFileManagerLibraryRoles.
 */
public final class CacheFileManager implements PopupListener {
     public final int kind;
     public Object primary;
    public Object secondary;

    public CacheFileManager(Object audioLocation, Object userId, ViewGroup root, int i) {
        this.kind = i;
        this.primary = userId;
        this.secondary = root;
    }

    public CacheFileManager(Object first, int i, Object second) {
        this.kind = i;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * A null binding throws UninitializedPropertyAccessException. The "throw null" after it only
     * stops the method from falling through.
     */
    public final void resetChatView() {
        ChatActivity chatActivity = (ChatActivity) this.primary;
        ChatBinding chatBinding = chatActivity.binding;
        if (chatBinding != null) {
            chatBinding.scrollDownButton.setImageResource(R.drawable.ic_arrow_down);
            Job job = chatActivity.loadJob;
            if (job != null) {
                job.cancel(null);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Kind 3, the chat's emoji popup listener: resetChatView runs when the popup changes the chat's height.
    @Override
    public void onViewHeightChanged(int height) {
        resetChatView();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onKeyboardOpened(int height) {
    }

    @Override
    public void onKeyboardClosed() {
    }
}
