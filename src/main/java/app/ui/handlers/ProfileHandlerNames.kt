package app.ui.handlers

/** showErrorDialog under the name ResourceHandler's first-commit lines call. */
fun BaseActivity.showResourceMessage(messageRes: Int, message: String?, vararg args: Any?) =
    showErrorDialog(messageRes, message, *args)

/** handleAuthResult with a Java action (a kotlin Function0), as ActivityStateObserver's first-commit lines pass it. */
fun BaseActivity.handleAuthResult(code: Int, onOther: Function0<*>) = handleAuthResult(code) { onOther.invoke() }

/** DialogClickListener and ChangeNameTintTask under the names ActivityStateObserver and ResourceHandler use. */
typealias DialogActionListener = DialogClickListener
suspend fun ChangeNameTintCoroutine(activity: com.jalriren.chat.dating.massenger.view.ChangeNameActivity) = ChangeNameTintTask(activity)

/** ResourceMessageAction2 under the names ResourceStateObserver's first-commit lines construct (kinds 1 and 2). */
typealias ResourceErrorAction = ResourceMessageAction2
typealias TransactionErrorAction = ResourceMessageAction2
