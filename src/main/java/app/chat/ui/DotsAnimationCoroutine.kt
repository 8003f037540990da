package app.chat.ui

import kotlinx.coroutines.delay

import com.jalriren.chat.dating.massenger.view.component.DotsTextView

import java.util.regex.Pattern

/**
 * While the view is animating, strips the trailing dots and then appends them
 * again one at a time, waiting the configured delay before each step.
 */
suspend fun DotsTextView.animateDots() {
    // Checked once per cycle, so clearing isAnimating only stops the loop after up to four more
    // delays.
    while (isAnimating) {
        // Only the trailing run of dots is removed, e.g. "Typing..." becomes "Typing".
        text = text.toString().replace(Pattern.compile("\\.+$").toRegex(), "")
        delay(firstDelay)
        text = "${text}."
        delay(secondDelay)
        text = "${text}."
        delay(thirdDelay)
        text = "${text}."
        delay(fourthDelay)
    }
}
