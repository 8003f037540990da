package actions

import android.view.View
import com.jalriren.chat.dating.massenger.view.ChatActivity

/**
 * Layout-change listener of the chat list (ChatActivity registers kind 2 on its RecyclerView):
 * when the list gets shorter (the keyboard or a panel opens), it keeps the newest message in view.
 * Other kinds do nothing.
 */
class LayoutChangeDispatcher(val kind: Int, val target: Any) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (kind == 2 && bottom < oldBottom) {
            val activity = target as ChatActivity
            val last = activity.messageAdapter.itemCount - 1
            if (last >= 0) activity.binding.recycler.scrollToPosition(last)
        }
    }
}
