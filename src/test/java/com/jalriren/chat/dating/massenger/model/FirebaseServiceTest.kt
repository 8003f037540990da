/*
 * Drives the push service directly under Robolectric against a StubServer. One test checks that a
 * new push token reaches the server as a device record tagged with the Firebase installation id.
 * The other checks that a data message carrying a chat message JSON posts a messaging-style
 * notification. FirebaseInitProvider is set up before the service is built so that Firebase is
 * initialised when the service is created. Both tests go through await, because the service's work
 * ends after the call that starts it returns.
 */
package com.jalriren.chat.dating.massenger.model

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.server.StubServer
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.jalriren.chat.dating.massenger.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push (FirebaseService) with the placeholder Firebase project; App opens the store (x86-64 only). */
@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {
    /**
     * Started when the test instance is built, and JUnit builds a new instance per test, so each
     * test gets its own server; tearDown stops it.
     */
    private val server = StubServer.start()
    private lateinit var service: FirebaseService

    @Before
    fun setUp() {
        // The host's part: Android creates the manifest's providers at the app's start.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // Built and created only after the provider, so the service's onCreate runs with Firebase
        // already set up.
        service = Robolectric.buildService(FirebaseService::class.java).create().get()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Idles the main looper before each check, so posted callbacks run, then returns the first
     * non-null value. It polls every 50 ms for at most 10 s and throws AssertionError if nothing
     * comes.
     */
    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing came")
    }

    @Test
    fun aNewTokenReportsTheDeviceWithItsInstallationId() {
        val uid = signIn(server, "+989120000005")
        service.onNewToken("push-token-1")
        // Polls the server's devices for the signed-in uid until one has a pushToken field, since
        // the report arrives after onNewToken returns.
        val device = await { server.store().devices(uid).firstOrNull { it.has("pushToken") } }
        assertEquals("push-token-1", device["pushToken"].asString)
        // The installation id is a Task: await polls until it is complete, and its result must
        // equal the device's source field.
        val installationId = FirebaseInstallations.getInstance().id
        assertEquals(await { installationId.takeIf { it.isComplete }?.result }, device["source"].asString)
    }

    @Test
    fun aPushedChatMessagePostsItsNotification() {
        val message = JsonObject().apply {
            addProperty("uid", "m1"); addProperty("type", 1); addProperty("text", "Salam")
            addProperty("senderUid", "u2"); addProperty("senderName", "Sara")
        }
        // The chat message travels as a JSON string under the data key "message", as a pushed data
        // message would carry it.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("message", message.toString()).build())
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = await { shadowOf(nm).allNotifications.firstOrNull() }
        // Exactly one line must be in the messaging style, and its person's name and text are
        // joined for the check.
        val line = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(posted)!!.messages.single()
        assertEquals("Sara: Salam", "${line.person!!.name}: ${line.text}")
    }
}
