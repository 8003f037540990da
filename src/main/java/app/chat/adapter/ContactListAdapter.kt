package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Item

/**
 * The chats list of the main screen and the requests list: rows diffed as contacts; each new list
 * keeps the current selection, and onListChangedCallback runs once the list is shown. Contact rows
 * (item types above 0) are ContactViewHolder2; placeholders keep the base rows.
 */
open class ContactListAdapter(
    context: Context,
    size: LauncherCallback,
    overlayAlpha: Float,
    producer: () -> Any?
) : BaseItemAdapter(
    context,
    PlaceDiffCallback(2),
    if (size == LauncherCallback.SMALL) R.layout.layout_item_user_small else R.layout.layout_item_user_large,
    producer,
    if (size == LauncherCallback.SMALL) R.layout.item_user else R.layout.item_user_large,
    true,
    overlayAlpha,
    size,
    64
) {
    @JvmField
    var onListChanged: (() -> Any?)? = null

    /** onListChanged under the name the Kotlin list collector uses. */
    var onListChangedCallback: (() -> Any?)?
        get() = onListChanged
        set(value) {
            onListChanged = value
        }

    fun setItems(list: List<Item>) {
        for (item in selectedItems) {
            list.firstOrNull { it.uniqueId == (item as Item).uniqueId }?.checked = true
        }
        submitList(ArrayList(list)) { onListChanged?.invoke() }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): SelectableHolder =
        if (viewType > 0) ContactViewHolder2(this, LayoutInflater.from(context).inflate(R.layout.item_user_large, parent, false))
        else super.createHolder(parent, viewType)
}
