/*
 * Runs as a coroutine block that suspends for 3000 ms, then resolves a theme attribute and applies
 * its colour as the background tint of cityInput. Because delay is cancellable, cancelling the
 * launching scope within those three seconds means the tint is never reset.
 */
package app.ui.handlers

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.jalriren.chat.dating.massenger.view.RegisterCityActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Resets the background tint of the city input three seconds after it is launched.
 */
internal class DelayedCityTintTask(
    private val activity: RegisterCityActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        val cityInput: View = activity.binding.cityInput as AppCompatEditText
        val tv = TypedValue()
        // resolveRefs is true, so tv.data holds the final colour, which ColorStateList.valueOf
        // then uses for every state.
        activity.theme.resolveAttribute(2130969040, tv, true)
        cityInput.backgroundTintList = ColorStateList.valueOf(tv.data)
    }
}
