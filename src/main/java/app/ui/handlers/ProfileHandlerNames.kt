package app.ui.handlers

/** showErrorDialog under the name ResourceHandler's first-commit lines call. */
fun BaseActivity.showResourceMessage(messageRes: Int, message: String?, vararg args: Any?) =
    showErrorDialog(messageRes, message, *args)
