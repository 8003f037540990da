/*
 * Checks where the app goes at launch and what the main screen loads next. Each test commits the
 * two login flags to AppPrefs and then builds LauncherActivity, because the launcher reads those
 * flags during setup; the test then checks the first Intent it started. In the signed-in cases,
 * MainActivity is built from that same Intent against a running StubServer. Before that, the
 * Firebase provider must be set up and signIn must have run. The main looper is then pumped for
 * fixed periods so that loads finishing on other threads get their posted results run.
 */
package com.jalriren.chat.dating.massenger.view

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.core.AppPrefs
import app.server.StubServer
import com.google.firebase.provider.FirebaseInitProvider
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.onWifi
import com.jalriren.chat.dating.massenger.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The program's start: App as Android creates it, then LauncherActivity routes by the stored login flags. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    /**
     * Writes both flags with commit() so they are stored before the activity's create-start-resume
     * cycle runs. The second value is the next Intent the launcher started, taken off
     * Robolectric's queue so that each call sees its own.
     */
    private fun launch(account: Boolean, chat: Boolean): Pair<LauncherActivity, android.content.Intent> {
        AppPrefs.prefs.edit().putBoolean("loggedAccount", account).putBoolean("loggedChat", chat).commit()
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun routesByTheLoginFlagsAndFinishes() {
        // Account false with chat true routes to LoginActivity, and the launcher finishes itself.
        val (first, login) = launch(account = false, chat = true)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(first.isFinishing)

        // Account true with chat false routes to EditProfileActivity in name-change mode, carrying
        // an OwnerUser as a parcelable extra.
        val (_, edit) = launch(account = true, chat = false)
        assertEquals(EditProfileActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getBooleanExtra("isChangeName", false))
        assertNotNull(edit.getParcelableExtra<OwnerUser>("ownerUser"))
    }

    @Test
    fun aSignedInUserLandsOnTheMainScreen() {
        val server = StubServer.start()
        // The host's part: Android creates the manifest's providers at the app's start.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // signIn is given the running server and a number, so the main screen's loads below go to
        // that server.
        signIn(server, "+989120000004")

        val (_, main) = launch(account = true, chat = true)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // MainActivity is built from the launcher's own Intent, so it gets the same extras.
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // Pumps the main looper for a full five seconds, sleeping 50 ms between passes; the loop
        // does not stop early once the data has arrived.
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // isShown needs the decor view attached and visible, which the full setup() cycle gives.
        assertTrue(activity.window.decorView.isShown)
        // The owner (with its credit) came from the stand-in.
        assertEquals(Resource.Status.SUCCESS, activity.viewModel.onlineUsers.value!!.status)
        server.stop()
    }

    @Test
    fun aFailedOwnerLoadWaitsForItsRetry() {
        val server = StubServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        signIn(server, "+989120000005")
        // Offline: the owner load fails before any request and its error is shown, not retried at once.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Replaces the active network's capabilities with an empty set, with no transport, so the
        // device reads as offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val (_, main) = launch(account = true, chat = true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        idleFor(3_000)
        // Only dialogs still showing are kept, and each is cast to AlertDialog.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it as AlertDialog }
        assertTrue(dialogs.isNotEmpty())
        assertEquals(Resource.Status.ERROR, activity.viewModel.onlineUsers.value!!.status)

        // onWifi brings a network back before the retry; clicking each dialog's positive button
        // starts the retry, which must now reach SUCCESS.
        onWifi()
        dialogs.forEach { it.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
        idleFor(3_000)
        assertEquals(Resource.Status.SUCCESS, activity.viewModel.onlineUsers.value!!.status)
        server.stop()
    }

    /**
     * Same looper pumping with a length chosen by the caller; it always runs the full time, so
     * each call adds that many milliseconds to the test.
     */
    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
