/*
 * Observer that handles one of five result flows chosen by kind. context and other are fixed at
 * construction, and obj is each emitted value, cast to the type that kind expects. Kind 0 updates
 * the block list after a block or unblock. Kind 1 configures the admin menu from an OwnerUser.
 * Kind 2 shows the payment verification dialog, whose verify button leads back into
 * ActionClickListener2 kind 0 and so into another verification. Kind 3 and the last branch render
 * purchase and bank payment results in RechargeSheetFragment as a single adapter row, and they
 * clear App.paymentInProgress on their error paths and final success paths.
 */
package app.ui.handlers

import android.content.pm.PackageManager
import android.os.Build
import android.view.Menu
import android.view.View
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import app.chat.adapter.DismissClickListener
import app.chat.ui2.RechargeSheetFragment
import app.databinding.ActivityOtpBinding
import app.profile.PaymentCheck
import app.setup.TaskRunner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.BankPayment
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Product
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Resource.Status.ERROR
import com.jalriren.chat.dating.massenger.model.entity.Resource.Status.LOADING
import com.jalriren.chat.dating.massenger.model.entity.Resource.Status.SUCCESS
import com.jalriren.chat.dating.massenger.model.entity.Transaction
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.model.entity.UserList
import com.jalriren.chat.dating.massenger.model.entity.VerifyPaymentResult
import com.jalriren.chat.dating.massenger.view.BlockUsersActivity
import com.jalriren.chat.dating.massenger.view.ProfileActivity
import com.jalriren.chat.dating.massenger.view.TransactionsActivity

