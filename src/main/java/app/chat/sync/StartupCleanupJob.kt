package app.chat.sync

class StartupCleanupJob {

    private val mutex = ChatEventBus.mutex

    suspend fun run() {
        // This uses the same mutex as the other sync jobs, so the startup event never interleaves
        // with their emits.
        mutex.lock()
        try {
            ChatEventBus.startupChannel.emit(StartupEvent)
        } finally {
            mutex.unlock()
        }

    }
}
