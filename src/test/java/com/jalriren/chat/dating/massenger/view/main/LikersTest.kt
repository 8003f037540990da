/*
 * Checks the likers sheet, opened over a bare AppCompatActivity with the owner's uid and isOwner
 * set. With 21 likers on the server, the first load must show 20 of them with the most recent
 * first. Scrolling to the end must then fetch the 21st.
 */
package com.jalriren.chat.dating.massenger.view.main

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui2.ContactListFragment
import app.server.StubServer
import com.jalriren.chat.dating.massenger.model.entity.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The likers sheet pages the owner's likers from the server, 20 a page from page 0 (App opens the store: x86-64 only). */
@RunWith(RobolectricTestRunner::class)
class LikersTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theSheetListsTheLikersAndLoadsTheNextPageAtTheEnd() {
        val owner = SignedIn.owner(server)
        // 21 likers is one more than a page: Liker20, the last to like, must head the first page,
        // and Liker0 must arrive alone on the next.
        repeat(21) { server.store().toggleLike(SignedIn.register(server, "Liker$it")["user"].asJsonObject["uid"].asString, owner) }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ContactListFragment().apply { arguments = bundleOf("userId" to owner, "isOwner" to true) }
        sheet.show(activity.supportFragmentManager, "LikersBottomSheet")
        assertTrue(SignedIn.until { sheet.adapter?.itemCount == 20 })
        assertEquals("Liker20", (sheet.adapter!!.itemAt(0) as User).name)

        val list = sheet.binding.recyclerView as RecyclerView
        list.scrollToPosition(19)
        // Measure and layout run again on each poll with a very tall height, so row 19 gets bound
        // and the next page is requested.
        assertTrue(SignedIn.until { list.measure(0, 0); list.layout(0, 0, 1000, 100000); sheet.adapter!!.itemCount == 21 && (sheet.adapter!!.itemAt(20) as User).name == "Liker0" })
    }
}
