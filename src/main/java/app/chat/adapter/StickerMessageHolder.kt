/*
 * Renders a chat message that carries an animated sticker. bindMessage loads the sticker into an
 * AXrLottieImageView and starts it looping. applyBubbleStyle fills the bubble background with the
 * same color rules as the photo holder, and messages with transfer 2 also show the sender avatar.
 * Unlike the photo holder, every mediaPath is resolved against the base URL, file URLs included.
 */
package app.chat.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.aghajari.rlottie.AXrLottieImageView
import com.aghajari.rlottie.AXrLottieDrawable
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Message
import app.core.AppContextHolder
import app.crown.MediaUtils
import app.strings.StringUtils

open class StickerMessageHolder(
    val adapter2: MessageAdapter2,
    itemView: View,
    isPv: Boolean
) : MessageViewHolder(adapter2, itemView, isPv) {

    @JvmField val stickerView: AXrLottieImageView = itemView.findViewById<AXrLottieImageView>(R.id.sticker_view)!!
    val bubbleView3: View? = itemView.findViewById(R.id.bubble_view)

    /**
     * A bubbleColorEnd of -100 picks sizeLazyG for transfer 1 or sizeLazyH otherwise; other values
     * go through normalizeColorLightness. Calling mutate() first keeps the color change off other
     * views that share the drawable state.
     */
    final override fun applyBubbleStyle(message: Message) {
        bubbleView3?.let {
            val bubbleColor = message.bubbleColorEnd
            val drawable = it.background.mutate() as GradientDrawable
            if (bubbleColor == -100) {
                if (message.transfer.toInt() == 1) {
                    drawable.colors = intArrayOf(
                        adapter2.sizeLazyG.value,
                        adapter2.sizeLazyG.value
                    )
                } else {
                    drawable.colors = intArrayOf(
                        adapter2.sizeLazyH.value,
                        adapter2.sizeLazyH.value
                    )
                }
            } else {
                drawable.colors = intArrayOf(
                    MediaUtils.normalizeColorLightness(bubbleColor),
                    MediaUtils.normalizeColorLightness(bubbleColor)
                )
            }
        }
    }

    final override fun getBubbleView(): View? = null

    open fun loadSticker(message: Message) {
        val url = StringUtils.resolveUrl(AppContextHolder.baseUrl(), message.mediaPath)
        val stream = AXrLottieDrawable.Builder(url)
        // The repeat count, width and height are all set on the builder before it is passed to the
        // AXrLottieDrawable constructor.
        stream.repeatCount = -1

        // Width and height come from the same adapter value, so the sticker is rendered square. A
        // value of 0 or less throws, and nothing here catches it, so the exception leaves
        // bindMessage.
        val resWidth: Int = adapter2.defaultName.value
        val resHeight: Int = adapter2.defaultName.value
        if (resWidth <= 0 || resHeight <= 0)
            throw RuntimeException("lottie width and height must be > 0")
        stream.width = resWidth
        stream.height = resHeight

        val animatedDrawable = AXrLottieDrawable(stream)
        stickerView.setLottieDrawable(animatedDrawable)

        // playAnimation() is called only after the drawable is attached by setLottieDrawable().
        stickerView.playAnimation()
    }

    override fun bindMessage(message: Message, isPV: Boolean) {
        // isPV is ignored and true is passed to super. Loading runs on every bind, so a recycled
        // holder gets a fresh drawable each time.
        super.bindMessage(message, true)

        this.loadSticker(message)

        if (message.transfer.toInt() == 2) {
            this.avatarView?.setImageURI(message.avatar)
            bindAvatar(message, true)
        }
    }
}
