package com.jalriren.chat.dating.massenger

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.core.AppPrefs
import app.core.SessionManager
import app.server.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.User
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The device is on Wi-Fi (the app makes no call without a network). */
fun onWifi() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    })
}

/** A user signed up on the stand-in server, its session stored as sign-in stores it, on Wi-Fi; answers its uid. */
fun signIn(server: StubServer, phone: String): String {
    val signed = signUp(server, phone, "Owner")
    AppPrefs.prefs.edit().putString("accessToken", signed["accessToken"].asString)
        .putBoolean("loggedAccount", true).putBoolean("loggedChat", true).commit()
    val user = Gson().fromJson(signed["user"], User::class.java)
    SessionManager.save(OwnerUser().also { it.user = user })
    onWifi()
    return user.uid
}

/** Signs a user up on the stand-in server as the sign-in flow does (code, verify, register); its register answer. */
fun signUp(server: StubServer, phone: String, name: String, gender: Int? = null): JsonObject {
    val store = server.store()
    store.requestCode(phone)
    val token = store.verifyCode(phone, store.issuedCode(phone)).get("registerToken").asString
    return store.register(token, JsonObject().apply { addProperty("name", name); gender?.let { addProperty("gender", it) } })
}

/**
 * Runs the main looper until [get] answers (at most 15 s); the screens' own delays run on the looper's
 * clock, which moves only as the test lets it.
 */
fun <T> waitFor(what: String, get: () -> T?): T {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        get()?.let { return it }
        Thread.sleep(30)
    }
    throw AssertionError("timed out waiting for $what")
}
