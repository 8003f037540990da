package app.chat.ui2

import android.view.View

/**
 * Clicks of the media picker's multi-select panel (ChatCallbackDispatcher kind 1): kind 0 (send
 * card) hands on every selected item, any other kind (edit card, shown for one selection) opens
 * that item in the crop or video preview screen.
 */
class ViewClickListener(private val fragment: MediaPickerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val selected = fragment.adapter.selectedItems
        when (kind) {
            0 -> fragment.handleSelection(ArrayList(selected), false)
            else -> fragment.handleSelection(listOf(selected[0]), true)
        }
    }
}
