package com.jalriren.chat.dating.massenger.view.main

import android.os.Looper
import java.time.Duration
import app.core.AppPrefs
import app.core.SessionManager
import app.server.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.User
import com.google.firebase.provider.FirebaseInitProvider
import com.jalriren.chat.dating.massenger.onWifi
import com.jalriren.chat.dating.massenger.signUp
import com.jalriren.chat.dating.massenger.view.LauncherActivity
import com.jalriren.chat.dating.massenger.view.MainActivity
import io.socket.client.IO
import io.socket.client.Socket
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test set-up for the main screens: users on the stand-in server, the owner signed in on Wi-Fi. */
object SignedIn {
    private var phones = 100

    /** Registers a user on the server; its register answer (tokens and user). */
    fun register(server: StubServer, name: String): JsonObject = signUp(server, "+98912000" + (phones++), name, 2)

    /** Registers the owner and signs it in as the login flow leaves it; its uid. */
    fun owner(server: StubServer, name: String = "Owner"): String {
        val signed = register(server, name)
        AppPrefs.prefs.edit().putString("accessToken", signed["accessToken"].asString)
            .putString("refreshToken", signed["refreshToken"].asString)
            .putBoolean("loggedAccount", true).putBoolean("loggedChat", true).commit()
        val user = Gson().fromJson(signed["user"], User::class.java)
        SessionManager.save(OwnerUser().also { it.user = user })
        onWifi()
        return user.uid
    }

    /** The main screen as the app opens it for a signed-in user: LauncherActivity's intent, the providers first. */
    fun mainScreen(): MainActivity {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    /** Another user's own socket.io connection to the stand-in, as its app would open it. */
    fun socketOf(server: StubServer, signed: JsonObject): Socket {
        val options = IO.Options()
        options.auth = mapOf("token" to signed["accessToken"].asString)
        options.transports = arrayOf("websocket")
        options.forceNew = true
        return IO.socket(server.socketUrl(), options).connect()
    }

    /** Runs the main looper (its clock as fast as the wall clock) until the condition holds (at most 15 s). */
    fun until(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            if (condition()) return true
            Thread.sleep(30)
        }
        return false
    }
}
