package app.ui.handlers

import app.chat.ui2.PasscodeAware
import app.chat.ui2.PasscodeFragment
import app.core.AppContextHolder
import app.core.AppPrefs
import app.core.DialogHelper
import app.databinding.DialogContactBinding
import app.permission.PermissionResultHandler
import app.permission.PermissionUtils
import app.profile.BanItemsTask
import app.profile.ChatViewModel
import app.profile.CommentBanTask
import app.profile.CommentRateLimitTask
import app.ui.handlers.ContactActionTask
import app.profile.ContactRequestCoroutine
import app.profile.ItemsLimitTask
import app.profile.MuteItemsTask
import app.profile.RateLimitTask
import app.profile.RestrictItemsTask
import app.profile.SilenceItemsTask
import app.profile.SuspendItemsTask
import app.profile.UserViewModel
import app.profile.muteContacts
import app.setup.TaskRunner
import app.util.WindowStyler

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.view.FiredActivity
import com.jalriren.chat.dating.massenger.view.LoginActivity
import com.jalriren.chat.dating.massenger.view.ProfileActivity
import com.jalriren.chat.dating.massenger.view.ProfileGroupActivity

import kotlinx.coroutines.launch

import java.util.Locale

/**
 * Base for the app's screens. Locale is applied in attachBaseContext and night mode in onCreate.
 * Because appliedDarkMode and appliedLanguage are shared by every instance, onResume can tell when
 * a newer screen was created with different settings.
 */
abstract class BaseActivity : AppCompatActivity(), PasscodeAware, OnApplyWindowInsetsListener {
    @JvmField
    var toast: Toast? = null
    @JvmField
    var dialog: AlertDialog? = null
    var darkMode: String = "0"
    var language: String = "fa"

    /**
     * The task gets only the item ids. The observer gets mediaType so it can word its result.
     */
    fun reportMedia(
        userViewModel: ChatViewModel,
        fromReport: Boolean,
        itemList: List<Item>,
        mediaPath: String,
        value: Int,
        mediaType: Byte,
        reportMessageUid: String
    ) {
        // The loading resource exists before the task starts, so the observer below sees a loading
        // state first and then whatever the task posts.
        val itemIds = ArrayList<Any>(itemList.map { it._Id })
        val resultLiveData = MutableLiveData(Resource.loading<Boolean>())
        userViewModel.viewModelScope.launch(userViewModel.dispatcher) {
            ContactRequestCoroutine(resultLiveData, fromReport, itemIds, mediaPath, value, mediaType, reportMessageUid).run()
        }
        DialogHelper.observe(resultLiveData, this, ErrorDialogObserver(this, mediaType))
    }

    fun handleContactAction(
        viewModel: UserViewModel,
        checkedList: List<Item>,
        itemId: Int,
        confirm: Boolean = true,
        flag: Boolean = false,
        onDone: () -> Unit
    ) {
        // With a single selected item, these branches cast it to Contact, so a single non-Contact
        // item throws ClassCastException. Multi-item messages use only the count.
        if (itemId == 2131362469) {
            // onDone runs before the task is launched, so the selection closes even if the task
            // later fails.
            onDone()
            ContactActionTask({}, viewModel, checkedList as List<Contact>, this, 2)()
        } else if (itemId == 2131362052) {
            val dialogViewBinding = DialogContactBinding.inflate(layoutInflater)
            val checkBox = dialogViewBinding.checkBox as MaterialCheckBox
            checkBox.isChecked = false
            // The same Contact cast applies here; with several items a generic label is used
            // instead of a name.
            val checkBoxLabel = if (checkedList.size == 1) (checkedList[0] as Contact).name else getString(2131951654)
            checkBox.text = getString(2131951656, checkBoxLabel)
            // Only one dialog is kept in the field, so any earlier one is dismissed before it is
            // replaced.
            dialog?.dismiss()
            val builder = MaterialAlertDialogBuilder(this, 2132017502)
            builder.setTitle(2131951753)
            val dialogMessage = if (checkedList.size == 1) getString(2131951755, (checkedList[0] as Contact).name) else getString(2131951754, checkedList.size)
            builder.setMessage(dialogMessage)
            dialog = builder.setView(dialogViewBinding.root as FrameLayout)
                .setNegativeButton(2131952127, null)
                .setPositiveButton(2131952345, ContactDialogClickListener(onDone, viewModel, checkedList as List<Contact>, dialogViewBinding, this))
                .show()
        } else if (itemId == 2131362100) {
            val contactAction = ContactEvent(onDone, checkedList, viewModel, flag, this)
            // When confirm is false the action runs at once with no dialog.
            if (confirm) {
                val message = if (checkedList.size == 1) getString(2131951815, (checkedList[0] as Contact).name) else getString(2131951811, checkedList.size)
                showConfirmDialog(2131951806, message, TaskRunner(2, contactAction))
            } else {
                contactAction()
            }
        }
        // This runs for every itemId, after whichever branch above ran. The three ids handled
        // above have no branch in dispatchItemAction, so this call does nothing extra for them.
        dispatchItemAction(viewModel, checkedList, itemId, onDone)
    }

