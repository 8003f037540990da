/*
 * Drives RequestActivity under Robolectric against a StubServer that each test starts and tearDown
 * stops. The first test registers three users and stores them in ObjectBox as private-request
 * contacts with staggered message times. It then follows one flow through the screen: newest-first
 * listing, search filtering, long-click selection and delete, then block-all, whose effect is
 * checked in the server's store. The second test writes a value into the app's preferences before
 * launch and reads the label the screen shows for it. Each wait goes through SignedIn.until, which
 * runs the main looper between polls.
 */
package com.jalriren.chat.dating.massenger.view.main

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.core.ObjectBoxHolder
import app.core.PrefsNameProvider
import app.server.StubServer
import com.google.gson.Gson
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.view.RequestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The private requests screen: search, a selected request deleted, the rest blocked (App opens the store: x86-64 only). */
@RunWith(RobolectricTestRunner::class)
class RequestsTest {
    /**
     * The server is created with the test instance, and JUnit 4 builds one instance per test
     * method, so each test gets its own server and store.
     */
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    /**
     * Maps each adapter position to its Contact's name, in display order; an item that is not a
     * Contact makes the cast throw.
     */
    private fun names(activity: RequestActivity) =
        (0 until activity.adapter.itemCount).map { (activity.adapter.getItem(it) as Contact).name }

    @Test
    fun theRequestsAreSearchedOneIsDeletedAndTheRestBlocked() {
        val owner = SignedIn.owner(server)
        for ((i, name) in listOf("Mina", "Sara", "Leila").withIndex()) {
            val user = Gson().fromJson(SignedIn.register(server, name)["user"], User::class.java)
            // messageTime is now minus 1000 × (3 − i): Mina 3000 ms ago, Sara 2000, Leila 1000.
            // That is why the list below is expected as Leila, Sara, Mina.
            ObjectBoxHolder.store.boxFor(Contact::class.java).put(Contact(user).apply { itemType = Contact.TYPE_PV_REQUEST; messageTime = System.currentTimeMillis() - 1000L * (3 - i) })
        }
        val activity = Robolectric.buildActivity(RequestActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RequestActivity::class.java)).setup().get()
        assertTrue(SignedIn.until { names(activity) == listOf("Leila", "Sara", "Mina") })

        (activity.binding.searchView as SearchView).setQuery("Mi", false)
        // With submit set to false the query is only typed, not submitted; "Mi" is contained in
        // Mina alone.
        assertTrue(SignedIn.until { names(activity) == listOf("Mina") })
        // The list is synced with the server once, not over and over: the filter stays.
        Thread.sleep(1000)
        assertTrue(SignedIn.until { names(activity) == listOf("Mina") })

        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these steps the lookup below returns null and the !! throws.
        val list = activity.binding.recyclerView as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // The long click starts a selection, and the title is expected to carry its count.
        assertEquals("1", activity.toolbar!!.title)
        activity.toolbar!!.menu.performIdentifierAction(R.id.delete, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Names are sorted so the check does not depend on box order; Mina, the only row the
        // filter left, was the one selected and deleted.
        assertTrue(SignedIn.until { ObjectBoxHolder.store.boxFor(Contact::class.java).all.map { it.name }.sorted() == listOf("Leila", "Sara") })

        // Block all: the rest of the requests are blocked on the server.
        (activity.binding.emptyView as View).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The two remaining requests, Leila and Sara.
        assertTrue(SignedIn.until { server.store().blockedUsers(owner).size() == 2 })
    }

    @Test
    fun aStoredAutoDeleteTimeNoLongerOfferedShowsTheDefault() {
        SignedIn.owner(server)
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the value is in place before the activity reads it;
        // mode 0 is MODE_PRIVATE.
        app.getSharedPreferences(PrefsNameProvider.name(app), 0).edit().putString("pref_auto_delete_requests", "1").commit()
        val activity = Robolectric.buildActivity(RequestActivity::class.java, Intent(app, RequestActivity::class.java)).setup().get()
        // Expects the label "6 hours" in place of one for the stored value.
        assertTrue((activity.binding.e as TextView).text.contains("6 hours"))
    }
}
