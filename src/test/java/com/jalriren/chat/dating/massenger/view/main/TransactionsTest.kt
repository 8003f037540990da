/*
 * Each test gives a signed-in owner one payment of 50000, written directly into the server's store
 * with the server's bank/ URL. It then opens TransactionsActivity and waits until the first row is
 * bound. One test reads that row's status text and the alpha of its only colour span. The other
 * clicks the row, goes through the contact-support button and the confirm dialog, and waits for
 * the activity's dialog to show the status again.
 */
package com.jalriren.chat.dating.massenger.view.main

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.server.StubServer
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.view.TransactionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A payment's row draws its status in the colour the server gives it (App opens the store: x86-64 only). */
@RunWith(RobolectricTestRunner::class)
class TransactionsTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    /** The transactions screen of an owner with one payment in the bank, its row bound. */
    private fun paymentsList(): Pair<TransactionsActivity, RecyclerView> {
        val owner = SignedIn.owner(server)
        server.store().createPayment(owner, 50000, server.baseUrl() + "bank/")

        val activity = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get()
        val list = activity.binding.recyclerView as RecyclerView
        // The list is measured and laid out on every poll because rows appear only after the load
        // returns; the poll ends when row 0 has the view that holds the status text.
        assertTrue(SignedIn.until { list.measure(0, 0); list.layout(0, 0, 1000, 3000); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(2131362817) != null })
        return activity to list
    }

    @Test
    fun theRowDrawsThePaymentStatus() {
        val (activity, list) = paymentsList()
        val status = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(2131362817)!!.text as Spanned
        assertEquals("Status: IN_BANK", status.toString())
        // single() throws unless exactly one ForegroundColorSpan is found over the text.
        val colour = status.getSpans(0, status.length, ForegroundColorSpan::class.java).single().foregroundColor
        // ushr 24 keeps only the alpha byte (0xFF000000 ushr 24 is 0xFF), so the colour must be
        // fully opaque.
        assertEquals(0xFF, colour ushr 24)
    }

    @Test
    fun askingTheBankAgainShowsItsAnswer() {
        val (activity, list) = paymentsList()
        // Clicking the row starts the check whose dialog the next poll waits for.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The check answers IN_BANK; "Contact support", then Yes to asking the bank again.
        assertTrue(SignedIn.until { activity.dialog?.findViewById<View>(R.id.negativeButton)?.isShown == true })
        activity.dialog!!.findViewById<View>(R.id.negativeButton)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // android.R.id.message is the dialog's message text; the poll ends when it reads IN_BANK.
        assertTrue(SignedIn.until { activity.dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "IN_BANK" })
    }
}
