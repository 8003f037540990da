package app.prefs

import android.content.Context
import app.core.PrefsNameProvider

/** The name of the default preferences file (PrefsNameProvider), as PrepareMessageJob imports it. */
fun prefsName(context: Context): String = PrefsNameProvider.name(context)
