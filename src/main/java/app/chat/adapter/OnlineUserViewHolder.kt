/*
 * Binds one User row in the large list: avatar, name with a colored smaller rank suffix, bio,
 * online indicator, selection highlight, lock icon and crown. bind draws the whole row.
 * bindPayload takes byte payloads and redraws only the matching part, and a click opens a chat
 * with the user. Shared values such as maxHeight, typeface and checkedColor come from
 * ChatAdapter's lazy fields. The open methods let subclasses change the checked, crown and online
 * visuals.
 */
package app.chat.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.avatar3.ChatNavigationHelper
import app.chat.ui.TypefaceSpan
import app.crown.CrownBadge
import app.strings.StringUtils
import app.util.DurationFormat
import com.facebook.drawee.view.SimpleDraweeView
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.User

open class OnlineUserViewHolder(
    val adapter: ChatAdapter,
    itemView: View
) : SelectableHolder(adapter, itemView) {

    /** The ChatAdapter itself: in the body, `adapter` names SelectableHolder's field (a BaseItemAdapter). */
    val chatAdapter: ChatAdapter = adapter as ChatAdapter

    /**
     * requireViewById throws when an id is missing, so the inflated layout must contain all six
     * views.
     */
    val bioText: TextView = itemView.requireViewById(R.id.textViewBio)
    val nameText: TextView = itemView.requireViewById(R.id.nameText)
    val avatarView: SimpleDraweeView = itemView.requireViewById(R.id.imageView3)
    val onlineStatusText: TextView = itemView.requireViewById(R.id.onlineStatus)
    val checkIcon: ImageView = itemView.requireViewById(R.id.check_icon)
    val crownView: SimpleDraweeView = itemView.requireViewById(R.id.crown)

    /**
     * Casts to User, so any other Item type throws ClassCastException.
     */
    final override fun bind(item: Item) {
        val contact = item as User
        val maxHeight = chatAdapter.maxHeight

        avatarView.setImageURI(contact.avatar)

        // Name + rank building
        val baseName = contact.name
        // Fallback rank label used when rankName is null.
        val rankName = contact.rankName ?: "عضو"
        val separator = " "
        // The spans below start at baseName.length, so they cover the separator and the rank. For
        // example, "abc" plus "xy" gives "abc xy" with spans over indices 3 to 6.
        val fullName = StringUtils.concat(
            baseName,
            separator,
            rankName
        )

        val spannable = SpannableString(fullName)

        // Color the rank portion
        val rankColor = contact.rankColor ?: Color.GRAY
        spannable.setSpan(
            ForegroundColorSpan(rankColor),
            baseName.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Slightly smaller font for rank
        spannable.setSpan(
            RelativeSizeSpan(0.69f),
            baseName.length,
            spannable.length,
            0
        )

        // Custom typeface span
        spannable.setSpan(
            TypefaceSpan(chatAdapter.typeface),
            baseName.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Only the rank part carries the color, the 0.69 size and the adapter typeface. The name
        // keeps the TextView's own style.
        nameText.text = spannable

        // Bio display
        val bio = contact.bio
        // With no bio, the name gets vertical bias 0.5 to center it. With a bio, bias 1 pushes the
        // name to the end of its constrained range.
        if (bio.isEmpty()) {
            bioText.visibility = View.GONE
            setNameOffset(0.5f)
        } else {
            bioText.text = bio
            bioText.visibility = View.VISIBLE
            setNameOffset(1f)
        }

        // Both texts are capped at a fifth of the screen height in pixels.
        nameText.maxHeight = maxHeight
        bioText.maxHeight = maxHeight

        bindOnlineStatus(contact)
        updateCheckedState(contact)

        // A pvLock of 1 puts the lock at the start side, which follows RTL. Any other value passes
        // 0, which clears an icon left over from a recycled row.
        val lockIcon = if (contact.pvLock.toInt() == 1) R.drawable.pv_lock_icon else 0
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            lockIcon, 0, 0, 0
        )

        bindCrown(contact)
    }

    final override fun bindPayload(
        item: Item,
        payloads: List<Any?>
    ) {
        val contact = item as User

        // Each payload is cast to Byte, so a non-Byte payload throws. Unknown bytes are ignored,
        // and several payloads are applied in order.
        for (p in payloads) {
            val payload = p as Byte
            // -1: checked state, 1: online state, 2: private lock state
            when (payload) {
                (-1).toByte() -> updateCheckedState(contact)
                1.toByte() -> bindOnlineStatus(contact)
                2.toByte() -> {
                    val lockIcon = if (contact.pvLock.toInt() == 1) R.drawable.pv_lock_icon else 0
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        lockIcon, 0, 0, 0
                    )
                }
            }
        }
    }

    final override fun onItemClick(item: Item, position: Int) {
        val contact = item as User
        // Wraps the user in a Contact and passes it to ChatNavigationHelper with the holder's
        // context.
        ChatNavigationHelper.openChatWithOptions(
            adapter.context,
            Contact(contact),
            null,
            12
        )
    }

    /**
     * A checked row shows the check icon and the accent color. From API 23 (M) the color is a
     * foreground drawn over the content; below that it replaces the background.
     */
    open fun updateCheckedState(contact: User) {
        val checkedColor = chatAdapter.checkedColor

        if (contact.checked) {
            checkIcon.visibility = View.VISIBLE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.foreground = ColorDrawable(checkedColor)
            } else {
                itemView.setBackgroundColor(checkedColor)
            }

        } else {
            checkIcon.visibility = View.GONE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.foreground = ColorDrawable(Color.TRANSPARENT)
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    open fun bindCrown(contact: User) {
        val rank = contact.rank
        // The crown is drawn by CrownBadge from the user's rank and crownRatio.
        CrownBadge.showCrown(crownView, rank, 54, contact.crownRatio)
    }

    /**
     * Clones the current constraints, changes only the name's vertical bias and applies them back.
     * This requires itemView to be a ConstraintLayout.
     */
    fun setNameOffset(offset: Float) {
        val parent = itemView as ConstraintLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(parent)
        constraintSet.getConstraint(nameText.id).layout.verticalBias = offset
        constraintSet.applyTo(parent)
    }

    open fun bindOnlineStatus(contact: User) {
        // An onlineTime of 0 means offline: the text is empty and the background follows gender (1
        // male, 2 female, otherwise none). Other values are treated as a millisecond timestamp,
        // and the text shows the elapsed time.
        when (contact.onlineTime) {
            0L -> {
                onlineStatusText.text = ""
                when (contact.gender) {
                    1.toByte() -> onlineStatusText.setBackgroundResource(R.drawable.offline200_male)
                    2.toByte() -> onlineStatusText.setBackgroundResource(R.drawable.offline200_female)
                    else -> onlineStatusText.setBackgroundResource(0)
                }
            }

            -1L -> {
                onlineStatusText.visibility = View.INVISIBLE
                return
            }

            else -> {
                onlineStatusText.text = DurationFormat.formatCompactDuration(
                    System.currentTimeMillis() - contact.onlineTime
                )
                onlineStatusText.setBackgroundResource(R.drawable.online99)
            }
        }

        // Needed because a recycled holder may still be invisible from an earlier -1 bind.
        onlineStatusText.visibility = View.VISIBLE
    }
}
