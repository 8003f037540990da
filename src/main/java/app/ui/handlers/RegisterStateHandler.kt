/*
 * Reacts to values delivered for the name-registration screen, with kind choosing how the untyped
 * value is read: 0 as a Resource holding a FilteredItemList for the names adapter, 1 as the
 * registration outcome, and any other kind as a name String to apply. The casts are unchecked, so
 * the caller must pair each kind with the matching value type or invoke fails. For kind 1, LOADING
 * shows a progress dialog, ERROR splits into inline field errors and dialog errors, and SUCCESS
 * replaces the task with MainActivity. An inline error tints the field with the danger color, and
 * InputTintCoroutine restores the normal tint three seconds later.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.crown.MediaUtils
import app.profile.ErrorDetails
import app.profile.FilteredItemList
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.MainActivity
import com.jalriren.chat.dating.massenger.view.RegisterNameActivity
import kotlinx.coroutines.launch

class RegisterStateHandler(
    private val activity: RegisterNameActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {

                // LOADING and SUCCESS both pass the current items to the adapter; a Resource
                // without data passes null.
                val resource = value as Resource<FilteredItemList?>
                when (resource.status) {
                    Resource.Status.LOADING, Resource.Status.SUCCESS -> {
                        activity.namesAdapter.restoreSelection(
                            resource.data?.items
                        )
                    }
                    // The error message is shown with a ResourceHandler of kind 6 as callback,
                    // which runs the same restoreSelection with this resource's items.
                    Resource.Status.ERROR -> {
                        activity.showError(
                            resource.msgRes,
                            ResourceHandler(
                                target = activity,
                                kind = 6,
                                value = resource)
                        )
                    }
                }

            }
            1 -> {

                val resource = value as Resource<ErrorDetails>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        activity.showProgressDialog()
                    }
                    Resource.Status.ERROR -> {
                        // dialog is null if no progress dialog was shown; dismissing it first
                        // keeps it from covering the error.
                        activity.dialog?.dismiss()
                        val data: Any? = resource.data
                        // An ErrorDetails payload marks a field-level error, shown inline under
                        // the name input; other payloads, including null, go to the error dialog.
                        if (data is ErrorDetails) {
                            val color =
                                MediaUtils.getThemeAttrData(activity, R.attr.textColorDanger)
                            activity.binding.messageText.setTextColor(color)
                            activity.binding.messageText.setText(resource.msgRes)
                            activity.binding.messageText.visibility = View.VISIBLE
                            MediaUtils.performTapFeedback(activity.binding.nameInput)
                            activity.binding.nameInput.backgroundTintList =
                                ColorStateList.valueOf(color)
                            // Launched in lifecycleScope, so the delayed tint reset is cancelled
                            // if the activity is destroyed before the three seconds pass.
                            activity.lifecycleScope.launch {
                                InputTintCoroutine(activity)
                            }
                        } else {
                            activity.showErrorDialog(resource.msgRes, resource.msg, *resource.args)
                        }
                    }
                    Resource.Status.SUCCESS -> {
                        activity.dialog?.dismiss()
                        val intent = Intent(
                            activity,
                            MainActivity::class.java
                        )
                        // NEW_TASK with CLEAR_TASK removes this activity and the rest of its task,
                        // so going back from MainActivity does not return to registration.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                    }

                }

            }
            else -> {

                // Marking the name valid and storing it in the tag mirrors what the click listener
                // does after validate succeeds.
                val name = value as String
                activity.initialized = true
                activity.binding.nameInput.tag = name
                activity.binding.nameInput.setText(name)
                // Puts the cursor after the last character, e.g. at 5 for a 5-letter name.
                activity.binding.nameInput.setSelection(name.length)
                activity.binding.messageText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.success_message
                    )
                )
                activity.binding.messageText.setText(R.string.name_success_message)
                activity.binding.messageText.visibility = View.VISIBLE
                // The keyboard is hidden with the focused view's token before focus is cleared;
                // after clearFocus that view would no longer be found.
                val view = activity.currentFocus
                if (view != null) {
                    val keyboard =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    keyboard.hideSoftInputFromWindow(view.windowToken, 0)
                }
                activity.binding.nameInput.clearFocus()

            }
        }
    }
}
