/*
 * Drives MainActivity against a StubServer. Each test signs an owner in through SignedIn and seeds
 * chats, either straight into the ObjectBox Contact box or as messages from a second user's
 * socket. It then opens the main screen and works its chat list, selection toolbar, dialogs and
 * credit sheet. Results are read back from the server's store, the Contact box, the adapters and
 * the view model, each behind SignedIn.until because the work ends off the main thread.
 */
package com.jalriren.chat.dating.massenger.view.main

import app.core.ObjectBoxHolder
import app.chat.sync.ChatSocketHandler
import app.server.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.User
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import org.robolectric.Robolectric
import androidx.appcompat.app.AlertDialog
import com.google.android.material.materialswitch.MaterialSwitch
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.view.MainActivity
import com.jalriren.chat.dating.massenger.view.RequestActivity
import app.chat.ui2.MessageStyleDialogFragment
import app.core.AppPrefs
import com.google.android.material.textfield.TextInputEditText
import com.jalriren.chat.dating.massenger.view.ChatActivity
import com.jalriren.chat.dating.massenger.view.EditProfileActivity
import android.content.pm.PackageInfo
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.GenericItemHolder
import app.chat.adapter.ProductItemHolder
import app.chat.ui2.RechargeSheetFragment
import app.core.CreditStore
import com.jalriren.chat.dating.massenger.model.entity.BankPayment
import com.jalriren.chat.dating.massenger.model.entity.Product
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import app.chat.ui2.PurchaseDialogFragment
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import io.socket.client.Socket
import java.util.UUID

