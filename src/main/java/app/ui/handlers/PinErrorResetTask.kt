package app.ui.handlers

import android.util.TypedValue
import com.jalriren.chat.dating.massenger.view.OtpActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Restores the pin line colour and hides the error text after a wrong code. */
class PinErrorResetTask(val activity: OtpActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The error stays visible for 3 seconds; 4 is View.INVISIBLE, so the hidden text keeps its
        // layout space.
        delay(3000L)
        val androidXPinView = this.activity.binding.pinView
        val typedValue = TypedValue()
        this.activity.getTheme().resolveAttribute(2130969040, typedValue, true)
        androidXPinView.setLineColor(typedValue.data)
        this.activity.binding.errorText.setVisibility(4)
    }
}
