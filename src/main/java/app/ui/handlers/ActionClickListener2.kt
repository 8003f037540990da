/*
 * Routes a single click to one of five behaviours chosen by kind. The three untyped fields are
 * cast to the types that kind expects, so a wrong combination throws ClassCastException only when
 * the view is clicked. Kind 0 re-runs payment verification from the transactions dialog. Kinds 1
 * and 2 pass a sticker tap to the picker or grid handler. Kind 3 opens the media source popup. Any
 * other value dismisses an alert dialog and submits the bank payment again.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import app.chat.sticker.StickerGrid
import app.chat.sticker.StickerPicker
import app.chat.tasks.MultiActionTask
import app.chat.ui2.MediaPickerFragment
import app.chat.ui2.RechargeSheetFragment
import app.crown.MediaUtils
import app.profile.PaymentCheck
import app.profile.PaymentVerifier
import app.core.LiveDataUtils
import com.aghajari.emojiview.sticker.Sticker
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.BankPayment
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Transaction
import com.jalriren.chat.dating.massenger.view.TransactionsActivity
import kotlinx.coroutines.launch

/**
 * ob, other and arg mean different things for each kind. ResourceStateObserver sets kind 0 with
 * (activity, PaymentCheck, Transaction) and kind 4 with (AlertDialog, RechargeSheetFragment,
 * BankPayment).
 */
class ActionClickListener2(
    val ob: Any,
    val other: Any,
    val arg: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> run {
                val activity = (ob as TransactionsActivity)
                val it = (other as PaymentCheck)
                val s = (arg as Transaction)

                activity.run {
                    // The dialog is closed whether or not a retry follows, so when canRetry is
                    // false the click only dismisses it.
                    activity.dialog?.dismiss()
                    if (it.canRetry) {
                        val model = viewModel
                        // The LiveData starts out holding a loading Resource before
                        // PaymentVerifier posts its outcome.
                        val liveData = MutableLiveData<Resource<*>>(Resource.loading<Any>())
                        App.applicationScope.launch(model.dispatcher) { PaymentVerifier(liveData, s).invoke() }
                        // Verification results for this activity go to TransactionResultObserver
                        // kind 0.
                        LiveDataUtils.observe(liveData, activity, TransactionResultObserver(activity, 0))
                    }
                }
            }
            1 -> run {
                val stickerPicker = (ob as StickerPicker)
                val view = (other as AppCompatImageView)
                val sticker = (arg as Sticker<*>)

                // The handler is nullable; with no handler the tap is ignored. The picker passes
                // true as the third argument, while the grid at kind 2 passes false.
                stickerPicker.handler?.onStickerSelected(
                    view,
                    sticker,
                    true
                )
            }
            2 -> run {
                val stickerGrid = (ob as StickerGrid)
                val view = (other as View)
                val sticker = (arg as Sticker<*>)

                stickerGrid.handler?.onStickerSelected(view, sticker, false)
            }
            3 -> run {
                val context = (ob as Context)
                val materialTextView = (other as MaterialTextView)
                val additionalCtx = (arg as MediaPickerFragment)

                val popup = MediaUtils.inflateMenuWithIcons(
                    context,
                    materialTextView,
                    R.menu.popup_custom_source
                )
                // Menu item clicks go to MultiActionTask kind 6, which receives the picker
                // fragment and the context.
                popup.setOnMenuItemClickListener(MultiActionTask(
                    additionalCtx,
                    6,
                    context
                ))
                popup.show()
            }
            else -> run {
                val dialog = (ob as AlertDialog)
                val rechargeSheetFragment = (other as RechargeSheetFragment)
                val p = (arg as BankPayment)
                // The dialog is dismissed before submitPayment runs, so the retry dialog built by
                // ResourceStateObserver's last branch closes before the same BankPayment is sent
                // again.
                dialog.dismiss()
                rechargeSheetFragment.submitPayment(p)
            }
        }
    }
}
