/*
 * Binds one comment row and turns taps on it into calls to the listeners held by CommentAdapter.
 * Each handler finds its item through bindingAdapterPosition when it fires, instead of caching a
 * Comment, and catches and logs exceptions, so a stale position only prints a stack trace. A full
 * bind sizes the avatar and crown for a reply or a top-level comment, builds the name-and-rank
 * line, then calls updateViews and playFadeHighlight. The adapter's byte payloads redo only part
 * of that work: 1 reruns updateViews and may open the keyboard, and 2 replays the highlight. A
 * time of -1 marks a comment that is still loading and hides its actions.
 */
package app.chat.adapter

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.view.component.like.LikeButton
import app.binding.ProfileBinding
import app.chat.ui.TypefaceSpan
import app.crown.CrownBadge
import app.crown.MediaUtils
import app.like.OnLikeListener
import app.util.DurationFormat
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Item
import java.text.NumberFormat
import java.util.Locale

/**
 * Registers itself as the LikeButton's OnLikeListener, so onLiked and onUnliked run whenever the
 * user toggles the button.
 */
class CommentViewHolder(
    val commentAdapter: CommentAdapter,
    @JvmField
    val binding: ProfileBinding
) : SelectableHolder(commentAdapter, binding.root), OnLikeListener {

    /** commentAdapter as the comments adapter under the name Java callers read (LongClickActionListener's kind 2). */
    @JvmField
    val adapter: CommentAdapter = commentAdapter

    /**
     * Listeners are attached once, when the holder is created. They stay correct across rebinds
     * because each one reads the position again when it fires.
     */
    init {
        (binding.container as LikeButton).setOnLikeListener(this)
        binding.container.setOnLongClickListener {
            try {
                val comment = commentAdapter.getItem(bindingAdapterPosition) as Comment
                commentAdapter.likersListener?.invoke(comment)
                return@setOnLongClickListener true
            } catch (e: Exception) {
                e.printStackTrace()
                return@setOnLongClickListener false
            }
        }

        // The reply icon flips replying, and the payload 1 rebind then shows or hides the reply
        // box through updateViews with showKeyboard true. Taps are ignored while time is -1, when
        // updateViews also hides this icon.
        binding.divider.setOnClickListener {
            try {
                val comment = commentAdapter.getItem(bindingAdapterPosition) as Comment
                if (comment.time != -1L) {
                    comment.replying = !comment.replying
                    commentAdapter.notifyItemChanged(bindingAdapterPosition, 1.toByte())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.editIcon.setOnClickListener {
            try {
                val comment = commentAdapter.getItem(bindingAdapterPosition) as Comment
                commentAdapter.deleteListener?.invoke(comment)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        (binding.data as MaterialTextView).setOnClickListener {
            onReplyClick()
        }

        // The reply line and the replies counter both lead to onReplyClick.
        binding.header.setOnClickListener {
            onReplyClick()
        }

        // Avatar, crown, name and medal taps all resolve to the same contact callback.
        binding.avatar.setOnClickListener {
            onContactClick()
        }

        binding.cover.setOnClickListener {
            onContactClick()
        }

        binding.subtitle.setOnClickListener {
            onContactClick()
        }

        binding.badge.setOnClickListener {
            onContactClick()
        }

        binding.footer.setOnClickListener {
            try {
                val position = bindingAdapterPosition
                val comment = commentAdapter.getItem(position) as Comment
                val replyId = if (comment.replyOf_id.isNullOrEmpty()) {
                    comment._id
                } else {
                    comment.replyOf_id
                }
                // sendListener gets the comment and the trimmed text. For example, "  hi " becomes
                // "hi", and input that is only whitespace sends nothing. The field is not cleared
                // here, but it is emptied the next time updateViews shows the box.
                val text = (binding.actionArea as AppCompatEditText).text
                val trim = text?.trim() ?: ""
                if (trim.isNotEmpty()) {
                    commentAdapter.sendListener?.invoke(comment, trim.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        (binding.container as LikeButton).countText.visibility = View.GONE
    }

    /**
     * For a comment whose replyOf_id is "a", replyListener gets ("a", own _id). For a top-level
     * comment, both arguments are its own _id.
     */
    fun onReplyClick() {
        try {
            val position = bindingAdapterPosition
            val comment = commentAdapter.getItem(position) as Comment
            // replies always hang off the top-level comment
            val replyId = if (comment.replyOf_id.isNullOrEmpty()) {
                comment._id
            } else {
                comment.replyOf_id
            }
            commentAdapter.replyListener?.invoke(replyId, comment._id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves the comment at the current position and passes whatever getContact() returns for
     * it.
     */
    fun onContactClick() {
        try {
            val comment = commentAdapter.getItem(bindingAdapterPosition) as Comment
            commentAdapter.contactListener?.invoke(comment.getContact())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bind(item: Item) {
        val comment = item as Comment
        // Both branches always set every size and margin, so a recycled holder never keeps the
        // layout of the other kind of comment. For a base size of 48, a reply gets size 60,
        // marginStart 108 and topMargin -9, while a top-level comment gets size 72, marginStart 24
        // and topMargin -12.
        if (!comment.replyOf_id.isNullOrEmpty()) {
            val itemSize = commentAdapter.itemSize / 4 + commentAdapter.itemSize
            binding.avatar.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = itemSize
                    height = itemSize
                    marginStart = (commentAdapter.itemSize * 2.25f).toInt()
                    topMargin = -(commentAdapter.itemSize / 5.33f).toInt()
                }
            }

            binding.cover.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = itemSize
                    height = itemSize
                }
                // The crown image is sized with 30 for replies and 36 for top-level comments,
                // along with the user's rank and crown ratio.
                CrownBadge.setCrownImage(this, comment.userRank, 30, comment.userCrownRatio)
            }
        } else {
            val itemSize = commentAdapter.itemSize / 2 + commentAdapter.itemSize
            binding.avatar.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = itemSize
                    height = itemSize
                    marginStart = commentAdapter.itemSize / 2
                    topMargin = -(commentAdapter.itemSize / 4)
                }
            }

            binding.cover.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = itemSize
                    height = itemSize
                }
                CrownBadge.setCrownImage(this, comment.userRank, 36, comment.userCrownRatio)
            }
        }
        binding.avatar.setImageURI(comment.userAvatar())
        binding.subtitle.apply {
            // A missing rank name falls back to a fixed label, and a missing rank color falls back
            // to gray.
            val rankName = comment.userRankName ?: "عضو"
            val subtitle = comment.userName + " " + rankName
            val span = SpannableString(subtitle)
            val rankColor = comment.userRankColor ?: Color.GRAY

            // All three spans start at userName.length, so they style the space and the rank but
            // leave the name plain. For example, with "Sam Gold" they cover " Gold", positions 3
            // to 8.
            span.setSpan(
                ForegroundColorSpan(rankColor),
                comment.userName.length, subtitle.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            span.setSpan(
                RelativeSizeSpan(0.8f),
                comment.userName.length, subtitle.length, 0
            )
            span.setSpan(
                TypefaceSpan(commentAdapter.typeface),
                comment.userName.length, subtitle.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            setText(span)
            maxHeight = commentAdapter.itemSize
        }
        (binding.refresh as MaterialTextView).text = comment.text

        // A full bind passes false, so scrolling rows into view never opens the keyboard.
        updateViews(comment, false)
        playFadeHighlight(comment)
    }

    /**
     * Each payload must be a Byte, as sent by the adapter's notifyItemChanged calls. Several
     * payloads can arrive together and are applied in order, and values other than 1 and 2 are
     * ignored.
     */
    override fun bindPayload(item: Item?, payloads: MutableList<Any?>) {
        val comment = item as Comment
        payloads.forEach {
            val event = (it as Byte).toInt()
            if (event == 1) {
                updateViews(comment, true)
            } else if (event == 2) {
                playFadeHighlight(comment)
            }
        }
    }

    /**
     * hasFade is cleared before animating, so a later rebind does not replay the highlight. When
     * the flag is not set, the background is removed, which also clears any color an earlier
     * highlight may have left on a recycled view.
     */
    fun playFadeHighlight(comment: Comment) {
        if (comment.hasFade) {
            comment.hasFade = false

            ObjectAnimator.ofObject(
                itemView,
                "backgroundColor",
                ArgbEvaluator(),
                0x32E91E63,
                0
            ).apply {
                // The background fades over 3000 ms from the start color to 0, which is fully
                // transparent.
                setDuration(3000)
            }.start()

        } else {
            itemView.background = null
        }
    }

    /**
     * Runs on a like from the button. It recolors the count, then after 300 ms pops the count up
     * with overshoot and settles it back to normal size and position.
     */
    override fun onLiked() {
        try {
            val comment = commentAdapter.getItem(bindingAdapterPosition) as Comment?
            (binding.title as MaterialTextView).setTextColor(commentAdapter.likedColor)
            binding.title.animate().setStartDelay(300).scaleX(1.2f).scaleY(1.2f)
                .translationY(-10f).setDuration(150)
                .setInterpolator(OvershootInterpolator())
                .withEndAction {
                    binding.title.animate().scaleX(1.0f).scaleY(1.0f).translationY(0f).start()
                }
                .start()
            // The same likeListener serves both like and unlike, and the comment's liked flag is
            // not changed in this holder.
            commentAdapter.likeListener?.invoke(comment!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirror of onLiked: it uses the unliked color and shrinks the count briefly without any
     * vertical shift.
     */
    override fun onUnliked() {
        try {
            val comment = commentAdapter.getItem(bindingAdapterPosition) as Comment?
            (binding.title as MaterialTextView).setTextColor(commentAdapter.unlikedColor)
            binding.title.animate().setStartDelay(300).scaleX(0.8f).scaleY(0.8f)
                .setDuration(150).setInterpolator(OvershootInterpolator())
                .withEndAction {
                    binding.title.animate().scaleX(1.0f).scaleY(1.0f).start()
                }
                .start()
            commentAdapter.likeListener?.invoke(comment!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Redraws the parts of a row that can change for the same comment: time, like state, reply
     * count and the reply box. It runs on every full bind and again for payload 1.
     */
    fun updateViews(comment: Comment, showKeyboard: Boolean) {
        // While time is -1, the time field shows a loading label, and the like, count, reply and
        // delete views are all hidden.
        if (comment.time == -1L) {
            (binding.toolbar as MaterialTextView).setText(R.string.translate_loading)
            binding.container.visibility = View.GONE
            binding.title.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.editIcon.visibility = View.GONE
        } else {
            (binding.toolbar as MaterialTextView).text = DurationFormat.formatRelativeTime(
                comment.time,
                commentAdapter.context
            )
            binding.container.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            // The delete icon follows comment.deletable on every bind, so a recycled row never
            // keeps another comment's icon.
            binding.editIcon.visibility =
                if (comment.deletable) View.VISIBLE else View.GONE

            if (comment.liked) {
                (binding.container as LikeButton).setLiked(true)
                (binding.title as MaterialTextView).setTextColor(commentAdapter.likedColor)
            } else {
                (binding.container as LikeButton).setLiked(false)
                (binding.title as MaterialTextView).setTextColor(commentAdapter.unlikedColor)
            }

            // The count is shown only when likes is above zero, and it is hidden otherwise.
            if (comment.likes > 0) {
                var likesText = MediaUtils.formatCompactCount(
                    comment.likes,
                    null
                )

                // render the digits in the user's locale
                val locale = Locale.getDefault()
                // The loop only checks whether any digit exists. It then breaks after a single
                // replace of every digit run, so for a text such as "12K" the 12 is reformatted
                // with the default locale's NumberFormat and the suffix stays unchanged.
                for (i in likesText.indices) {
                    if (Character.isDigit(likesText[i])) {
                        val numberFormat = NumberFormat.getInstance(locale)
                        likesText = likesText.replace(Regex("\\d+")) {
                            numberFormat.format(it.value.toLong())
                        }
                        break
                    }
                }

                binding.title.text = likesText
                binding.title.visibility = View.VISIBLE
            } else {
                binding.title.visibility = View.GONE
            }
        }

        // replies: 0 hides the counter and its line, -1 shows a loading label, -2 shows the hide
        // label, and any other value is formatted as a count.
        if (comment.replies == 0) {
            binding.header.visibility = View.GONE
            (binding.data as MaterialTextView).visibility = View.GONE
        } else {
            if (comment.replies == -1) {
                (binding.data as MaterialTextView).text = commentAdapter.context.getString(R.string.translate_loading)
            } else if (comment.replies == -2) {
                (binding.data as MaterialTextView).text = commentAdapter.repliesLabel
            } else {
                (binding.data as MaterialTextView).text = commentAdapter.repliesFormat.format(comment.replies)
            }

            binding.header.visibility = View.VISIBLE
            (binding.data as MaterialTextView).visibility = View.VISIBLE
        }

        // When replies are allowed, the box is cleared, focused and paired with the send icon.
        // When keyboardEnabled is false, the box stays visible but disabled, shows a notice
        // centered in it and has no send icon.
        if (comment.replying) {
            if (commentAdapter.keyboardEnabled) {
                binding.footer.visibility = View.VISIBLE
                binding.actionArea.isEnabled = true
                (binding.actionArea as AppCompatEditText).setText("")
                (binding.actionArea as AppCompatEditText).gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
                binding.actionArea.visibility = View.VISIBLE
                binding.actionArea.requestFocus()

                // The keyboard is requested only when updateViews is called with showKeyboard
                // true, which here means the payload 1 rebind after a reply toggle.
                if (showKeyboard) {
                    val systemService = commentAdapter.context.getSystemService(
                        "input_method"
                    )
                    (systemService as InputMethodManager).showSoftInput(
                        binding.actionArea, 0
                    )
                }
            } else {
                binding.footer.visibility = View.GONE
                binding.actionArea.isEnabled = false
                (binding.actionArea as AppCompatEditText).setText(R.string.replies_disabled)
                (binding.actionArea as AppCompatEditText).gravity = (Gravity.CENTER_HORIZONTAL
                        or Gravity.CENTER_VERTICAL)
                binding.actionArea.visibility = View.VISIBLE
                binding.actionArea.clearFocus()
            }
        } else {
            // With replying off, both the input and the send icon are hidden, so a recycled row
            // never shows another comment's reply box.
            binding.actionArea.visibility = View.GONE
            binding.footer.visibility = View.GONE
        }
    }
}
