/*
 * Handles clicks for the views of a comment row, with the action chosen by the `behavior` code
 * given at construction. The response behavior switches reply mode on the clicked comment. It also
 * switches reply mode off on the comment stored in adapter.comment, then stores the clicked one
 * there. The like and more-options behaviors find the comment at the holder's
 * bindingAdapterPosition and pass it to an adapter listener or a popup menu. The reply and contact
 * variants hand off to the holder, and any other code is treated as a send. The branches that
 * touch the adapter catch exceptions and print them, so a stale position or a failed cast ends the
 * click quietly.
 */
package app.chat.adapter

import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import app.chat.tasks.MultiActionTask
import app.crown.MediaUtils
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Comment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommentClickListener(
    private val host: CommentViewHolder,
    private val behavior: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (behavior) {
            BEHAVIOR_RESPONSE_MODAL -> {
                // Payload byte 1 goes to notifyItemChanged so that bound holders receive it as a
                // partial-update payload instead of a plain full rebind.
                val replyPayload: Byte = 1
                val adapter = host.commentAdapter
                try {
                    // A holder that is no longer bound reports RecyclerView.NO_POSITION (-1). Any
                    // exception getItem throws for it lands in the outer catch.
                    val position = host.bindingAdapterPosition
                    val current = adapter.getItem(position) as Comment
                    current.replying = !current.replying
                    host.binding.commentEditText.text?.clear()
                    adapter.notifyItemChanged(position, replyPayload)
                    val old = adapter.comment
                    if (old != null && old._id != current._id) {
                        try {
                            val count = adapter.itemCount
                            for (i in 0 until count) {
                                val item = adapter.getItem(i) as Comment
                                if (item._id == old._id) {
                                    item.replying = false
                                    adapter.notifyItemChanged(i, replyPayload)
                                    break
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // This is stored last, so the next click compares against the comment clicked
                    // now.
                    adapter.comment = current
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            BEHAVIOR_LIKE -> {
                val adapter = host.commentAdapter
                try {
                    val comment = adapter.getItem(host.bindingAdapterPosition) as Comment
                    adapter.likeListener?.invoke(comment)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            BEHAVIOR_REPLY -> host.onReplyClick()
            // The REUSE variants run the same holder method as their base behavior.
            BEHAVIOR_REPLY_REUSE -> host.onReplyClick()
            BEHAVIOR_CONTACT -> host.onContactClick()
            BEHAVIOR_CONTACT_REUSE -> host.onContactClick()
            BEHAVIOR_CONTACT_META_REUSE -> host.onContactClick()
            BEHAVIOR_MORE_OPTIONS -> {
                val adapter = host.commentAdapter
                try {
                    val comment = adapter.getItem(host.bindingAdapterPosition) as Comment
                    val user = adapter.owner
                    val menu = MediaUtils.inflateMenuWithIcons(
                        adapter.context,
                        host.binding.anchor,
                        R.menu.comment_menu
                    )
                    val innerMenu = menu.menu as MenuBuilder
                    // If the owner is null or is admin to the comment's rank, unsend stays, and
                    // secret is removed only for a non-null owner without adminFire. If the owner
                    // is not admin, both unsend and secret are removed.
                    if (user == null || user.isAdminTo(comment.userRank)) {
                        if (user != null && !user.adminFire) {
                            innerMenu.removeItem(R.id.secret_item)
                        }
                    } else {
                        innerMenu.removeItem(R.id.unsend_item)
                        innerMenu.removeItem(R.id.secret_item)
                    }
                    // "Profile" stays only when the owner's id equals comment.profileUser_id and
                    // differs from comment.user_id.
                    if (user?._id != comment.profileUser_id || user._id == comment.user_id) {
                        innerMenu.removeItem(R.id.profile_item)
                    }
                    // The menu's item clicks go to MultiActionTask with the comment and the
                    // BEHAVIOR_DELETE code.
                    menu.setOnMenuItemClickListener(MultiActionTask(adapter, BEHAVIOR_DELETE, comment))
                    menu.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Every code not matched above, including negative ones, acts as send.
                val binding = host.binding
                val adapter = host.commentAdapter
                val context = adapter.context
                try {
                    val editText = binding.commentEditText
                    // Whitespace-only text counts as empty. Either empty text or a disabled
                    // keyboard shows error feedback instead of sending.
                    if (
                        editText.text!!.trim().isEmpty() ||
                        !adapter.keyboardEnabled
                    ) {
                        val outValue = MediaUtils.getThemeAttrData(context, R.attr.colorError)
                        MediaUtils.performTapFeedback(editText)
                        if (!adapter.keyboardEnabled) {
                            // With the keyboard disabled, the field's content is replaced by the
                            // permission message. The delayed block below restores only the
                            // colors, not the text.
                            editText.setText(R.string.message_keyboard_permission)
                            editText.setTextColor(outValue)
                        }
                        editText.setHintTextColor(outValue)
                        // Restore the normal colors after three seconds
                        (context as AppCompatActivity).lifecycleScope.launch {
                            delay(3000L)
                            val textColorPrimary = TypedValue()
                            context.theme.resolveAttribute(
                                R.attr.colorPrimaryText,
                                textColorPrimary,
                                true
                            )
                            editText.setTextColor(textColorPrimary.data)
                            val textColorHint = TypedValue()
                            context.theme.resolveAttribute(
                                R.attr.colorSecondaryText,
                                textColorHint,
                                true
                            )
                            editText.setHintTextColor(textColorHint.data)
                        }
                    } else {
                        val comment = adapter.getItem(host.bindingAdapterPosition) as Comment
                        // The raw text is sent without trimming, so leading and trailing spaces
                        // reach sendListener.
                        adapter.sendListener?.invoke(comment, editText.text.toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        const val BEHAVIOR_RESPONSE_MODAL = 0
        const val BEHAVIOR_LIKE = 1
        const val BEHAVIOR_REPLY = 2
        const val BEHAVIOR_REPLY_REUSE = 3
        const val BEHAVIOR_CONTACT = 4
        const val BEHAVIOR_CONTACT_REUSE = 5
        const val BEHAVIOR_CONTACT_META_REUSE = 6
        const val BEHAVIOR_MORE_OPTIONS = 7
        /**
         * Its value 2 equals BEHAVIOR_REPLY. The code is only passed to MultiActionTask, and
         * onClick never matches it.
         */
        const val BEHAVIOR_DELETE = 2
    }
}
