/*
 * A recording panel that starts capturing microphone audio as AAC into a temporary cache file as
 * soon as it is constructed. A 50 ms coroutine loop on the main scope feeds the amplitude to the
 * visualizer and advances durationMillis; it updates the duration text every second and calls
 * onSendTyping every three seconds. Its delete, send and pause buttons go through
 * RecordClickListener to discard, finish or a pause toggle. Discard, finish and detaching from the
 * window all end in stopRecording, whose isReleased guard keeps repeat calls from touching the
 * recorder again.
 */
package app.chat.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import app.compat.AndroidCompat
import app.crown.MediaUtils.dpToPx
import app.crown.MediaUtils.vibrate
import app.ui.handlers.PlaceholderClickListener
import app.util.DurationFormat

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.media.MediaRecorder
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.color.MaterialColors
import com.jalriren.chat.dating.massenger.R

import com.visualizer.amplitude.AudioRecordView

import java.io.File

class VoiceRecordView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context) {

    val recordView: AudioRecordView
    val durationView: TextView
    val backgroundView: View
    val delete: ImageView
    val playPause: ImageView
    val guid: TextView
    val send: ImageView
    val divider: View
    val recorder: MediaRecorder
    /**
     * Created in cacheDir at construction; only discard deletes it, while finish hands it to
     * onSend.
     */
    val outputFile = File.createTempFile("audio", ".aac", context.cacheDir)
    var isRecording = false
    /**
     * Counts 50 ms loop ticks rather than wall time, always in multiples of 50; stopRecording
     * resets it to 0.
     */
    var durationMillis = 0L
    /**
     * Stays true until recorder.start() has succeeded in init.
     */
    private var isReleased = true

    val scope = MainScope()
    /**
     * RecordClickListener also cancels and replaces this job when pausing and resuming.
     */
    var amplitudeJob: Job? = null

    /**
     * Receives false from the delete button and true when finish rejects a recording as too short.
     */
    var onDelete: ((aboutPermission: Boolean) -> Unit)? = null
    var onSend: ((File) -> Unit)? = null
    var onSendTyping: (() -> Unit)? = null

    init {
        layoutDirection = LAYOUT_DIRECTION_LTR
        View.inflate(context, R.layout.voice_record, this)
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selectableItemBackground,
            typedValue, true)
        setBackgroundColor(typedValue.data)
        setOnClickListener(PlaceholderClickListener(0))

        this.layoutTransition = LayoutTransition()

        recordView = findViewById(R.id.recordView)!!
        durationView = findViewById(R.id.duration)!!
        backgroundView = findViewById(R.id.layer)!!

        delete = findViewById(R.id.remove)!!
        playPause = findViewById(R.id.play_pause)!!
        guid = findViewById(R.id.hint)!!

        send = findViewById(R.id.mic)!!
        divider = findViewById(R.id.divider)!!
        delete.setOnClickListener(RecordClickListener(this, 0))
        send.setOnClickListener(RecordClickListener(this, 1))

        // MediaRecorder.pause and resume need API 24, so below that the button is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) playPause.setOnClickListener(RecordClickListener(this, 2))
        else playPause.visibility = GONE

        // The Context constructor exists from API 31; older versions use the deprecated
        // no-argument one.
        recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            MediaRecorder()
        }
        // MediaRecorder needs this order: source, format, encoder, file, then prepare and start;
        // otherwise it throws IllegalStateException, which would escape the constructor.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setOutputFile(outputFile.absolutePath)
        recorder.setAudioSamplingRate(44100)
        recorder.setAudioEncodingBitRate(32000)
        recorder.prepare()
        recorder.start()
        isRecording = true
        isReleased = false

        val vibrator = run {
            val ctx = context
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

        // amplitudeJob is still null here, so this cancel does nothing.
        amplitudeJob?.cancel()
        amplitudeJob = scope.launch {
            while (isActive) {
                val amp = recorder.maxAmplitude
                recordView.update(amp)
                // Because durationMillis moves in steps of 50, both checks hit exactly; at 3000
                // the text updates and typing is signalled, at 4000 only the text updates.
                if (durationMillis % 1000 == 0L) {
                    durationView.text = DurationFormat.formatElapsed(durationMillis)
                    if (durationMillis % 3000 == 0L) {
                        onSendTyping?.invoke()
                    }
                }
                // The delay comes before the increment, so the first tick shows 0.
                delay(50)
                durationMillis += 50
            }
        }
    }

    /**
     * Stops recording, deletes the temp file and then notifies onDelete. File.delete reports
     * failure by returning false, so the catch only sees thrown errors.
     */
    fun discard(aboutPermission: Boolean) {
        stopRecording()
        try {
            outputFile.absoluteFile.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onDelete?.invoke(aboutPermission)
    }

    fun finish() {
        // Under 1100 ms, e.g. 1050 after 21 ticks, the clip is discarded and nothing is sent.
        if ((durationMillis) < 1100) {
            discard(aboutPermission = true)
            return
        }
        // Stopping first finalizes the output file before onSend receives it.
        stopRecording()
        onSend?.invoke(outputFile)
    }

    /**
     * True applies the theme's colorPrimary (default 0), a 100 ms vibration and a raised,
     * enlarged, tilted delete icon; false applies the given color, a 50 ms vibration and resets
     * the icon. The color argument is read only when isRcording is false.
     */
    fun setRecordingTint(color: Int, isRcording: Boolean) {

        val tintList: ColorStateList
        if (isRcording) {
            tintList = ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorPrimary, 0))
            vibrate(100, context)

            backgroundView.backgroundTintList = tintList
            delete.imageTintList = tintList
            // ViewPropertyAnimator starts by itself, so no start() call is needed.
            delete.animate().scaleX(1.5f).scaleY(1.5f).translationY(-dpToPx(context, 24f).toFloat()).rotation(-20f).setDuration(200)

        } else {
            tintList = ColorStateList.valueOf(color)
            val vibrator = run {
                val ctx = context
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

            backgroundView.backgroundTintList = tintList
            delete.imageTintList = tintList
            delete.animate().scaleX(1f).scaleY(1f).translationY(0f).rotation(0f).setDuration(200)

        }
    }

    /**
     * Repeat calls skip stop and release via isReleased, yet always reset state and cancel the
     * meter job; an exception is logged, and a recorder left unreleased by it is released.
     */
    fun stopRecording() {
        try {
            if (!isReleased) {
                recorder.stop()
                val vibrator = run {
                    val ctx = context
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
                recorder.release()
                isReleased = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!isReleased) {
                recorder.release()
                isReleased = true
            }
        }
        isRecording = false
        durationMillis = 0L
        recordView.recreate()

        amplitudeJob?.cancel()
    }

    /**
     * Leaving the window stops and releases the recorder but keeps the temp file.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRecording()
    }

    /**
     * True shows the hint and hides the send button; false does the reverse.
     */
    fun setIsLongClick(isLongClick:Boolean){
        val v = send
        val m = guid
        if (isLongClick){
            m.visibility = VISIBLE
            v.visibility = GONE
        }
        else{
            m.visibility = GONE
            v.visibility = VISIBLE
        }
    }
}

