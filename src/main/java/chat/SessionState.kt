package chat

/** The state of the chat socket, announced on ChatSocketHandler.pvEvents. */
sealed class SessionState

object Connecting : SessionState()

object Connected : SessionState()

/** The server refused the connection with [code] (401 unknown token, 423 blocked ...). */
class ConnectionFailed(val code: Int) : SessionState()
