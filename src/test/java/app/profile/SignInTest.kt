/*
 * Runs the phone sign-in and sign-up view models against a StubServer started for each test, after
 * AppPrefs, ObjectBoxHolder and a Wi-Fi connection are set up. Helpers chain the steps the screens
 * take: requestCode asks for a code and builds the OTP view model from the answer, verify submits
 * a code through AuthResultHandler, and signUpNameStep goes on to the name screen's view model.
 * seedUser writes a user straight into the server's store, so a number or name is already taken.
 * Tests check the results, the owner stored through SessionManager and the tokens in AppPrefs.
 */
package app.profile

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.core.AppContextHolder
import app.core.AppPrefs
import app.core.ObjectBoxHolder
import app.core.SessionManager
import app.server.StubServer
import com.google.gson.JsonObject
import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Name
import com.jalriren.chat.dating.massenger.model.entity.RegisterReqBody
import com.jalriren.chat.dating.massenger.model.entity.State
import java.time.Duration
import com.jalriren.chat.dating.massenger.model.entity.LoginResult
import com.jalriren.chat.dating.massenger.model.entity.MyObjectBox
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The start flow's view models against the stand-in server. Stores the owner in a real ObjectBox
 * store, whose native library exists for x86-64 only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {
    /**
     * Each test gets a fresh folder for the ObjectBox directory, so no owner or token carries over
     * between tests.
     */
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var server: StubServer
    private val phone = "+989121234567"

    @Before
    fun setUp() {
        server = StubServer.start()
        // The static holders are filled before any view model is built, because the view models
        // reach the context, the prefs and the store through them.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication()
        AppPrefs.prefs = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.appContext)
        ObjectBoxHolder.store = MyObjectBox.builder().directory(tmp.newFolder("db")).build()
        val cm = AppContextHolder.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Marks the active network as Wi-Fi, so the view models find a connection.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        // The store is closed before the server stops; the next test builds a new store in a new
        // folder.
        ObjectBoxHolder.store.close()
        server.stop()
    }

    /** Runs the main looper until the value is no longer loading. */
    private fun <T> await(data: LiveData<Resource<T>>): Resource<T> {
        // This polls by wall clock rather than looper clock because the server answers on other
        // threads. Each round idles the main looper to deliver posted values, then sleeps 5 ms. It
        // returns the first non-null value whose status is not LOADING, whatever that status is,
        // and fails after 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val r = data.value
            if (r != null && r.status != Resource.Status.LOADING) return r
            Thread.sleep(5)
        }
        throw AssertionError("no answer")
    }

    /** The login screen's request, then the OTP screen's view model over its extras. */
    private fun requestCode(): OtpViewModel {
        val login = PhoneVerificationViewModel()
        login.requestCode(phone, null)
        val result = await(login.loginResult).data as LoginResult
        // A number with no live code gets a new OTP. Its remainingTime becomes the OTP view
        // model's resendTime extra.
        assertTrue(result.isNewOtp)
        return OtpViewModel(SavedStateHandle(mapOf("phoneNumber" to phone, "resendTime" to result.remainingTime, "isNewOtp" to true)))
    }

    private fun verify(vm: OtpViewModel, code: String): ResultCode? {
        // The handler is launched on the view model's own dispatcher, and the ResultCode comes
        // back through resendEvents.
        vm.viewModelScope.launch(vm.dispatcher) { AuthResultHandler(vm, code).invoke() }
        return await(vm.resendEvents).data
    }

    /** A user signed up straight on the stand-in server; answers its uid. */
    private fun seedUser(number: String, name: String): String {
        val store = server.store()
        store.requestCode(number)
        // issuedCode reads the code the store generated for the number, so the verification uses
        // the real code.
        val token = store.verifyCode(number, store.issuedCode(number)).get("registerToken").asString
        return store.register(token, JsonObject().apply { addProperty("name", name) }).getAsJsonObject("user").get("uid").asString
    }

    /** A new number's sign-up, up to the name screen's view model. */
    private fun signUpNameStep(): RegisterNameViewModel {
        val vm = requestCode()
        // Verifying a new number leaves a register token in AppPrefs, as
        // newNumberGetsARegisterToken checks.
        verify(vm, server.issuedCode(phone))
        val city = City(101, "Ardabil", State(1, "Ardabil"))
        // The extras' types must match what RegisterNameViewModel reads: gender as a Byte, age as
        // an Int and a City.
        return RegisterNameViewModel(SavedStateHandle(mapOf("gender" to 2.toByte(), "age" to 25, "city" to city)))
    }

    @Test
    fun countdownEndsWithTheResendState() {
        // A resendTime of 2 followed by 3 s of looper time covers the initial state, at least one
        // tick and the finish.
        val vm = OtpViewModel(SavedStateHandle(mapOf("phoneNumber" to phone, "resendTime" to 2, "isNewOtp" to true)))
        val seen = ArrayList<TimeValue>()
        vm.timerEvents.observeForever { seen.add(it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(seen.first() is TimerInitial && seen.any { it is TimerTick } && seen.last() is TimerFinished)
    }

    @Test
    fun resendWhileTheCodeLivesKeepsItAndRestartsTheCountdown() {
        val vm = requestCode()
        val code = server.issuedCode(phone)
        // as the OTP screen's resend does (ActivityCallback kind 12)
        vm.requestCode(vm.phoneNumber) { r ->
            vm.viewModelScope.launch(block = OtpResponseCoroutine(vm, r, null) as suspend CoroutineScope.() -> Unit)
        }
        val result = await(vm.statusEventsExposed).data as LoginResult
        // The extra idle lets OtpResponseCoroutine apply the answer to the view model's fields
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(result.isNewOtp || vm.isNewOtp || vm.newOtpEvents.value!!)
        assertEquals(result.remainingTime, vm.resendTime)
        // The code is unchanged because the live code was kept, not reissued.
        assertEquals(code, server.issuedCode(phone))
    }

    @Test
    fun signUpWithAFreeNicknameStoresTheNewUserAndTokens() {
        val vm = signUpNameStep()
        vm.checkName("Sara")
        // checkName answers through errorData; this waits for that answer before validate is
        // asked.
        await(vm.errorData)
        assertTrue(vm.validate("Sara"))
        val body = RegisterReqBody("Sara", vm.gender, vm.age, vm.city.id, vm.city.name, vm.city.state.id, vm.city.state.name,
            "id", "15", 35, "device", "model", "product", "play")
        vm.viewModelScope.launch(vm.dispatcher) { RegisterCoroutine(vm, body).invoke() }
        assertEquals(true, await(vm.registerResult).data)
        val owner = SessionManager.currentUser()!!
        assertEquals("Sara" to 25, owner.name to owner.age)
        // The access token saved in AppPrefs maps back to the stored owner's uid on the server.
        assertEquals(owner.uid, server.store().uidFor(AppPrefs.accessToken))
        assertTrue(AppPrefs.isLoggedIn && AppPrefs.flag)
    }

    @Test
    fun cityStepLoadsTheBundledListAndSearchesIt() {
        val vm = CityViewModel(SavedStateHandle(mapOf<String, Any>("gender" to 2.toByte(), "age" to 25)))
        vm.load()
        // The list is read from bundled data rather than the server, and here it holds 31 entries.
        assertEquals(31, await(vm.placesSource).data!!.size)
        vm.searchCitiesCoroutine("اردبیل")
        val found = vm.placesSource.value!!.data!!.map { it as City }
        assertTrue(found.isNotEmpty() && found.all { "اردبیل" in it.name })
        vm.searchCitiesCoroutine("zzz")
        // A search with no match yields a single TYPE_EMPTY item, not an empty list.
        assertEquals(Item.TYPE_EMPTY, vm.placesSource.value!!.data!!.single()!!.itemType)
    }

    @Test
    fun takenNicknameReturnsSuggestions() {
        // Another number already holds "Sara", so the name check must fail and offer other names.
        seedUser("+989350000000", "Sara")
        val vm = signUpNameStep()
        vm.checkName("Sara")
        val names = await(vm.errorData).data!!.items.map { (it as Name).text }
        assertTrue(names.isNotEmpty() && "Sara" !in names)
        assertFalse(vm.validate("Sara"))
    }

    @Test
    fun aWomansSuggestionsAreLabelledWithHerGender() {
        seedUser("+989350000000", "Sara")
        val vm = signUpNameStep()
        vm.checkName("Sara")
        // Every suggestion carries the view model's gender, the Byte 2 passed in signUpNameStep.
        assertEquals(setOf(vm.gender), await(vm.errorData).data!!.items.map { (it as Name).gender }.toSet())
    }

    @Test
    fun newNumberGetsARegisterToken() {
        val vm = requestCode()
        assertEquals(ResultCode.SUCCESS_NEW_USER, verify(vm, server.issuedCode(phone)))
        assertTrue(server.store().isRegisterToken(AppPrefs.prefs.getString("registerToken", null)))
        assertFalse(AppPrefs.isLoggedIn)
    }

    @Test
    fun existingUserEndsLoggedInWithTheOwnerStored() {
        val uid = seedUser(phone, "Sara")

        val vm = requestCode()
        assertEquals(ResultCode.SUCCESS_OLD_USER, verify(vm, server.issuedCode(phone)))
        assertEquals("Sara", SessionManager.currentUser()!!.name)
        assertEquals(uid, SessionManager.uid)
        assertEquals(uid, server.store().uidFor(AppPrefs.accessToken))
        assertTrue(AppPrefs.isLoggedIn && AppPrefs.flag)
    }

    @Test
    fun wrongCodeIsReportedAndStoresNothing() {
        val vm = requestCode()
        // Picks a code that is certain to differ from the issued one, whatever that code is.
        val wrong = if (server.issuedCode(phone) == "00000") "11111" else "00000"
        assertEquals(ResultCode.WRONG_CODE, verify(vm, wrong))
        assertNull(SessionManager.currentUser())
        assertEquals("", AppPrefs.accessToken)
        assertNull(AppPrefs.prefs.getString("registerToken", null))
        assertFalse(AppPrefs.isLoggedIn)
    }
}
