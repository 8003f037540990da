package com.jalriren.chat.dating.massenger.view.component

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.PositionScroller

/**
 * The chat list's layout manager. Its smooth scrolls run through PositionScroller (mode 0): while
 * fastScroll is set they take scrollDuration ms whatever the distance, and their end is reported to
 * onScrollStopped.
 */
class SpeedyLinearLayoutManager : LinearLayoutManager(null as Context?) {
    @JvmField var fastScroll = false
    @JvmField var scrollDuration = 150f
    @JvmField var onScrollStopped: ((SpeedyLinearLayoutManager) -> Any?)? = null

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = PositionScroller(this, recyclerView.context, 0)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
