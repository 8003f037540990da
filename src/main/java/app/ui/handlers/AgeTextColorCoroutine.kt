package app.ui.handlers

import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.view.RegisterAgeActivity
import kotlinx.coroutines.delay

/**
 * Waits 3 seconds, then colors the age picker text with the theme's colorChatBackground.
 */
suspend fun RegisterAgeActivity.applyAgeTextColor() {
    // Wait 3 seconds before applying the color
    delay(3000)

    // Apply the color after the delay
    val value = TypedValue()
    theme.resolveAttribute(R.attr.colorChatBackground, value, true)
    val color = value.data
    // NumberPicker.setTextColor exists only from API 29. Older versions color its TextView
    // children directly.
    if (Build.VERSION.SDK_INT >= 29) {
        binding.agePicker.setTextColor(color)
    } else {
        // Manually find the TextView inside the NumberPicker and set the color
        for (i in 0 until binding.agePicker.childCount) {
            val child = binding.agePicker.getChildAt(i)
            if (child is TextView) {
                child.setTextColor(color)
            }
        }
    }
}
