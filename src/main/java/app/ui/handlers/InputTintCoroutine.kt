/*
 * Waits three seconds, then resets the registration name field's background tint to the theme's
 * inputTintColor value, replacing the danger tint set on a validation error.
 */
package app.ui.handlers

import android.content.res.ColorStateList
import android.util.TypedValue
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.view.RegisterNameActivity
import kotlinx.coroutines.delay

suspend fun InputTintCoroutine(activity: RegisterNameActivity) {
    delay(3000)
    val nameInput = activity.binding.nameInput
    val value = TypedValue()
    activity.theme.resolveAttribute(R.attr.inputTintColor, value, true)
    nameInput.backgroundTintList = ColorStateList.valueOf(value.data)
}
