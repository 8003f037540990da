/*
 * Waits three seconds in a coroutine and then resets the name input's background tint to a colour
 * resolved from the theme.
 */
package app.ui.handlers

import android.content.res.ColorStateList
import android.util.TypedValue
import com.jalriren.chat.dating.massenger.view.ChangeNameActivity
import kotlinx.coroutines.delay

suspend fun ChangeNameTintTask(activity: ChangeNameActivity) {
    delay(3000)

    // Restore the input's normal tint from the theme attribute
    activity.binding.nameInput.backgroundTintList = ColorStateList.valueOf(
        TypedValue().apply {
            // resolveAttribute fills this TypedValue, and the final true follows references, so
            // data holds the resolved colour.
            activity.theme.resolveAttribute(2130969040, this, true)
        }.data
    )
}
