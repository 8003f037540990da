/*
 * Handles the login screen's clicks, choosing the behaviour by the action code given at
 * construction. Code 0 goes back, code 1 opens the privacy page, and any other code submits the
 * phone number. An invalid number shows an error tint and text, and LoginTintTask resets them
 * three seconds later. A valid number is recorded in the saved login history before the view model
 * requests a code.
 */
package app.ui.handlers

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.core.AppContextHolder
import app.core.AppPrefs
import app.profile.PhoneVerificationViewModel
import app.crown.MediaUtils
import com.jalriren.chat.dating.massenger.view.LoginActivity
import kotlinx.coroutines.launch
import java.util.HashSet

class LoginClickListener(
    private val activity: LoginActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }

            1 -> {
                // The base URL must end in a separator for this page name to join correctly.
                val url = AppContextHolder.baseUrl() + "house_privacy.html"
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            else -> {
                val binding = activity.binding

                if (!binding.countryCodePicker.isValidFullNumber()) {
                    MediaUtils.performTapFeedback(binding.phoneInput)
                    // Error tint from the theme attribute
                    binding.phoneInput.backgroundTintList =
                        ColorStateList.valueOf(MediaUtils.getThemeAttrData(activity, 2130969022))
                    binding.errorText.visibility = View.VISIBLE

                    // The reset runs in the activity's lifecycle scope, so it is cancelled if the
                    // activity is destroyed first.
                    activity.lifecycleScope.launch {
                        LoginTintTask(activity)
                    }
                    return
                }

                val viewModel: PhoneVerificationViewModel = activity.viewModel

                // Only digits are stored, so "+1 (555) 010" becomes "1555010".
                val phone = binding.phoneInput.text.toString().replace("[^\\d]".toRegex(), "")

                // Keep at most five numbers in the login history
                val currentHistory = HashSet(
                    AppPrefs.prefs.getStringSet("loginPhoneHistory", HashSet()) as Set<String>
                )

                if (currentHistory.size >= 5) {
                    // Drops the set's first entry so the set holds at most five after the
                    // add.
                    currentHistory.remove(currentHistory.first())
                }
                // Adding a number that is already stored leaves the set unchanged.
                currentHistory.add(phone)

                AppPrefs.prefs.edit {
                    putStringSet("loginPhoneHistory", currentHistory)
                }

                // The request sends the full number with its plus sign, not the digits-only
                // history form.
                viewModel.requestCode(binding.countryCodePicker.getFullNumberWithPlus(), null)
            }
        }
    }
}
