/*
 * Routes clicks on the profile editing screen to one of several behaviors, chosen by an integer
 * fixed at construction, and reads and writes state kept on the activity and its view model.
 * Action 0 opens a popup menu or the media picker for the avatar, 1 triggers back navigation, 2
 * switches the screen into a list mode, 3 opens the avatar screen, and any other id acts as a
 * confirm or save button. The confirm path first checks the focused field, validating it and
 * dismissing the keyboard for just that field. Only when no checked field has focus does it
 * validate the whole form and launch a save coroutine, whose LiveData result an observer watches.
 */
package app.ui.handlers

import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.player.ActivityTransitionHelper
import app.chat.adapter.HeaderListAdapter
import app.core.DialogHelper
import app.crown.MediaUtils
import app.media.MediaPickerLauncher
import app.profile.ParseInputCoroutine
import app.profile.SaveOwnerUserCoroutine
import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.AvatarActivity
import com.jalriren.chat.dating.massenger.view.EditProfileActivity
import kotlinx.coroutines.launch

/**
 * Each instance handles one action, and actionId picks the branch in onClick, so one class can
 * serve several views given different ids.
 */
class EditProfileClickListener(
    val activity: EditProfileActivity,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val b = activity
        when (actionId) {
            0 -> {
                // The editable state decides between a menu anchored on the avatar image, with
                // selections going to EditProfileMenuResultListener, and launching the media
                // picker directly.
                if (b.viewModel.isEditable()) {
                    val c0 = b.binding
                    val popupMenu = MediaUtils.inflateMenuWithIcons(b, c0.avatarImage, 2131689487)
                    popupMenu.menuListener = EditProfileMenuResultListener(b)
                    popupMenu.show()
                } else {
                    MediaPickerLauncher.launch(b, false, false, null)
                }
            }
            1 -> {
                b.onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                // The flag is set first so that a later confirm click (the else branch) goes
                // straight to saveProfile instead of validating fields.
                b.isEditing = true
                val view = b.currentFocus
                if (view != null) {
                    // The keyboard is dismissed through the focused view's window token; with no
                    // focused view there is nothing to hide.
                    val imm = b.getSystemService("input_method") as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }

                val c2 = b.binding
                c2.nameEditText.clearFocus()
                val c3 = b.binding
                // Clearing focus and then making the field unfocusable stops the name field from
                // taking focus again while the list mode is active.
                c3.nameEditText.isFocusable = false

                val c4 = b.binding
                c4.nameInputLayout.isEndIconVisible = false

                val n0 = b.viewModel
                val prompt = b.nameText
                // ParseInputCoroutine is launched with the current name text on the view model's
                // viewModelScope, with its scope value as the context; EditProfileTask action 1
                // repeats this same launch.
                val coroutine2 = ParseInputCoroutine(prompt, n0)
                val context = n0.viewModelScope
                context.launch(n0.scope, block = coroutine2)

                val c5 = b.binding
                // All three adapter callbacks lead back into this package: EditProfileTask 1
                // reparses the name, retry goes to EditProfileResultHandler with id 3, and
                // EditProfileTask 2 appends a placeholder item and filters again.
                val headerListAdapter = HeaderListAdapter(b, c5.listRecyclerView, EditProfileTask(b, 1))
                headerListAdapter.onRetry = EditProfileResultHandler(b, 3)
                headerListAdapter.listener = EditProfileTask(b, 2)
                // The adapter is stored on the activity first, so the RecyclerView below is bound
                // to the same instance the activity keeps.
                b.adapter = headerListAdapter

                val c6 = b.binding
                val recyclerView = c6.listRecyclerView
                recyclerView.layoutManager = LinearLayoutManager(b)

                val c7 = b.binding
                val recyclerView2 = c7.listRecyclerView
                recyclerView2.adapter = b.adapter

                val configuration = b.resources.configuration
                val orientation = configuration.orientation
                // An orientation value of 2 is Configuration.ORIENTATION_LANDSCAPE.
                val isLandscape = orientation == 2

                val metrics = b.resources.displayMetrics
                val density = metrics.density

                // 64dp in pixels
                val baseSpacing = (64.0f * density).toInt()
                // For example, at density 2.0 baseSpacing is 128 px, so landscape gives spacing
                // 256 and paddingBase 32, while portrait gives 128 for both.
                val spacing = if (isLandscape) baseSpacing * 2 else baseSpacing

                val paddingBase = if (isLandscape) baseSpacing / 4 else baseSpacing

                val c8 = b.binding
                // The action icon is swapped, and the header, avatar, fields and footer are hidden
                // so that only the list remains visible.
                c8.actionImage.setImageResource(2131231408)

                val c9 = b.binding
                c9.headerLayout.visibility = View.GONE
                val c10 = b.binding
                c10.avatarImage.visibility = View.GONE
                val c11 = b.binding
                c11.fieldsLayout.visibility = View.GONE
                val c12 = b.binding
                c12.footerLayout.visibility = View.GONE

                b.applyListPadding(spacing, paddingBase)
            }
            3 -> {
                // When editable, AvatarActivity opens through the activity's result launcher with
                // the owner's avatars; otherwise this simulates a click on the avatar image,
                // reusing whatever listener that view has.
                if (b.viewModel.isEditable()) {
                    val launcher = b.launcher
                    val avatarActivityCompanion = AvatarActivity.Companion
                    val viewModel = b.viewModel
                    val ownerUserResource = viewModel.ownerUser()
                    val ownerUser = ownerUserResource.user
                    val user = ownerUser
                    val avatars = user.avatars
                    // ArrayList(avatars) builds a new list, so the avatar screen does not receive
                    // the user's own list object.
                    val intent = avatarActivityCompanion.createAvatarIntent(b, ArrayList(avatars), user)
                    launcher.launch(intent)
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 34 the transition goes through ActivityTransitionHelper; older
                    // versions call overridePendingTransition with explicit enter and exit
                    // animation resources.
                    if (sdkInt >= 34) {
                        ActivityTransitionHelper.overrideTransition(b)
                    } else {
                        val enterAnim = 2130771997
                        b.overridePendingTransition(enterAnim, 2130772016)
                    }
                } else {
                    val binding = b.binding
                    val view = binding.avatarImage
                    view.callOnClick()
                }
            }
            else -> {
                // In list mode, confirm saves directly. Otherwise it acts on whichever input field
                // has focus, checked in the order name, age, bio, about.
                if (b.isEditing) {
                    b.saveProfile()
                } else {
                    val c13 = b.binding
                    val nameEditText = c13.nameEditText
                    val nameFocused = nameEditText.hasFocus()

                    if (nameFocused) {
                        val c14 = b.binding
                        val s = c14.nameEditText.text.toString()

                        val n0 = b.viewModel
                        // hasPlaceNamed checks the typed text through the view model. The result
                        // is kept on the activity as isNameValid, and the full-form check below
                        // reads it later.
                        val hasName = n0.hasPlaceNamed(s)
                        b.isNameValid = hasName

                        // The name is accepted when it matches or when the view model allows free
                        // editing, and only then are savedName, nameText and pendingName updated
                        // together.
                        if (b.isNameValid || n0.canEditName) {
                            b.savedName = s
                            b.nameText = s
                            // As a name chosen from the list: leaving edit mode (the keyboard hides) writes
                            // pendingName back into the field.
                            b.pendingName = s
                        }
                        // Blank text gets the empty-name error even though the assignments above
                        // may already have stored it; for example, "  " trims to empty.
                        if (s.trim().isEmpty()) {
                            val c1 = b.binding
                            val nameLayout = c1.nameInputLayout
                            b.showFieldError(nameLayout, 2131952190)
                        } else {
                            // The same acceptance condition is evaluated again here to decide
                            // between dismissing the keyboard and showing the invalid-name error.
                            val canEditName2 = b.isNameValid || n0.canEditName
                            if (canEditName2) {
                                val binding = b.currentFocus
                                if (binding != null) {
                                    val imm = b.getSystemService("input_method") as InputMethodManager
                                    imm.hideSoftInputFromWindow(binding.windowToken, 0)
                                }
                                val c3 = b.binding
                                c3.nameEditText.clearFocus()
                            } else {
                                val c3 = b.binding
                                val nameLayout = c3.nameInputLayout
                                b.showFieldError(nameLayout, 2131951750)
                            }
                        }
                    } else {
                        val c15 = b.binding
                        val n8 = c15.ageEditText
                        val hasEmail = n8.hasFocus()

                        if (hasEmail) {
                            // isEmailValid is read from the activity, not recomputed here, and it
                            // decides whether the focused age field is dismissed or shown an
                            // error.
                            if (b.isEmailValid) {
                                val binding2 = b.currentFocus
                                if (binding2 != null) {
                                    val imm = b.getSystemService("input_method") as InputMethodManager
                                    imm.hideSoftInputFromWindow(binding2.windowToken, 0)
                                }
                                val c5 = b.binding
                                c5.ageEditText.clearFocus()
                            } else {
                                val c4 = b.binding
                                val emailLayout = c4.ageInputLayout
                                b.showFieldError(emailLayout, 2131952189)
                            }
                        } else {
                            val c16 = b.binding
                            val c17 = c16.bioEditText
                            val hasFocus = c17.hasFocus()
                            if (hasFocus) {
                                if (b.isBioValid) {
                                    val binding3 = b.currentFocus
                                    if (binding3 != null) {
                                        val imm = b.getSystemService("input_method") as InputMethodManager
                                        imm.hideSoftInputFromWindow(binding3.windowToken, 0)
                                    }
                                    val c7 = b.binding
                                    c7.bioEditText.clearFocus()
                                } else {
                                    val c6 = b.binding
                                    val bioLayout = c6.bioInputLayout
                                    b.showFieldError(bioLayout, 2131951749)
                                }
                            } else {
                                val c18 = b.binding
                                val f2 = c18.aboutEditText
                                val isFocused = f2.hasFocus()
                                // The about field has no validity flag, so when it has focus it is
                                // always dismissed.
                                if (isFocused) {
                                    val view = b.currentFocus
                                    if (view != null) {
                                        val imm = b.getSystemService("input_method") as InputMethodManager
                                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                                    }
                                    val c8 = b.binding
                                    c8.aboutEditText.clearFocus()
                                } else {
                                    // With no field focused, the whole form is validated in the
                                    // order name, age, bio, stopping at the first failure. A null
                                    // or blank name falls through to the empty-name error at the
                                    // end.
                                    val c9 = b.binding
                                    val text = c9.nameEditText.text
                                    if (text != null) {
                                        val s2 = text.trim()
                                        if (s2.isNotEmpty()) {
                                            val canSave = b.isNameValid
                                            val viewModel = b.viewModel
                                            val canWrite = viewModel.canEditName
                                            val result = canSave || canWrite
                                            if (!result) {
                                                val saveLayout = b.binding
                                                val nameLayout = saveLayout.nameInputLayout
                                                b.showFieldError(nameLayout, 2131952190)
                                                return
                                            }
                                            if (!b.isEmailValid) {
                                                val saveLayout = b.binding
                                                val emailLayout = saveLayout.ageInputLayout
                                                b.showFieldError(emailLayout, 2131952189)
                                                return
                                            }
                                            if (!b.isBioValid) {
                                                val saveLayout = b.binding
                                                val bioLayout = saveLayout.bioInputLayout
                                                b.showFieldError(bioLayout, 2131952191)
                                                return
                                            }
                                            val viewModel2 = b.viewModel
                                            // The name argument comes from nameText, which is
                                            // updated only when a name is accepted, while
                                            // emailText is read from the name field's current
                                            // text.
                                            val name = b.nameText
                                            val binding = b.binding
                                            val emailText = binding.nameEditText.text.toString()

                                            val binding2 = b.binding
                                            val sexText = binding2.sexTextView.text.toString()
                                            val female = b.getString(2131952003)
                                            // Sex is derived by comparing the displayed label with
                                            // a string resource, so any other label counts as not
                                            // female.
                                            val isFemale = sexText == female

                                            val binding3 = b.binding
                                            val ageStr = binding3.ageEditText.text.toString()
                                            val ageInt = ageStr.toIntOrNull()
                                            // Empty or non-numeric age text becomes 0; for
                                            // example, "abc" gives 0 and "25" gives 25.
                                            val age = ageInt ?: 0

                                            val currentCity = b.selectedCity
                                            // With no selected city, a default-constructed City is
                                            // sent.
                                            val city = currentCity ?: City()

                                            val binding4 = b.binding
                                            val bioText = binding4.aboutEditText.text.toString()

                                            val resource = Resource.loading<OwnerUser>()
                                            // The LiveData starts in the loading state, and
                                            // SaveOwnerUserCoroutine receives this same instance.
                                            val liveData = MutableLiveData(resource)

                                            val coroutine = SaveOwnerUserCoroutine(viewModel2, liveData, name, emailText, isFemale, age, city, bioText)
                                            val context2 = viewModel2.viewModelScope
                                            context2.launch(viewModel2.scope, block = coroutine)

                                            val observer = EditProfileObserver(b, 0)
                                            // DialogHelper.observe watches the LiveData with the
                                            // activity passed along, and EditProfileObserver with
                                            // id 0 handles the outcome.
                                            DialogHelper.observe(liveData, b, observer)
                                            // Returning here skips the empty-name error below,
                                            // which is reached only when the name text is null or
                                            // blank.
                                            return
                                        }
                                    }
                                    val c10 = b.binding
                                    val nameLayout = c10.nameInputLayout
                                    b.showFieldError(nameLayout, 2131952190)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