    /**
     * A non-null message wins; messageRes and args are only used to build the text when message is
     * null.
     */
    fun showErrorDialog(messageRes: Int, message: String?, vararg args: Any?) {
        dialog?.dismiss()
        val builder = MaterialAlertDialogBuilder(this, 0)
        builder.setTitle(2131951844)
        builder.setMessage(message ?: getString(messageRes, *args))
        dialog = builder.setPositiveButton(2131952157, null).show()
    }

    fun showProgressDialog() {
        val message = getString(2131951976)
        dialog?.dismiss()
        val builder = MaterialAlertDialogBuilder(this, 0)
        builder.setMessage(message)
        val view = layoutInflater.inflate(2131558491, null, false) ?: throw NullPointerException("rootView")
        val dialogBuilder = builder.setView(view as FrameLayout)
        // Not cancelable, so back and outside taps can't dismiss it; only code replacing or
        // dismissing the dialog ends it.
        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.show()
    }

    fun banFromComments(
        userViewModel: UserViewModel,
        fromReport: Boolean,
        itemList: List<Item>,
        duration: Int,
        profileUserUid: String = "",
        reportMessageUid: String,
        onDone: (() -> Unit)? = null
    ) {
        // Only the first item is passed on as the comment, and only if it is a Comment; an empty
        // list or a non-Comment first item passes null.
        val comment = if (itemList.isNotEmpty() && itemList.first() is Comment) itemList.first() as Comment else null
        val itemIds = itemList.map { it._Id }
        val resultLiveData = MutableLiveData(Resource.loading<Boolean>())
        userViewModel.viewModelScope.launch(
            userViewModel.dispatcher,
            block = CommentBanTask(resultLiveData, fromReport, itemIds, duration, comment, profileUserUid, reportMessageUid)
        )
        DialogHelper.observe(resultLiveData, this, ItemResultObserver(this, itemList, duration, onDone))
    }

    fun applyCommentRateLimit(userViewModel: UserViewModel, fromReport: Boolean, itemList: List<Item>, duration: Int, reportMessageUid: String) {
        val itemIds = itemList.map { it._Id }
        val resultLiveData = MutableLiveData(Resource.loading<Boolean>())
        userViewModel.viewModelScope.launch(
            userViewModel.dispatcher,
            block = CommentRateLimitTask(resultLiveData, fromReport, itemIds, duration, reportMessageUid)
        )
        // The trailing number tells the observer which action ran. Across these helpers it is 0
        // for mute, 1 for rate limit, 2 for ban, 3 for suspend, 4 for silence, 5 for restrict and
        // 6 for comment rate limit.
        DialogHelper.observe(resultLiveData, this, ItemActionObserver(this, itemList, duration, 6))
    }

    fun banItems(userViewModel: UserViewModel, fromReport: Boolean, itemList: List<Item>, duration: Int, reportMessageUid: String) {
        val itemIds = itemList.map { it._Id }
        val resultLiveData = MutableLiveData(Resource.loading<Boolean>())
        userViewModel.viewModelScope.launch(
            userViewModel.dispatcher,
            block = BanItemsTask(resultLiveData, fromReport, itemIds, duration, reportMessageUid)
        )
        DialogHelper.observe(resultLiveData, this, ItemActionObserver(this, itemList, duration, 2))
    }

