/*
 * Opens SettingsActivity with no server or signed-in user and finds its SettingsFragment2 by the
 * tag "main". It clicks preference rows through the fragment's RecyclerView. The auto-delete row
 * opens a list dialog, and its third entry is checked both in the default shared preferences and
 * in the row's summary. The message-font row must then show a MessageFontFragment dialog.
 */
package com.jalriren.chat.dating.massenger.view.main

import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import app.chat.ui2.MessageFontFragment
import app.chat.ui2.SettingsFragment2
import com.jalriren.chat.dating.massenger.view.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The settings page: the requests' auto-delete period is chosen and stored; the message font picker opens over it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun theAutoDeletePeriodIsStoredAndTheFontPickerOpens() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("main") as SettingsFragment2
        val rows = fragment.listView
        // measure(0, 0) passes UNSPECIFIED specs; the 5000-pixel layout height lets both rows used
        // below get view holders.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 5000)
        // Goes from preference key to adapter position to the bound row; the !! throws if that row
        // was not laid out.
        fun row(key: String) = rows.findViewHolderForAdapterPosition((rows.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition(key))!!.itemView

        row("pref_auto_delete_requests").performClick()
        // Idles the main looper once and returns at once, so the dialog posted by the click exists
        // before it is fetched.
        SignedIn.until { true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        SignedIn.until { true }
        // Position 2, the third entry, stores 86400000 ms, which is 24 × 60 × 60 × 1000.
        assertEquals("86400000", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_auto_delete_requests", null))
        assertEquals("1 day", fragment.autoDeleteRequestsPref.summary)

        row("pref_message_font").performClick()
        // The safe cast gives null until the last fragment is a MessageFontFragment, so the poll
        // keeps waiting.
        assertTrue(SignedIn.until { (activity.supportFragmentManager.fragments.lastOrNull() as? MessageFontFragment)?.dialog?.isShowing == true })
    }
}
