package com.jalriren.chat.dating.massenger.view.main

import app.core.ObjectBoxHolder
import app.chat.sync.ChatSocketHandler
import app.server.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The main screen's jobs against the stand-in server (App opens the store: x86-64 only). */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        server.stop()
    }

    private fun storedChat(name: String, time: Long): User {
        val user = Gson().fromJson(SignedIn.register(server, name)["user"], User::class.java)
        ObjectBoxHolder.store.boxFor(Contact::class.java).put(Contact(user).apply { message = "hi"; messageTime = time })
        return user
    }

    private fun names(activity: com.jalriren.chat.dating.massenger.view.MainActivity) =
        (0 until activity.contactAdapter.itemCount).map { (activity.contactAdapter.getItem(it) as Contact).name }

    @Test
    fun theChatListShowsTheStoredChatsAndOneArrivingBySocket() {
        val owner = SignedIn.owner(server)
        storedChat("Mina", 1000)
        storedChat("Sara", 2000)
        val activity = SignedIn.mainScreen()
        assertTrue(SignedIn.until { names(activity) == listOf("Sara", "Mina") })

        val other = SignedIn.register(server, "Leila")
        val peer = SignedIn.socketOf(server, other)
        peer.emit("pvMessage", JsonObject().apply {
            addProperty("uid", UUID.randomUUID().toString())
            addProperty("receiverUid", owner)
            addProperty("text", "hello")
            addProperty("type", 1)
            addProperty("senderName", "Leila")
        }.toString())
        assertTrue(SignedIn.until { names(activity).firstOrNull() == "Leila" })
        assertEquals("hello", (activity.contactAdapter.getItem(0) as Contact).message)
        peer.disconnect()
    }
}
