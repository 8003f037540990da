/*
 * Reacts to login events according to the action code given at construction. Code 0 receives a
 * phone number as a String, removes it from the saved login history and refreshes the input. Every
 * other code receives a Resource from the verification request. That Resource shows a progress
 * dialog, an error dialog, or closes the dialog and opens OtpActivity with the number and OTP
 * details.
 */
package app.ui.handlers

import android.content.Intent
import androidx.core.content.edit
import app.core.AppPrefs
import app.profile.PhoneVerificationViewModel
import com.jalriren.chat.dating.massenger.model.entity.LoginResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.LoginActivity
import com.jalriren.chat.dating.massenger.view.OtpActivity
import java.util.HashSet

class LoginEventHandler(
    private val activity: LoginActivity,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (action) {
            0 -> {
                // A value that is not a String throws a ClassCastException here.
                val number = data as String
                val viewModel: PhoneVerificationViewModel = activity.viewModel
                // The stored set is copied because the instance from getStringSet must not be
                // modified.
                val currentHistory = HashSet(
                    AppPrefs.prefs.getStringSet("loginPhoneHistory", HashSet()) as Set<String>
                )
                currentHistory.remove(number)
                AppPrefs.prefs.edit {
                    putStringSet("loginPhoneHistory", currentHistory)
                }
                // Re-set the text so the suggestions refresh
                val currText = activity.binding.phoneInput.text
                activity.binding.phoneInput.setText(currText)
                // Places the caret after the text, because setText would otherwise move it to the
                // start.
                activity.binding.phoneInput.setSelection(currText.length)
                return
            }

            else -> {
                val resource = data as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> BaseActivity.showProgressDialog(activity)
                    Resource.Status.ERROR -> BaseActivity.showErrorDialog(
                        activity,
                        resource.msgRes,
                        resource.msg,
                        *resource.args
                    )

                    Resource.Status.SUCCESS -> {
                        // Dismisses the progress dialog that was shown in the LOADING state.
                        activity.dialog?.dismiss()

                        // The number is read from the picker at success time rather than from the
                        // result.
                        val phoneNumber = activity.binding.countryCodePicker.getFullNumberWithPlus()
                        // The safe call means a missing result passes null for both extras.
                        val remainingTime = (resource.data as LoginResult?)?.remainingTime
                        val isNewOtp = (resource.data as LoginResult?)?.isNewOtp
                        activity.startActivity(Intent(activity, OtpActivity::class.java).apply {
                            putExtra("phoneNumber", phoneNumber)
                            putExtra("resendTime", remainingTime)
                            putExtra("isNewOtp", isNewOtp)
                        })
                    }
                }
                return
            }
        }
    }
}
