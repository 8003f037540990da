/*
 * Shows a selectable list of users in a small or large form and, while items are selected, runs a
 * selection toolbar inside the host activity. The constructor uses `size` to choose both the item
 * and the header layouts, and passes them with the shared diff callback to BaseItemAdapter. A call
 * to onSelectionChanged(true) builds a MaterialToolbar once, adds it to the cover view and moves
 * the title below it. A call with false removes the toolbar and moves the title back below the
 * edit icon. The holders read checkedColor, typeface and maxHeight from this adapter, so each
 * value is computed at most once per adapter.
 */
package app.chat.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import app.crown.MediaUtils
import app.ui.handlers.MainActivityClickHandler
import app.ui.handlers.MainActivityMenuListener
import app.util.MenuTinter
import com.google.android.material.appbar.MaterialToolbar
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.view.MainActivity

/**
 * `size` picks the layouts: SMALL gives the small item and header layouts, and any other value
 * gives the large ones.
 */
open class ChatAdapter(
    @JvmField
    val context: Context,
    val size: LauncherCallback,
    selectable: Boolean = true,
    overlayAlpha: Float = 0.4f,
    producer: () -> Any?
) : BaseItemAdapter(
    context,
    DIFF_CALLBACK,
    if (size == LauncherCallback.SMALL)
        R.layout.layout_item_user_small
    else
        R.layout.layout_item_user_large,
    producer,
    if (size == LauncherCallback.SMALL)
        R.layout.online_user_header_small
    else
        R.layout.online_user_header_large,
    selectable,
    overlayAlpha,
    size,
    64
) {

    // Lazily resolved values shared by the item holders
    val checkedColor by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved from the theme on first read. LazyThreadSafetyMode.NONE adds no locking, so all
        // three values should be read from one thread only.
        MediaUtils.getThemeAttrData(context, android.R.attr.colorAccent)
    }
    val typeface by lazy(LazyThreadSafetyMode.NONE) {
        FontResolver.getTypeface(context, FontResolver.EN_MEDIUM)
    }
    val maxHeight by lazy(LazyThreadSafetyMode.NONE) {
        // One fifth of the screen height in pixels, using integer division. For example, a 2001 px
        // screen gives 400.
        context.resources.displayMetrics.heightPixels / 5
    }

    /**
     * Casts `context` to MainActivity, so this adapter must be built with that activity or the
     * cast throws.
     */
    final override fun onSelectionChanged(selected: Boolean) {
        with(context as MainActivity) {
            if (selected) {
                // touch the lazily created view model
                viewModel
                binding.includedContent.editIcon.visibility = View.GONE

                // The toolbar is built only while collapsedToolbar is null. Later calls with true
                // reuse it and only refresh its title and menu.
                if (collapsedToolbar == null) {
                    collapsedToolbar = MaterialToolbar(context).apply {
                        inflateMenu(R.menu.chat_fragment_avatar_menu)
                        setOnMenuItemClickListener(MainActivityMenuListener(this@with, 2))
                        navigationIcon = context.getDrawable(R.drawable.close_icon)
                        val typedValue = TypedValue()
                        context.theme.resolveAttribute(R.attr.colorPrimaryText, typedValue, true)
                        setNavigationIconTint(typedValue.data)
                        setNavigationOnClickListener(MainActivityClickHandler(this@with, 2))
                        MenuTinter.tintIcons(menu)
                        // Optional icons are turned on only when the menu is a MenuBuilder, which
                        // lets the tinted icons show in the overflow.
                        menu.let { if (it is MenuBuilder) it.setOptionalIconsVisible(true) }
                        menu.removeItem(R.id.profile_item)
                    }
                    viewModel
                    // The id is set before the toolbar is added so that the title's topToBottom
                    // constraint can point to it.
                    collapsedToolbar?.id = View.generateViewId()
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    // The toolbar is pinned to the top of the cover. The next statement then
                    // attaches the title below it.
                    binding.includedContent.cover.addView(collapsedToolbar!!, params)
                    (binding.includedContent.title.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                        collapsedToolbar?.id ?: 0
                }

                // The title is the selected count from the activity's onlineListAdapter. For
                // example, three selected items show "3".
                collapsedToolbar?.title = onlineListAdapter.selectedItems().size.toString()
            } else {
                viewModel
                binding.includedContent.editIcon.visibility = View.VISIBLE
                // Setting collapsedToolbar to null below makes the next selection build a new
                // toolbar. It also makes the menu block after this branch skip.
                binding.includedContent.cover.removeView(collapsedToolbar)
                (binding.includedContent.title.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    binding.includedContent.editIcon.id
                collapsedToolbar = null
            }

            // This block runs only after the selected branch, because that is the only time a
            // toolbar exists.
            collapsedToolbar?.let { toolbar ->
                val owner = viewModel.getOwnerUser() ?: OwnerUser()
                val item = toolbar.menu.findItem(R.id.invite_to_group)
                // "Invite to group" shows only when exactly one item is selected.
                item?.isVisible = onlineListAdapter.selectedItems().size == 1

                // The admin group is hidden unless the owner is admin to every selected item.
                // Inside the group, each item follows its own admin flag.
                if (!owner.isAdminToAll(onlineListAdapter.selectedItems())) {
                    toolbar.menu.setGroupVisible(R.id.admin_group, false)
                } else {
                    toolbar.menu.setGroupVisible(R.id.admin_group, true)
                    toolbar.menu.findItem(R.id.mute_item)?.isVisible = owner.adminMutePv
                    toolbar.menu.findItem(R.id.secret_item)?.isVisible = owner.adminFire
                    toolbar.menu.findItem(R.id.gender_item)?.isVisible = owner.adminGenderCorrection
                    toolbar.menu.findItem(R.id.hide_gallery_item)?.isVisible = owner.adminHideGroup
                    toolbar.menu.findItem(R.id.recharge_item)?.isVisible = owner.adminRechargeCredit
                }
            }
        }
    }

    /**
     * View type -1 gets a user holder: LARGE gives OnlineUserViewHolder and any other size gives
     * UserViewHolder. All other view types go to the base class.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): SelectableHolder {
        return when (viewType) {
            -1 -> {
                if (size == LauncherCallback.LARGE) {
                    val itemView = LayoutInflater.from(context)
                        .inflate(R.layout.item_user_large, parent, false)
                    OnlineUserViewHolder(this, itemView)
                } else {
                    val itemView = LayoutInflater.from(context)
                        .inflate(R.layout.item_user, parent, false)
                    UserViewHolder(this, itemView)
                }
            }
            else -> super.createHolder(parent, viewType)
        }
    }

    companion object {
        /**
         * Held in the companion object, so every ChatAdapter instance uses this one callback
         * instance.
         */
        val DIFF_CALLBACK = PlaceDiffCallback(6)
    }
}
