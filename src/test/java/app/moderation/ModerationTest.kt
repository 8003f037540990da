/*
 * Runs an admin's moderation flow through MainActivity's online list against StubServer. A target
 * account is registered directly in the server's store, and the signed-in user is raised to admin
 * rank and saved as owner. A long press on the first row opens a toolbar menu that issues a mute,
 * an unmute and a ban. Each action is checked by its toast and by the measure end time the store
 * keeps. Finally the app switches to the target's token, and an API call must fail with code -3.
 */
package app.moderation

import android.os.Looper
import app.api.ApiClient
import app.api.ChatApi
import app.core.AppPrefs
import app.core.SessionManager
import app.errors.BaseLocalizedException
import app.server.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.firebase.provider.FirebaseInitProvider
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.signIn
import com.jalriren.chat.dating.massenger.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The admin's measures from the online list's selection menu, against the stand-in server (App opens the store: x86-64 only). */
@RunWith(RobolectricTestRunner::class)
class ModerationTest {
    /**
     * Started when the test instance is built, so each test gets its own server, which tearDown
     * stops.
     */
    private val server = StubServer.start()
    private val store = server.store()

    @After
    fun tearDown() = server.stop()

    /**
     * Returns quietly after 15 s rather than throwing, so the assertion that follows reports any
     * timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun anAdminMutesAUserForAnHourLiftsItThenBansAndTheBannedUserIsLockedOut() {
        store.requestCode("+989120000012")
        // Registers with the token that verifyCode returns for the code the store issued.
        val signed = store.register(store.verifyCode("+989120000012", store.issuedCode("+989120000012"))["registerToken"].asString,
            JsonObject().apply { addProperty("name", "Target") })
        val target = signed["user"].asJsonObject["uid"].asString
        // The host's part: Android creates the manifest's providers at the app's start.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val admin = signIn(server, "+989120000011")
        store.setRank(admin, User.RANK_ADMIN)
        SessionManager.save(OwnerUser().also { it.user = Gson().fromJson(store.user(admin), User::class.java) })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.binding.includedContent.recyclerView
        // Waits for the list to show a row. Row 0 is taken as the target.
        waitFor { list.childCount > 0 }
        list.getChildAt(0).performLongClick()
        val menu = activity.collapsedToolbar!!.menu
        assertTrue(menu.findItem(R.id.mute_item).isVisible)

        val before = System.currentTimeMillis()
        menu.performIdentifierAction(R.id.mute1h, 0)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.measure_set_one), ShadowToast.getTextOfLatestToast())
        // 3,600,000 ms is one hour, so the mute must end between one hour after the request
        // started and one hour after the toast appeared.
        assertTrue(store.measureEnd(target, "mute") in before + 3_600_000..System.currentTimeMillis() + 3_600_000)

        // A duration of 0 lifts the measure
        list.getChildAt(0).performLongClick()
        activity.collapsedToolbar!!.menu.performIdentifierAction(R.id.unmute, 0)
        // The second toast marks the reply to the unmute.
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals(activity.getString(R.string.measure_lifted_one), ShadowToast.getTextOfLatestToast())
        assertEquals(0L, store.measureEnd(target, "mute"))

        list.getChildAt(0).performLongClick()
        activity.collapsedToolbar!!.menu.performIdentifierAction(R.id.ban1h, 0)
        // Waits both for the store to record a ban end and for a third toast.
        waitFor { store.measureEnd(target, "ban") > 0 && ShadowToast.shownToastCount() == 3 }
        assertEquals(activity.getString(R.string.ban_set_one), ShadowToast.getTextOfLatestToast())

        // The banned user's own calls are refused (423): the app reads it as Fired (-3)
        AppPrefs.prefs.edit().putString("accessToken", signed["accessToken"].asString).commit()
        val code = try {
            // getThemes serves only as one authenticated call to test the refusal.
            runBlocking { ApiClient.refreshSession { ApiClient.createService(ChatApi::class.java).getThemes() } }
            0
        } catch (e: BaseLocalizedException) {
            e.code
        }
        assertEquals(-3, code)
    }
}
