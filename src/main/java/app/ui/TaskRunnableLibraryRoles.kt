/*
 * A Runnable whose `kind` is set by the constructor used and picks the branch in run: the view and
 * dispatch-target constructors take the kind from the caller, while the referrer and engine
 * constructors fix it at 5 and 1. `flag` is the only mutable field. Most branches read it as their
 * input value, kind 0 clears it, and kind 4 treats true as a stop signal. Kind 4 posts this same
 * instance again every 500 ms, so the instance itself is the handle that callbacks are removed by.
 */
package app.ui

import app.dispatch.DispatchHolder
import app.dispatch.DispatchListener
import app.dispatch.DispatchTarget
import app.media.capture.EngineDelegate
import app.media.gesture.FocusSource
import app.referrer.ReferrerClient
import app.referrer.ReferrerHolder

import android.graphics.PointF
import android.media.MediaActionSound
import android.view.View

import androidx.media3.ui.AspectRatioFrameLayout

import com.chaos.view.PinView
import com.otaliastudios.cameraview.CameraView

/**
 * The library roles that R8 merged into TaskRunnable under kinds 0-5 (moved here from it,
 * unchanged): media3's AspectRatioFrameLayout update, CameraView's focus-end sound and listeners
 * (EngineDelegate builds it), a dispatch target and holder, PinView's cursor blink and a Firebase
 * data-collection default. They read those libraries' private members; they can't compile against
 * the real libraries.
 */
class TaskRunnableLibraryRoles : Runnable {
    /**
     * Cast to the type the current kind expects; a kind paired with the wrong target type throws
     * ClassCastException.
     */
    val targetObj: Any

    val kind: Int
    var flag: Boolean

    constructor(obj: DispatchTarget, bool: Boolean, task: Int) {
        this.kind = task
        targetObj = obj
        this.flag = bool
    }

    /**
     * flag always starts false here, so a kind 4 instance built by this constructor blinks on
     * every run until something sets flag to true.
     */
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
                // The focus sound plays only when flag is true and `cam.a` holds. The
                // MediaActionSound is created on first use and then reused for later runs.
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

            // The value is delivered at once only at stage level 2 or higher when canDeliver is
            // true. Otherwise it is stored as pendingValue, and flush is also called when the
            // level is at least 2; at level 1 the value is stored with no flush.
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
                    // Removing this runnable first leaves at most one post pending, so repeated
                    // runs never stack blink timers. With flag true the run does nothing and
                    // schedules nothing more.
                    pinView.removeCallbacks(this)
                    // reschedules itself while the view stays focused
                    if (pinView.W && pinView.isFocused) {
                        pinView.e(!pinView.a0)
                        pinView.postDelayed(this, 500L)
                    }
                }
            }

            // A defaultEnabled of null counts as false for prevState. For example, with a stored
            // true and flag true, the "already set" line is logged. refresh runs at the end in
            // every case.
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

                // This mismatch is logged when isEnabled returns the same value as before the
                // change, or when it disagrees with the new default.
                if (client.isEnabled() == old || client.isEnabled() != (client.defaultEnabled == true)) {
                    val logger = client.logger
                    ReferrerClient.ensureInitialized(logger)
                    logger.statusLog.logValues(flag, old, "Default data collection is different than actual status")
                }
                holder.refresh()
            }

        }
    }
}
