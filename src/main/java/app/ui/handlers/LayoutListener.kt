/*
 * Runs one-shot layout adjustments after a global layout pass, and kind picks the work. The kinds
 * re-apply edit mode on the profile editor, invoke a TaskRunner once the age screen's scroll view
 * is laid out, rearrange the city and name registration screens for keyboard and orientation, or
 * set margins on the video editor's subtitle view. Every branch removes this listener from the
 * tree observer it reads, so each instance acts on a single pass. Target and host are cast to the
 * types each kind expects, so a mismatched pair throws ClassCastException.
 */
package app.ui.handlers

import android.content.res.Configuration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import app.setup.TaskRunner
import com.jalriren.chat.dating.massenger.view.EditProfileActivity
import com.jalriren.chat.dating.massenger.view.RegisterCityActivity
import com.jalriren.chat.dating.massenger.view.RegisterNameActivity
import com.jalriren.chat.dating.massenger.view.VideoEditorActivity
import app.views.RegisterAgeBinding

/**
 * Target is the view, binding or activity whose observer holds this listener. Host is the extra
 * object a kind needs: an activity, a TaskRunner or Insets.
 */
class LayoutListener(
    val target: Any,
    val kind: Int,
    val host: Any?
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val view = target as android.view.View
                // The listener is removed before the skipFocus return below, so it stops firing on
                // later passes even when edit mode is not applied.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val activity = host as EditProfileActivity
                if (activity.skipFocus) return
                activity.applyEditMode(activity.imeVisible)
            }
            1 -> {
                // Kind 1 receives a binding rather than a view and unregisters from that binding's
                // scroll view.
                val scrollView = (target as RegisterAgeBinding).scrollView
                scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val action = host as TaskRunner
                action.invoke()
            }
            2 -> {
                val view = target as android.view.View
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val activity = host as RegisterCityActivity
                val isKeyboardVisible = activity.imeVisible

                val isLandscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                // This is 64 dp converted to pixels and truncated. At density 2.0 it is 128, and
                // the worked margins below use that value.
                val marginPx = (64 * activity.resources.displayMetrics.density).toInt()

                // With the keyboard shown, the title and subtitle collapse and the recycler view
                // appears. At 128 px the input gets start 128, end 128 and top 8 in portrait, and
                // start 256, end 32 and top 8 in landscape.
                if (isKeyboardVisible) {
                    activity.binding.titleText.visibility = android.view.View.GONE
                    activity.binding.subtitleText.visibility = android.view.View.GONE
                    activity.binding.recyclerView.visibility = android.view.View.VISIBLE

                    val b1 = activity.binding.titleText
                    val p1 = b1.layoutParams as ConstraintLayout.LayoutParams
                    // A horizontal bias of 0 pins the title to its start constraint. The
                    // keyboard-hidden branch restores 0.4.
                    p1.horizontalBias = 0f
                    // Reassigning layoutParams makes the view take the edited margins and bias on
                    // the next layout.
                    b1.layoutParams = p1

                    val b2 = activity.binding.cityInput
                    val p2 = b2.layoutParams as ConstraintLayout.LayoutParams
                    p2.marginStart = if (isLandscape) marginPx * 2 else marginPx
                    p2.marginEnd = if (isLandscape) marginPx / 4 else marginPx
                    p2.topMargin = marginPx / 16
                    b2.layoutParams = p2
                } else {
                    activity.binding.titleText.visibility = android.view.View.VISIBLE
                    activity.binding.subtitleText.visibility = android.view.View.VISIBLE
                    activity.binding.recyclerView.visibility = android.view.View.GONE

                    val b1 = activity.binding.titleText
                    val p1 = b1.layoutParams as ConstraintLayout.LayoutParams
                    p1.horizontalBias = 0.4f
                    b1.layoutParams = p1

                    val b2 = activity.binding.cityInput
                    val p2 = b2.layoutParams as ConstraintLayout.LayoutParams
                    p2.marginStart = if (isLandscape) marginPx * 2 else marginPx / 2
                    p2.marginEnd = if (isLandscape) marginPx * 2 else marginPx / 2
                    p2.topMargin = if (isLandscape) marginPx / 4 else marginPx
                    b2.layoutParams = p2
                }
            }
            // Kind 101 repeats kind 2 for the name screen, using nameInput and also hiding or
            // showing hintText along with the headings.
            3 -> {
                val view = target as android.view.View
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val activity = host as RegisterNameActivity
                val isKeyboardVisible = activity.imeVisible

                val isLandscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                val marginPx = (64 * activity.resources.displayMetrics.density).toInt()

                if (isKeyboardVisible) {
                    activity.binding.titleText.visibility = android.view.View.GONE
                    activity.binding.subtitleText.visibility = android.view.View.GONE
                    activity.binding.recyclerView.visibility = android.view.View.VISIBLE

                    val b1 = activity.binding.titleText
                    val p1 = b1.layoutParams as ConstraintLayout.LayoutParams
                    p1.horizontalBias = 0f
                    b1.layoutParams = p1

                    val b2 = activity.binding.nameInput
                    val p2 = b2.layoutParams as ConstraintLayout.LayoutParams
                    p2.marginStart = if (isLandscape) marginPx * 2 else marginPx
                    p2.marginEnd = if (isLandscape) marginPx / 4 else marginPx
                    p2.topMargin = marginPx / 16
                    b2.layoutParams = p2

                    activity.binding.hintText.visibility = android.view.View.GONE
                } else {
                    activity.binding.titleText.visibility = android.view.View.VISIBLE
                    activity.binding.subtitleText.visibility = android.view.View.VISIBLE
                    activity.binding.hintText.visibility = android.view.View.VISIBLE
                    activity.binding.recyclerView.visibility = android.view.View.GONE

                    val b1 = activity.binding.titleText
                    val p1 = b1.layoutParams as ConstraintLayout.LayoutParams
                    p1.horizontalBias = 0.4f
                    b1.layoutParams = p1

                    val b2 = activity.binding.nameInput
                    val p2 = b2.layoutParams as ConstraintLayout.LayoutParams
                    p2.marginStart = if (isLandscape) marginPx * 2 else marginPx / 2
                    p2.marginEnd = if (isLandscape) marginPx * 2 else marginPx / 2
                    p2.topMargin = if (isLandscape) marginPx / 4 else marginPx
                    b2.layoutParams = p2
                }
            }
            else -> {
                // Any other kind expects the video editor activity as target and Insets as host.
                // Here the listener sits on controlsLayout rather than on the target itself.
                val activity = target as VideoEditorActivity
                activity.binding.controlsLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The media3 subtitle view may be missing from the player layout, in which case no
                // margins change.
                val subtitleView = activity.binding.playerView.findViewById<android.view.View>(androidx.media3.ui.R.id.exo_subtitles)
                if (subtitleView != null) {
                    val insets = host as Insets
                    val params = subtitleView.layoutParams as ViewGroup.MarginLayoutParams
                    // Controls height is read after a layout pass, so it holds the measured value.
                    // This keeps subtitles above the controls, while the side margins follow the
                    // insets.
                    params.bottomMargin = activity.binding.controlsLayout.height
                    params.leftMargin = insets.left
                    params.rightMargin = insets.right

                    subtitleView.layoutParams = params
                }
            }
        }
    }
}
