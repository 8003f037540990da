/*
 * Runs one of two passcode-screen actions, chosen by which constructor built it. The one-argument
 * form clears the saved lockout state and dismisses the fragment. The two-argument form handles a
 * wrong entry with vibration, a shake, a higher failure count and a lockout check, then saves that
 * state. Both take the fragment and context from the holder's store pair and stop early while the
 * fragment is waiting.
 */
package app.passcode

import android.view.animation.AnimationUtils
import app.chat.ui2.PasscodeFragment
import app.core.AppPrefs
import com.jalriren.chat.dating.massenger.R

class PasscodeWrongCodeTask : Runnable {

    private val owner: PasscodeHolder
    /**
     * 0 selects the dismiss action and 1 the wrong-code action; run treats any value other than 0
     * as wrong-code.
     */
    private val kind: Int

    constructor(holder: PasscodeHolder) {
        owner = holder
        kind = 0
    }

    constructor(holder: PasscodeHolder, waiting: Int) {
        owner = holder
        kind = 1
    }

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = owner.store.first
                try {
                    // A running lockout keeps the saved flags and the screen as they are.
                    if (fragment.waiting.get()) return
                    val editor = AppPrefs.prefs.edit()
                    editor.putBoolean("passcodeIsWaiting", false)
                    editor.putInt("passcodeWrongCodeCount", 0)
                    editor.apply()
                    fragment.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // WrongCode task
                val context = owner.store.second
                val fragment = owner.store.first

                if (fragment.waiting.get()) return
                // From Android 12 (S) the vibrator comes from VibratorManager; older releases use
                // the deprecated service.
                val vibrator = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    val manager = context.getSystemService(android.content.Context.VIBRATOR_MANAGER_SERVICE) as android.os.VibratorManager
                    manager.defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    context.getSystemService(android.content.Context.VIBRATOR_SERVICE) as android.os.Vibrator
                }
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(
                        app.compat.AndroidCompat.createOneShotVibration(200)
                    )
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(200)
                }
                fragment.binding.passcodeView.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.shake)
                )
                fragment.wrongCodeCount += 1
                // The count rises first, so startLockout sees the new total; the third failure
                // passes 3.
                fragment.startLockout(context, fragment.wrongCodeCount)
                // Read after startLockout so the saved flag reflects any lockout it began.
                val waiting = fragment.waiting.get()
                val wrongCodeCount = fragment.wrongCodeCount
                val editor = AppPrefs.prefs.edit()
                editor.putBoolean("passcodeIsWaiting", waiting)
                editor.putInt("passcodeWrongCodeCount", wrongCodeCount)
                editor.apply()
            }
        }
    }
}
