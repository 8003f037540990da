package app.ui

import android.content.Context
import android.view.View
import app.core.PrefsNameProvider
import app.core2.ComponentHolder
import app.ui.handlers.MainActivityObserver

// ClickDispatcher's first-commit names for existing members.

/** The credit tag's click: MainActivityObserver's view branch. */
fun MainActivityObserver.handleClick(view: View) = invoke(view)

/** PinSetupFragment's PIN view (its binding's tertiary). */
val ComponentHolder.pinView: Any? get() = tertiary

/** The default preferences file's name (PrefsNameProvider.name). */
fun PrefsNameProvider.prefsName(context: Context) = name(context)
