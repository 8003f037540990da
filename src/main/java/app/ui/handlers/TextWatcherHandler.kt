/*
 * One watcher serves five screens, with mode fixing the type target is cast to: 0 an OTP activity,
 * 1 city registration, 2 name registration, 3 pin entry, 4 pin setup, and a target of the wrong
 * type throws ClassCastException on the first edit. All reactions happen in onTextChanged, which
 * runs on every change. Modes 0, 3 and 4 act when the length hits exactly 5, 4 and 4, while modes
 * 1 and 2 refresh their message colour, text and icon on each change and also start a coroutine
 * each time.
 */
package app.ui.handlers

import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import androidx.appcompat.widget.SearchView
import app.chat.ui2.PinEntryFragment
import app.chat.ui2.PinSetupFragment
import app.compat.AndroidCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.profile.searchCitiesCoroutine
import app.profile.AuthResultHandler
import app.profile.PercentFormatHolder
import android.view.View
import com.hbb20.CountryCodePicker
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.OtpActivity
import com.jalriren.chat.dating.massenger.view.RegisterCityActivity
import com.jalriren.chat.dating.massenger.view.RegisterNameActivity
import kotlinx.coroutines.launch
import java.util.Arrays
import java.util.Locale

/** Text watcher shared by several screens; [mode] selects how [target] reacts to input. */
class TextWatcherHandler(val mode: Int, val target: Any?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val i: Int = this.mode
    }

    /**
     * Modes outside 0 to 4 fall through and do nothing here.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.mode) {
            // Each change that leaves exactly 5 characters launches a new check, so deleting to 4
            // and typing back to 5 verifies the code again.
            0 -> if (s != null && s.length == 5) {
                // A complete code was typed: mark the check as loading and verify it
                val activity = this.target as OtpActivity
                val viewModel = activity.getViewModel()
                val code = s.toString()
                viewModel.resendEvents.setValue(Resource.loading())
                viewModel.viewModelScope.launch(viewModel.dispatcher) { AuthResultHandler(viewModel, code).invoke() }
            }
            1 -> {
                val activity = this.target as RegisterCityActivity
                // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden icon keeps
                // its layout space.
                if (s != null && s.length == 0) {
                    val value = TypedValue()
                    activity.getTheme().resolveAttribute(2130969022, value, true)
                    activity.binding.messageText.setTextColor(value.data)
                    activity.binding.messageText.setText(2131952191)
                    activity.binding.messageText.setVisibility(0)
                    activity.binding.statusIcon.setVisibility(4)
                } else {
                    val value = TypedValue()
                    activity.getTheme().resolveAttribute(2130969042, value, true)
                    activity.binding.messageText.setTextColor(value.data)
                    activity.binding.messageText.setText(2131951749)
                    activity.binding.messageText.setVisibility(0)
                    activity.binding.statusIcon.setVisibility(0)
                }
                if (activity.initialized) {
                    // Editing away from the picked city drops the selection
                    if (!(activity.binding.cityInput.getTag()?.toString() == s.toString())) {
                        activity.initialized = false
                        activity.viewModel.selectedCity = null
                    }
                } else {
                    val viewModel = activity.getViewModel()
                    val cityName = s.toString()
                    viewModel.viewModelScope.launch(viewModel.dispatcher, block = { viewModel.searchCitiesCoroutine(cityName) })
                }
            }
            2 -> {
                val registerNameActivity = this.target as RegisterNameActivity
                // The counter shows the current length against the limit of 25, for example 4 and
                // 25 for "Anna".
                registerNameActivity.binding.counterText.setText(registerNameActivity.getString(2131951794, s?.length, 25))
                if (s != null && s.length == 0) {
                    // Empty input blanks the counter that was just set.
                    registerNameActivity.binding.counterText.setText("")
                    val value = TypedValue()
                    registerNameActivity.getTheme().resolveAttribute(2130969022, value, true)
                    registerNameActivity.binding.messageText.setTextColor(value.data)
                    registerNameActivity.binding.messageText.setText(2131952190)
                    registerNameActivity.binding.messageText.setVisibility(0)
                    registerNameActivity.binding.nameIcon.setVisibility(4)
                } else {
                    // Lengths 1 to 24 get the valid colour on both counter and message; at 25 or
                    // more only the counter changes colour, and the message keeps whatever the
                    // previous change set.
                    if (s!!.length < 25) {
                        val value = TypedValue()
                        registerNameActivity.getTheme().resolveAttribute(2130969042, value, true)
                        val validColor = value.data
                        registerNameActivity.binding.counterText.setTextColor(validColor)
                        registerNameActivity.binding.messageText.setTextColor(validColor)
                        registerNameActivity.binding.messageText.setText(2131951750)
                        registerNameActivity.binding.messageText.setVisibility(0)
                        registerNameActivity.binding.nameIcon.setVisibility(0)
                    } else {
                        val value = TypedValue()
                        registerNameActivity.getTheme().resolveAttribute(2130969022, value, true)
                        registerNameActivity.binding.counterText.setTextColor(value.data)
                        registerNameActivity.binding.nameIcon.setVisibility(0)
                    }
                }
                // Restart the pending job for the latest input
                val job = registerNameActivity.keyboardHelper
                if (job != null) {
                    job.cancel(null)
                }
                // The job runs in the activity's lifecycleScope, so besides being replaced on the
                // next change it is also cancelled when that lifecycle is destroyed.
                registerNameActivity.keyboardHelper = registerNameActivity.lifecycleScope.launch { RegisterNameSearchJob(registerNameActivity, s!!).run() }
            }
            3 -> {
                val fragment = this.target as PinEntryFragment
                // The check runs only at exactly 4 characters and compares the pin view's own
                // text, not s.
                if (s != null && s.length == 4) {
                    val viewModel = fragment.viewModel.value as PercentFormatHolder
                    // Arrays.equals compares contents, so the pin view's text must match percentChars
                    // character for character.
                    val userPin = fragment.binding.pinView.text.toString().toCharArray()
                    if (Arrays.equals(userPin, viewModel.percentChars)) {
                        // Visibility 8 is View.GONE; the confirm button is enabled and clicked in
                        // code, so a matching pin submits without a tap.
                        fragment.binding.messageText.setVisibility(8)
                        fragment.binding.confirmButton.setEnabled(true)
                        fragment.binding.confirmButton.callOnClick()
                    } else {
                        fragment.binding.messageText.setVisibility(0)
                        val requireContext = fragment.requireContext()
                        val sdkInt = Build.VERSION.SDK_INT
                        val vibrator: Vibrator
                        // From API 31 the vibrator comes from VibratorManager, below that straight
                        // from the vibrator service.
                        if (sdkInt >= 31) {
                            val systemService = requireContext.getSystemService("vibrator_manager")
                            vibrator = (systemService as VibratorManager).getDefaultVibrator()
                        } else {
                            val systemService2 = requireContext.getSystemService("vibrator")
                            vibrator = systemService2 as Vibrator
                        }
                        // Both branches vibrate once for 100 ms; the one-shot form needs API 26.
                        if (sdkInt >= 26) {
                            vibrator.vibrate(AndroidCompat.oneShotVibration(100L))
                        } else {
                            vibrator.vibrate(100L)
                        }
                    }
                } else {
                    val length = s?.length
                    // Under 4 characters the message is hidden and confirm disabled; above 4
                    // neither branch changes anything.
                    if (length!! < 4) {
                        fragment.binding.messageText.setVisibility(8)
                        fragment.binding.confirmButton.setEnabled(false)
                    }
                }
            }
            4 -> {
                val setupFragment = this.target as PinSetupFragment
                // At exactly 4 characters binding.extra is enabled and clicked in code; under 4 it
                // is disabled, and over 4 it keeps its state.
                if (s != null && s.length == 4) {
                    (setupFragment.binding.extra as View).setEnabled(true)
                    (setupFragment.binding.extra as View).callOnClick()
                } else {
                    val length = s?.length
                    if (length!! < 4) {
                        (setupFragment.binding.extra as View).setEnabled(false)
                    }
                }
            }
        }
    }

    /**
     * Modes 0 to 6 do nothing after a change; only other modes cast target, throwing
     * ClassCastException if it is not a CountryCodePicker.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (this.mode) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            else -> {
                this.target as CountryCodePicker
            }
        }
    }
}
