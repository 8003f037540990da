/*
 * Tests ChatSocketHandler's message sync against StubServer, with the app signed in as one user
 * and a separate socket.io client as the other. connectPeer records the peer's events in
 * peerEvents, and peerEvent drains them until one with the wanted name turns up. waitFor idles the
 * main looper while polling a condition, and stored reads a message back from ObjectBox by uid.
 * The tests cover an incoming message and its contact, the delivered and read states of an
 * outgoing message, a message queued before the app's socket connects, and typing reaching the
 * handler's event flow.
 */
package app.chat.sync

import com.jalriren.chat.dating.massenger.signUp
import android.os.Looper
import app.core.AppPrefs
import app.core.ObjectBoxHolder
import app.core.SessionManager
import app.server.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Message_
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.User
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The socket session against the stand-in server with two users: the app signed in as one, a plain
 * socket.io client as the other. App opens the ObjectBox store (x86-64 only).
 */
@RunWith(RobolectricTestRunner::class)
class ChatSyncTest {
    private lateinit var server: StubServer
    private lateinit var me: User
    private lateinit var other: JsonObject
    private var peer: Socket? = null
    /**
     * Each entry pairs an event name with its arguments. The queue is filled on the socket's
     * thread.
     */
    private val peerEvents = LinkedBlockingQueue<Pair<String, List<Any?>>>()


    private fun connectPeer(): Socket {
        val options = IO.Options()
        options.auth = mapOf("token" to other["accessToken"].asString)
        // Uses the websocket transport only.
        options.transports = arrayOf("websocket")
        // Its own connection: socket.io would otherwise share the app's, which is signed in as the app's user.
        options.forceNew = true
        val s = IO.socket(server.socketUrl(), options)
        // Only these four events are recorded. Any other event the peer receives is ignored.
        for (event in listOf("pvMessage", "messageRead", "messageSent", "typing")) {
            s.on(event) { args -> peerEvents.add(event to args.toList()) }
        }
        s.connect()
        peer = s
        return s
    }

    /**
     * Idles the main looper on each round so posted work runs, then returns the first non-null
     * value. After 15 s it throws an AssertionError naming what it waited for.
     */
    private fun <T> waitFor(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Events with other names are taken off the queue and dropped, so a later call cannot see an
     * event skipped here.
     */
    private fun peerEvent(name: String): List<Any?> {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // A 100 ms poll that comes back empty just rechecks the deadline.
            val e = peerEvents.poll(100, TimeUnit.MILLISECONDS) ?: continue
            if (e.first == name) return e.second
        }
        throw AssertionError("the other user got no $name")
    }

    /**
     * Returns null when no stored message has this uid, which keeps waitFor polling.
     */
    private fun stored(uid: String): Message? =
        ObjectBoxHolder.store.boxFor(Message::class.java).query(Message_.uid.equal(uid)).build().findFirst()

    @Before
    fun setUp() {
        server = StubServer.start()
        val mine = signUp(server, "+989120000001", "Me")
        other = signUp(server, "+989120000002", "Other")
        AppPrefs.prefs.edit().putString("accessToken", mine["accessToken"].asString)
            .putString("refreshToken", mine["refreshToken"].asString).commit()
        me = Gson().fromJson(mine["user"], User::class.java)
        SessionManager.save(OwnerUser().also { it.user = me })
    }

    @After
    fun tearDown() {
        peer?.disconnect()
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        server.stop()
    }

