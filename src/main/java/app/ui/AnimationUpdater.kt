/*
 * Applies each animated value to a target chosen by kind: kind 1 resizes the chat input's text and
 * emoji, and kind 2 tints an image. The target is cast to the type its kind expects, so a
 * mismatched pair throws ClassCastException, and any other kind does nothing.
 */
package app.ui

import app.binding.ChatBinding
import com.jalriren.chat.dating.massenger.view.ChatActivity

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.ImageView

class AnimationUpdater(val kind: Int, val targetObj: Any) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            1 -> {
                val activity = targetObj as ChatActivity
                // Base size is the font's second value times 15, plus the animated Int, so 1.2 and
                // 4 give 22.
                val pct = activity.currentFont.second * 15.0f
                val leadingBonus = valueAnimator.animatedValue as Int
                val combinedSize = pct + leadingBonus
                val bind = activity.binding as ChatBinding
                bind.input.textSize = combinedSize
                val metrics = bind.input.paint.fontMetrics
                val deltaHeight = metrics.descent - metrics.ascent
                // emoji size follows the line height of the new text size
                bind.input.setEmojiSize(deltaHeight.toInt())
            }

            2 -> {
                val imageView = targetObj as ImageView
                val tint = valueAnimator.animatedValue as Int
                val tintList = ColorStateList.valueOf(tint)
                imageView.imageTintList = tintList
            }
        }
    }
}
