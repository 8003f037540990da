package app.setup

/**
 * A deferred action chosen by kind. Kind 2: runs the action it wraps (a confirm dialog's positive
 * button in BaseActivity.handleContactAction).
 */
class TaskRunner(private val kind: Int, private val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> (target as () -> Unit)()
        }
    }
}