/** The main screen's jobs against the stand-in server (App opens the store: x86-64 only). */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        // The socket lives in a shared object, so it is disconnected and cleared here before the
        // server stops; otherwise it would carry over into the next test.
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        server.stop()
    }

    private fun storedChat(name: String, time: Long): User {
        // Registers the user on the server and stores a chat row for them with the message hi at
        // the given time. The list orders rows by that time with the newest first, so Sara at 2000
        // sits above Mina at 1000.
        val user = Gson().fromJson(SignedIn.register(server, name)["user"], User::class.java)
        ObjectBoxHolder.store.boxFor(Contact::class.java).put(Contact(user).apply { message = "hi"; messageTime = time })
        return user
    }

    /**
     * Casts every row to Contact, so it fits only a list that holds chat rows.
     */
    private fun names(activity: com.jalriren.chat.dating.massenger.view.MainActivity) =
        (0 until activity.contactAdapter.itemCount).map { (activity.contactAdapter.getItem(it) as Contact).name }

    /** The other user's private message to [owner], sent on its own socket as its app sends one. */
    private fun sendFrom(peer: Socket, owner: String, text: String, senderName: String) {
        // Sends the message as a JSON string with type 1; a random uid on each call gives every
        // message its own id.
        peer.emit("pvMessage", JsonObject().apply {
            addProperty("uid", UUID.randomUUID().toString())
            addProperty("receiverUid", owner)
            addProperty("text", text)
            addProperty("type", 1)
            addProperty("senderName", senderName)
        }.toString())
    }

    @Test
    fun theChatListShowsStoredChatsAndOneArrivingBySocketAndASearchedChatOpens() {
        val owner = SignedIn.owner(server)
        storedChat("Mina", 1000)
        storedChat("Sara", 2000)
        val activity = SignedIn.mainScreen()
        // Sara, stored with the later time of 2000, heads the list.
        assertTrue(SignedIn.until { names(activity) == listOf("Sara", "Mina") })

        val other = SignedIn.register(server, "Leila")
        val peer = SignedIn.socketOf(server, other)
        sendFrom(peer, owner, "hello", "Leila")
        // A chat that was never stored arrives by socket and moves to the top, carrying its text.
        assertTrue(SignedIn.until { names(activity).firstOrNull() == "Leila" })
        assertEquals("hello", (activity.contactAdapter.getItem(0) as Contact).message)
        peer.disconnect()

        // The query is set without being submitted, and the filter keeps only Mina.
        activity.binding.searchView.setQuery("Mi", false)
        assertTrue(SignedIn.until { names(activity) == listOf("Mina") })
        // Row 0 is now Mina; tapping it must start ChatActivity with her Contact as an extra.
        row(activity, 0).performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("Mina", chat.getParcelableExtra<Contact>("contact")!!.name)
    }

    @Test
    fun aChatsRowShowsItsNewMessage() {
        val owner = SignedIn.owner(server)
        val mina = SignedIn.register(server, "Mina")
        ObjectBoxHolder.store.boxFor(Contact::class.java).put(Contact(Gson().fromJson(mina["user"], User::class.java)).apply { message = "hi"; messageTime = 1000 })
        storedChat("Sara", 2000)
        val activity = SignedIn.mainScreen()
        assertTrue(SignedIn.until { names(activity) == listOf("Sara", "Mina") })
        // Row 1 is Mina, the older chat, showing her stored message.
        assertEquals("hi", row(activity, 1).findViewById<TextView>(R.id.textViewBio)!!.text.toString())

        val peer = SignedIn.socketOf(server, mina)
        sendFrom(peer, owner, "see you", "Mina")
        assertTrue(SignedIn.until { names(activity).firstOrNull() == "Mina" })
        // The newer message moves Mina to row 0 and replaces her shown text.
        assertTrue(SignedIn.until { row(activity, 0).findViewById<TextView>(R.id.textViewBio)!!.text.toString() == "see you" })
        peer.disconnect()
    }

    private fun row(activity: MainActivity, position: Int): View {
        val list = activity.binding.recyclerView
        // An exact 1080 by 1920 measure and layout make the RecyclerView create holders for its
        // visible rows; without them, findViewHolderForAdapterPosition returns null and the !!
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Accepts the most recently shown dialog through its positive button.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun aLongPressedChatIsBlockedThenDeletedFromTheSelectionToolbar() {
        val owner = SignedIn.owner(server)
        val mina = storedChat("Mina", 1000)
        val activity = SignedIn.mainScreen()
        assertTrue(SignedIn.until { names(activity) == listOf("Mina") })

        // A long press starts selection, and the toolbar title shows the count of selected chats.
        row(activity, 0).performLongClick()
        assertEquals("1", activity.toolbar!!.title)
        activity.toolbar!!.menu.performIdentifierAction(R.id.menu_block, 0)
        confirm()
        assertTrue(SignedIn.until { server.store().blockedUsers(owner).size() == 1 })
        assertEquals(mina.uid, server.store().blockedUsers(owner)[0].asJsonObject["uid"].asString)
        // Once the block is confirmed, selection ends and the toolbar is gone.
        assertNull(activity.toolbar)

        // Deleted, the chat leaves the list.
        row(activity, 0).performLongClick()
        activity.toolbar!!.menu.performIdentifierAction(R.id.delete, 0)
        confirm()
        // After the only chat is deleted, the adapter holds a single row of itemType -5 and no
        // chat rows.
        assertTrue(SignedIn.until { activity.contactAdapter.itemCount == 1 && activity.contactAdapter.getItem(0).itemType == -5 })
    }

    @Test
    fun twoChatsMutedTogetherAreEachShownMutedSoMuteOnOneAloneUnmutesIt() {
        SignedIn.owner(server)
        storedChat("Mina", 1000)
        storedChat("Sara", 2000)
        val activity = SignedIn.mainScreen()
        assertTrue(SignedIn.until { names(activity) == listOf("Sara", "Mina") })
        // Reads the muted flag from the stored Contact, so it checks what was persisted; single
        // fails if the name is missing or appears twice.
        fun muted(name: String) = ObjectBoxHolder.store.boxFor(Contact::class.java).all.single { it.name == name }.muted

        row(activity, 0).performLongClick()
        // While selection is active, a plain click adds the second row, making the count 2.
        row(activity, 1).performClick()
        assertEquals("2", activity.toolbar!!.title)
        activity.toolbar!!.menu.performIdentifierAction(R.id.mute, 0)
        assertTrue(SignedIn.until { muted("Sara") && muted("Mina") && (0..1).all { (activity.contactAdapter.getItem(it) as Contact).muted } })

        // Mute on Mina alone, who is already muted, turns her mute off and leaves Sara muted.
        row(activity, 1).performLongClick()
        activity.toolbar!!.menu.performIdentifierAction(R.id.mute, 0)
        assertTrue(SignedIn.until { !muted("Mina") })
        assertTrue(muted("Sara"))
    }

    @Test
    fun thePrivacyLockSwitchIsStoredOnTheServer() {
        val owner = SignedIn.owner(server)
        val activity = SignedIn.mainScreen()
        // The star button opens a dialog holding the privacy switch. One click turns it on, which
        // must be stored as pvLock 1 on the server and then show in the owner that the view model
        // holds.
        activity.binding.starRate.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<MaterialSwitch>(2131362387)!!.performClick()
        assertTrue(SignedIn.until { server.store().user(owner)["pvLock"]?.asInt == 1 })
        assertTrue(SignedIn.until { activity.viewModel.getOwnerUser()?.pvLock?.toInt() == 1 })
    }

    @Test
    fun theRequestsEntryOpensTheRequestsScreen() {
        SignedIn.owner(server)
        val activity = SignedIn.mainScreen()
        activity.binding.menuButton.performClick()
        assertEquals(RequestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun exitChatLogsOutOfTheChatAndOpensTheNameEditor() {
        SignedIn.owner(server)
        val activity = SignedIn.mainScreen()
        // Leaving the chat asks for confirmation; accepting it must start EditProfileActivity and
        // clear loggedChat.
        activity.binding.backButton.performClick()
        confirm()
        assertTrue(SignedIn.until { shadowOf(activity).peekNextStartedActivity()?.component?.className == EditProfileActivity::class.java.name })
        // The default of true means the flag must be written as false, not merely removed.
        assertEquals(false, AppPrefs.prefs.getBoolean("loggedChat", true))
    }

    @Test
    fun exitChatThenANewNameSavedInTheEditorOpensTheMainScreen() {
        val owner = SignedIn.owner(server)
        // Age and city are set on the server first; waiting for cityId 1 makes sure the screen
        // holds the updated owner before the exit.
        server.store().editProfile(owner, mapOf("age" to "25", "cityId" to "1", "cityName" to "Tehran", "stateId" to "1", "stateName" to "Tehran"))
        val activity = SignedIn.mainScreen()
        assertTrue(SignedIn.until { activity.viewModel.getOwnerUser()?.cityId == 1 })
        activity.binding.backButton.performClick()
        confirm()
        assertTrue(SignedIn.until { shadowOf(activity).peekNextStartedActivity()?.component?.className == EditProfileActivity::class.java.name })
        val editor = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

        // The name is typed, picked from the approved names, and saved.
        editor.binding.nameInput.requestFocus()
        editor.binding.nameInput.setText("Nika")
        // Saving waits until the editor's view model reports the typed name as found.
        assertTrue(SignedIn.until { editor.viewModel.hasPlaceNamed("Nika") })
        editor.binding.saveFab.performClick()
        editor.binding.saveFab.performClick()
        assertTrue(SignedIn.until { shadowOf(editor).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name })
        assertEquals("Nika", server.store().user(owner)["name"].asString)
    }

    @Test
    fun theRatePromptSendsTheWrittenFeedback() {
        val owner = SignedIn.owner(server)
        val activity = SignedIn.mainScreen()
        // Moves lastRequestTime 31 minutes into the past before pressing back; the dialogs that
        // follow lead to the feedback form.
        activity.viewModel.lastRequestTime = System.currentTimeMillis() - 31 * 60_000L
        activity.onBackPressedDispatcher.onBackPressed()
        // Closing the first dialog and cancelling the second brings up MessageStyleDialogFragment.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_button)!!.performClick()
        assertTrue(SignedIn.until { activity.supportFragmentManager.fragments.filterIsInstance<MessageStyleDialogFragment>().singleOrNull()?.view != null })
        val feedback = activity.supportFragmentManager.fragments.filterIsInstance<MessageStyleDialogFragment>().single()
        (feedback.binding.codeInput as TextInputEditText).setText("More themes")
        // The text is sent through the dialog's resend button, and the store must then hold
        // exactly that one feedback.
        feedback.binding.resendButton.performClick()
        assertTrue(SignedIn.until { server.store().feedbackOf(owner) == listOf("More themes") })
    }

    private fun creditSheet(activity: MainActivity): RechargeSheetFragment {
        // The tag view opens the credit sheet, which must list three products with 100 credits
        // first.
        activity.binding.tagView.performClick()
        assertTrue(SignedIn.until { activity.supportFragmentManager.findFragmentByTag("CreditProductsBottomSheet")?.view != null })
        val sheet = activity.supportFragmentManager.findFragmentByTag("CreditProductsBottomSheet") as RechargeSheetFragment
        assertTrue(SignedIn.until { sheet.adapter.itemCount == 3 && (sheet.adapter.getItem(0) as Product).title == "100 credits" })
        return sheet
    }

    private fun holder(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun theCreditSheetListsTheProductsAndAPaidBankPaymentIsVerified() {
        val owner = SignedIn.owner(server)
        val activity = SignedIn.mainScreen()
        val sheet = creditSheet(activity)
        (holder(sheet.binding.recyclerView, 0) as ProductItemHolder).binding.purchaseButton.performClick()
        assertTrue(SignedIn.until { sheet.adapter.itemCount == 1 && sheet.adapter.getItem(0) is BankPayment })
        // The authority is the last path segment of the payment page's URL.
        val authority = (sheet.adapter.getItem(0) as BankPayment).url.substringAfterLast('/')

        // The bank takes the payment, then sends the page back to the product's callback.
        assertTrue(server.store().pay(authority, "6037-99**-****-1234"))
        // The payment row holds a WebView, and its client is told that a page started at the
        // server's verifyPaymentV2 with this authority and Status OK.
        val page = ((holder(sheet.binding.recyclerView, 0) as GenericItemHolder).binding as app.payment.VideoEditorBinding).webView as WebView
        shadowOf(page).webViewClient.onPageStarted(page, server.baseUrl() + "verifyPaymentV2?Authority=$authority&Status=OK", null)
        // The row's Product id becoming success marks the payment as verified; the server must
        // then hold 100 credit, and CreditStore must show 100.
        assertTrue(SignedIn.until { (sheet.adapter.getItem(0) as Product)._id == "success" })
        assertEquals(100, server.store().user(owner)["credit"].asInt)
        assertTrue(SignedIn.until { CreditStore.credit.value == 100 })
    }

    @Test
    fun aStorePurchaseAddsNoCreditWhileTheStoreAnswersUnpaid() {
        val owner = SignedIn.owner(server)
        // Switches the owner to store billing on the server and installs an enabled package under
        // the store's name, so the app finds the store on the device.
        server.store().useStoreBilling(owner)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.farsitel.bazaar"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.farsitel.bazaar"; enabled = true }
        })
        val activity = SignedIn.mainScreen()
        assertTrue(SignedIn.until { activity.viewModel.getOwnerUser()?.useBazaarPurchase == true })
        val sheet = creditSheet(activity)
        (holder(sheet.binding.recyclerView, 0) as ProductItemHolder).binding.purchaseButton.performClick()
        // While the store answers unpaid, the purchase ends in the missed-payment toast, and the
        // owner still has no credit field on the server.
        assertTrue(SignedIn.until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.missed_payment) })
        assertEquals(null, server.store().user(owner)["credit"])
    }

    @Test
    fun theScreenshotCreditSendsTheChosenPictureForReview() {
        val owner = SignedIn.owner(server)
        val activity = SignedIn.mainScreen()
        val sheet = creditSheet(activity)
        (holder(sheet.binding.recyclerView, 2) as ProductItemHolder).binding.purchaseButton.performClick()
        // The third product, at position 2, opens PurchaseDialogFragment, and its extra view
        // starts the screenshot pick.
        assertTrue(SignedIn.until { activity.supportFragmentManager.fragments.filterIsInstance<PurchaseDialogFragment>().singleOrNull()?.view != null })
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PurchaseDialogFragment>().single()
        (dialog.binding.extra as View).performClick()

        // The picker hands the chosen screenshot back to the dialog.
        val shot = File(activity.cacheDir, "shot.png")
        // Writes a real 40 by 40 PNG so the upload has a file to read.
        shot.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers the file under the screenshotPath result key as a list of one MediaGallery, the
        // way the picker hands it back.
        activity.supportFragmentManager.setFragmentResult("screenshotPath", bundleOf("screenshotPath" to arrayListOf(MediaGallery(0, shot.path, ""))))
        // One screenshot on the server, together with the dialog no longer being added, marks the
        // submission as done.
        assertTrue(SignedIn.until { server.store().screenshotsOf(owner).size == 1 && !dialog.isAdded })
    }
}
