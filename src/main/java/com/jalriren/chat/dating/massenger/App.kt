package com.jalriren.chat.dating.massenger

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import com.facebook.drawee.backends.pipeline.Fresco
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import app.core.AppContextHolder
import app.core.AppPrefs
import app.core.ObjectBoxHolder
import com.jalriren.chat.dating.massenger.model.entity.MyObjectBox
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application class: sets up the context holder, the preferences, the local store and the
 * notification channels, and records when the app goes to the background for the passcode lock.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        context = applicationContext
        AppContextHolder.appContext = applicationContext
        AppPrefs.prefs = PreferenceManager.getDefaultSharedPreferences(this)
        ObjectBoxHolder.store = MyObjectBox.builder().androidContext(this).build()
        // The avatars, covers and photos are Fresco drawee views.
        Fresco.initialize(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                // A purchase opens the store or the bank page; coming back from it does not lock.
                if (paymentInProgress) return
                wasBackgrounded = true
                AppPrefs.prefs.edit().putLong("lastAppBackgroundedTime", System.currentTimeMillis()).apply()
            }
        })
    }

    /** The parts of the app the signed-in account may use. */
    object modules {
        /** The chat part opens once the account has finished signing up (loggedChat). */
        val isChat: Boolean get() = AppPrefs.flag
    }

    companion object {
        lateinit var appContext: Context

        /** The same application context, under the name the first commit's callers read (App.context). */
        lateinit var context: Context

        /** Outlives every screen; one failed child does not cancel the others. */
        @JvmField
        val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /** The same scope, under the name the first commit's callers use (App.appScope). */
        @JvmField
        val appScope: CoroutineScope = applicationScope

        /** The same scope, as ResourceHandler and PaymentResultHandler name it (App.scope). */
        @JvmField
        val scope: CoroutineScope = applicationScope

        @JvmField
        val ioContext: CoroutineDispatcher = Dispatchers.IO

        /** The image host: notification images are paths under it. */
        val server: String get() = AppContextHolder.baseUrl()

        /** Set while a purchase runs outside the app. */
        @JvmField
        var paymentInProgress = false

        @JvmField
        var wasBackgrounded = false

        @JvmField
        var isPasscodeShown = false
    }
}
