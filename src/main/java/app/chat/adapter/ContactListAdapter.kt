package app.chat.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.handlers.MainActivityClickHandler
import app.ui.handlers.MainActivityMenuListener
import app.ui.handlers.RequestClickListener
import app.ui.handlers.RequestMenuListener
import com.google.android.material.appbar.MaterialToolbar
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.view.MainActivity
import com.jalriren.chat.dating.massenger.view.RequestActivity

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

    /**
     * While rows are selected the host shows its selection toolbar (its toolbar field) over its
     * header: the chats' actions on the main screen (MainActivityMenuListener of the chats, kind 0;
     * its close clears them, MainActivityClickHandler kind 3), the requests' on their screen
     * (RequestMenuListener, RequestClickListener kind 1). The title counts the selected rows.
     */
    override fun onSelectionChanged(selected: Boolean) {
        when (val host = context) {
            is MainActivity -> host.toolbar = selectionToolbar(host.toolbar, selected, host.binding.mainContent, null,
                R.menu.contacts_selection, MainActivityMenuListener(host, 0), MainActivityClickHandler(host, 3))
            is RequestActivity -> host.toolbar = selectionToolbar(host.toolbar, selected, host.binding.backButton.parent as ConstraintLayout,
                host.binding.backButton, R.menu.requests_selection, RequestMenuListener(host), RequestClickListener(1, host))
        }
    }

    /** The toolbar over header (down to the bottom of row, or all of it), made on the first selection and dropped with the last. */
    private fun selectionToolbar(
        current: MaterialToolbar?, selected: Boolean, header: ConstraintLayout, row: View?, menu: Int,
        onItem: Toolbar.OnMenuItemClickListener, onClose: View.OnClickListener
    ): MaterialToolbar? {
        if (!selected) {
            header.removeView(current)
            return null
        }
        val toolbar = current ?: MaterialToolbar(context).apply {
            inflateMenu(menu)
            setOnMenuItemClickListener(onItem)
            navigationIcon = context.getDrawable(R.drawable.close_icon)
            setNavigationOnClickListener(onClose)
            val background = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorBackground, background, true)
            setBackgroundColor(background.data)
            header.addView(this, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = row?.id ?: ConstraintLayout.LayoutParams.PARENT_ID
            })
        }
        toolbar.title = selectedItems().size.toString()
        return toolbar
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): SelectableHolder =
        if (viewType > 0) ContactViewHolder2(this, LayoutInflater.from(context).inflate(layoutRes, parent, false))
        else super.createHolder(parent, viewType)
}
