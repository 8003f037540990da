/*
 * Runs the dot cycle in a main-thread coroutine that lives only while the view is attached and
 * doting is on. isAnimating keeps what the caller asked for, attaching replays it, and detaching
 * cancels the job.
 */
package com.jalriren.chat.dating.massenger.view.component

import android.content.Context
import android.util.AttributeSet
import app.chat.ui.DotingMode
import app.chat.ui.animateDots
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** A text whose trailing dots are written one by one while doting is on ("Typing", "Typing.", ...). */
class DotsTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialTextView(context, attrs) {

    var isAnimating = false
        private set
    var firstDelay = DotingMode.LINEAR.firstDelay
    var secondDelay = DotingMode.LINEAR.secondDelay
    var thirdDelay = DotingMode.LINEAR.thirdDelay
    var fourthDelay = DotingMode.LINEAR.fourthDelay

    private var job: Job? = null

    fun setDotingMode(mode: DotingMode) {
        firstDelay = mode.firstDelay
        secondDelay = mode.secondDelay
        thirdDelay = mode.thirdDelay
        fourthDelay = mode.fourthDelay
    }

    /** Turning doting off lets the running cycle finish (animateDots checks isAnimating each cycle). */
    fun setDotingEnabled(enabled: Boolean) {
        isAnimating = enabled
        // The active-job check keeps repeated calls from starting a second loop. The attach check
        // leaves the start to onAttachedToWindow when the view is not yet on screen.
        if (enabled && job?.isActive != true && isAttachedToWindow) {
            job = MainScope().launch { animateDots() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setDotingEnabled(isAnimating)
    }

    override fun onDetachedFromWindow() {
        // Cancels at once rather than waiting for the cycle to end, but leaves isAnimating as it
        // was, so the next attach starts doting again.
        job?.cancel()
        job = null
        super.onDetachedFromWindow()
    }
}
