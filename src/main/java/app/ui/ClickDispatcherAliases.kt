package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import app.chat.ui2.ChatThemeFragment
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

/** Kind 21, the purchase dialog's close icon: DialogFragment's dismissInternal(allowStateLoss, fromOnDismiss). */
fun DialogFragment.updateState(allowStateLoss: Boolean, fromOnDismiss: Boolean) =
    if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

/** Kind 22, the theme sheet's close icon: the sheet's dismiss(). */
fun ChatThemeFragment.applyTheme() = dismiss()
