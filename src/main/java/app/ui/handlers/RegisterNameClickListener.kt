package app.ui.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import app.core.AppContextHolder
import app.profile.ErrorDetails
import app.profile.RegisterCoroutine
import com.jalriren.chat.dating.massenger.model.entity.RegisterReqBody
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.RegisterNameActivity
import kotlinx.coroutines.launch

/**
 * One listener shared by several views. kind picks the action: 0 hides the keyboard or runs the
 * helper, 1 opens the terms page, 2 submits the name, and any other value clears the input.
 */
class RegisterNameClickListener(
    private val activity: RegisterNameActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // While the soft keyboard is showing, a tap only hides it. helper.compute() runs
                // only once the keyboard is already hidden.
                if (activity.imeVisible) {
                    val view = activity.currentFocus
                    if (view != null) {
                        val keyboard =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        keyboard.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                } else {
                    activity.helper.compute()
                }
            }
            1 -> {
                // baseUrl is joined as-is, so it must end with a path separator.
                val term = "${AppContextHolder.baseUrl()}house_terms.html"
                // startActivity throws when no app handles ACTION_VIEW. The exception is printed
                // and the tap does nothing.
                try {
                    val uri = Uri.parse(term)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val nick = activity.binding.nameInput.text.toString()
                // The validate() result is kept on the activity. The tag remembers the last
                // accepted nick.
                activity.initialized = activity.getViewModel().validate(nick)
                if (activity.initialized) {
                    activity.binding.nameInput.tag = nick
                }
                val viewModel = activity.getViewModel()
                val valid = activity.initialized
                val registerResult = viewModel.registerResult
                val city = viewModel.city
                // The blank check comes first, so a whitespace-only name always gets this error,
                // whatever validate() said. ErrorDetails data makes the state handler show the
                // error under the input.
                if (nick.trim().isEmpty()) {
                    registerResult.setValue(Resource.error(2131952190, null, data = ErrorDetails()))
                } else if (!valid) {
                    registerResult.setValue(Resource.error(2131951750, null, data = ErrorDetails()))
                } else {
                    registerResult.setValue(Resource.loading())
                    // getString can return null. The literal "null" is sent instead.
                    val androidId = Settings.Secure.getString(
                        AppContextHolder.appContext.contentResolver,
                        Settings.Secure.ANDROID_ID
                    ) ?: "null"
                    val body = RegisterReqBody(
                        nick.trim(),
                        viewModel.gender,
                        viewModel.age,
                        city.id,
                        city.name,
                        city.state.id,
                        city.state.name,
                        androidId,
                        Build.VERSION.RELEASE,
                        Build.VERSION.SDK_INT,
                        Build.DEVICE,
                        Build.MODEL,
                        Build.PRODUCT,
                        "play"
                    )
                    // viewModelScope cancels the request if the view model is cleared.
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        RegisterCoroutine(viewModel, body).invoke()
                    }
                }
            }
            else -> {
                // Resets the validation flag, so a new name must pass validate() again.
                activity.initialized = false
                activity.binding.nameInput.setText("")
            }
        }

    }
}
