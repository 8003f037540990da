/*
 * Routes a view click to an action picked by kind, casting targetObj to the type that kind
 * expects; a kind with no branch does nothing, and a mismatched target throws ClassCastException.
 * Most kinds forward to a back press, a dismissal or a handler method on the target. Kind 20
 * copies the typed PIN into a PercentFormatHolder and schedules the next step after 100 ms. Kind
 * 19 reads a holder's chars, saves them as the passcode, enables the passcode preference, hides
 * the keyboard and finishes the activity.
 */
package app.ui

import app.ui.handlers.MainActivityObserver
import app.chat.adapter.ProductItemHolder
import app.chat.adapter.SelectableHolder
import app.chat.adapter.BaseItemAdapter
import app.chat.adapter.MessageViewHolder
import app.chat.ui2.PinSetupFragment
import app.chat.ui2.ChatThemeFragment
import app.chat.ui2.PurchaseDialogFragment
import app.chat.ui2.PinEntryFragment
import app.chat.ui2.ContactListFragment
import app.profile.PercentFormatHolder
import app.core.AppPrefs
import app.core.PrefsNameProvider
import app.audio.player.ActionRunnable
import app.cache.CacheFileManager
import app.core2.ComponentHolder
import app.ui.handlers.BaseContactActivity

import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.view.BlockUsersActivity
import com.jalriren.chat.dating.massenger.view.FiredActivity
import com.jalriren.chat.dating.massenger.view.PhotoActivity
import com.jalriren.chat.dating.massenger.view.SetPasscodeActivity
import com.jalriren.chat.dating.massenger.view.SettingsActivity
import com.jalriren.chat.dating.massenger.view.VideoActivity
import com.jalriren.chat.dating.massenger.view.VideoEditorActivity

import com.chaos.view.PinView

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.viewpager2.widget.ViewPager2

class ClickDispatcher(val kind: Int, val targetObj: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                val activity = targetObj as BlockUsersActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            6 -> {
                // Kind 6 treats the target as a no-argument function and calls it, discarding its
                // result.
                @Suppress("UNCHECKED_CAST")
                val scheme = targetObj as () -> Any?
                scheme()
            }

            7 -> {
                val firedUI = targetObj as FiredActivity
                firedUI.finishAffinity()
            }

            8 -> {
                val observer = targetObj as MainActivityObserver
                observer.handleClick(view)
            }

            9 -> {
                val activity = targetObj as PhotoActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            10 -> {
                val activity = targetObj as SetPasscodeActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            11 -> {
                val activity = targetObj as SettingsActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            12 -> {
                val activity = targetObj as VideoActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            13 -> {
                val activity = targetObj as VideoEditorActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            14 -> {
                val adapter = targetObj as BaseItemAdapter
                // titleFactory may be null, and in that case the click has no effect.
                val call = adapter.titleFactory
                if (call != null)
                    call()
            }

            15 -> {
                val holder = targetObj as SelectableHolder
                holder.handleClick()
            }

            16 -> {
                val holder = targetObj as ProductItemHolder
                holder.handleClick()
            }

            18 -> {
                val binder = targetObj as ContactListFragment
                binder.dismiss()
            }

            19 -> {
                val network = targetObj as PinEntryFragment
                // requireActivity throws if the fragment is not attached, so this click only works
                // while it is attached.
                val activity = network.requireActivity()
                val percentHolder = network.viewModel.value as PercentFormatHolder
                // The holder's char array becomes the stored passcode string, so chars 1, 2, 3 and
                // 4 give "1234".
                val percent = String(percentHolder.percentChars)
                // The passcode goes to AppPrefs, while the enable flag goes to the prefs file
                // named by PrefsNameProvider. Both use apply, so the writes finish asynchronously
                // and the two are not committed together.
                val scheme = AppPrefs.prefs
                val editor = scheme.edit()
                editor.putString("passcode", percent)
                editor.apply()
                val sModeKey = "pref_passcode_enable"
                val flag = true
                val prefs = activity.getSharedPreferences(
                    PrefsNameProvider.prefsName(activity),
                    Context.MODE_PRIVATE
                )
                val e = prefs.edit()
                e.putBoolean(sModeKey, flag)
                e.apply()
                // The keyboard is hidden only when some view holds focus; with none there is no
                // window token to pass.
                val view = activity.currentFocus
                if (view != null) {
                    val service = activity.getSystemService(Activity.INPUT_METHOD_SERVICE)
                    val inputManager = service as InputMethodManager
                    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                }

                (activity as BaseContactActivity).showMessage(R.string.ui3_passcode_logged)
                // Finishing after the message closes the activity once the passcode is saved.
                activity.finish()
            }

            20 -> {
                val setup = targetObj as PinSetupFragment
                // The fragment's activity must be a SetPasscodeActivity whose binding exposes a
                // ViewPager2 as secondary; the pager is only used to post ActionRunnable kind 7
                // after 100 ms.
                val ctx = setup.requireActivity() as SetPasscodeActivity
                val bind = ctx.binding as CacheFileManager
                val pager = bind.secondary as ViewPager2
                val task = ActionRunnable(7, ctx)
                val delay = 100L
                pager.postDelayed(task, delay)
                // The posted task runs after this handler returns, so by then percentChars already
                // holds the PinView's text; an empty PinView stores an empty array.
                val valueHolder = setup.viewModel.value as PercentFormatHolder
                val b = setup.binding as ComponentHolder
                val text = (b.pinView as PinView).text
                val chars = text.toString().toCharArray()
                valueHolder.percentChars = chars
            }

            21 -> {
                val holder = targetObj as PurchaseDialogFragment
                holder.updateState(false, false)
            }

            22 -> {
                val fragment = targetObj as ChatThemeFragment
                fragment.applyTheme()
            }
        }
    }
}
