package app.core

import android.content.SharedPreferences

/**
 * The app's preferences, set by App.onCreate, and the session values kept in them.
 */
object AppPrefs {
    @JvmStatic
    lateinit var prefs: SharedPreferences

    @JvmStatic
    var accessToken: String
        get() = prefs.getString("accessToken", "") ?: ""
        set(value) = prefs.edit().putString("accessToken", value).apply()

    @JvmStatic
    var refreshToken: String
        get() = prefs.getString("refreshToken", "") ?: ""
        set(value) = prefs.edit().putString("refreshToken", value).apply()

    /** The account is verified (loggedAccount). */
    @JvmStatic
    var isLoggedIn: Boolean
        get() = prefs.getBoolean("loggedAccount", false)
        set(value) = prefs.edit().putBoolean("loggedAccount", value).apply()

    /** The account has a chat name and may chat (loggedChat). */
    @JvmStatic
    var flag: Boolean
        get() = prefs.getBoolean("loggedChat", false)
        set(value) = prefs.edit().putBoolean("loggedChat", value).apply()

    /** flag (loggedChat) under the name the first commit's logout (ModuleProvider kind 13) clears it by. */
    @JvmStatic
    var registered: Boolean
        get() = flag
        set(value) {
            flag = value
        }

    /** accessToken under the name the first commit's logout (ModuleProvider kind 13) resets it by. */
    @JvmStatic
    var token: String
        get() = accessToken
        set(value) {
            accessToken = value
        }

    @JvmStatic
    var username: String
        get() = prefs.getString("username", "") ?: ""
        set(value) = prefs.edit().putString("username", value).apply()

    /** 0 until chosen. */
    @JvmStatic
    var mode: Int
        get() = prefs.getInt("mode", 0)
        set(value) = prefs.edit().putInt("mode", value).apply()
}
