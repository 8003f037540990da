package app.util

import android.view.Window
import androidx.core.view.WindowCompat

/** Lays the window edge to edge; the screen then pads itself for the system bars. */
object WindowStyler {
    fun applyTo(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
