/*
 * When the comments bottom sheet dialog is shown, this sets the sheet to the full screen height
 * with a peek of three quarters of it. It then installs a window-insets listener on the dialog's
 * container view.
 */
package app.chat.ui2

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.chat.tasks.MultiActionTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalriren.chat.dating.massenger.R

class BottomSheetShowListener2(
    val fragment: ChatCommentsFragment,
    val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        fragment.apply {
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // toInt truncates the product, so a 2000 px tall screen gives a peek of 1500 px.
        val peekHeight = (0.75 * screenHeight).toInt()
        behaviour.peekHeight = peekHeight


        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = screenHeight

        bottomSheet.layoutParams = layoutParams
            // The container is looked up on the dialog this listener holds, while the sheet comes
            // from the dialog passed to onShow.
            val dialogLayout = this@BottomSheetShowListener2.dialog.findViewById<FrameLayout>(R.id.container)
            // Throws if the dialog layout has no R.id.container view.
            ViewCompat.setOnApplyWindowInsetsListener(dialogLayout!!,
                MultiActionTask(dialogLayout, 5, fragment)
            )
        }
    }
}
