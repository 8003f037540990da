package app.setup

import android.view.View
import app.views.RegisterAgeBinding

/**
 * A deferred action chosen by kind. Kind 2: runs the action it wraps (a confirm dialog's positive
 * button in BaseActivity.handleContactAction). Kind 3: shows the pv-lock dialog's top and bottom
 * dividers only while its scroll view can still scroll that way.
 */
class TaskRunner(private val kind: Int, private val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> (target as () -> Unit)()
            3 -> with(target as RegisterAgeBinding) {
                first.visibility = if (scrollView.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
                last.visibility = if (scrollView.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