    fun confirmRemoveItems(userViewModel: UserViewModel, fromReport: Boolean, itemList: List<Item>, reportMessageUid: String, onDone: () -> Unit) {
        // itemList[0] throws on an empty list. Items that are neither User nor Contact get an
        // empty name, which only matters when the list has one item.
        val name = when (val first = itemList[0]) {
            is User -> first.name
            is Contact -> first.name
            else -> ""
        }
        val message = if (itemList.size == 1) getString(2131951934, name) else getString(2131951933, itemList.size)
        // onDone is handed to the confirm action, so it does not run if the dialog is declined.
        showConfirmDialog(2131951932, message, ConfirmedRemoveAction(onDone, userViewModel, fromReport, itemList, reportMessageUid, this))
    }

    fun restrictItems(userViewModel: UserViewModel, fromReport: Boolean, itemList: List<Item>, duration: Int, message: Message?, reportMessageUid: String) {
        val itemIds = itemList.map { it._Id }
        val resultLiveData = MutableLiveData(Resource.loading<Boolean>())
        userViewModel.viewModelScope.launch(
            userViewModel.dispatcher,
            block = RestrictItemsTask(resultLiveData, fromReport, itemIds, duration, message, reportMessageUid)
        )
        DialogHelper.observe(resultLiveData, this, ItemActionObserver(this, itemList, duration, 5))
    }

    fun muteItems(userViewModel: UserViewModel, fromReport: Boolean, itemList: List<Item>, duration: Int, message: Message?, reportMessageUid: String) {
        val itemIds = itemList.map { it._Id }
        val resultLiveData = MutableLiveData(Resource.loading<Boolean>())
        userViewModel.viewModelScope.launch(
            userViewModel.dispatcher,
            block = MuteItemsTask(resultLiveData, fromReport, itemIds, duration, message, reportMessageUid)
        )
        DialogHelper.observe(resultLiveData, this, ItemActionObserver(this, itemList, duration, 0))
    }

    fun silenceItems(userViewModel: UserViewModel, fromReport: Boolean, itemList: List<Item>, duration: Int, message: Message?, reportMessageUid: String) {
        val itemIds = itemList.map { it._Id }
        val resultLiveData = MutableLiveData(Resource.loading<Boolean>())
        userViewModel.viewModelScope.launch(
            userViewModel.dispatcher,
            block = SilenceItemsTask(resultLiveData, fromReport, itemIds, duration, message, reportMessageUid)
        )
        DialogHelper.observe(resultLiveData, this, ItemActionObserver(this, itemList, duration, 4))
    }

    fun suspendItems(userViewModel: UserViewModel, fromReport: Boolean, itemList: List<Item>, duration: Int, reportMessageUid: String) {
        val itemIds = itemList.map { it._Id }
        val resultLiveData = MutableLiveData(Resource.loading<Boolean>())
        userViewModel.viewModelScope.launch(
            userViewModel.dispatcher,
            block = SuspendItemsTask(resultLiveData, fromReport, itemIds, duration, reportMessageUid)
        )
        DialogHelper.observe(resultLiveData, this, ItemActionObserver(this, itemList, duration, 3))
    }

    // -1 and -2 send the user to login, -3 to the fired screen; any other code runs the fallback.
    fun handleAuthError(code: Int, onOther: () -> Unit) {
        when (code) {
            -1, -2 -> {
                val intent = Intent(this, LoginActivity::class.java)
                intent.setFlags(268468224)
                startActivity(intent)
            }
            -3 -> {
                val intent = Intent(this, FiredActivity::class.java)
                intent.setFlags(268468224)
                startActivity(intent)
            }
            else -> onOther()
        }
    }

