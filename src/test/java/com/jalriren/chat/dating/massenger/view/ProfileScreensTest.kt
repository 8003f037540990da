package com.jalriren.chat.dating.massenger.view

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.core.AppPrefs
import app.core.SessionManager
import app.server.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalriren.chat.dating.massenger.model.entity.Group
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.google.android.material.textview.MaterialTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The profile screens' jobs against the stand-in server (App opens the store: x86-64 only). */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val server = StubServer.start()
    private val store = server.store()

    @After
    fun tearDown() = server.stop()

    /** Registers a user on the stand-in; answers its uid. */
    private fun register(phone: String, name: String, fields: JsonObject.() -> Unit = {}): JsonObject {
        store.requestCode(phone)
        val token = store.verifyCode(phone, store.issuedCode(phone))["registerToken"].asString
        return store.register(token, JsonObject().apply { addProperty("name", name); fields() })
    }

    /** Registers and signs in the owner as the app keeps it (token, OwnerUser, a network). */
    private fun signIn(name: String, fields: JsonObject.() -> Unit = {}): OwnerUser {
        val signed = register("+989120000001", name, fields)
        AppPrefs.prefs.edit().putString("accessToken", signed["accessToken"].asString).commit()
        val owner = Gson().fromJson(signed["user"], OwnerUser::class.java)
        SessionManager.save(owner)
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        return owner
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    @Test
    fun groupProfileShowsTheGroupAndItsMembers() {
        signIn("Owner")
        val group = store.addGroup("Friends", "We talk", 3, false)
        for ((i, name) in listOf("Ana", "Bob").withIndex()) store.joinGroup(group, register("+98912000001$i", name)["user"].asJsonObject["uid"].asString)

        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileGroupActivity::class.java)
            .putExtra("group", Gson().fromJson(store.group(group), Group::class.java))
        val activity = Robolectric.buildActivity(ProfileGroupActivity::class.java, intent).setup().get()

        await { activity.getViewModel().stateLiveData.value?.status == Resource.Status.SUCCESS }
        assertEquals("Friends", (activity.binding.nameText as MaterialTextView).text.toString())
        assertEquals(listOf("Ana", "Bob"), activity.getViewModel().stateLiveData.value!!.data!!.members.map { it.name })
        assertEquals(2, activity.onlineListAdapter.itemCount)
    }
}
