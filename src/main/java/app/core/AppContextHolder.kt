package app.core

import android.content.Context

/**
 * The application context, set by App.onCreate, and the server addresses.
 *
 * The base URL is a setting, the system property "massenger.baseUrl"; the code names no production
 * address, so without it the URL is empty. The socket URL is "massenger.socketUrl", by default the
 * base URL.
 */
object AppContextHolder {
    @JvmStatic
    lateinit var appContext: Context

    /** The application context, under the name the first commit's callers use. */
    @JvmStatic
    fun getContext(): Context = appContext

    /** The site root, ending in "/". */
    @JvmStatic
    fun baseUrl(): String {
        val url = setting("baseUrl")
        return if (url.isEmpty() || url.endsWith("/")) url else "$url/"
    }

    /** baseUrl() under the name AvatarPagerAdapter calls. */
    @JvmStatic
    fun getBaseUrl(): String = baseUrl()

    /** The base URL of the REST calls. */
    @JvmStatic
    fun inferFakeUrl(): String = baseUrl()

    /** The socket.io server. */
    @JvmStatic
    fun serverUrl(): String = setting("socketUrl").ifEmpty { baseUrl() }

    /** Avatars and other media are paths under this address. */
    @JvmStatic
    fun getCastCdnUrl(): String = baseUrl()

    /** The same address, under the name ActivityCallback reads. */
    @JvmStatic
    fun getMediaBaseUrl(): String = getCastCdnUrl()

    /** Sticker animations are files under this address. */
    @JvmStatic
    fun stickerDirectory(): String = baseUrl() + "stickers/"

    private fun setting(name: String): String = System.getProperty("massenger.$name") ?: ""
}
