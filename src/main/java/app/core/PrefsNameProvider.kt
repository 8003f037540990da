package app.core

import android.content.Context

/** The name of the app's default preferences file (the one PreferenceManager's screens write). */
object PrefsNameProvider {
    @JvmStatic
    fun name(context: Context): String = context.packageName + "_preferences"
}
