package app.ui

import app.binding.PasscodeBinding
import app.cache.CacheFileManager
import app.chat.ui2.PasscodeFragment
import app.compat.AndroidCompat
import app.core.AppPrefs
import app.dispatch.DispatchHolder
import app.dispatch.DispatchListener
import app.dispatch.DispatchTarget
import app.media.capture.EngineDelegate
import app.media.gesture.FocusSource
import app.passcode.PasscodeHolder
import app.referrer.ReferrerClient
import app.referrer.ReferrerHolder

import android.content.Context
import android.graphics.PointF
import android.media.MediaActionSound
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.animation.AnimationUtils

import androidx.media3.ui.AspectRatioFrameLayout

import com.chaos.view.PinView
import com.jalriren.chat.dating.massenger.R
import com.otaliastudios.cameraview.CameraView

class TaskRunnable : Runnable {
    val targetObj: Any

    val kind: Int
    var flag: Boolean

    constructor(obj: DispatchTarget, bool: Boolean, task: Int) {
        this.kind = task
        targetObj = obj
        this.flag = bool
    }

    constructor(view: View, mode: Int) {
        this.kind = mode
        targetObj = view
        this.flag = false
    }

    constructor(holder: ReferrerHolder, bool: Boolean) {
        this.kind = 5
        this.flag = bool
        targetObj = holder
    }

    constructor(holder: PasscodeHolder, bool: Boolean, extra: Boolean) {
        this.kind = 6
        targetObj = holder
        this.flag = bool
    }

    constructor(engine: EngineDelegate, captureState: Boolean, gesture: FocusSource, point: PointF) {
        this.kind = 1
        targetObj = engine
        this.flag = captureState
    }

    override fun run() {
        when (kind) {
            0 -> {
                this.flag = false
                val widget = targetObj as AspectRatioFrameLayout
            }

            1 -> {
                val hub = targetObj as EngineDelegate
                val cam = hub.secondary as CameraView
                if (flag && cam.a && cam.a) {
                    if (cam.M == null) {
                        cam.M = MediaActionSound()
                    }

                    cam.M.play(MediaActionSound.FOCUS_COMPLETE)
                }

                for (listener in cam.N) {
                }
            }

            2 -> {
                (targetObj as DispatchListener).dispatch(flag)
            }

            3 -> {
                val netState = flag
                val conn = targetObj as DispatchHolder
                val state = conn.state
                if (state.stage.level >= 2 && conn.canDeliver()) {
                    conn.deliver(netState)
                } else {
                    // keep the value until delivery is possible
                    conn.pendingValue = netState
                    if (state.stage.level >= 2) {
                        conn.flush()
                    }
                }
            }

            4 -> {
                val pinView = targetObj as PinView
                if (!flag) {
                    pinView.removeCallbacks(this)
                    // reschedules itself while the view stays focused
                    if (pinView.W && pinView.isFocused) {
                        pinView.e(!pinView.a0)
                        pinView.postDelayed(this, 500L)
                    }
                }
            }

            5 -> {
                val holder = targetObj as ReferrerHolder
                val client = holder.client as ReferrerClient
                val old = client.isEnabled()
                val prevState = client.defaultEnabled == true
                client.defaultEnabled = flag
                if (prevState == flag) {
                    val logger = client.logger
                    ReferrerClient.ensureInitialized(logger)
                    logger.stateLog.logValue(flag, "Default data collection state already set to")
                }

                if (client.isEnabled() == old || client.isEnabled() != (client.defaultEnabled == true)) {
                    val logger = client.logger
                    ReferrerClient.ensureInitialized(logger)
                    logger.statusLog.logValues(flag, old, "Default data collection is different than actual status")
                }
                holder.refresh()
            }

            else -> {
                if (flag) {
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
                            R.anim.shake_once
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
                } else {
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
                            R.anim.shake_once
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
