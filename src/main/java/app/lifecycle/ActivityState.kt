package app.lifecycle

import android.app.Activity

/** Whether an activity can still take work: neither finishing nor destroyed. */
object ActivityState {
    @JvmStatic
    fun isUsable(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
