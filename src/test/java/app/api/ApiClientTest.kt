/*
 * Drives the session wrapper against a loopback MockWebServer. Each test queues canned responses,
 * calls version(), then checks the requests the server received, the stored tokens and login
 * flags, or the code of the exception thrown. setUp points the client at the server through a
 * system property, seeds tokens and flags, and fakes a Wi‑Fi connection. tearDown clears that
 * property and stops the server.
 */
package app.api

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.core.AppContextHolder
import app.core.AppPrefs
import app.errors.FormattedWarningException
import app.errors.GenericErrorException
import app.errors.UnknownStateException
import androidx.preference.PreferenceManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The session every server call rides on, against a server on loopback. A plain Application with
 * App's context and preferences: App also opens the ObjectBox store, whose native library exists
 * for x86-64 only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh server, an
     * empty queue and a zero request count.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        AppContextHolder.appContext = RuntimeEnvironment.getApplication()
        AppPrefs.prefs = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.appContext)
        // The client reaches the loopback server through this property. tearDown clears it so it
        // doesn't carry over to other tests in the same JVM.
        System.setProperty("massenger.baseUrl", server.url("/").toString())
        // These seeds are what the tests assert against: the first call carries access-1 and the
        // refresh call carries refresh-1. Both flags start true so the 401 test can see them
        // cleared.
        AppPrefs.accessToken = "access-1"
        AppPrefs.refreshToken = "refresh-1"
        AppPrefs.isLoggedIn = true
        AppPrefs.flag = true
        // Tests run online unless they call network() again.
        network(NetworkCapabilities.TRANSPORT_WIFI)
    }

    @After
    fun tearDown() {
        System.clearProperty("massenger.baseUrl")
        server.shutdown()
    }

    /**
     * With no arguments, the active network gets capabilities with no transport.
     * offlineFailsBeforeAnyRequest relies on this.
     */
    private fun network(vararg transports: Int) {
        val cm = AppContextHolder.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /**
     * runBlocking keeps the test thread waiting until the wrapped version call returns or throws.
     */
    private fun version() = runBlocking { ApiClient.refreshSession { ApiClient.createVersionCall() } }

    @Test
    fun badRequestRefreshesTheTokensWithTheRefreshTokenAndRetriesOnce() {
        // Responses are served in queue order: 400 to the first call, the token pair to the
        // refresh, then the retried call's body.
        server.enqueue(MockResponse().setResponseCode(400))
        server.enqueue(MockResponse().setBody("""{"accessToken":"access-2","refreshToken":"refresh-2"}"""))
        server.enqueue(MockResponse().setBody("""{"versionCode":3104}"""))

        assertEquals(3104, version().versionCode)

        assertEquals("access-1", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/auth/refresh", refresh.path)
        assertEquals("refresh-1", refresh.getHeader("Authorization"))
        assertEquals("access-2", server.takeRequest().getHeader("Authorization"))
        // Exactly three requests: one call, one refresh and a single retry, with nothing more
        // after the retry succeeds.
        assertEquals(3, server.requestCount)
        assertEquals("access-2", AppPrefs.accessToken)
        assertEquals("refresh-2", AppPrefs.refreshToken)
    }

    @Test
    fun unauthorizedRefreshClearsTheLoginFlags() {
        server.enqueue(MockResponse().setResponseCode(400))
        // The 400 starts a refresh, and a 401 on the refresh itself ends the session with code -2
        // and clears both flags.
        server.enqueue(MockResponse().setResponseCode(401))

        try {
            version()
            fail()
        } catch (e: UnknownStateException) {
            assertEquals(-2, e.code)
        }
        assertFalse(AppPrefs.isLoggedIn)
        assertFalse(AppPrefs.flag)
    }

    @Test
    fun lockedAccountReportsTheBannedCode() {
        // A 423 on the first call surfaces as GenericErrorException carrying -3.
        server.enqueue(MockResponse().setResponseCode(423))

        try {
            version()
            fail()
        } catch (e: GenericErrorException) {
            assertEquals(-3, e.code)
        }
    }

    @Test
    fun offlineFailsBeforeAnyRequest() {
        // Removes every transport, so the call fails with the withoutInternet code and the zero
        // count below shows no request was sent.
        network()

        try {
            version()
            fail()
        } catch (e: FormattedWarningException) {
            assertEquals(com.jalriren.chat.dating.massenger.R.string.withoutInternet, e.code)
        }
        assertEquals(0, server.requestCount)
    }
}