    @Test
    fun aMessageFromTheOtherIsStoredWithItsContactAndOursIsDeliveredThenRead() {
        val otherUid = other["user"].asJsonObject["uid"].asString
        // Connects the app's socket before the peer connects and sends.
        ChatSocketHandler.reconnect()
        val peer = connectPeer()

        val incoming = JsonObject().apply {
            addProperty("uid", UUID.randomUUID().toString())
            addProperty("receiverUid", me.uid)
            addProperty("text", "hello")
            addProperty("type", 1)
            add("senderName", other["user"].asJsonObject["name"])
        }
        // The payload carries no senderUid, yet the stored message must carry the other user's
        // uid.
        peer.emit("pvMessage", incoming.toString())
        val received = waitFor("the incoming message") { stored(incoming["uid"].asString) }
        assertEquals("hello", received.text)
        assertEquals(otherUid, received.senderUid)
        val contact = waitFor("its contact") {
            ObjectBoxHolder.store.boxFor(Contact::class.java).query(Contact_.uid.equal(otherUid)).build().findFirst()
        }
        // The contact's message field must hold the text of the latest message.
        assertEquals("hello", contact.message)

        val mine = Message(text = "hi", type = 1)
        mine.senderUid = me.uid
        // sendPvMessage suspends, so runBlocking holds the test thread until it returns.
        runBlocking { ChatSocketHandler.sendPvMessage(contact, mine) }
        val got = peerEvent("pvMessage")
        // The first event argument's string form is parsed as the Message the peer received.
        val sent = Gson().fromJson(got[0].toString(), Message::class.java)
        assertEquals("hi", sent.text)
        // The server's messageSent marks ours delivered (3), the other's read receipt read (4).
        assertEquals(3, waitFor("delivered") { stored(sent.uid)?.takeIf { it.delivery.toInt() == 3 } }.delivery.toInt())
        // The read receipt carries the message uid followed by the app user's uid.
        peer.emit("messageRead", sent.uid, me.uid)
        assertEquals(4, waitFor("read") { stored(sent.uid)?.takeIf { it.delivery.toInt() == 4 } }.delivery.toInt())
    }

    @Test
    fun aMessageWrittenWhileDisconnectedGoesOutWhenTheSocketConnects() {
        val otherUser = Gson().fromJson(other["user"], User::class.java)
        val peer = connectPeer()
        val pending = Message(text = "later", type = 1)
        pending.senderUid = me.uid
        // Sent before this test connects the app's socket, yet it must already be stored locally.
        runBlocking { ChatSocketHandler.sendPvMessage(Contact(otherUser), pending) }
        assertNotNull(stored(pending.uid))

        // Once the socket connects, the stored message must reach the peer.
        ChatSocketHandler.reconnect()
        val got = peerEvent("pvMessage")
        assertEquals("later", Gson().fromJson(got[0].toString(), Message::class.java).text)
        peer.disconnect()
    }

    @Test
    fun theOthersTypingReachesTheOpenChat() {
        val otherUser = Gson().fromJson(other["user"], User::class.java)
        ObjectBoxHolder.store.boxFor(Contact::class.java).put(Contact(otherUser))
        val typing = LinkedBlockingQueue<Any>()
        // The collector runs on the IO dispatcher and adds every emitted event to the typing
        // queue.
        val collector = GlobalScope.launch(Dispatchers.IO) { ChatSocketHandler.messageEvents.collect { typing.add(it) } }
        // Returns true or null because waitFor treats null as not yet. The wait ensures a
        // subscriber exists before any event is sent.
        waitFor("the open chat listening") { if (ChatSocketHandler.messageDispatcher.subscriptionCount.value > 0) true else null }
        ChatSocketHandler.reconnect()
        val peer = connectPeer()
        // Typing is not kept for a user who is not online yet, so it is sent until the app shows it.
        val event = waitFor("the typing row") {
            // The arguments are passed as they stand. Each round re-sends the event and then waits
            // up to 300 ms for it to show up.
            peer.emit("typing", me.uid, 0, 0, 0, 0, 1, "Other")
            typing.poll(300, TimeUnit.MILLISECONDS)
        } as MessageReceivedEvent
        // The test expects type 54 for the typing row.
        assertEquals(54, event.message.type.toInt())
        assertEquals(otherUser.uid, event.message.senderUid)
        // Cancels the GlobalScope collector so it does not outlive the test.
        collector.cancel()
    }

}
