/*
 * Opens the avatar viewer as the owner on the second of two avatars, deletes it through the edit
 * button and its confirm dialog, and checks both the list the activity returns and the server's
 * stored list. Setup goes straight to the StubServer's store for sign-up and avatars. It then puts
 * the access token in AppPrefs and the owner in SessionManager, so the activity's requests carry
 * that account. A Wi-Fi transport is set on the active network before the activity starts. The
 * final loop idles the main looper until the activity has set a result.
 */
package com.jalriren.chat.dating.massenger.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.core.AppPrefs
import app.core.SessionManager
import app.server.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The owner deletes the avatar the viewer shows, against the stand-in server (App opens the store: x86-64 only). */
@RunWith(RobolectricTestRunner::class)
class AvatarDeleteTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theShownAvatarIsDeletedOnTheServerAndTheViewerGetsTheRest() {
        // Sign-up on the store: request a code, verify the issued code to get a register token,
        // then register to get the user and its access token.
        val store = server.store()
        store.requestCode("+989120000003")
        val token = store.verifyCode("+989120000003", store.issuedCode("+989120000003")).get("registerToken").asString
        val signed = store.register(token, JsonObject().apply { addProperty("name", "Owner") })
        val uid = signed["user"].asJsonObject["uid"].asString
        store.addAvatar(uid, byteArrayOf(1))
        store.addAvatar(uid, byteArrayOf(2))
        // The server's avatar ids in its order; index 1 is the one the viewer opens on and the one
        // expected to go.
        val avatars = ArrayList(store.user(uid)["avatars"].asJsonArray.map { it.asString })
        // commit writes synchronously, so the token is stored before the activity is built.
        AppPrefs.prefs.edit().putString("accessToken", signed["accessToken"].asString).commit()
        val user = Gson().fromJson(signed["user"], User::class.java)
        // The session owner gets its own ArrayList copy of the avatar ids, apart from the one put
        // in the intent.
        SessionManager.save(OwnerUser().also { it.user = user; it.avatars = ArrayList(avatars) })
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Robolectric's ConnectivityManager reports Wi-Fi capabilities for the active network from
        // here on.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)

        val intent = Intent(RuntimeEnvironment.getApplication(), AvatarActivity::class.java)
            .putExtra("user", user).putExtra("owner", true)
            .putStringArrayListExtra("avatarList", avatars).putExtra("selectedIndex", 1)
        // setup takes the activity through create, start and resume, so its binding exists for the
        // click.
        val activity = Robolectric.buildActivity(AvatarActivity::class.java, intent).setup().get()

        // The edit button on the owner's viewer brings up a dialog, and its positive button starts
        // the delete.
        activity.binding.edit.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The delete ends after the click returns: idle every 50 ms until a result intent is set,
        // for at most 15 s. If the loop times out, the result intent stays null and the assertion
        // below throws.
        val end = System.currentTimeMillis() + 15_000
        while (shadowOf(activity).resultIntent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Only the first avatar remains, both in the list handed back to the caller and on the
        // server.
        assertEquals(listOf(avatars[0]), shadowOf(activity).resultIntent.getStringArrayListExtra("avatarList"))
        assertEquals(listOf(avatars[0]), store.user(uid)["avatars"].asJsonArray.map { it.asString })
    }
}
