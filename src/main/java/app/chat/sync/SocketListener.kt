package app.chat.sync

import com.jalriren.chat.dating.massenger.App
import io.socket.emitter.Emitter
import kotlinx.coroutines.launch

/**
 * The listener of one socket event (registerListeners names the event of each index): starts its
 * handler on the socket dispatcher with the event's arguments.
 */
class SocketListener(private val index: Int) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        @Suppress("UNCHECKED_CAST")
        val a = args as Array<Any>
        if (index == 3 || index == 4) {
            // pvMessage and onRequest are parsed here and routed by message type
            ChatSocketHandler.onMessageReceived(a, index == 4)
            return
        }
        App.applicationScope.launch(ChatSocketHandler.dispatcher) {
            when (index) {
                0 -> saveUserContact(a)
                1 -> StartupCleanupJob().run()
                2 -> handleServerMessage(a)
                5 -> DeliveryReceiptHandler.handle(a)
                6 -> ReadReceiptHandler.handle(a)
                7 -> MessageRemover.remove(a)
                8 -> ContactTypingSync.run(a)
                9 -> OnlineStatusUpdater.update(a)
                10 -> disconnectSocket()
                11 -> MessageUpdateHandler.update(a)
                12 -> IncomingMessageJob(arrayOf(*args)).run()
                13 -> IncomingMessageRelay.relay(a)
                14 -> MessageSendJob(arrayOf(*args)).run()
                15 -> ContactMessageSyncJob(arrayOf(*args)).run()
                16 -> ChatRoomJoinJob(arrayOf(*args)).run()
                17 -> ReportMessageStore.store(a)
                18 -> ReportMessageRelay.relay(a)
            }
        }
    }
}
