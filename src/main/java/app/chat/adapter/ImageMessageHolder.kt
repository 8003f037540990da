/*
 * Renders a chat message that carries a photo. bindMessage sizes the photo view from the message's
 * aspect ratio and then loads the image through loadImage. applyBubbleStyle fills the bubble
 * background, and bindTimeAndDelivery sets the time and, for messages with transfer 1, the
 * delivery icon and progress spinner. onClick opens PhotoActivity with a URL built by the same
 * rule as loadImage: file URLs are kept as they are, and anything else is resolved against
 * AppContextHolder.baseUrl(). Subclasses may replace loadImage, but the bubble hooks are final.
 */
package app.chat.adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.webkit.URLUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.view.PhotoActivity
import app.audio.player.ActivityTransitionHelper
import app.core.AppContextHolder
import app.crown.MediaUtils
import app.strings.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

open class ImageMessageHolder(
    val adapter: MessageAdapter2,
    itemView: View,
    isPv: Boolean
) : MessageViewHolder(adapter, itemView, isPv) {

    @JvmField val photoView: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.photo_view)!!
    @JvmField val progressView: CircularProgressIndicator? =
        itemView.findViewById(R.id.media_status_progress_view)
    val bubbleView2: View? = itemView.findViewById(R.id.bubble_view)

    /**
     * A bubbleColorEnd of -100 picks one of the adapter's default colors: sizeLazyG for transfer 1
     * and sizeLazyH otherwise. Any other value is passed through
     * MediaUtils.normalizeColorLightness. Both gradient stops get the same color, so the bubble is
     * a flat fill.
     */
    final override fun applyBubbleStyle(message: Message) {
        bubbleView2?.let {
            val bubbleColor = message.bubbleColorEnd
            // mutate() comes before the colors are set so this bubble's color does not spread to
            // other views sharing the same drawable state. The cast requires the bubble background
            // to be a GradientDrawable.
            val drawable = it.background.mutate() as GradientDrawable
            if (bubbleColor == -100) {
                if (message.transfer.toInt() == 1) {
                    drawable.colors = intArrayOf(
                        adapter.sizeLazyG.value, adapter.sizeLazyG.value
                    )
                } else {
                    drawable.colors = intArrayOf(
                        adapter.sizeLazyH.value, adapter.sizeLazyH.value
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

    override fun bindTimeAndDelivery(message: Message) {
        adapter.theme?.let { theme -> timeView.setTextColor(theme.detailsColor()) }
        // The "H:mm" pattern gives a 24-hour time with no leading zero on the hour, e.g. 9:05 or
        // 14:30.
        timeView.text = SimpleDateFormat(
            "H:mm", Locale.getDefault()
        ).format(Date(message.time))

        if (message.transfer.toInt() == 1) {
            val userBubbleColor = message.bubbleColorStart

            // The tint follows the same -100 rule as the bubble, but on bubbleColorStart. A value
            // of -100 tints with adapter.primaryWidth, and any other value is used as the tint
            // directly.
            deliveryIcon?.imageTintList = ColorStateList.valueOf(
                if (userBubbleColor == -100) {
                    adapter.primaryWidth
                } else {
                    userBubbleColor
                }
            )

            // Only codes 2 to 5 change the icon and spinner. Any other code leaves whatever a
            // previously bound message set on this recycled holder, and only code 2 shows the
            // progress spinner.
            when (message.delivery.toInt()) {
                4 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_done)
                    progressView?.visibility = View.GONE
                }

                3 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_done_all)
                    progressView?.visibility = View.GONE
                }

                2 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_done_pending)
                    progressView?.visibility = View.VISIBLE
                }

                5 -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_do_not_disturb)
                    progressView?.visibility = View.GONE
                    // Code 5 also swaps the photo for a broken-image placeholder. bindMessage
                    // skips sizing and loading for this code.
                    photoView.setActualImageResource(R.drawable.ic_broken_image)
                }
            }
        }
    }

    open fun loadImage(message: Message) {

        // A mediaPath that is already a file URL is loaded as is; any other value is resolved
        // against the base URL first.
        var mediaPath: String = message.mediaPath
        if (!URLUtil.isFileUrl(mediaPath)) {
            mediaPath = StringUtils.resolveUrl(AppContextHolder.baseUrl(), mediaPath)
        }
        photoView.setImageURI(mediaPath)
    }

    override fun onClick(v: View) {
        try {
            // Returns quietly when adapter.getMessage(e()) gives null. Any exception while
            // building or starting the intent is caught and only printed.
            val message = this.adapter.getMessage(e()) ?: return

            var imageUri: String = message.mediaPath
            if (!URLUtil.isFileUrl(imageUri)) {
                // The path is resolved against the base URL, as in loadImage.
                imageUri = StringUtils.resolveUrl(AppContextHolder.baseUrl(), imageUri)
            }

            val activity = adapter.activity
            val intent = Intent(activity, PhotoActivity::class.java)
            // PhotoActivity receives the resolved image URL under "uri" and the sender under
            // "user".
            intent.putExtra("uri", imageUri)
            intent.putExtra("user", message.sender)
            activity.startActivity(intent)
            // On SDK 34 and above the transition is handed to ActivityTransitionHelper and the
            // method returns early, so the fade override below only runs on older versions.
            if (Build.VERSION.SDK_INT >= 34) {
                ActivityTransitionHelper.overrideOpenTransition(activity)
                return
            }
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    override fun bindMessage(message: Message, isPV: Boolean) {
        // super always gets true for isPV, whatever the caller passed.
        super.bindMessage(message, true)

        if (message.delivery.toInt() != 5) {

            /**
             *  Set photo dimensions
             */
            val ratio = message.mediaAspectRatio
            val layoutParams = photoView.layoutParams

            // The width is timeLazy scaled by the ratio but capped at timeLazy, and the height
            // follows from the width. With timeLazy 600, a ratio of 0.75 gives width 450 and
            // height 600, while a ratio of 2 gives width 600 and height 300. A ratio of 0 gives
            // width 0 and height 0, since 0 / 0f is NaN and NaN.toInt() is 0.
            layoutParams.width = min(
                adapter.timeLazy.value * ratio, adapter.timeLazy.value.toFloat()
            ).toInt()

            layoutParams.height = (layoutParams.width / ratio).toInt()

            /**
             * Load Image
             */
            loadImage(message)
        }

        // Messages with transfer 2 also get the sender avatar set and bound.
        if (message.transfer.toInt() == 2) {
            this.avatarView?.setImageURI(message.avatar)
            bindAvatar(message, true)
        }
    }
}
