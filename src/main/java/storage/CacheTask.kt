package storage

import chat.ChatCache

/** Work on a dropped ChatCache, run off the main thread; kind 1 releases what it still holds. */
class CacheTask(private val cache: ChatCache, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) cache.items.clear()
    }
}
