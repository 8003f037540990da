package app.ui.handlers

import android.view.MotionEvent
import android.view.View
import widget.SearchFieldController

/**
 * The library role R8 merged into ChatTouchListener under its other kinds: a search field's tap
 * handling (SearchFieldController, a library internal not in the first commit). Nothing in the app
 * builds it.
 */
class ChatTouchListenerLibraryRoles(
    val kind: Int,
    val target: Any
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            else -> {
                val holder = target as SearchFieldController
                if (event.action == 1) {
                    // A tap more than 300 ms after the previous one clears the pressed state
                    val elapsed = System.currentTimeMillis() - holder.lastPressTime
                    // A negative gap, from the wall clock moving backwards, is treated like a long
                    // gap.
                    if (elapsed < 0L || elapsed > 300L) {
                        holder.isPressed = false
                    }
                    holder.onTap()
                    holder.isPressed = true
                    holder.lastPressTime = System.currentTimeMillis()
                }
                // Always false, so the view still gets the event.
                false
            }
        }
    }
}
