package app.ui.handlers

import android.app.Activity
import android.view.View
import app.setup.TaskRunner

/**
 * Shows or hides a screen's overlay views on a tap (AvatarActivity's owner controls over the
 * pager): pendingAction is what the tap runs.
 */
class GroupController(val activity: Activity, private val views: Array<View>) {
    @JvmField
    var pendingAction: TaskRunner? = TaskRunner(2, { toggle() })

    fun toggle() {
        for (view in views) {
            view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
