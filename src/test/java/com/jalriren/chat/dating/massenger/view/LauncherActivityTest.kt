package com.jalriren.chat.dating.massenger.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.core.AppPrefs
import app.core.SessionManager
import app.server.StubServer
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The program's start: App as Android creates it, then LauncherActivity routes by the stored login flags. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private fun launch(account: Boolean, chat: Boolean): Pair<LauncherActivity, android.content.Intent> {
        AppPrefs.prefs.edit().putBoolean("loggedAccount", account).putBoolean("loggedChat", chat).commit()
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun routesByTheLoginFlagsAndFinishes() {
        val (first, login) = launch(account = false, chat = true)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(first.isFinishing)

        val (_, edit) = launch(account = true, chat = false)
        assertEquals(EditProfileActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getBooleanExtra("isChangeName", false))
        assertNotNull(edit.getParcelableExtra<OwnerUser>("ownerUser"))
    }

    @Test
    fun aSignedInUserLandsOnTheMainScreen() {
        val server = StubServer.start()
        // The host's part: Android creates the manifest's providers before the activities.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val store = server.store()
        store.requestCode("+989120000004")
        val token = store.verifyCode("+989120000004", store.issuedCode("+989120000004")).get("registerToken").asString
        val signed = store.register(token, JsonObject().apply { addProperty("name", "Owner") })
        AppPrefs.prefs.edit().putString("accessToken", signed["accessToken"].asString).commit()
        SessionManager.save(OwnerUser().also { it.user = Gson().fromJson(signed["user"], User::class.java) })
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })

        val (_, main) = launch(account = true, chat = true)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(activity.window.decorView.isShown)
        server.stop()
    }
}
