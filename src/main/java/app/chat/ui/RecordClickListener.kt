/*
 * Routes one click on the voice recorder to its VoiceRecordView according to the action code fixed
 * at construction: 0 discards, 1 finishes, and any other value pauses or resumes recording. It
 * reads and writes the owner's shared state, namely isRecording, amplitudeJob and durationMillis,
 * which the owner's init and stopRecording also use.
 */
package app.chat.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import app.compat.AndroidCompat

import app.util.DurationFormat
import com.jalriren.chat.dating.massenger.R

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View

/** Click handling for the voice recorder's delete, send and pause/resume buttons. */
class RecordClickListener(
    private val owner: VoiceRecordView,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any code other than 0 or 1 falls to the pause/resume branch, not only 2.
        when (action) {
            0 -> owner.discard(aboutPermission = false)
            1 -> owner.finish()
            else -> {
                // 2 — pause/resume recording
                val playPause = owner.playPause
                val recorder = owner.recorder
                // API 31+ gets the default vibrator from VibratorManager; older versions use the
                // deprecated vibrator service directly.
                val vibrator = run {
                    val ctx = owner.context
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vm = ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                        vm.defaultVibrator
                    } else {
                        @Suppress("DEPRECATION")
                        ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(AndroidCompat.createOneShotVibration(50L))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(50)
                }

                // The last value of each branch becomes the new isRecording, so pausing stores
                // false and resuming stores true.
                owner.isRecording = if (owner.isRecording) {
                    recorder.pause()
                    playPause.setImageResource(R.drawable.baseline_pause_24)
                    // Cancelling the metering job freezes durationMillis, so paused time is not
                    // counted toward the length finish() checks.
                    owner.amplitudeJob?.cancel()
                    false
                } else {
                    recorder.resume()
                    playPause.setImageResource(R.drawable.baseline_mic_24)
                    // The new loop continues from the frozen durationMillis; e.g. paused at 2350,
                    // it next shows 3000 after 13 ticks and fires onSendTyping there.
                    owner.amplitudeJob = owner.scope.launch {
                        while (isActive) {
                            val amp = owner.recorder.maxAmplitude
                            owner.recordView.update(amp)
                            if (owner.durationMillis % 1000 == 0L) {
                                owner.durationView.text = DurationFormat.formatElapsed(owner.durationMillis)
                                if (owner.durationMillis % 3000 == 0L) {
                                    owner.onSendTyping?.invoke()
                                }
                            }
                            delay(50)
                            owner.durationMillis += 50
                        }
                    }
                    true
                }
                Unit
            }
        }
    }
}
