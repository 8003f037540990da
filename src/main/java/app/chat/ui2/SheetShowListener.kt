/*
 * Sizes a bottom sheet dialog when it is shown. The sheet is stretched to the full screen height,
 * and its peek height is set to a fraction of that height chosen by type: type 1 peeks at 60
 * percent, and type 0 and every other value peek at 75 percent.
 */
package app.chat.ui2

import android.content.DialogInterface
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalriren.chat.dating.massenger.R

class SheetShowListener(val fragment: BottomSheetDialogFragment, val type: Int) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        when (type) {
            0 -> {
                val host = fragment
                val bottomSheetDialog = di as BottomSheetDialog

                // If the dialog has no design_bottom_sheet view, nothing is resized.
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                val behaviour = BottomSheetBehavior.from(bottomSheet)

                val displayMetrics: DisplayMetrics = host.resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels

                val layoutParams = bottomSheet.layoutParams
                // The height is only set when the view has layout params, and assigning them back
                // makes the view apply the new height.
                layoutParams?.height = screenHeight
                bottomSheet.layoutParams = layoutParams

                // toInt truncates, so on a 2401 px screen 2401 × 0.75 = 1800.75 gives a peek of
                // 1800 px.
                val peekHeight = (screenHeight * 0.75).toInt()
                behaviour.peekHeight = peekHeight
            }
            1 -> {
                val host = fragment
                val bottomSheetDialog = di as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                val behaviour = BottomSheetBehavior.from(bottomSheet)

                val displayMetrics: DisplayMetrics = host.resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels


                val layoutParams = bottomSheet.getLayoutParams()
                layoutParams?.height = screenHeight
                bottomSheet.layoutParams = layoutParams

                // On a 2400 px screen this peek is 1440 px, against 1800 px for the other types.
                val peekHeight = (screenHeight * 0.6).toInt()

                behaviour.peekHeight = peekHeight
            }
            else -> {
                // Any type other than 0 and 1 lands here and behaves exactly like type 0.
                val host = fragment
                val bottomSheetDialog = di as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                val behaviour = BottomSheetBehavior.from(bottomSheet)

                val displayMetrics: DisplayMetrics = host.resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels

                val layoutParams = bottomSheet.layoutParams
                layoutParams?.height = screenHeight
                bottomSheet.layoutParams = layoutParams

                val peekHeight = (screenHeight * 0.75).toInt()

                behaviour.peekHeight = peekHeight
            }
        }
    }
}
