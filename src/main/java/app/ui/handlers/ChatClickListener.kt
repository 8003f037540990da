/*
 * Routes clicks from several controls of the chat screen to one of nine behaviours, chosen by the
 * integer action code the listener was built with rather than by the clicked view. Each branch
 * reads or changes state held by the activity and its viewModel (the current contact, pending
 * reply, unread count and the single dialog slot) and then returns. Some branches open another
 * screen or a dialog fragment. One branch builds a popup menu from the contact stored in the
 * ObjectBox database and from the owner's admin flags, and an unmatched code behaves as a back
 * press.
 */
package app.ui.handlers

import android.content.Intent
import android.content.SharedPreferences
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.children
import app.chat.tasks.MultiActionTask
import app.chat.ui2.ColorThemeDialogFragment
import app.chat.ui2.MessageFontFragment
import app.core.AppPrefs
import app.core.ObjectBoxHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.view.ChatActivity
import com.jalriren.chat.dating.massenger.view.ProfileActivity
import com.jalriren.chat.dating.massenger.view.ProfileGroupActivity
import app.crown.MediaUtils.inflateMenuWithIcons

/**
 * The action code is fixed at construction. Codes 0 through 7 have their own branches, and any
 * other value, negative ones included, falls to the back-press branch.
 */
class ChatClickListener(
    val activity: ChatActivity,
    val action: Int
) : View.OnClickListener {
    /**
     * The view argument is never read, so the outcome depends only on action and the activity's
     * state at click time.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // A contact that is a user opens its profile screen, and any other contact passes
                // its group to the group profile screen.
                if (activity.viewModel.contact.isUser) {
                    val contact = activity.viewModel.contact
                    val intent = Intent(activity, ProfileActivity::class.java)
                    intent.putExtra("contact", contact)
                    // The null is cast to Parcelable so the call resolves to a single putExtra
                    // overload; the key is still present in the extras, with no value.
                    intent.putExtra("profileNotif", null as Parcelable?)
                    activity.startActivity(intent)
                } else {
                    val group = activity.viewModel.contact.group
                    val intent = Intent(activity, ProfileGroupActivity::class.java)
                    intent.putExtra("group", group)
                    activity.startActivity(intent)
                }
                return
            }

            1 -> {
                // The listener held in activity.scrollListener is removed and a new
                // ChatScrollListener with code 1 is added, so only the new one observes the scroll
                // started below.
                activity.binding.messageList.removeOnScrollListener(activity.scrollListener)
                activity.binding.messageList.addOnScrollListener(ChatScrollListener(activity, 1))
                // itemCount - 1 is the last adapter position; for example, 40 items scroll to
                // position 39. The unread counter and both scroll indicators are reset at once,
                // without waiting for the scroll to finish.
                activity.binding.recycler.smoothScrollToPosition(activity.messageAdapter.itemCount - 1)
                activity.unreadCount = 0
                activity.binding.scrollDownButton.visibility = View.INVISIBLE
                activity.binding.unreadBadge.visibility = View.INVISIBLE
                return
            }

            2 -> {
                val confirmAction = ChatActionHandler(activity, 9)
                activity.viewModel
                val prefs: SharedPreferences = AppPrefs.prefs
                // The explanation dialog appears while the showSafePhotoMessage preference is true
                // or has never been written. Its positive button runs confirmAction through
                // ChatConfirmClickListener with code 1, and when the preference is false the
                // action runs at once.
                if (prefs.getBoolean("showSafePhotoMessage", true)) {
                    // Any dialog already held in activity.dialog is dismissed before the new one
                    // replaces it, so the slot refers to at most one dialog built here.
                    activity.dialog?.dismiss()
                    activity.dialog = MaterialAlertDialogBuilder(activity).run {
                        setTitle(R.string.get_safe_photo)
                        setMessage(
                            activity.getString(
                                R.string.safe_photo_message,
                                activity.viewModel.ownerUser?.name ?: "..."
                            )
                        )
                        
                        setPositiveButton(R.string.get_safe_photo, ChatConfirmClickListener(confirmAction, activity, 1))
                        setNegativeButton(R.string.back, null)
                        show()
                    }
                } else {
                    confirmAction()
                }
                return
            }

            3 -> {
                // The keyboard is hidden only when some view has focus, because its window token
                // is needed; "input_method" is the string value of Context.INPUT_METHOD_SERVICE.
                val currentFocus: View? = activity.currentFocus
                if (currentFocus != null) {
                    (activity.getSystemService("input_method") as InputMethodManager)
                        .hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                MessageFontFragment().show(activity.supportFragmentManager, null)
                return
            }

            4 -> {
                // With a reply pending, the user must first confirm through showConfirmDialog,
                // which runs ChatActionHandler code 5. With no reply pending, the keyboard is
                // hidden and the colour theme fragment opens directly.
                if (activity.viewModel.replyMessage != null) {
                    val message = activity.getString(R.string.keep_replied_message)
                    val confirmAction = ChatActionHandler(activity, 5)
                    activity.showConfirmDialog(R.string.change_chat_color, message) { confirmAction() }
                } else {
                    val currentFocus: View? = activity.currentFocus
                    if (currentFocus != null) {
                        (activity.getSystemService("input_method") as InputMethodManager)
                            .hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }
                    ColorThemeDialogFragment().show(activity.supportFragmentManager, null)
                }
                return
            }

            5 -> {
                // The contact is looked up again in the store by the viewModel contact's uid, and
                // the menu's mute, block and rank state comes from that stored row.
                var uid = activity.viewModel.contact.uid
                val box = ObjectBoxHolder.store.boxFor(Contact::class.java)
                var contact = box.query(Contact_.uid.equal(uid)).build().findFirst()
                // The menu resource depends on the lookup: no stored row gives R.menu.pv, a stored
                // row with isPvGroup gives R.menu.pv_group, and any other stored row gives
                // R.menu.chat.
                val session = inflateMenuWithIcons(
                    activity,
                    activity.binding.menuButton,
                    if (contact != null)
                        if (contact!!.isPvGroup) R.menu.pv_group else
                            R.menu.chat
                    else
                        R.menu.pv
                )

                val menu = session.menu as MenuBuilder
                // The block item is removed whichever of the three menus was inflated.
                menu.removeItem(R.id.block)
                // For a group chat every item except report is hidden, and ChatActivityActions
                // handles the click. The mute, block and admin adjustments below are skipped in
                // that case.
                if (activity.viewModel.contact.isGroup) {
                    menu.children.forEach {
                        if (it.itemId != R.id.menu_report_selected) {
                            it.isVisible = false
                        }
                    }
                    session.setOnMenuItemClickListener(ChatActivityActions(activity))
                } else {
                    // A null contact counts as neither muted nor blocked, so the items then show
                    // the mute and block labels.
                    if (contact?.muted == true) {
                        menu.findItem(R.id.mute)?.apply {
                            setIcon(R.drawable.ic_notifications_enabled)
                            setTitle(R.string.unmute)
                        }
                    } else {
                        menu.findItem(R.id.mute)?.apply {
                            setIcon(R.drawable.ic_notifications_disabled)
                            setTitle(R.string.mute)
                        }
                    }
                    menu.findItem(R.id.menu_block)?.setTitle(
                        if (contact?.blocked == true) R.string.unblock else R.string.block
                    )
                    menu.findItem(R.id.save)?.isVisible = false
                    // A missing ownerUser becomes a new OwnerUser() and a missing contact rank
                    // becomes 1 before isAdminTo is checked. When the check passes, the toolbox
                    // group is shown and each tool within it stays visible only if its matching
                    // admin flag is set.
                    val ownerUser =
                        activity.viewModel.ownerUser ?: run { OwnerUser() }
                    val groupRank = contact?.rank ?: 1
                    if (ownerUser.isAdminTo(groupRank)) {
                        menu.setGroupVisible(R.id.toolbox, true)
                        menu.findItem(R.id.mute_user)?.isVisible = ownerUser.adminMutePv
                        menu.findItem(R.id.fire)?.isVisible = ownerUser.adminFire
                        menu.findItem(R.id.correct_gender)?.isVisible =
                            ownerUser.adminGenderCorrection
                        menu.findItem(R.id.hide_group)?.isVisible = ownerUser.adminHideGroup
                        menu.findItem(R.id.recharge_credit)?.isVisible =
                            ownerUser.adminRechargeCredit
                    } else {
                        menu.setGroupVisible(R.id.toolbox, false)
                    }
                    // MultiActionTask receives the stored contact, which may be null when no row
                    // matched the uid.
                    session.setOnMenuItemClickListener(MultiActionTask(activity, 1, contact))
                }
                session.show()
                return
            }
            6 -> {
                // While the emoji popup is hidden it is shown. Otherwise input is focused and the
                // keyboard requested with flag 1 (SHOW_IMPLICIT), which takes the popup's place.
                if (!activity.binding.emojiPopup.isShowing()) {
                    activity.binding.emojiPopup.show()
                } else {
                    val chatInputEditText = activity.binding.input
                    chatInputEditText.isFocusable = true
                    chatInputEditText.requestFocus()
                    (activity.getSystemService("input_method") as InputMethodManager).showSoftInput(
                        chatInputEditText,
                        1
                    )
                }
                return
            }
            7 -> {
                // The reply bar's delete button is clicked first when a reply bar exists, so its
                // own handling runs before the message is sent with ChatActionHandler code 15.
                activity.replyBar?.delete?.callOnClick()
                activity.sendMessage(ChatActionHandler(activity, 15))
                return
            }

            else -> {
                // Any code other than 0 through 7 hands the event to the back-press dispatcher, so
                // registered callbacks run before the activity's default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
        }
    }
}
