/*
 * Builds a ChatRoomJoinRequest from five positional arguments and emits it on the shared message
 * dispatcher. It does this while holding the handler-wide mutex, so it never overlaps the other
 * sync jobs.
 */
package app.chat.sync

class ChatRoomJoinJob(private val params: Array<Any?>) {

    private val mutex = ChatSocketHandler.mutex

    suspend fun run() {
        mutex.lock()
        try {
            val message = params[0].toString()
            val receiverUid = params[1].toString()
            // Only the text "true", in any case, gives true; anything else gives false, including
            // the text of a null element.
            val isInit = params[2].toString().toBoolean()
            val isNetwork = params[3].toString().toBoolean()
            val updates = params[4].toString()

            ChatSocketHandler.messageDispatcher.emit(
                ChatRoomJoinRequest(
                    com.jalriren.chat.dating.massenger.model.entity.Message(receiverUid = receiverUid),
                    message,
                    isInit,
                    isNetwork,
                    updates
                )
            )

        } catch (e: IndexOutOfBoundsException) {
            // An array shorter than five elements lands here, and nothing is emitted; any other
            // exception propagates after the unlock.
            e.printStackTrace()
        } finally {
            mutex.unlock()
        }

    }
}
