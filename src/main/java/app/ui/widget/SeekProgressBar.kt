/*
 * setSampleFrom and the colour and progress setters only store their value and invalidate, so
 * onDraw repaints from the current state. onTouchEvent turns a touch's x position into progress,
 * which redraws through the setter, then tells the listener with fromUser true. Setting progress
 * from code never calls the listener.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A voice message's waveform that doubles as its seek bar: one bar per amplitude sample, the
 * played part in the marker colour. Progress runs from 0 to maxProgress (the duration in ms); a
 * touch moves it and reports it as coming from the user.
 */
class SeekProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    fun interface OnProgressChanged {
        fun onProgressChanged(bar: SeekProgressBar, progress: Float, fromUser: Boolean)
    }

    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    private var samples = IntArray(0)
    private var listener: OnProgressChanged? = null

    var markerTextColor = 0
    var markerColor: Int
        get() = markerPaint.color
        set(value) {
            markerPaint.color = value
            invalidate()
        }
    var waveBackgroundColor: Int
        get() = wavePaint.color
        set(value) {
            wavePaint.color = value
            invalidate()
        }
    var maxProgress = 100f
        set(value) {
            field = value
            invalidate()
        }
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    fun setSampleFrom(samples: IntArray) {
        this.samples = samples
        invalidate()
    }

    fun setOnProgressChanged(listener: OnProgressChanged?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        if (samples.isEmpty() || width == 0) return
        val step = width.toFloat() / samples.size
        // Bars are scaled against the loudest sample. It is at least 1, so all-zero samples don't
        // divide by zero.
        val loudest = samples.maxOrNull()?.coerceAtLeast(1) ?: 1
        // Example: progress 15000 of maxProgress 60000 on a 400 px view marks bars up to x 100 as
        // played. A maxProgress of 0 or less marks none.
        val played = if (maxProgress > 0) progress / maxProgress * width else 0f
        val mid = height / 2f
        for ((i, sample) in samples.withIndex()) {
            val x = i * step + step / 2
            // Each bar is half a step wide and centred in its step. It reaches at least one
            // density unit above and below the middle, so silent samples still show.
            val half = (sample.toFloat() / loudest * mid).coerceAtLeast(density)
            canvas.drawRect(x - step / 4, mid - half, x + step / 4, mid + half, if (x <= played) markerPaint else wavePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Stops a scrolling parent from taking over the drag, and lets it intercept again
                // on ACTION_UP.
                parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
                // Example: x 150 on a 300 px view with maxProgress 60000 gives 30000. A touch past
                // either edge clamps to 0 or maxProgress.
                progress = (event.x / width).coerceIn(0f, 1f) * maxProgress
                listener?.onProgressChanged(this, progress, true)
            }
        }
        return true
    }
}
