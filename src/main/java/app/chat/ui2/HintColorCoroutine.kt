/*
 * After a three-second delay, sets the edit text's hint color to the value the context theme holds
 * for rtl_editText_text_color.
 */
package app.chat.ui2

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.jalriren.chat.dating.massenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HintColorCoroutine(
    val text : AppCompatEditText,
    val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking the thread, and cancelling the launching scope during
        // the wait skips the color change.
        delay(3000)
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.rtl_editText_text_color, typedValue, true)
        val color = typedValue.data
        text.setHintTextColor(color)
    }
}
