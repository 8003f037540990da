/*
 * Checks that App records a move to the background only when App.paymentInProgress is false: it
 * sets App.wasBackgrounded and stores lastAppBackgroundedTime. leaveTheApp pauses and stops an
 * activity, then runs one second of looper time so that posted work finishes before the checks.
 */
package com.jalriren.chat.dating.massenger

import android.app.Activity
import androidx.startup.InitializationProvider
import app.core.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** App as Android starts it (it opens the ObjectBox store: x86-64 only). */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private fun leaveTheApp() {
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun goingToTheBackgroundIsRecordedForThePasscodeLockUnlessForAPayment() {
        // The host's part: Android creates the manifest's startup provider, Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        App.paymentInProgress = true
        leaveTheApp()
        // While a payment runs nothing is recorded, and the stored time stays at the 0 default.
        assertFalse(App.wasBackgrounded)
        assertEquals(0L, AppPrefs.prefs.getLong("lastAppBackgroundedTime", 0L))

        App.paymentInProgress = false
        // Read before leaving, so the stored time must be at or after it.
        val before = System.currentTimeMillis()
        leaveTheApp()
        assertTrue(App.wasBackgrounded)
        assertTrue(AppPrefs.prefs.getLong("lastAppBackgroundedTime", 0L) >= before)
    }
}
