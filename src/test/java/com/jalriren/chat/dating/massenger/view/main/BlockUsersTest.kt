/*
 * Checks the blocked-users screen. The owner blocks Mina on the server while a stored Contact for
 * her is flagged blocked; the screen must then list her as its only row. Tapping that row's view
 * must clear the block both on the server and in the stored Contact. SignedIn.until waits for each
 * condition, since the list and the unblock finish off the main thread.
 */
package com.jalriren.chat.dating.massenger.view.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ObjectBoxHolder
import app.server.StubServer
import com.google.gson.Gson
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.view.BlockUsersActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The blocked users list from the server, and unblocking one, also in the stored chats (App opens the store: x86-64 only). */
@RunWith(RobolectricTestRunner::class)
class BlockUsersTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun listsTheBlockedUsersAndUnblocksOne() {
        val owner = SignedIn.owner(server)
        val mina = Gson().fromJson(SignedIn.register(server, "Mina")["user"], User::class.java)
        // Her stored chat is flagged blocked too.
        val box = ObjectBoxHolder.store.boxFor(Contact::class.java)
        // put returns the new entity's id, which is used below to read the Contact again.
        val id = box.put(Contact(mina).apply { blocked = true })
        server.store().block(owner, listOf(mina.uid), true)

        val activity = Robolectric.buildActivity(BlockUsersActivity::class.java).setup().get()
        val list = activity.binding.recyclerView as RecyclerView
        assertTrue(SignedIn.until { activity.adapter.itemCount == 1 && (activity.adapter.itemAt(0) as User).name == "Mina" })
        // A manual measure and layout creates the row views, so position 0 has a view holder to
        // click.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(2131362855)!!.performClick()

        assertTrue(SignedIn.until { server.store().blockedUsers(owner).isEmpty })
        assertTrue(SignedIn.until { !box.get(id).blocked })
    }
}
