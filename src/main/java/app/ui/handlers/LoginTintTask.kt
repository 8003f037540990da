/*
 * Waits three seconds and then undoes the login error state by restoring the phone input's themed
 * tint and hiding the error text.
 */
package app.ui.handlers

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import com.jalriren.chat.dating.massenger.view.LoginActivity
import kotlinx.coroutines.delay

suspend fun LoginTintTask(activity: LoginActivity) {
    delay(3000)

    // Restore the input's normal tint and hide the error text
    activity.binding.phoneInput.backgroundTintList = ColorStateList.valueOf(
        TypedValue().apply {
            activity.theme.resolveAttribute(2130969040, this, true)
        }.data
    )
    // INVISIBLE keeps the text's layout space, so the surrounding views do not shift.
    activity.binding.errorText.visibility = View.INVISIBLE
}
