/*
 * Exercises the profile screens end to end against a StubServer. The helpers register users
 * through the server's code-verification steps, store the owner's token and OwnerUser where the
 * app reads them, and give the active network a Wi-Fi transport. Each test then builds one
 * activity with the extras its callers would pass, drives its views, and checks the result both in
 * the server's store and in the screen's view model or adapter. Loads finish off the main thread,
 * so await pumps the main looper until a condition holds or fifteen seconds pass.
 */
package com.jalriren.chat.dating.massenger.view

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.core.AppPrefs
import app.core.SessionManager
import app.permission.PermissionUtils
import app.server.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalriren.chat.dating.massenger.model.entity.Group
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.User
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.widget.AppCompatEditText
import app.chat.ui2.ChatCommentsFragment
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Contact
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.jalriren.chat.dating.massenger.model.entity.Name
import java.time.Duration

/** The profile screens' jobs against the stand-in server (App opens the store: x86-64 only). */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server and store, stopped in
     * tearDown.
     */
    private val server = StubServer.start()
    private val store = server.store()

    @After
    fun tearDown() = server.stop()

    /** Registers a user on the stand-in; answers its uid. */
    private fun register(phone: String, name: String, fields: JsonObject.() -> Unit = {}): JsonObject {
        // The three store calls must run in this order: a code is requested, then verified with
        // the code the store issued, then the registerToken this returns is spent on registration.
        store.requestCode(phone)
        val token = store.verifyCode(phone, store.issuedCode(phone))["registerToken"].asString
        // fields runs on the same JsonObject after name is added, so it can add more properties or
        // overwrite name.
        return store.register(token, JsonObject().apply { addProperty("name", name); fields() })
    }

    /** Registers and signs in the owner as the app keeps it (token, OwnerUser, a network). */
    private fun signIn(name: String, fields: JsonObject.() -> Unit = {}): OwnerUser {
        // The tests look this owner up in the store as u1, and the first user registered after it
        // as u2.
        val signed = register("+989120000001", name, fields)
        AppPrefs.prefs.edit().putString("accessToken", signed["accessToken"].asString).commit()
        val owner = Gson().fromJson(signed["user"], OwnerUser::class.java)
        SessionManager.save(owner)
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Gives the active network a Wi-Fi transport so the app's network checks see a connection,
        // unlike the empty capabilities that LauncherActivityTest uses for offline.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        return owner
    }

    /**
     * Polls done with a looper pass and a 50 ms sleep between checks, for up to 15 seconds. done
     * is asserted once more afterwards, so a timeout fails the test instead of returning quietly.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    /** Opens a user's profile as a chat header does. */
    private fun openProfile(user: JsonObject): ProfileActivity {
        // profileNotif is put explicitly as a null Parcelable; the cast selects the Parcelable
        // overload of putExtra.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java)
            .putExtra("contact", Contact(Gson().fromJson(user, User::class.java))).putExtra("profileNotif", null as android.os.Parcelable?)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        // Returns only after the profile load reports SUCCESS, so callers can use the loaded
        // screen at once.
        await { activity.getViewModel().profile.value?.status == Resource.Status.SUCCESS }
        return activity
    }

    @Test
    fun aCommentAddedFromTheProfileSheetIsStoredAndListed() {
        signIn("Owner")
        val other = register("+989120000010", "Ana")["user"].asJsonObject
        // A comment already on u2's profile, so the sheet's first load has a row to show before
        // the owner adds one.
        store.addComment("u2", JsonObject().apply { addProperty("profileUser_id", "u2"); addProperty("text", "Welcome") })
        val activity = openProfile(other)

        // Tapping the comment count opens the comments sheet; one looper pass lets the fragment
        // transaction commit before the sheet is found by its tag.
        activity.binding.likeBinding.commentCount.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("CommentsBottomSheet") as ChatCommentsFragment
        await { sheet.adapter.currentList.any { (it as? Comment)?.text == "Welcome" } }
        (sheet.inputBinding.input as AppCompatEditText).setText("Hello Ana")
        sheet.inputBinding.send.performClick()

        // Two comments in the store mean the new one was sent. The query is from u1 about u2, page
        // size 20, and index 0 holding the new text shows that the latest comment is listed first.
        await { store.comments("u1", "u2", null, null, 20)["list"].asJsonArray.size() == 2 }
        // The row must also carry a positive time, so a row holding only the typed text does not
        // satisfy the check.
        await { sheet.adapter.currentList.any { (it as? Comment)?.text == "Hello Ana" && it.time > 0 } }
        assertEquals("Hello Ana", store.comments("u1", "u2", null, null, 20)["list"].asJsonArray[0].asJsonObject["text"].asString)
    }

    @Test
    fun blockFromTheProfileMenuBlocksTheContact() {
        signIn("Owner")
        val activity = openProfile(register("+989120000010", "Ana")["user"].asJsonObject)

        // Chooses the menu item directly, as if it were picked from the options menu.
        shadowOf(activity).clickMenuItem(com.jalriren.chat.dating.massenger.R.id.block_contact)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirmation text must name the contact before it is accepted.
        assertTrue(dialog.isShowing && dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.contains("Ana"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The wait ends only when both hold: the server lists one blocked user, and the view
        // model's contact is flagged blocked.
        await { store.blockedUsers("u1").size() == 1 && activity.getViewModel().contact.blocked }
    }

    @Test
    fun theAvatarPickerAsksForStorageAccess() {
        val owner = signIn("Owner")
        // The owner's own profile is opened from its User, with openLikes false.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileOwnerActivity::class.java)
            .putExtra("contact", Contact(owner.user)).putExtra("openLikes", false)
        val activity = Robolectric.buildActivity(ProfileOwnerActivity::class.java, intent).setup().get()

        activity.binding.coverImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("MediaPickerBottomSheet") != null)
        // Every storage permission that PermissionUtils lists must be among those requested; any
        // extra permissions in the request do not fail the check.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.toList().containsAll(PermissionUtils.getStoragePermissions().toList()))
    }

    @Test
    fun logoutFromTheOwnProfileThenSigningInAgainOpensTheMainScreenWithTheName() {
        val owner = signIn("Owner")
        // Both login flags start true so the test can see logout clear them.
        AppPrefs.prefs.edit().putBoolean("loggedAccount", true).putBoolean("loggedChat", true).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileOwnerActivity::class.java)
            .putExtra("contact", Contact(owner.user)).putExtra("openLikes", false)
        val activity = Robolectric.buildActivity(ProfileOwnerActivity::class.java, intent).setup().get()

        shadowOf(activity).clickMenuItem(2131362388)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        await { shadowOf(activity).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        // Logout must leave an empty token and both flags false. Because getBoolean defaults to
        // true here, a removed key would also fail, so the flags must be stored as false.
        assertEquals("", AppPrefs.accessToken)
        assertFalse(AppPrefs.prefs.getBoolean("loggedAccount", true) || AppPrefs.prefs.getBoolean("loggedChat", true))

        // Signing in again: the number, then its code.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        (login.binding.phoneInput as android.widget.EditText).setText("9120000001")
        // The phone field takes the number without the +98 prefix, while the code is read from the
        // store under the full number that signIn registered.
        login.binding.nextButton.performClick()
        await { shadowOf(login).peekNextStartedActivity()?.component?.className == OtpActivity::class.java.name }
        val otp = Robolectric.buildActivity(OtpActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        (otp.binding.pinView as android.widget.EditText).setText(store.issuedCode("+989120000001"))
        await { shadowOf(otp).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        // Set up just before MainActivity is built, as LauncherActivityTest does for the main
        // screen.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(otp).nextStartedActivity).setup().get()
        // The owner's name coming back as Owner shows that the main screen loaded the owner again
        // after the fresh sign-in.
        await { main.viewModel.getOwnerUser()?.name == "Owner" }
    }

    @Test
    fun editProfileKeepsTheBioAndTheGender() {
        // Gender 1, age, city and state are set at registration; gender 1 must come back unchanged
        // after the save.
        signIn("Owner") { addProperty("gender", 1); addProperty("age", 25); addProperty("cityId", 3); addProperty("cityName", "Karaj"); addProperty("stateId", 2); addProperty("stateName", "Alborz") }
        // The bio is set only on the server, so it reaches the editor through the loaded profile
        // and must survive the save.
        store.editProfile("u1", mapOf("bio" to "Hi there"))
        val profile = Gson().fromJson(store.profile("u1", "u1")["user"], OwnerUser::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), EditProfileActivity::class.java)
            .putExtra("ownerUser", profile).putExtra("isChangeName", false)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()

        // Only the age changes, from 25 to 30; the saved record must then hold 30, gender 1 and
        // the bio.
        activity.binding.ageEdit.setText("30")
        activity.binding.saveFab.performClick()

        await { activity.isFinishing }
        val saved = store.user("u1")
        assertEquals(listOf(30, 1, "Hi there"), listOf(saved["age"].asInt, saved["gender"].asInt, saved["bio"].asString))
    }

    /** Opens Edit profile over the owner's profile as the server gives it (age and city set, as saving needs). */
    private fun openEditProfile(vararg serverFields: Pair<String, String>): EditProfileActivity {
        // Same owner fields as the test above. serverFields are written with editProfile before
        // the profile is read back, so the editor opens on them.
        signIn("Owner") { addProperty("gender", 1); addProperty("age", 25); addProperty("cityId", 3); addProperty("cityName", "Karaj"); addProperty("stateId", 2); addProperty("stateName", "Alborz") }
        store.editProfile("u1", mapOf(*serverFields))
        val profile = Gson().fromJson(store.profile("u1", "u1")["user"], OwnerUser::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), EditProfileActivity::class.java)
            .putExtra("ownerUser", profile).putExtra("isChangeName", false)
        return Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
    }

    /** The keyboard shows or hides, as the system reports it: in the window's insets. */
    private fun keyboard(activity: EditProfileActivity, shown: Boolean) {
        val ime = WindowInsetsCompat.Type.ime()
        // Shown, the keyboard reports a visible 200 px bottom inset; hidden, it reports zero and
        // not visible.
        val insets = WindowInsetsCompat.Builder().setVisible(ime, shown).setInsets(ime, Insets.of(0, 0, 0, if (shown) 200 else 0)).build()
        ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, insets)
        // Lets 100 ms of looper time pass so inset listeners, and the layout they request, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aFreeNameTheApprovedListShowsIsSavedAndShown() {
        val activity = openEditProfile()
        val b = activity.binding
        b.nameEdit.requestFocus()
        keyboard(activity, true)
        // Clearing the field and then appending one letter at a time gives the field a change per
        // letter, as typing would, instead of a single setText.
        b.nameEdit.setText("")
        "Minoo".forEach { b.nameEdit.append(it.toString()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // The typed name must appear as a Name row in the approved list before any save.
        await { activity.adapter!!.currentList.any { (it as? Name)?.text == "Minoo" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The first row must have been laid out with a real height, not only be present in the
        // adapter.
        assertTrue(b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.height > 0)
        // After this click with the keyboard up, the field must still read Minoo and the form must
        // sit below the avatar; only then is the save repeated and awaited.
        b.saveFab.performClick()
        keyboard(activity, false)

        assertEquals("Minoo", b.nameEdit.text.toString())
        // The form's top at or below the avatar's bottom checks the layout after the keyboard
        // hides.
        assertTrue(b.scrollView.top >= b.avatarView.bottom)
        b.saveFab.performClick()
        await { activity.isFinishing }
        assertEquals("Minoo", store.user("u1")["name"].asString)
    }

    @Test
    fun theStyledNamesListStaysAsTheKeyboardHidesAndItsPickedNameIsSavedOverTheBaseName() {
        val activity = openEditProfile()
        val b = activity.binding
        b.nameEdit.requestFocus()
        keyboard(activity, true)
        // The focused name's search answers first, as the user sees it before tapping the icon.
        await { activity.adapter!!.currentList.any { (it as? Name)?.text == "Owner" } }
        // The name field's end icon opens the styled-names list; the keyboard is hidden
        // afterwards, and the list must stay shown.
        b.nameInputLayout.findViewById<android.view.View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        keyboard(activity, false)

        // More than one item is required, because position 1 is used below.
        await { b.listRecyclerView.isShown && (activity.adapter?.itemCount ?: 0) > 1 }
        await { b.listRecyclerView.findViewHolderForAdapterPosition(1) != null }
        val row = b.listRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        // The styled name is read from the adapter rather than fixed. It must become the field's
        // text and the saved name, while Owner is kept as baseName.
        val styled = (activity.adapter!!.currentList[1] as Name).text
        row.performClick()
        assertEquals(styled, b.nameEdit.text.toString())
        b.saveFab.performClick()
        await { activity.isFinishing }
        assertEquals(listOf(styled, "Owner"), listOf(store.user("u1")["name"].asString, store.user("u1")["baseName"].asString))
    }

    @Test
    fun theGenderChosenFromItsListIsSaved() {
        val activity = openEditProfile("editGender" to "true")
        val gender = activity.binding.genderInput
        // The dropdown must offer exactly Male and then Female.
        assertEquals(listOf("Male", "Female"), (0 until gender.adapter.count).map { gender.adapter.getItem(it).toString() })

        gender.showDropDown()
        // Picking position 1 shows Female, and the server then stores gender 2.
        shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.performItemClick(1)
        assertEquals("Female", gender.text.toString())
        activity.binding.saveFab.performClick()

        await { activity.isFinishing }
        assertEquals(2, store.user("u1")["gender"].asInt)
    }

    @Test
    fun changeNameSavesTheNameAndTheBio() {
        signIn("Owner")
        val activity = Robolectric.buildActivity(ChangeNameActivity::class.java).setup().get()
        activity.binding.nameInput.setText("Nika")
        activity.binding.bioInput.setText("New here")
        activity.binding.save.performClick()

        // Waits on SessionManager's saved user, so the local copy must be updated as well as the
        // server.
        await { SessionManager.currentUser()?.name == "Nika" }
        assertEquals(listOf("Nika", "New here"), listOf(store.user("u1")["name"].asString, SessionManager.currentUser()!!.bio))
    }

    @Test
    fun groupProfileShowsTheGroupAndItsMembers() {
        signIn("Owner")
        val group = store.addGroup("Friends", "We talk", 3, false)
        // The loop index makes each member's phone number distinct; members join in list order,
        // Ana then Bob.
        for ((i, name) in listOf("Ana", "Bob").withIndex()) store.joinGroup(group, register("+98912000001$i", name)["user"].asJsonObject["uid"].asString)

        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileGroupActivity::class.java)
            .putExtra("group", Gson().fromJson(store.group(group), Group::class.java))
        val activity = Robolectric.buildActivity(ProfileGroupActivity::class.java, intent).setup().get()

        await { activity.getViewModel().stateLiveData.value?.status == Resource.Status.SUCCESS }
        assertEquals("Friends", (activity.binding.nameText as MaterialTextView).text.toString())
        // Members come back in join order.
        assertEquals(listOf("Ana", "Bob"), activity.getViewModel().stateLiveData.value!!.data!!.members.map { it.name })
        // The members reach the list once its diff, worked out off the main thread, is applied.
        await { activity.onlineListAdapter.itemCount == 2 }
    }

    @Test
    fun anUnknownGroupShowsTheErrorRow() {
        signIn("Owner")
        // A Group holding only the uid g9, which this store never created.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileGroupActivity::class.java).putExtra("group", Group(uid = "g9"))
        val activity = Robolectric.buildActivity(ProfileGroupActivity::class.java, intent).setup().get()

        await { activity.getViewModel().stateLiveData.value?.status == Resource.Status.ERROR }
        // The ERROR state still carries data: a single member row of itemType -2.
        assertEquals(listOf(-2), activity.getViewModel().stateLiveData.value!!.data!!.members.map { it.itemType })
    }
}
