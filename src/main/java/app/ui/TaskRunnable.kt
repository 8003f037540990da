/*
 * Reacts to a wrong passcode entry on a PasscodeFragment. Unless a lockout is already running, it
 * vibrates for 200 ms, shakes the passcode view, raises the wrong-code count, starts a lockout for
 * the new count and saves the waiting state and count to AppPrefs. The fragment and a Context come
 * from the holder's store pair, as first and second. Both values of flag lead to the same steps.
 */
package app.ui

import app.binding.PasscodeBinding
import app.cache.CacheFileManager
import app.chat.ui2.PasscodeFragment
import app.compat.AndroidCompat
import app.core.AppPrefs
import app.passcode.PasscodeHolder

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.animation.AnimationUtils


import com.jalriren.chat.dating.massenger.R

class TaskRunnable : Runnable {
    val targetObj: Any

    val kind: Int
    var flag: Boolean

    /**
     * This is the only constructor; it fixes kind at 6 and keeps the holder and flag.
     */
    constructor(holder: PasscodeHolder, bool: Boolean, extra: Boolean) {
        this.kind = 6
        targetObj = holder
        this.flag = bool
    }

    override fun run() {
        when (kind) {
            else -> {
                if (flag) {
                    val cfg = targetObj as PasscodeHolder
                    val mgr = cfg.store
                    val env = mgr.second as Context
                    val client = mgr.first as PasscodeFragment
                    // While waiting is set the run returns at once, so repeated wrong entries
                    // during a lockout neither vibrate nor raise the count.
                    if (client.waiting.get())
                        return
                    // API 31 and above get the default vibrator from VibratorManager; older
                    // versions use the Vibrator service directly.
                    val rumble =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val vm =
                                env.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                            vm.defaultVibrator
                        } else {
                            env.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        }

                    // API 26 and above vibrate through a one-shot effect from AndroidCompat; older
                    // versions use the duration-only call, and both last 200 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        rumble.vibrate(
                            AndroidCompat.createOneShotVibration(
                                200L
                            )
                        ) else rumble.vibrate(200L)

                    val panel = client.binding as PasscodeBinding
                    panel.passcodeView.startAnimation(
                        AnimationUtils.loadAnimation(
                            env,
                            R.anim.shake
                        )
                    )

                    // The count is raised before startLockout so the lockout sees the new value; a
                    // third wrong entry, for example, passes 3.
                    client.wrongCodeCount++
                    client.startLockout(env, client.wrongCodeCount)
                    // Waiting and count are read after startLockout, so the stored values reflect
                    // any change it made; apply writes them asynchronously.
                    val waitBool = client.waiting.get()
                    val wrongCount = client.wrongCodeCount
                    val prefs = AppPrefs.prefs
                    val editor = prefs.edit()
                    editor.putBoolean("passcodeIsWaiting", waitBool)
                    editor.putInt("passcodeWrongCodeCount", wrongCount)
                    editor.apply()
                } else {
                    // Runs the same sequence as the flag branch: skip during a lockout, vibrate,
                    // shake, count, lock out and save.
                    val cfg = targetObj as PasscodeHolder
                    val mgr = cfg.store
                    val env = mgr.second as Context
                    val client = mgr.first as PasscodeFragment
                    if (client.waiting.get())
                        return
                    val rumble =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val vm =
                                env.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                            vm.defaultVibrator
                        } else {
                            env.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        rumble.vibrate(
                            AndroidCompat.createOneShotVibration(
                                200L
                            )
                        ) else rumble.vibrate(200L)

                    val panel = client.binding as PasscodeBinding
                    panel.passcodeView.startAnimation(
                        AnimationUtils.loadAnimation(
                            env,
                            R.anim.shake
                        )
                    )

                    client.wrongCodeCount++
                    client.startLockout(env, client.wrongCodeCount)
                    val waitBool = client.waiting.get()
                    val wrongCount = client.wrongCodeCount
                    val prefs = AppPrefs.prefs
                    val editor = prefs.edit()
                    editor.putBoolean("passcodeIsWaiting", waitBool)
                    editor.putInt("passcodeWrongCodeCount", wrongCount)
                    editor.apply()
                }
            }
        }
    }
}
