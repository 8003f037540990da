package app.ui

import app.binding.ChatBinding
import app.search.SearchFieldController
import com.jalriren.chat.dating.massenger.view.ChatActivity

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.ImageView

class AnimationUpdater(val kind: Int, val targetObj: Any) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val fragment = targetObj as BaseFragment
                fragment.progress = valueAnimator.animatedValue as Float
                fragment.invalidate(fragment.bounds)
            }

            1 -> {
                val activity = targetObj as ChatActivity
                val pct = (activity.currentFont.value as Number).toFloat() * 15.0f
                val leadingBonus = valueAnimator.animatedValue as Int
                val combinedSize = pct + leadingBonus
                val bind = activity.binding as ChatBinding
                bind.messageText.textSize = combinedSize
                val metrics = bind.messageText.paint.fontMetrics
                val deltaHeight = metrics.descent - metrics.ascent
                // emoji size follows the line height of the new text size
                bind.messageText.setEmojiSize(deltaHeight.toInt())
            }

            2 -> {
                val imageView = targetObj as ImageView
                val tint = valueAnimator.animatedValue as Int
                val tintList = ColorStateList.valueOf(tint)
                imageView.imageTintList = tintList
            }

            3 -> {
                val controller = targetObj as SearchFieldController
                val alpha = valueAnimator.animatedValue as Float
                controller.overlay.alpha = alpha
            }

            4 -> {
                val searchBarHolder = targetObj as SearchBarHolder
                if (valueAnimator.animatedValue != null) {
                    val value = valueAnimator.animatedValue as Int
                    val params = searchBarHolder.params
                    params.bottomMargin = value
                    searchBarHolder.container.requestLayout()
                }
            }

            else -> {
                val rippleView = targetObj as RippleHolder
                val fraction = valueAnimator.animatedValue as Float
                rippleView.paint.alpha = (255f * fraction).toInt()
                rippleView.fadeProgress = fraction
            }
        }
    }
}
