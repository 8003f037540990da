package com.jalriren.chat.dating.massenger.view

import app.core.AppPrefs
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The program's start: App as Android creates it, then LauncherActivity routes by the stored login flags. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private fun launch(account: Boolean, chat: Boolean): Pair<LauncherActivity, android.content.Intent> {
        AppPrefs.prefs.edit().putBoolean("loggedAccount", account).putBoolean("loggedChat", chat).commit()
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun routesByTheLoginFlagsAndFinishes() {
        val (first, login) = launch(account = false, chat = true)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(first.isFinishing)

        val (_, edit) = launch(account = true, chat = false)
        assertEquals(EditProfileActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getBooleanExtra("isChangeName", false))
        assertNotNull(edit.getParcelableExtra<OwnerUser>("ownerUser"))

        val (_, main) = launch(account = true, chat = true)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
    }
}
