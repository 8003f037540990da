package app.ui

import app.search.SearchFieldController

import android.animation.ValueAnimator

/**
 * The library roles that R8 merged into AnimationUpdater under kinds 0, 3, 4 and its fallback
 * (moved here from it, unchanged): a progress drawable's fraction, Material search field and bar
 * animations and a ripple fade. They read those libraries' private members; they can't compile
 * against the real libraries and no app code builds them.
 */
class AnimationUpdaterLibraryRoles(val kind: Int, val targetObj: Any) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val fragment = targetObj as BaseFragment
                fragment.progress = valueAnimator.animatedValue as Float
                fragment.invalidate(fragment.bounds)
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
