/*
 * Binds the typing-indicator cell: avatar, a dots text view and a gradient bubble. The message's
 * bubble byte switches between the dots animation and a shimmer. Text colour comes from the
 * adapter theme when one is set, otherwise from the message. Each end of the bubble gradient falls
 * back to an adapter default when it is -100.
 */
package app.chat.adapter

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.chat.ui.DotingMode
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.view.component.DotsTextView

class TypingMessageHolder(
    private val adapter: MessageAdapter2,
    view: View
) : MessageViewHolder2(view) {

    private val avatarView: SimpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.avatarView)!!
    private val typingView: DotsTextView = view.findViewById<DotsTextView>(R.id.typingView)!!
    private val shimmerView: ShimmerFrameLayout = view.findViewById<ShimmerFrameLayout>(R.id.shimmerView)!!

    init {
        // The placeholder text is replaced by the message text on every bind.
        typingView.setDotingMode(DotingMode.LINEAR)
        typingView.setText(R.string.typing)
    }

    override fun bindMessage(message: Message, bool: Boolean) {
        avatarView.setImageURI(message.getAvatar())
        if (message.getBubble() == 1.toByte()) {
            // Stop and hide the shimmer
            if (this.shimmerView.isShimmerVisible) {
                this.shimmerView.hideShimmer()
            }
            typingView.setDotingEnabled(true)
        } else {
            // Show the shimmer and start its animation
            if (!shimmerView.isShimmerVisible) {
                this.shimmerView.showShimmer(true)
            }
            this.typingView.setDotingEnabled(false)
        }
        typingView.setText(message.getText())
        val messageTextColor = message.getTextColor()
        val theme = adapter.theme
        if (theme == null) {
            // -100 stands for the adapter's default colour
            if (messageTextColor == -100) {
                typingView.setTextColor(adapter.replyLazy.value)
            } else {
                typingView.setTextColor(messageTextColor)
            }
        } else {
            typingView.setTextColor(theme.detailsColor())
        }

        val typefacePair = adapter.getTypefacePair(message.getFont())
        val typeface = typefacePair.first as Typeface
        val number = typefacePair.second as Number
        // The typeface pair's second value scales the base size: 1.2 gives 18sp, since unit 2 is
        // COMPLEX_UNIT_SP.
        val textScale = number.toFloat()
        typingView.setTypeface(typeface)
        typingView.setTextSize(2, textScale * 15.0f)
        var primaryWidth = message.getBubbleColorStart()
        var primaryHeight = message.getBubbleColorEnd()
        // primaryWidth and primaryHeight hold the gradient's start and end colours.
        primaryWidth = if (primaryWidth == -100) adapter.startColorLazy.value else primaryWidth
        primaryHeight = if (primaryHeight == -100) adapter.endColorLazy.value else primaryHeight
        // mutate keeps the colour change on this view's drawable from reaching other views that
        // share the same background state.
        val typingBackground = typingView.getBackground().mutate() as GradientDrawable
        typingBackground.setColors(intArrayOf(primaryWidth, primaryHeight))
    }
}