    fun dispatchItemAction(viewModel: UserViewModel, checkedList: List<Item>, itemId: Int, onDone: () -> Unit) {
        when (itemId) {
            // The chats' mute (their notifications on this phone): muteContacts mutes them all, or
            // unmutes them all when one of them is muted.
            // The requests screen's block all (confirmed already): every request is blocked.
            com.jalriren.chat.dating.massenger.R.id.action_block_requests -> {
                onDone()
                DialogHelper.observe(viewModel.setBlocked(checkedList, true), this, CheckedItemsObserver(this, checkedList, 3))
            }
            com.jalriren.chat.dating.massenger.R.id.mute -> {
                onDone()
                viewModel.viewModelScope.launch(viewModel.dispatcher) { muteContacts(viewModel, checkedList.filterIsInstance<Contact>()) }
            }
            // An empty selection only calls onDone. A User is wrapped in a Contact so that
            // ProfileActivity always receives a "contact" extra; any other item type opens
            // nothing.
            2131362870 -> {
                if (checkedList.isNotEmpty()) {
                    val item = checkedList[0]
                    if (item is Contact) {
                        if (item.isUser) {
                            val intent = Intent(this, ProfileActivity::class.java)
                            intent.putExtra("contact", item)
                            // "profileNotif" is put explicitly as null rather than left absent.
                            intent.putExtra("profileNotif", null as Parcelable?)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this, ProfileGroupActivity::class.java)
                            intent.putExtra("group", item.group)
                            startActivity(intent)
                        }
                    } else if (item is User) {
                        val contact = Contact(item)
                        val intent = Intent(this, ProfileActivity::class.java)
                        intent.putExtra("contact", contact)
                        intent.putExtra("profileNotif", null as Parcelable?)
                        startActivity(intent)
                    }
                }
                onDone()
            }
            2131362644 -> {
                // checkedList[0] throws on an empty list, here and in the next branch.
                val name = when (val item = checkedList[0]) {
                    is User -> item.name
                    is Contact -> item.name
                    else -> ""
                }
                val message = if (checkedList.size == 1) getString(2131952226, name) else getString(2131952222, checkedList.size)
                showConfirmDialog(2131952335, message, ConfirmedItemAction(onDone, viewModel, checkedList, this, 0))
            }
            2131361995 -> {
                val name = when (val item = checkedList[0]) {
                    is User -> item.name
                    is Contact -> item.name
                    else -> ""
                }
                // If any checked contact is already blocked, unblock the selection instead of asking to block it.
                if (checkedList.any { it is Contact && it.blocked }) {
                    // Unblocking skips the confirm dialog and applies to the whole selection,
                    // including contacts that are not blocked.
                    onDone()
                    DialogHelper.observe(viewModel.setBlocked(checkedList, false), this, CheckedItemsObserver(this, checkedList, 3))
                    return
                }
                val message = if (checkedList.size == 1) getString(2131951685, name) else getString(2131951684, checkedList.size)
                showConfirmDialog(2131951683, message, ContactActionTask(this, viewModel, checkedList as List<Contact>, onDone))
            }
            // The menu entries below all pass fromReport = false and an empty report uid. Each
            // group differs only in the fixed duration passed, and each group has one entry that
            // passes 0. onDone runs before the work starts.
            2131362038 -> { onDone(); applyRateLimit(viewModel, false, checkedList, 60, "") }
            2131362039 -> { onDone(); applyRateLimit(viewModel, false, checkedList, 180, "") }
            2131362040 -> { onDone(); applyRateLimit(viewModel, false, checkedList, 300, "") }
            2131362630 -> { onDone(); applyRateLimit(viewModel, false, checkedList, 0, "") }
            2131362108 -> { onDone(); applyCommentRateLimit(viewModel, false, checkedList, 60, "") }
            2131362109 -> { onDone(); applyCommentRateLimit(viewModel, false, checkedList, 180, "") }
            2131362110 -> { onDone(); applyCommentRateLimit(viewModel, false, checkedList, 300, "") }
            2131362632 -> { onDone(); applyCommentRateLimit(viewModel, false, checkedList, 0, "") }
            2131362467 -> { onDone(); muteItems(viewModel, false, checkedList, 60, null, "") }
            2131362468 -> { onDone(); muteItems(viewModel, false, checkedList, 360, null, "") }
            2131362465 -> { onDone(); muteItems(viewModel, false, checkedList, 720, null, "") }
            2131362466 -> { onDone(); muteItems(viewModel, false, checkedList, 1440, null, "") }
            2131362852 -> { onDone(); muteItems(viewModel, false, checkedList, 0, null, "") }
            2131362314 -> { onDone(); restrictItems(viewModel, false, checkedList, 5, null, "") }
            2131362312 -> { onDone(); restrictItems(viewModel, false, checkedList, 15, null, "") }
            2131362313 -> { onDone(); restrictItems(viewModel, false, checkedList, 30, null, "") }
            2131362881 -> { onDone(); restrictItems(viewModel, false, checkedList, 0, null, "") }
            2131362473 -> { onDone(); silenceItems(viewModel, false, checkedList, 5, null, "") }
            2131362471 -> { onDone(); silenceItems(viewModel, false, checkedList, 15, null, "") }
            2131362472 -> { onDone(); silenceItems(viewModel, false, checkedList, 30, null, "") }
            2131362853 -> { onDone(); silenceItems(viewModel, false, checkedList, 0, null, "") }
            2131362477 -> { onDone(); suspendItems(viewModel, false, checkedList, 5, "") }
            2131362475 -> { onDone(); suspendItems(viewModel, false, checkedList, 15, "") }
            2131362476 -> { onDone(); suspendItems(viewModel, false, checkedList, 30, "") }
            2131362854 -> { onDone(); suspendItems(viewModel, false, checkedList, 0, "") }
            2131362256 -> { onDone(); banItems(viewModel, false, checkedList, 60, "") }
            2131362255 -> { onDone(); banItems(viewModel, false, checkedList, 1440, "") }
            2131362258 -> { onDone(); banItems(viewModel, false, checkedList, 10080, "") }
            2131362257 -> { onDone(); banItems(viewModel, false, checkedList, 43200, "") }
            2131362633 -> { onDone(); banItems(viewModel, false, checkedList, 0, "") }
            // Unlike its neighbours, onDone is not called here; confirmRemoveItems calls it only
            // if the user confirms.
            2131362288 -> confirmRemoveItems(viewModel, false, checkedList, "", onDone)
            2131362615 -> { onDone(); setItemsLimit(viewModel, checkedList, 100) }
            2131362617 -> { onDone(); setItemsLimit(viewModel, checkedList, 500) }
            2131362616 -> { onDone(); setItemsLimit(viewModel, checkedList, 1000) }
            2131362103 -> { onDone(); banFromComments(viewModel, false, checkedList, 1440, reportMessageUid = "") }
            2131362105 -> { onDone(); banFromComments(viewModel, false, checkedList, 10080, reportMessageUid = "") }
            2131362104 -> { onDone(); banFromComments(viewModel, false, checkedList, 43200, reportMessageUid = "") }
            2131362631 -> { onDone(); banFromComments(viewModel, false, checkedList, 0, reportMessageUid = "") }
        }
    }

    fun setItemsLimit(userViewModel: UserViewModel, itemList: List<Item>, limit: Int) {
        val itemIds = itemList.map { it._Id }
        val resultLiveData = MutableLiveData(Resource.loading<Boolean>())
        userViewModel.viewModelScope.launch(
            userViewModel.dispatcher,
            block = ItemsLimitTask(resultLiveData, itemIds, limit)
        )
        DialogHelper.observe(resultLiveData, this, StatusObserver(this, 4))
    }

    fun confirmDeleteMessages(viewModel: ChatViewModel, messages: List<Message>, onDone: () -> Unit) {
        val message = if (messages.size == 1) {
            // Type 64 gets a fixed text, type 20 has a resource string substituted for its text,
            // and any other single message is quoted by its own text.
            if (messages[0].type == 64.toByte()) {
                getString(2131952228)
            } else {
                getString(2131952227, if (messages[0].type == 20.toByte()) getString(2131951817) else messages[0].text)
            }
        } else {
            getString(2131952223, messages.size)
        }
        showConfirmDialog(2131952335, message, ConfirmedItemAction(onDone, viewModel, messages, this, 2))
    }

    fun showToast(resId: Int) {
        showToast(getString(resId))
    }

    fun showToast(message: String) {
        // The previous toast is cancelled so rapid calls replace each other instead of queuing up.
        toast?.cancel()
        // Uses the application context, so the toast does not hold on to this activity.
        toast = Toast.makeText(AppContextHolder.appContext, message, 1)
        toast?.setGravity(17, 0, 0)
        toast?.show()
    }

    fun showConfirmDialog(titleRes: Int, message: String, onConfirm: () -> Unit) {
        dialog?.dismiss()
        val builder = MaterialAlertDialogBuilder(this, 2132017502)
        builder.setTitle(titleRes)
        builder.setMessage(message)
        dialog = builder.setPositiveButton(2131952345, PositiveClickListener(0, onConfirm))
            .setNegativeButton(2131952127, NegativeClickListener(0))
            .show()
    }

    /**
     * Runs before onCreate. The language read here is what onCreate later publishes as
     * appliedLanguage. A missing preference falls back to "fa".
     */
    final override fun attachBaseContext(newBase: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(newBase)

        language = prefs.getString("pref_language", "fa") ?: "fa"
        val locale = Locale(language)
        // Locale.setDefault changes the default for the whole process, not just this activity.
        Locale.setDefault(locale)

        val config = newBase.resources.configuration
        config.setLocale(locale)
        // The layout direction follows the locale, so right-to-left languages mirror the layout.
        config.setLayoutDirection(locale)

        val context = newBase.createConfigurationContext(config)

        super.attachBaseContext(ContextWrapper(context))
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The decor view is padded by these insets and they are returned as consumed, so child
        // views don't pad for them a second time.
        val systemBars = insets.getInsets(647)
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Storing into the shared fields means any older screen still holding a different value
        // recreates itself in its onResume. For example, if A was created with "fa" and a later
        // screen is created with "en", A finds "fa" != "en" when it resumes and calls recreate().
        appliedLanguage = language

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        darkMode = prefs.getString("pref_dark_mode", "0") ?: "0"
        appliedDarkMode = darkMode

        // Any value other than "0", "1" or "2" leaves the default night mode unchanged. This runs
        // before super.onCreate so the mode is already set when AppCompat builds the activity.
        when (darkMode) {
            "0" -> AppCompatDelegate.setDefaultNightMode(-1)
            "1" -> AppCompatDelegate.setDefaultNightMode(2)
            "2" -> AppCompatDelegate.setDefaultNightMode(1)
        }

        super.onCreate(savedInstanceState)

        WindowStyler.applyTo(window, false)

        // Insets are handled by onApplyWindowInsets in this class.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, this)
    }

    override fun onDestroy() {
        toast = null
        // Drops the references so they don't outlive this activity; neither object is cancelled or
        // dismissed here.
        dialog = null

        super.onDestroy()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val pendingRequests = PermissionUtils.pendingRequests
        // The entry is removed under the shared map's lock, so each request code is answered at
        // most once. Unknown codes return without doing anything.
        val listener = synchronized(pendingRequests) { pendingRequests.remove(requestCode) } as PermissionResultHandler? ?: return
        val showRationale = BooleanArray(permissions.size)
        for (index in permissions.indices) {
            // The rationale is only queried for denied entries; granted ones stay false. This
            // assumes grantResults is as long as permissions.
            if (grantResults[index] != 0) {
                showRationale[index] = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])
            }
        }
        listener.handleResults(permissions, grantResults, showRationale)
    }

    override fun onResume() {
        super.onResume()

        // Both sides are set in onCreate, so this is only true after a newer screen stored
        // different settings in the shared fields.
        if (darkMode != appliedDarkMode || language != appliedLanguage)
            recreate()
    }

    // Shows the passcode screen when the app comes back after the auto-lock timeout has passed.
    override fun onStart() {
        super.onStart()
        // App.isPasscodeShown keeps a second passcode dialog from stacking on top of one already
        // showing.
        if (App.wasBackgrounded && !App.isPasscodeShown &&
            PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_passcode_enable", false)
        ) {
            val tmp = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_auto_lock", getString(2131951801))
            // toInt throws NumberFormatException on a non-numeric preference. A null value gives a
            // timeout of 0, which locks on any return after backgrounding.
            val lockTimeout = if (tmp != null) tmp.toInt().toLong() else 0L

            // The timeout is compared in milliseconds: backgrounded at 1,000,000 with a timeout of
            // 60,000 locks only once the current time passes 1,060,000. With no stored background
            // time the sum starts from 0, so the lock is always shown.
            if (AppPrefs.prefs.getLong("lastAppBackgroundedTime", 0L) + lockTimeout < System.currentTimeMillis()) {
                // Defaults are "0000" for the passcode and true for fingerprint when those
                // preferences are absent.
                val appPin = AppPrefs.prefs.getString("passcode", "0000") ?: ""
                val isFingerprintEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_fingerprint", true)

                val passcodeDialog = PasscodeFragment()
                val bundle = Bundle()
                bundle.putString("appPin", appPin)
                bundle.putBoolean("isFingerprintEnabled", isFingerprintEnabled)
                passcodeDialog.arguments = bundle
                passcodeDialog.show(supportFragmentManager, "PasscodeDialogFragment")
            }
        }
    }

    fun applyRateLimit(userViewModel: UserViewModel, fromReport: Boolean, itemList: List<Item>, duration: Int, reportMessageUid: String) {
        val itemIds = itemList.map { it._Id }
        val resultLiveData = MutableLiveData(Resource.loading<Boolean>())
        userViewModel.viewModelScope.launch(
            userViewModel.dispatcher,
            block = RateLimitTask(resultLiveData, fromReport, itemIds, duration, reportMessageUid)
        )
        DialogHelper.observe(resultLiveData, this, ItemActionObserver(this, itemList, duration, 1))
    }

    /** Same outcome routing as handleAuthError; the name the result observers call. */
    fun handleAuthResult(code: Int, onOther: () -> Unit) = handleAuthError(code, onOther)

    /** The result observers' other name for handleAuthError. */
    fun handleError(code: Int, onOther: () -> Unit) = handleAuthError(code, onOther)

    /** A failed load with its retry: same routing as handleAuthError. */
    fun showError(code: Int, onRetry: () -> Unit) = handleAuthError(code, onRetry)

    /** A short notice; the same toast as showToast. */
    fun showMessage(resId: Int) = showToast(resId)

    /** The progress dialog with its own message in place of the default one. */
    fun showLoading(messageRes: Int) {
        dialog?.dismiss()
        val builder = MaterialAlertDialogBuilder(this, 0)
        builder.setMessage(getString(messageRes))
        val view = layoutInflater.inflate(2131558491, null, false)
        dialog = builder.setView(view as FrameLayout).setCancelable(false).show()
    }

    companion object {
        var appliedDarkMode: String = "0"
        var appliedLanguage: String = "fa"

        // About seventy Java call sites reach these two through the class, passing the screen first.
        @JvmStatic
        fun showErrorDialog(activity: BaseActivity, messageRes: Int, message: String?, vararg args: Any?) =
            activity.showErrorDialog(messageRes, message, *args)

        @JvmStatic
        fun showProgressDialog(activity: BaseActivity) = activity.showProgressDialog()

        // MessageMenuListener's media and comment-ban items reach reportMedia and banFromComments
        // through the class (the first commit's BaseContactActivity), passing the screen first.
        fun shareMediaItems(activity: BaseActivity, viewModel: ChatViewModel, isViewOnce: Boolean, selectedReceivers: List<Item>,
                            selectedReceiverType: String, mediaSize: Int, mediaQuality: Byte, userId: String) =
            activity.reportMedia(viewModel, isViewOnce, selectedReceivers, selectedReceiverType, mediaSize, mediaQuality, userId)

        fun setMessageReminder(activity: BaseActivity, viewModel: UserViewModel, setMultipleReminder: Boolean, messageBoxModel: List<Item>,
                               delayTimestamp: Int, commentKey: String, targetReceiver: String, remindMeId: Int) =
            activity.banFromComments(viewModel, setMultipleReminder, messageBoxModel, delayTimestamp, commentKey, targetReceiver)

    }
}
