/*
 * Runs the real chat activity end to end under Robolectric. Each test signs up two users on a
 * fresh StubServer and makes the first the app's session user, whose socket ChatSocketHandler
 * connects. The second user is a separate socket.io client, and every event it receives is queued
 * in peerEvents. Chats open the way the list opens them: ChatNavigationHelper starts an intent
 * from a bare activity, and ChatActivity is built from that intent. Helpers type and tap,
 * long-press rows, pick popup-menu items and confirm dialogs, polling the main looper and the
 * ObjectBox store until the expected state shows. tearDown destroys the opened chats before either
 * socket is closed.
 */
package com.jalriren.chat.dating.massenger.view

import com.jalriren.chat.dating.massenger.signUp
import com.jalriren.chat.dating.massenger.waitFor
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerImpl
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.avatar3.ChatNavigationHelper
import app.chat.sync.ChatSocketHandler
import app.core.AppPrefs
import app.profile.ChatViewModel
import androidx.lifecycle.SavedStateHandle
import app.core.ObjectBoxHolder
import app.core.SessionManager
import app.server.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.model.entity.Theme_
import com.jalriren.chat.dating.massenger.model.entity.User
import io.socket.client.IO
import io.socket.client.Socket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The chat screen as the chat list opens it (ChatNavigationHelper.openChat), signed in as one user of
 * the stand-in server, with the other user a plain socket.io client. App opens the ObjectBox store
 * (x86-64 only).
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    private lateinit var server: StubServer
    private lateinit var me: User
    private lateinit var other: JsonObject
    private lateinit var otherUid: String
    private lateinit var peer: Socket
    /**
     * Filled from socket.io's threads by the peer's listeners and drained by peerMessage on the
     * test thread; the blocking queue carries events between those threads.
     */
    private val peerEvents = LinkedBlockingQueue<Pair<String, List<Any?>>>()
    /** The chats a test opened: destroyed after it, so their view models stop collecting the socket's events. */
    private val opened = mutableListOf<ActivityController<ChatActivity>>()


    @Before
    fun setUp() {
        // A new server per test, created before anyone signs up.
        server = StubServer.start()
        // Under Robolectric the framework's clock (DateUtils.isToday) starts at the epoch while the app's
        // own System.currentTimeMillis is the machine's: set it to the machine's, as on a phone.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // Both users are signed up, and only the first becomes the app's user.
        val mine = signUp(server, "+989120000001", "Me", 2)
        other = signUp(server, "+989120000002", "Other", 2)
        otherUid = other["user"].asJsonObject["uid"].asString
        // Both tokens are committed synchronously, before reconnect is called for the app's
        // socket.
        AppPrefs.prefs.edit().putString("accessToken", mine["accessToken"].asString)
            .putString("refreshToken", mine["refreshToken"].asString).commit()
        me = Gson().fromJson(mine["user"], User::class.java)
        SessionManager.save(OwnerUser().also { it.user = me })
        // Connects the app's socket as the session user saved just above.
        ChatSocketHandler.reconnect()
        val options = IO.Options()
        // The peer authenticates with the other user's access token and uses only the websocket
        // transport.
        options.auth = mapOf("token" to other["accessToken"].asString)
        options.transports = arrayOf("websocket")
        // Its own connection: socket.io would otherwise share the app's.
        options.forceNew = true
        peer = IO.socket(server.socketUrl(), options)
        // Listeners are registered before connect, so events that arrive right after connecting
        // still reach the queue, each with its arguments.
        for (event in listOf("pvMessage", "messageRead", "messageSent", "typing", "groupMessage")) {
            peer.on(event) { args -> peerEvents.add(event to args.toList()) }
        }
        peer.connect()
    }

    @After
    fun tearDown() {
        // Each opened chat is paused, stopped and destroyed first, then the looper idles so their
        // posted work runs while the sockets are still up.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        peer.disconnect()
        // The app's socket is global state, so it is disconnected and cleared for the next test's
        // reconnect.
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        server.stop()
    }


    /** The next message the other user gets ([event] pvMessage, or groupMessage). */
    private fun peerMessage(event: String = "pvMessage"): Message {
        // Waits up to 15 s, taking one event per 50 ms poll; events of other names are discarded
        // as they pass. The first argument is the message JSON, parsed into Message.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val e = peerEvents.poll(50, TimeUnit.MILLISECONDS) ?: continue
            if (e.first == event) return Gson().fromJson(e.second[0].toString(), Message::class.java)
        }
        throw AssertionError("the other user got no $event")
    }

    /**
     * Emits a private message from the other user to us, with a random uid so that each one is
     * distinct. The type defaults to 0, and the test where the other clears the history passes 60.
     */
    private fun fromOther(text: String, type: Int = 0) {
        val m = JsonObject().apply {
            addProperty("uid", UUID.randomUUID().toString())
            addProperty("receiverUid", me.uid)
            addProperty("text", text)
            addProperty("type", type)
            add("senderName", other["user"].asJsonObject["name"])
        }
        peer.emit("pvMessage", m.toString())
    }

    /**
     * The app's stored contact for the other user, or null until the first message from them is
     * saved.
     */
    private fun storedContact(): Contact? =
        ObjectBoxHolder.store.boxFor(Contact::class.java).query(Contact_.uid.equal(otherUid)).build().findFirst()

    /** Opens the chat with the other as the chat list does, once the other has written [first]. */
    private fun openChat(vararg first: String): ChatActivity {
        // One at a time: the app saves each received message in its own coroutine, so two sent together may land in either order.
        for (text in first) { fromOther(text); waitFor("the contact") { storedContact()?.takeIf { it.message == text } } }
        // With no first messages, as on reopening, this only waits for the contact already stored.
        val contact = waitFor("the contact") { storedContact() }
        // A bare Activity plays the list: openChat starts the chat from it, and its next started
        // intent is what ChatActivity is built with.
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatNavigationHelper.openChat(list, contact, null, false)
        // Added to opened so that tearDown destroys it.
        return Robolectric.buildActivity(ChatActivity::class.java, shadowOf(list).nextStartedActivity).setup().also { opened.add(it) }.get()
    }

    /**
     * Positions for which getMessage returns null are dropped, so only message rows are kept.
     */
    private fun rows(a: ChatActivity) = (0 until a.messageAdapter.itemCount).mapNotNull { a.messageAdapter.getMessage(it) }

    private fun row(a: ChatActivity, text: String) = rows(a).lastOrNull { it.text == text }

    /** Types [text] and taps the send switcher; [away] lifts the finger away from it. */
    private fun send(a: ChatActivity, text: String, away: Boolean = false) {
        a.binding.input.setText(text)
        val sw = a.binding.sendSwitcher
        // The switcher's on-screen centre; the up event lands there, or four switcher heights
        // above it when away is set.
        val at = IntArray(2).also { sw.getLocationOnScreen(it) }
        val x = at[0] + sw.width / 2f
        val y = at[1] + sw.height / 2f
        // The down event at time 0 and the up event at 50 ms go straight to the switcher, without
        // going through the activity.
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, if (away) y - 4 * sw.height else y, 0))
    }

    /** The resource the delivery icon of our row [text] shows. */
    private fun deliveryIcon(a: ChatActivity, text: String): Int {
        // Scrolls to the last row with that text and idles so its view holder is bound before the
        // icon's drawable resource is read.
        val pos = rows(a).indexOfLast { it.text == text }
        a.binding.recycler.scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idle()
        val icon = a.binding.recycler.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<ImageView>(R.id.delivery_icon)!!
        return shadowOf(icon.drawable).createdFromResId
    }

    /** Picks [itemId] in the popup menu the activity shows last. */
    private fun pick(a: Activity, itemId: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        // Popups are windows of their own: the newest window view that contains a ListView holds
        // the menu shown last.
        val views = Shadow.extract<ShadowWindowManagerImpl>(a.windowManager as WindowManagerImpl).views
        val list = views.asReversed().firstNotNullOf { find(it, ListView::class.java) }
        // Finds the item's position by id and clicks it as the ListView would, then idles so the
        // menu action runs.
        val pos = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(list.getChildAt(pos), pos, list.adapter.getItemId(pos))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The ids of the popup menu the activity shows last. */
    private fun menuItems(a: Activity): List<Int> {
        shadowOf(Looper.getMainLooper()).idle()
        val views = Shadow.extract<ShadowWindowManagerImpl>(a.windowManager as WindowManagerImpl).views
        val list = views.asReversed().firstNotNullOf { find(it, ListView::class.java) }
        return (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItem).itemId }
    }

    /**
     * Depth-first: the view itself first, then its children in order, returning the first match or
     * null.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun longPress(a: ChatActivity, message: Message) {
        // indexOf goes by Message equality, so the message passed in should come from rows.
        val pos = rows(a).indexOf(message)
        a.binding.recycler.scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idle()
        // The view holder itself is the long-click listener, so its onLongClick is called directly
        // with the item view.
        val holder = a.binding.recycler.findViewHolderForAdapterPosition(pos)!!
        (holder as View.OnLongClickListener).onLongClick(holder.itemView)
    }

    /**
     * Presses the positive button of the newest dialog, then idles so its action runs.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theStoredHistoryShowsUnderOneDayHeaderWithTheSentTextDrawn() {
        val a = openChat("hello", "how are you")
        waitFor("the history") { row(a, "how are you") }
        // Row types in order: a type-52 row, the type-50 day header, then the two received texts
        // as type 0.
        assertEquals(listOf(52, 50, 0, 0), rows(a).map { it.type.toInt() })

        send(a, "fine")
        waitFor("the sent row") { row(a, "fine") }
        // One day header: a message sent today joins today's run.
        assertEquals(1, rows(a).count { it.type.toInt() == 50 })
        val last = rows(a).size - 1
        a.binding.recycler.scrollToPosition(last)
        shadowOf(Looper.getMainLooper()).idle()
        val sent = a.binding.recycler.findViewHolderForAdapterPosition(last)!!.itemView.findViewById<TextView>(R.id.text_content)!!
        assertEquals("fine", sent.text.toString())
        // Drawn: the sent bubbles' text colour comes from the theme, not transparent.
        assertNotEquals(0, sent.currentTextColor ushr 24)
    }

    @Test
    fun aForcedReloadOfFiftyUnreadMessagesKeepsTheNewest() {
        // 55 messages, each stored before the next is sent, so m54 is the newest.
        for (i in 0 until 55) { fromOther("m$i"); waitFor("the contact") { storedContact()?.takeIf { it.message == "m$i" } } }
        // The view model is built straight from a SavedStateHandle holding the contact, without
        // any activity.
        val chat = ChatViewModel(SavedStateHandle(mapOf("contact" to storedContact())))
        waitFor("the opened history") { chat.messagesState.value }
        // A full page of unread messages brings in the next one at once, also in a forced reload (a chosen theme, the other's history clear).
        val reload = chat.launchLoad(true, false)
        // waitFor needs a non-null value, and takeIf turns an unfinished job's false into null.
        waitFor("the reload") { reload.isCompleted.takeIf { it } }
        // The filter keeps list order, so the oldest, m0, and the newest, m54, must both be
        // loaded, in that order.
        assertEquals(listOf("m0", "m54"), chat.messages.map { it.text }.filter { it == "m0" || it == "m54" })
    }

    @Test
    fun aTypedMessageReachesTheOtherAndShowsDeliveredThenRead() {
        val a = openChat("hello")
        // A press that ends away from the switcher sends nothing.
        send(a, "hi there", away = true)
        // After idling, the input still holds the text and no row exists for it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("hi there", a.binding.input.text.toString())
        assertEquals(null, row(a, "hi there"))

        send(a, "hi there")
        // The peer receives it as a pvMessage, and by then the input has been cleared.
        val got = peerMessage()
        assertEquals("hi there", got.text)
        assertEquals("", a.binding.input.text.toString())
        // Delivery 3 is the state checked against the double-check icon.
        waitFor("delivered") { row(a, "hi there")?.takeIf { it.delivery.toInt() == 3 } }
        assertEquals(R.drawable.ic_double_checked, deliveryIcon(a, "hi there"))
        // The other emits messageRead with the message's uid and our uid; delivery then goes to 4
        // and the icon to ic_read.
        peer.emit("messageRead", got.uid, me.uid)
        waitFor("read") { row(a, "hi there")?.takeIf { it.delivery.toInt() == 4 } }
        assertEquals(R.drawable.ic_read, deliveryIcon(a, "hi there"))
    }

    @Test
    fun theOthersTypingAndPresenceShowAndTheThemeButtonShowsForAStoredChat() {
        val a = openChat("hello")
        // The action button is visible for a chat whose contact is stored.
        assertEquals(View.VISIBLE, a.binding.actionButton.visibility)
        // The theme button opens the theme sheet, which loads the server's themes.
        a.binding.actionButton.performClick()
        waitFor("the theme sheet") { a.supportFragmentManager.findFragmentByTag("ThemeBottomSheet") }
        val typing = waitFor("the typing row") {
            // Emitted inside the wait so that it repeats on each poll until a type-54 row comes
            // last, carrying the name sent.
            peer.emit("typing", me.uid, 0, 0, 0, 0, 1, "Other")
            rows(a).lastOrNull()?.takeIf { it.type.toInt() == 54 }
        }
        assertEquals("Other", typing.text)
        assertFalse(a.isFinishing)
        // Online the status shows no time; once the other has gone it shows how long ago.
        assertEquals("", a.binding.status.text.toString())
        // Once the peer disconnects, the status must fill with a last-seen text.
        peer.disconnect()
        waitFor("the last-seen time") { a.binding.status.text.toString().takeIf { it.isNotEmpty() } }
    }

    @Test
    fun aReplyAndAnEditOfOursReachTheOtherAndADeleteRemovesIt() {
        val a = openChat("hello")
        send(a, "first")
        val first = peerMessage()
        // Waiting for delivery 3 gives the row object that longPress then finds by equality.
        val mine = waitFor("our row") { row(a, "first")?.takeIf { it.delivery.toInt() == 3 } }

        longPress(a, mine)
        // Reply, then send: the peer's message carries the first message's uid as its replyUid.
        pick(a, R.id.action_reply)
        send(a, "second")
        val reply = peerMessage()
        assertEquals(first.uid, reply.replyUid)

        longPress(a, waitFor("our row") { row(a, "first") })
        // Picking action_forward puts the row's text into the input, and the next send goes out
        // with the same uid and edited set.
        pick(a, R.id.action_forward)
        assertEquals("first", a.binding.input.text.toString())
        send(a, "first, edited")
        val edit = peerMessage()
        assertEquals(first.uid, edit.uid)
        assertTrue(edit.edited)

        longPress(a, waitFor("the edited row") { row(a, "first, edited") })
        // Delete and confirm: the peer gets a message with the first message's uid and type 20.
        pick(a, R.id.delete)
        confirm()
        val deleted = peerMessage()
        assertEquals(first.uid, deleted.uid)
        assertEquals(20, deleted.type.toInt())
    }

    @Test
    fun aMessagesMenuReportsIt() {
        val a = openChat("Where are you?")
        val message = waitFor("the row") { row(a, "Where are you?") }
        longPress(a, message)
        pick(a, R.id.report)
        confirm()
        // The server records the report under the message's uid, with us as its only reporter.
        assertEquals(listOf(me.uid), waitFor("the report") { server.store().reportersOf(message.uid).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun theChatMenuMutesReportsAndBlocksTheOther() {
        val a = openChat("hello")
        a.binding.menuButton.performClick()
        // The chat menu offers exactly these items, in this order.
        assertEquals(listOf(R.id.mute, R.id.menu_block, R.id.menu_report_selected, R.id.clearHistory), menuItems(a))
        pick(a, R.id.mute)
        // waitFor returns the stored contact once its muted flag is set.
        assertTrue(waitFor("muted") { storedContact()?.takeIf { it.muted } }.muted)

        a.binding.menuButton.performClick()
        pick(a, R.id.menu_report_selected)
        confirm()
        assertEquals(listOf(me.uid), waitFor("the report") { server.store().reportersOf(otherUid).takeIf { it.isNotEmpty() } })

        a.binding.menuButton.performClick()
        pick(a, R.id.menu_block)
        confirm()
        waitFor("blocked") { storedContact()?.takeIf { it.blocked } }
        // The server lists the other user as the first user we have blocked.
        assertEquals(otherUid, server.store().blockedUsers(me.uid)[0].asJsonObject["uid"].asString)

        a.binding.menuButton.performClick()
        pick(a, R.id.clearHistory)
        confirm()
        // waitFor needs a non-null value: true once no stored message still has the text.
        waitFor("the history cleared") { if (ObjectBoxHolder.store.boxFor(Message::class.java).all.none { it.text == "hello" }) true else null }
        // Clearing the history leaves the chat screen open.
        assertFalse(a.isFinishing)
    }

    @Test
    fun clearingTheHistoryEmptiesTheOpenChat() {
        val a = openChat("hello", "how are you")
        waitFor("the history") { row(a, "how are you") }
        a.binding.menuButton.performClick()
        pick(a, R.id.clearHistory)
        confirm()
        // Waits until neither received text remains among the open chat's rows.
        waitFor("the open chat emptied") { rows(a).takeIf { r -> r.none { it.text == "hello" || it.text == "how are you" } } }
        assertFalse(a.isFinishing)
    }

    @Test
    fun theOtherClearingTheHistoryLeavesOnlyItsNoticeInTheOpenChat() {
        val a = openChat("hello", "how are you")
        waitFor("the history") { row(a, "how are you") }
        fromOther("", 60)
        // The other's type-60 message with empty text removes both texts from the open chat and
        // leaves a type-60 row in their place.
        waitFor("only the notice") { rows(a).takeIf { r -> r.none { it.text == "hello" || it.text == "how are you" } && r.any { it.type == 60.toByte() } } }
        assertFalse(a.isFinishing)
    }

    @Test
    fun aChosenThemeIsStoredSentAndAppliedOnReopen() {
        // A server theme whose bgColor is the colour the status bar is later expected to take.
        val ocean = JsonObject().apply {
            addProperty("name", "Ocean"); addProperty("itemType", -1); addProperty("bg", "themes/ocean.jpg")
            addProperty("bgColor", 0xFF0D47A1.toInt()); addProperty("fgColor", -1); addProperty("senderBubbleColorEnd", 0xFF1976D2.toInt())
        }
        server.store().addTheme(ocean)
        val a = openChat("hello")
        a.binding.actionButton.performClick()
        val sheet = waitFor("the theme sheet") { a.supportFragmentManager.findFragmentByTag("ThemeBottomSheet") }
        // The theme grid is the first RecyclerView found under the sheet's view.
        val grid = find(sheet.requireView(), androidx.recyclerview.widget.RecyclerView::class.java)!!
        // Polls until the server's themes are in the sheet's adapter, then returns Ocean's
        // position.
        val pos = waitFor("the server's themes") {
            (0 until grid.adapter!!.itemCount).firstOrNull { (sheet as app.chat.ui2.ChatThemeFragment).adapter.currentList[it].let { t -> t is Theme && t.name == "Ocean" } }
        }
        // Measured and laid out at a fixed 1080 by 1600, so that a view holder exists for the
        // position to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1600)
        grid.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()

        // Stored for the contact and sent to it (a type-64 message carrying the theme).
        val stored = waitFor("the stored theme") {
            // The theme is stored in ObjectBox under the other user's uid.
            ObjectBoxHolder.store.boxFor(Theme::class.java).query(Theme_.contactUid.equal(otherUid)).build().findFirst()
        }
        assertEquals("Ocean", stored.name)
        val sent = peerMessage()
        assertEquals(64, sent.type.toInt())
        assertEquals("Ocean", Gson().fromJson(sent.text, Theme::class.java).name)
        // The status bar takes the theme's bgColor once the theme is applied.
        waitFor("the theme applied") { a.window.statusBarColor.takeIf { it == 0xFF0D47A1.toInt() } }

        a.finish()
        // Opening again with no new messages has to read the stored theme back.
        val again = openChat()
        waitFor("the theme applied on reopen") { again.window.statusBarColor.takeIf { it == 0xFF0D47A1.toInt() } }
        assertEquals("Ocean", again.viewModel.theme!!.name)
    }

    @Test
    fun aGroupChatShowsTheGroupsHistoryAndRelaysItsMessages() {
        val store = server.store()
        val group = store.addGroup("Friends", "", 1, false)
        // The peer joins over the socket, and the store must list it as a member before it writes.
        peer.emit("joinGroup", group)
        waitFor("the other in the group") { store.groupMemberUids(group).takeIf { otherUid in it } }
        val hello = JsonObject().apply {
            addProperty("uid", UUID.randomUUID().toString())
            addProperty("receiverUid", group)
            addProperty("text", "hello all")
            addProperty("type", 0)
        }
        peer.emit("groupMessage", hello.toString())
        // Waits until the server holds the group's first message.
        waitFor("the group's message") { store.groupMessages(group, "").messages.takeIf { it.size() == 1 } }

        // As the groups list opens it: the contact of the group, its size as online time.
        val info = Gson().fromJson(store.group(group), com.jalriren.chat.dating.massenger.model.entity.Group::class.java)
        val contact = Contact(info).apply { itemType = Contact.TYPE_GROUP; onlineTime = info.size.toLong() }
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatNavigationHelper.openChatWithOptions(list, contact, null, 12)
        // Built from the intent the helper started, exactly as for a private chat.
        val a = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(list).nextStartedActivity).setup().also { opened.add(it) }.get()
        waitFor("the group's history") { row(a, "hello all") }
        // Opening the group chat adds us to the group's members on the server.
        waitFor("us in the group") { store.groupMemberUids(group).takeIf { me.uid in it } }

        send(a, "hello group")
        // Our message reaches the peer as a groupMessage event.
        assertEquals("hello group", peerMessage("groupMessage").text)
        val welcome = JsonObject().apply {
            addProperty("uid", UUID.randomUUID().toString())
            addProperty("receiverUid", group)
            addProperty("text", "welcome")
            addProperty("type", 0)
        }
        peer.emit("groupMessage", welcome.toString())
        // The other's group message shows with the other as its sender.
        assertEquals(otherUid, waitFor("the other's message") { row(a, "welcome") }.senderUid)

        // The header's group button opens the members sheet, which loads the group's members.
        a.binding.actionButton.performClick()
        val members = waitFor("the members") {
            // Polls the view model's resourceData until its status is SUCCESS, then takes its data
            // as the member list.
            a.viewModel.resourceData.value?.takeIf { it.status == Resource.Status.SUCCESS }?.data as List<*>?
        }
        // The members are exactly the two users, in any order.
        assertEquals(setOf(me.uid, otherUid), members.map { (it as User).uid }.toSet())
    }
}
