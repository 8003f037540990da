/*
 * Base holder for chat message rows. It finds the row's shared child views once, wires click and
 * long-click handling, and styles the bubble, sender name, time, delivery icon and highlight from
 * a Message plus colors cached on MessageAdapter. A full bind goes through bindMessage, which
 * picks applyBubbleStyle in reply mode or applyBubbleColors otherwise, then binds name, time and
 * highlight; bindPayloads reruns only the parts named by Byte payloads. Subclasses supply the
 * bubble container through getBubbleView, and a null there skips bubble styling. Throughout, a
 * color of -100 means the adapter's default is used instead.
 */
package app.chat.adapter

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Message
import app.core.AppContextHolder
import app.crown.CrownBadge
import app.crown.MediaUtils.inflateMenuWithIcons
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class MessageViewHolder(
    private val adapter: MessageAdapter,
    itemView: View,
    protected val replyMode: Boolean
) : MessageViewHolder2(itemView), View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Views fetched with nullable lookups are optional in a subclass layout and are only used
     * through ?. calls. The name and date views are required, so a layout lacking either throws
     * NullPointerException at construction.
     */
    private val senderRankView = itemView.findViewById<SimpleDraweeView?>(R.id.rank)
    protected val avatarView = itemView.findViewById<SimpleDraweeView?>(R.id.avatar)
    protected val senderNameView: TextView = itemView.findViewById<TextView>(R.id.name)!!
    protected val timeView: TextView = itemView.findViewById<TextView>(R.id.date)!!
    protected val deliveryIcon = itemView.findViewById<AppCompatImageView?>(R.id.delivery_icon)
    @JvmField
    val bubbleView : View? = itemView.findViewById<View>(R.id.bubble)
    private val replyNameView = itemView.findViewById<TextView?>(R.id.reply_name)
    private val replyTextView = itemView.findViewById<TextView?>(R.id.reply_text)
    private val replyImageView = itemView.findViewById<SimpleDraweeView?>(R.id.reply_image)
    private val replyBarView = itemView.findViewById<View?>(R.id.reply_bar)

    /**
     * The avatar and rank views share one MessageClickListener. Only in reply mode does the bubble
     * get a listener of its own.
     */
    init {
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
        val spanClickListener = MessageClickListener(adapter, this)
        avatarView?.setOnClickListener(spanClickListener)
        senderRankView?.setOnClickListener(spanClickListener)
        if (replyMode) {
            bubbleView?.setOnClickListener(MessageClickListener(this, adapter))
        }
    }

    /**
     * Tapping a row toggles the time line, except for message types 2 and 16 and bubble styles 3
     * and 4. Styles 3 and 4 always show the time in applyBubbleStyle and applyBubbleColors, so
     * toggling them would be undone by the next bind.
     */
    override fun onClick(v: View) {
        adapter.getMessage(e())?.let {
            val type = it.bubble
            if (it.type.toInt() != 2 && it.type.toInt() != 16 && type.toInt() != 4 && type.toInt() != 3) {
                timeView.visibility = if (timeView.visibility == View.GONE) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Pops the message menu anchored to the bubble container, or to the whole row when there is
     * none, and removes entries that do not fit this message. Returning true consumes the gesture.
     */
    override fun onLongClick(view: View): Boolean {
        val index = e()
        adapter.getMessage(index)?.let { message ->
            val builder = inflateMenuWithIcons(
                adapter.activity,
                getBubbleView() ?: itemView,
                R.menu.message_menu
            )
            val menu = builder.menu
            // Copy and reply are kept only for type 0 messages.
            if (message.type.toInt() != 0) {
                menu.removeItem(R.id.copy)
                menu.removeItem(R.id.action_reply)
            }
            // For transfer 2, the first branch runs when there is no owner or the owner is admin
            // over the sender's rank. A private chat then loses reply, forward, select and delete.
            // A group loses ban, and also delete unless adminHideGroup is set.
            if (message.transfer.toInt() == 2) {
                val owner = adapter.owner
                if (owner == null || owner.isAdminTo(message.senderRank)) {
                    if (message.isPv) {
                        menu.removeItem(R.id.action_reply)
                        menu.removeItem(R.id.action_forward)
                        menu.removeItem(R.id.select)
                        menu.removeItem(R.id.delete)
                    } else {
                        menu.removeItem(R.id.ban)
                        if (owner != null && !owner.adminHideGroup)
                            menu.removeItem(R.id.delete)
                    }
                } else {
                    // An owner without admin rights over the sender loses reply, forward and the
                    // whole admin_to_user group.
                    menu.removeItem(R.id.action_reply)
                    menu.removeItem(R.id.action_forward)
                    menu.removeGroup(R.id.admin_to_user)
                }
            } else {
                // Any other transfer value drops the admin_to_user group and edit.
                menu.removeGroup(R.id.admin_to_user)
                menu.removeItem(R.id.edit)
            }
            // Copy permission is checked last, separately for private chats and groups, so it can
            // still remove copy after the branches above kept it. With no owner, copy stays.
            val owner = adapter.owner
            if (message.isPv && owner != null && !owner.pvCopyPaste) {
                menu.removeItem(R.id.copy)
            } else if (!message.isPv && owner != null && !owner.groupCopyPaste) {
                menu.removeItem(R.id.copy)
            }
            builder.setOnMenuItemClickListener(MessageMenuClickListener(adapter, message, 0))
            builder.show()
        }
        return true
    }

    /**
     * borderChanged matters only outside reply mode, where applyBubbleColors uses it to choose
     * between drawing the gradient and clearing it.
     */
    override fun bindMessage(message: Message, borderChanged: Boolean) {
        if (replyMode) {
            val replyName = replyNameView
            val replyText = replyTextView
            val replyImage = replyImageView
            val lineView = replyBarView
            if (replyName != null && replyText != null && replyImage != null && lineView != null) {
                var color = message.textColor
                // -100 means no custom color: transfer 1 takes the adapter's tertiary value, and
                // anything else takes the secondary one. The same color then tints the reply text,
                // name and bar.
                if (color == -100) {
                    color = (if (message.transfer.toInt() == 1)
                        adapter.getTertiaryWidth()
                    else adapter.getSecondaryWidth())
                }
                replyText.setTextColor(color)
                replyName.setTextColor(color)
                lineView.backgroundTintList = ColorStateList.valueOf(color)
                // Reply types 16, 4 and 20 show only a fixed label. Type 6 shows a label plus a
                // preview image. Any other type shows the quoted text in its own font, with an
                // image only when media exists.
                val replyType = message.replyType
                if (replyType == 16.toByte()) {
                    replyImage.visibility = View.GONE
                    replyText.text = adapter.statusLazy.value
                } else if (replyType == 4.toByte()) {
                    replyImage.visibility = View.GONE
                    replyText.text = adapter.counterLazy.value
                } else if (replyType == 6.toByte()) {
                    replyImage.visibility = View.VISIBLE
                    replyText.text = adapter.dateLazy.value
                    // The preview swaps the media's extension for .png, so a replyMedia of
                    // "x/a.webp" becomes "x/a.png" before the base URL check below.
                    var path = "${message.replyMedia?.substringBeforeLast(".")}.png"
                    // relative paths are loaded from the server
                    if (!URLUtil.isFileUrl(path)) {
                        path = AppContextHolder.baseUrl() + path
                    }
                    replyImage.setImageURI(path)
                } else if (replyType == 20.toByte()) {
                    replyImage.visibility = View.GONE
                    replyText.text = adapter.iconLazy.value
                } else {
                    val pair = adapter.getTypefacePair(message.replyFont)
                    replyText.typeface = pair.first
                    // The font size is the pair's scale times 12.5sp, so a scale of 1.2 yields
                    // 15sp.
                    replyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, pair.second * 12.5f)
                    replyText.text = message.replyText
                    if (message.replyMedia.isNullOrEmpty()) {
                        replyImage.visibility = View.GONE

                    } else {
                        // Non-empty reply media here is always prefixed with the base URL, without
                        // the file-URL check used for type 6.
                        replyImage.setImageURI(AppContextHolder.baseUrl() + message.replyMedia)
                        replyImage.visibility = View.VISIBLE
                    }
                }
                replyName.text = message.replyName
            }
            applyBubbleStyle(message)
        } else {
            applyBubbleColors(message, borderChanged)
        }
        bindSenderName(message)
        bindTimeAndDelivery(message)
        applyHighlight(message)
    }

    // payload 0: bubble, 1: time and delivery, 4: highlight
    override fun bindPayloads(message: Message, payloads: List<Any>, borderChanged: Boolean) {
        // Unknown bytes are ignored. A non-Byte payload throws ClassCastException at the cast.
        payloads.forEach { payload ->
            val byte = payload as Byte
            when (byte) {
                0.toByte() -> {
                    if (replyMode) applyBubbleStyle(message)
                    else applyBubbleColors(message, borderChanged)
                }
                1.toByte() -> bindTimeAndDelivery(message)
                4.toByte() -> applyHighlight(message)
            }
        }
    }

    /**
     * Sender names show only in groups and only for bubble styles 1 and 4. Private chats and other
     * styles hide the view.
     */
    open fun bindSenderName(message: Message) {
        if (message.isPv) {
            senderNameView.visibility = View.GONE
            return
        }
        val style = message.bubble
        if (style.toInt() != 4 && style.toInt() != 1) {
            senderNameView.visibility = View.GONE
            return
        }
        val senderName = message.senderName
        // A missing rank name falls back to a fixed default title, and a missing rank color falls
        // back to gray.
        val senderTitle = message.senderRankName ?: "عضو"
        val spannable = SpannableString("$senderName $senderTitle")
        val color = message.senderRankColor ?: Color.GRAY
        // The spans start at the end of the name, so they cover the separating space and the
        // title. A 5-character name with a 6-character title gives a 12-character string, styled
        // from index 5 to 12 in the rank color at 80% size.
        val startIndex = senderName.length
        spannable.setSpan(ForegroundColorSpan(color), startIndex, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(RelativeSizeSpan(0.8f), startIndex, spannable.length, 0)
        senderNameView.text = spannable
        senderNameView.visibility = View.VISIBLE
    }

    /**
     * Acts only when the layout has a rank view. Showing loads the crown at size 30 with the
     * sender's crown ratio; hiding sets the view to GONE and skips loading.
     */
    fun bindAvatar(message: Message, visible: Boolean) {
        senderRankView?.let { view ->
            if (!visible) {
                view.visibility = View.GONE
                return
            } else {
                CrownBadge.setCrownImage(
                    view,
                    message.senderRank,
                    30,
                    (message.senderCrownRatio)
                )
            }
        }
    }

    //bind time and delivery icon view
    open fun bindTimeAndDelivery(message: Message) {
        // The theme color applies to every message. Without a theme, the time keeps its current
        // text color.
        val theme = adapter.theme
        if (theme != null) {
            timeView.setTextColor(theme.detailsColor())
        }
        if(message.edited)
            // For edited messages, badgeLazy is a format pattern that receives the formatted time.
            // "H:mm" is a 24-hour clock without a leading hour zero, so 09:05 reads 9:05 and 21:05
            // stays 21:05.
            timeView.text = adapter.badgeLazy.value.format(SimpleDateFormat("H:mm", Locale.getDefault()).format(Date(message.time)))
        else  timeView.text = SimpleDateFormat("H:mm", Locale.getDefault()).format(Date(message.time))
        // Only transfer 1 messages reach the delivery icon; all others return right after the time
        // is set.
        if (message.transfer != 1.toByte()) return
        val colorStart = message.bubbleColorStart
        // The icon tint follows the bubble's start color, or the adapter's primary value when that
        // color is -100.
        deliveryIcon?.imageTintList = ColorStateList.valueOf(
            if (colorStart == -100) adapter.getPrimaryWidth() else colorStart
        )
        // 5 is error (not sent), 4 read, 3 delivered (double check) and 2 pending (single
        // check), as the receipts write them. Other values leave the icon's
        // current image.
        when (message.delivery) {
            5.toByte() -> {
                deliveryIcon?.setImageResource(R.drawable.ic_error)
            }
            4.toByte() -> {
                deliveryIcon?.setImageResource(R.drawable.ic_read)
            }
            3.toByte() -> {
                deliveryIcon?.setImageResource(R.drawable.ic_double_checked)
            }
            2.toByte() -> {
                deliveryIcon?.setImageResource(R.drawable.ic_checked)
            }
        }
    }

    /**
     * Decides the row background: a pending fade plays once, a group reply to the owner gets a
     * fixed tint in reply mode, and otherwise the background is cleared.
     */
    fun applyHighlight(message: Message) {
        fun applyFadeEffect() {
            if (message.hasFade) {
                // hasFade is cleared before animating, so a later rebind of the same message does
                // not replay it. The background then animates from a translucent color to
                // transparent over 3000 ms.
                message.hasFade = false
                val colorAnimator = ObjectAnimator.ofObject(
                    itemView,
                    "backgroundColor",
                    ArgbEvaluator(),
                    0x32E91E63,
                    Color.TRANSPARENT
                )
                colorAnimator.setDuration(3000)
                colorAnimator.start()
            } else {
                // Clearing matters because a recycled row may still carry a highlight from another
                // message.
                itemView.background = null
            }
        }

        // group message replying to the current user
        fun highlightReplyToOwner() {
            itemView.setBackgroundColor(0x23E91E63)
        }
        if (replyMode) {
            // The comparison uses the owner's uid through a safe call, so with no owner it matches
            // only when replySenderUid is null.
            if (message.isGroup && message.replySenderUid == adapter.owner?.uid) {
                highlightReplyToOwner()
            } else {
                applyFadeEffect()
            }
        } else {
            applyFadeEffect()
        }
    }

    //apply bubbles style
    open fun applyBubbleStyle(message: Message) {
        // Needs both bubbleView and a bubble container; if either is null, nothing changes.
        // mutate() gives this row its own drawable state, so recoloring does not spread to other
        // views using the same resource. The cast assumes these backgrounds are GradientDrawable.
        bubbleView?.let { bubble ->
            val style = message.bubble
            val container = getBubbleView() ?: return
            val tint = adapter.transferTintLazy
            val colorStart = message.bubbleColorStart
            val colorEnd = message.bubbleColorEnd
            // Transfer 1 uses the "from" drawables with colors in end-to-start order. Styles
            // outside 1 to 4 keep the previous background and are only recolored.
            if (message.transfer == 1.toByte()) {
                bubble.backgroundTintList = tint.value
                when (style) {
                    3.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_from)
                        bubble.setBackgroundResource(R.drawable.shape_from)
                    }
                    2.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_from_2)
                        bubble.setBackgroundResource(R.drawable.shape_from_2)
                    }
                    1.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_from_cloud)
                        bubble.setBackgroundResource(R.drawable.shape_from_cloud)
                    }
                    4.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_from_cloud_2)
                        bubble.setBackgroundResource(R.drawable.shape_from_cloud_2)
                    }
                }
                val startColor = if (colorStart == -100) adapter.getPrimaryWidth() else colorStart
                val endColor = if (colorEnd == -100) adapter.transferEndColorLazy.value.toInt() else colorEnd
                (container.background.mutate() as GradientDrawable).colors =
                    intArrayOf(endColor, startColor)
                if (style == 4.toByte() || style == 3.toByte()) {
                    timeView.visibility = View.VISIBLE
                } else
                    timeView.visibility = View.GONE
            } else {
                // Other transfers use the default tint only when both colors are unset (-100), and
                // the shared transfer tint otherwise.
                if (colorStart == -100 && colorEnd == -100) bubble.backgroundTintList =
                    adapter.defaultTintLazy.value
                else bubble.backgroundTintList = tint.value
                when (style) {
                    3.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_to)
                        bubble.setBackgroundResource(R.drawable.shape_to)
                    }
                    2.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_to_2)
                        bubble.setBackgroundResource(R.drawable.shape_to_2)
                    }
                    1.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_to_cloud_2)
                        bubble.setBackgroundResource(R.drawable.shape_to_cloud_2)
                    }
                    4.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_to_cloud)
                        bubble.setBackgroundResource(R.drawable.shape_to_cloud)
                    }
                }
                // Unset colors fall back to the adapter's start and end values, applied
                // start-to-end, which is the reverse of the transfer 1 order.
                val startColor = if (colorStart == -100) adapter.startColorLazy.value.toInt() else colorStart
                val endColor = if (colorEnd == -100) adapter.endColorLazy.value.toInt() else colorEnd
                (container.background.mutate() as GradientDrawable).colors =
                    intArrayOf(startColor, endColor)
                val avatarView = avatarView
                // Styles 3 and 4 show the avatar, time and rank badge; other styles hide all
                // three.
                if (style == 4.toByte() || style == 3.toByte()) {
                    avatarView?.visibility = View.VISIBLE
                    timeView.visibility = View.VISIBLE
                    avatarView?.setImageURI(message.avatar)
                    bindAvatar(message, true)
                } else {
                    avatarView?.visibility = View.GONE
                    timeView.visibility = View.GONE
                    bindAvatar(message, false)
                }
            }
        }
    }

    /**
     * Makes the same drawable choices as applyBubbleStyle but never touches bubbleView's tint or
     * background. conversation receives the borderChanged flag. When it is false, no new resource
     * is set and the existing gradient gets two zero colors, which are fully transparent.
     */
    fun applyBubbleColors(message: Message, conversation: Boolean) {
        val style = message.bubble
        val container = getBubbleView() ?: return
        val colorStart = message.bubbleColorStart
        val colorEnd = message.bubbleColorEnd
        if (message.transfer == 1.toByte()) {
            if (conversation) {
                when (style) {
                    3.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_from)
                    }
                    2.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_from_2)
                    }
                    1.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_from_cloud)
                    }
                    4.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_from_cloud_2)
                    }
                }
                val startColor = if (colorStart == -100) adapter.getPrimaryWidth() else colorStart
                val endColor = if (colorEnd == -100) adapter.transferEndColorLazy.value.toInt() else colorEnd
                (container.background.mutate() as GradientDrawable).colors =
                    intArrayOf(endColor, startColor)
            } else {
                (container.background?.mutate() as GradientDrawable?)?.colors =
                    intArrayOf(0, 0)
            }
            if (style == 4.toByte() || style == 3.toByte()) {
                timeView.visibility = View.VISIBLE
            } else
                timeView.visibility = View.GONE
        } else {
            if (conversation) {
                when (style) {
                    3.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_to)
                    }
                    2.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_to_2)
                    }
                    1.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_to_cloud_2)
                    }
                    4.toByte() -> {
                        container.setBackgroundResource(R.drawable.chat_to_cloud)
                    }
                }
                val startColor = if (colorStart == -100) adapter.startColorLazy.value.toInt() else colorStart
                val endColor = if (colorEnd == -100) adapter.endColorLazy.value.toInt() else colorEnd
                (container.background.mutate() as GradientDrawable).colors =
                    intArrayOf(startColor, endColor)
            } else {
                (container.background?.mutate() as GradientDrawable?)?.colors =
                    intArrayOf(0, 0)
            }
            val avatarView = avatarView
            if (style == 4.toByte() || style == 3.toByte()) {
                avatarView?.visibility = View.VISIBLE
                timeView.visibility = View.VISIBLE
                avatarView?.setImageURI(message.avatar)
                bindAvatar(message, true)
            } else {
                avatarView?.visibility = View.GONE
                timeView.visibility = View.GONE
                bindAvatar(message, false)
            }
        }
    }

    /**
     * Subclasses return the view that carries the bubble background. It anchors the long-click
     * menu, and null disables bubble styling for the row.
     */
    abstract fun getBubbleView(): View?
}