class ResourceStateObserver(
    val context: Any,
    val kind: Int,
    val other: Any
) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (kind) {
            0 -> {
                val activity = (context as BlockUsersActivity)
                val t = (other as User)
                val it = (obj as Resource<*>)
                when (it.status) {
                    // The progress dialog shown here is dismissed through activity.dialog on
                    // SUCCESS.
                    LOADING -> {
                        activity.showProgressDialog()
                    }
                    ERROR -> {
                        // On error the message resource and a ResourceErrorAction kind 1 are
                        // passed to handleAuthResult.
                        activity.handleAuthResult(
                            it.msgRes,
                            ResourceErrorAction(activity, it, 1)
                        )
                    }
                    SUCCESS -> {
                        activity.dialog?.dismiss()
                        val model = activity.viewModel
                        // The Boolean result means true for unblocked; null is treated like false,
                        // both here and for the toast.
                        val unblock = it.data as Boolean?
                        val stateLiveData = model.stateLiveData
                        // If there is no current state, or its data is not a UserList, the list is
                        // left alone and only the toast is shown.
                        val current = stateLiveData.value as Resource<*>?
                        if (current != null) {
                            (current.data as UserList?)?.let { current2 ->
                                val itemC = t.copy().apply { checked = !(unblock ?: false) }
                                // The LiveData is reassigned only when updateBy_id reports a
                                // match, so observers are notified only when a row actually
                                // changed.
                                if (current2.updateBy_id(itemC)) stateLiveData.value = Resource.success(current2)
                            }
                        }
                        if (it.data == true) activity.showMessage(R.string.toast_unblocked)
                        else activity.showMessage(R.string.toast_blocked_)
                    }
                }
            }
            1 -> {
                val activity = (context as ProfileActivity)
                val menu = (other as Menu)
                // In this branch obj is the OwnerUser itself, not a Resource.
                val t = (obj as OwnerUser)

                if (t.isAdminTo(activity.getViewModel().contact.rank))
                    menu.run {
                    // The whole admin group is shown first, then each item is narrowed by its own
                    // permission flag. Items missing from the menu are skipped through the safe
                    // calls.
                    setGroupVisible(R.id.group_admin, true)
                    findItem(R.id.menu_mute)?.isVisible = t.adminMutePv
                    findItem(R.id.menu_fire)?.isVisible = t.adminFire
                    findItem(R.id.menu_gender_correction)?.isVisible = t.adminGenderCorrection
                    findItem(R.id.menu_hide_group)?.isVisible = t.adminHideGroup
                    findItem(R.id.menu_recharge_credit)?.isVisible = t.adminRechargeCredit
                }
                else menu.setGroupVisible(R.id.group_admin, false)

                // This branch only ever clears FLAG_SECURE; it never sets it again.
                if (t.allowPvScreenshotForOwner(activity.getViewModel().contact.user)) activity.window.clearFlags(
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
            2 -> {
                val activity = (context as TransactionsActivity)
                val s = (other as Transaction)
                val pair = (obj as Resource<*>)
                when (pair.status) {
                    Resource.Status.LOADING -> {
                        activity.showProgressDialog()
                    }
                    Resource.Status.ERROR -> {
                        // Errors are passed to handleAuthResult together with a
                        // TransactionErrorAction kind 2.
                        activity.handleAuthResult(
                            pair.msgRes,
                            TransactionErrorAction(activity, pair, 2)
                        )
                    }
                    Resource.Status.SUCCESS -> {
                        activity.run {
                            // The progress dialog is dismissed before activity.dialog is replaced;
                            // once the field points to the new dialog, the old one could no longer
                            // be reached.
                            activity.dialog?.dismiss()
                            dialog =
                                MaterialAlertDialogBuilder(activity).create()
                            val binding = ActivityOtpBinding.inflate(layoutInflater)
                            binding.run {
                                val buttonVerify = binding.positiveButton
                                val message = binding.message
                                val buttonCancel = binding.negativeButton
                                binding.title.setText(R.string.title_verify_payment)
                                // If data is null, the message and verify button keep their layout
                                // defaults and the verify button gets no listener.
                                val data = pair.data as PaymentCheck?
                                if (data != null) {
                                    message.text = HtmlCompat.fromHtml(
                                        getString(data.messageRes),
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    )
                                    // When canRetry is false a different label resource is used;
                                    // when it is true the button reads try again.
                                    buttonVerify.setText(if (data.canRetry.not()) 2131952157 else R.string.try_again)
                                    // ActionClickListener2 kind 0 dismisses this dialog and
                                    // verifies the same transaction again, but only when canRetry
                                    // is true.
                                    buttonVerify.setOnClickListener(
                                        ActionClickListener2(
                                            activity,
                                            data,
                                            s,
                                            0
                                        )
                                    )
                                }

                                // The close button is made visible and handled by
                                // TransactionClickListener kind 2.
                                binding.closeButton.visibility = View.VISIBLE
                                binding.closeButton.setOnClickListener(TransactionClickListener(activity, 2))
                                buttonCancel.setOnClickListener(
                                    TransactionClickListener(
                                        activity,
                                        1
                                    )
                                )
                                // The cancel button ends up labelled as contact support and opens
                                // ActionClickListener kind 2 with the transaction.
                                buttonCancel.setText(R.string.action_contact_support)
                                buttonCancel.setOnClickListener(
                                    ActionClickListener(
                                        activity,
                                        2, s
                                    )
                                )

                                // The view is attached before the dialog is shown below.
                                dialog?.run {
                                    setView(binding.root)
                                }
                            }
                            dialog?.run {
                                show()
                            }
                        }
                    }
                }
            }
            3 -> {
                val fragment = (context as RechargeSheetFragment)
                val s = (other as Product)
                val it = (obj as Resource<*>)
                when (it.status) {
                    LOADING -> {
                        // While loading, the adapter shows a single placeholder Product with id
                        // loading and itemType -4.
                        fragment.adapter.restoreSelection(listOf(Product("loading").apply { itemType = -4 }))
                    }
                    ERROR -> {
                        val activity = fragment.requireActivity()
                        fragment.viewModel.attach(activity)

                        // The flag is cleared on every error, including the early return below.
                        App.paymentInProgress = false

                        /// Bazaar special treatment
                        val user = fragment.viewModel.user
                        // The extra check runs only when the user is flagged to use that store's
                        // purchase flow.
                        if (user != null && user.useBazaarPurchase) {
                            val packageName = "com.farsitel.bazaar"
                            val packageManager = activity.packageManager
                            var bazaarEnabled = false
                            try {
                                // On API 33 and above the ApplicationInfoFlags overload is used,
                                // and below that the int overload; both pass no flags.
                                val bzApplicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0))
                                } else {
                                    @Suppress("DEPRECATION")
                                    packageManager.getApplicationInfo(packageName, 0)
                                }
                                bazaarEnabled = bzApplicationInfo.enabled
                            } catch (e: PackageManager.NameNotFoundException) {
                                // Package not found
                            }
                            // The confirm dialog with TaskRunner 11 replaces the generic error; it
                            // appears only when the host is a BaseContactActivity, and the return
                            // skips everything below.
                            if (!bazaarEnabled) {
                                if (activity is BaseContactActivity) {
                                    activity.showConfirmDialog(R.string.turn_bazaar_on, fragment.getString(R.string.bazaar_non_purchase_msg, fragment.getString(R.string.app_bazaar_name)),
                                        TaskRunner(11, activity))
                                }
                                return
                            }
                        }

                        if (activity is BaseContactActivity) {
                            // If a message exists, an error dialog shows it with its args;
                            // otherwise a missed payment toast is shown. Hosts that are not
                            // BaseContactActivity show nothing.
                            if (it.msg != null) activity.showErrorDialog(
                                it.msgRes,
                                it.msg,
                                *it.args
                            )
                            else activity.showMessage(R.string.missed_payment)
                        }
                    }
                    SUCCESS -> {
                        // When the result is a BankPayment, it becomes the only row.
                        // paymentInProgress and the listener are left untouched.
                        if (it.data is BankPayment) fragment.adapter.restoreSelection(
                            listOf(
                                it.data as BankPayment
                            )
                        )
                        else run {
                            // This changes the Product passed in at construction, so any other
                            // holder of that object sees id success and itemType 3.
                            fragment.adapter.restoreSelection(listOf(s.also {
                                it._id = "success"
                                it.itemType = 3
                            }))
                            // The listener is called only on this non-bank success path.
                            fragment.listener?.onAction()

                            App.paymentInProgress = false
                        }
                    }
                }
            }
            else -> {
                val fragment = (context as RechargeSheetFragment)
                val s = (other as BankPayment)
                val it = (obj as Resource<*>)
                when (it.status) {
                    LOADING -> {
                        // The loading placeholder is the same one kind 3 uses.
                        fragment.adapter.restoreSelection(listOf(Product("loading").apply { itemType = -4 }))
                    }
                    ERROR -> {
                        val activity = fragment.requireActivity()
                        // Only the top padding is set to zero; the other three sides are kept.
                        fragment.binding.root.run {
                            setPadding(
                                paddingLeft,
                                0,
                                paddingRight,
                                paddingBottom
                            )
                        }
                        fragment.viewModel.attach(activity)

                        App.paymentInProgress = false

                        if (activity is BaseContactActivity) {
                            // With a message, a retry dialog is built from the OTP layout; without
                            // one, only the missed payment toast is shown.
                            if (it.msg != null) ActivityOtpBinding.inflate(fragment.layoutInflater)
                                .apply {
                                    val retryButton = positiveButton
                                    val dismissButton = negativeButton
                                    var dialog = MaterialAlertDialogBuilder(fragment.requireContext()).create()
                                    title.setText(R.string.missed_payment)
                                    message.text = fragment.getString(R.string.checked_payment_msg, it.msg)
                                    retryButton.setText(R.string.try_again)
                                    dismissButton.setText(R.string.dismiss)
                                    // Retry goes to ActionClickListener2 kind 4, which falls into
                                    // its last branch: it dismisses this dialog and calls
                                    // submitPayment with the same BankPayment.
                                    retryButton.setOnClickListener(
                                        ActionClickListener2(
                                            dialog,
                                            fragment,
                                            s,
                                            4
                                        )
                                    )
                                    // The dismiss button is handled by DismissClickListener kind 1
                                    // with this dialog.
                                    dismissButton.setOnClickListener(DismissClickListener(dialog, 1))

                                    dialog.run {
                                        setView(root)
                                    }

                                    dialog.show()
                                }
                            else activity.showMessage(R.string.missed_payment)
                        }
                    }
                    SUCCESS -> {
                        // window can be null; the safe call then skips clearing FLAG_SECURE.
                        fragment.requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

                        fragment.adapter.restoreSelection(listOf(Product("success").apply {
                            // amount, card_pan and ref_id all come from the VerifyPaymentResult,
                            // and each is null when data is null.
                            successMessage = fragment.getString(
                                R.string.successfully_recharged,
                                (it.data as VerifyPaymentResult?)?.amount,
                                (it.data as VerifyPaymentResult?)?.card_pan,
                                (it.data as VerifyPaymentResult?)?.ref_id
                            )
                            itemType = 3
                        }))
                        fragment.listener?.onAction()

                        App.paymentInProgress = false
                    }
                }
            }
        }
    }
}
