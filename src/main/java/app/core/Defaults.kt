package app.core

/**
 * The value of a call that finishes without a result of its own (LogoutTask's success).
 */
object Defaults {
    @JvmField
    val value: Unit = Unit
}
