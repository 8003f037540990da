package chat

import java.util.concurrent.ConcurrentHashMap

/**
 * The main screen's in-memory cache: started as its view model is made, and dropped (its items
 * emptied and handed to CacheTask) as the screen is destroyed.
 */
class ChatCache {
    val items: MutableMap<Any, Any> = ConcurrentHashMap()

    companion object {
        /** The running cache, or null before start and after the screen drops it. */
        @JvmField
        var cache: ChatCache? = null

        /** Makes the cache unless one is running. */
        @JvmStatic
        fun start() {
            if (cache == null) cache = ChatCache()
        }
    }
}
