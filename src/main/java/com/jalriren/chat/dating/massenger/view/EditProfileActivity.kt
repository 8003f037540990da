/*
 * Runs the profile editor: a form with name, age, city, bio and gender fields plus an avatar,
 * which can switch to a layout showing only the field that has focus and then switch back.
 * onCreate builds the view binding by hand, then attaches click listeners, text watchers and
 * LiveData observers, and those handler objects call back into the public fields and methods here.
 * applyEditMode(true) picks the focused field and shows only that field, with a suggestion list
 * for name or city and a number picker for age; applyEditMode(false) restores the full form. The
 * public flags and alias properties hold state that the handlers read and write between these
 * calls, and finish returns the current user to the caller.
 */
package com.jalriren.chat.dating.massenger.view

import app.setup.ModuleProvider
import app.ui.handlers.BackPressedCallback
import app.ui.handlers.BaseContactActivity
import app.ui.handlers.EditProfileCallback
import app.ui.handlers.onItemClickListener
import app.ui.handlers.onRetryListener
import app.callbacks.DismissCallback
import app.core.LiveDataUtils
import app.ui.handlers.EditProfileClickListener
import app.ui.handlers.EditProfileMenuResultListener
import app.ui.handlers.EditProfileObserver
import app.ui.handlers.EditProfileResultHandler
import app.ui.handlers.EditProfileTask
import app.ui.handlers.EditProfileTextWatcher
import app.ui.handlers.LayoutListener
import app.ui.handlers.NumberRangeFilter
import app.ui.handlers.ObserverDelegate
import app.ui.handlers.PickerValueListener
import app.chat.adapter.BaseItemAdapter
import app.chat.adapter.MixedListAdapter
import app.chat.adapter.ProductLoadMoreAdapter
import app.chat.ui2.GalleryCallbacks
import app.crown.MediaUtils
import app.profile.PlacesViewModel
import app.core.DialogHelper
import androidx.viewbinding.ViewBindings
import app.binding.ActivityEditProfileBinding

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.ScrollView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery

class EditProfileActivity : BaseContactActivity(), GalleryCallbacks {

    /**
     * Assigned once in onCreate, before any listener is attached; applyEditMode, showNameField and
     * the handlers all read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEditProfileBinding
    /**
     * Created lazily on first access with the factory that ModuleProvider(3) supplies, cast to the
     * function type viewModels expects; the instance survives configuration changes, so search and
     * profile data outlive a rotation.
     */
    val viewModel : PlacesViewModel by viewModels(factoryProducer = ModuleProvider(3) as () -> ViewModelProvider.Factory)
    /**
     * Updated on every window-insets pass; true while the soft keyboard is shown.
     */
    var imeVisible = false
    /**
     * Replaced each time edit mode opens for the name or city field, with a different adapter type
     * for each; null until the first such switch.
     */
    var adapter : BaseItemAdapter? = null
    /**
     * When true, the name field in form mode shows the ellipsis string as its suffix;
     * showNameField always removes the suffix.
     */
    var showSuffix = false
    var isEditing = false
    var isSaving = false
    /** The styled-names list is in use (EditProfileClickListener kind 2 sets isEditing): the keyboard hiding keeps it. */
    var skipFocus: Boolean get() = isEditing; set(value) { isEditing = value }
    @JvmField
    var city : City? = null
    @JvmField
    var dismissCallback : DismissCallback? = null
    /**
     * Set false around each programmatic setText of the name field and back to true right after,
     * so it is false only while this class writes the name itself.
     */
    var isTextUpdating = false
    /**
     * The text that the name edit layout shows and searches with: showNameField writes it into the
     * field and the name branch of applyEditMode passes it to searchPlaces.
     */
    @JvmField
    var savedName = ""
    /**
     * The name written back into the field whenever the full form returns.
     */
    var draftName = ""

    /** Whether the name, age and city fields hold values that may be saved (set by the handlers). */
    @JvmField
    var nameValid = false
    @JvmField
    var ageValid = false
    /** The city field holds the picked city (its tag); the city watcher then skips searching. */
    @JvmField
    var skipSearch = false
    var cityValid: Boolean get() = skipSearch; set(value) { skipSearch = value }

    /** EditProfileTextWatcher's name for viewModel. */
    fun getPlacesViewModel() = viewModel

    // The names EditProfile's handlers give the fields and functions above (one state each).
    var isNameValid: Boolean get() = nameValid; set(value) { nameValid = value }
    var isEmailValid: Boolean get() = ageValid; set(value) { ageValid = value }
    var isBioValid: Boolean get() = cityValid; set(value) { cityValid = value }
    var suppressSearch: Boolean get() = nameValid; set(value) { nameValid = value }
    var searchEnabled: Boolean get() = isTextUpdating; set(value) { isTextUpdating = value }
    var skipTextWatcher: Boolean get() = isTextUpdating; set(value) { isTextUpdating = value }
    var nameText: String get() = originalName; set(value) { originalName = value }
    /** The name the styled-names list is made from and the save sends as baseName (the typed text is savedName). */
    var originalName = ""
    var currentQuery: String get() = savedName; set(value) { savedName = value }
    var pendingName: String get() = draftName; set(value) { draftName = value }
    var previousQuery: String get() = draftName; set(value) { draftName = value }
    var selectedCity: City? get() = city; set(value) { city = value }
    val launcher get() = resultLauncher
    /**
     * A single shared watcher instance, so the age branch can remove it before adding it, and
     * repeated switches leave exactly one copy attached.
     */
    private val ageWatcher = EditProfileTextWatcher(this, 0)

    /** Which optional fields the profile shows: gender and bio when the view model lets them be edited. */
    class ProfileConfig(val showGender: Boolean, val showBio: Boolean)

    /**
     * Built fresh from the view model on each call, so it follows later changes to canEditGender
     * and canEditBio.
     */
    fun profileConfig() = ProfileConfig(viewModel.canEditGender, viewModel.canEditBio)

    fun showFieldError(inputLayout: TextInputLayout, messageResId: Int) = showError(inputLayout, messageResId)

    fun showMessage(messageRes: Int, onRetry: () -> Unit) = showError(messageRes, onRetry)

    /**
     * Passes spacing as the start margin and paddingBase as the end margin of the name field; no
     * padding is set.
     */
    fun applyListPadding(spacing: Int, paddingBase: Int) = showNameField(spacing, paddingBase)

    /** In list mode the name chosen there stands and the form comes back. */
    fun saveProfile() = resetNameField()

    /**
     * Does the same as saveProfile: clears skipFocus and rebuilds the full form.
     */
    fun refreshForm() = resetNameField()

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires; every result goes to EditProfileMenuResultListener.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditProfileMenuResultListener(this))

    /**
     * The error text stays until applyEditMode(false) clears it for the name, age and city
     * layouts; this class never clears the bio layout's error.
     */
    fun showError(inputLayout: TextInputLayout, messageResId: Int) {
        MediaUtils.performTapFeedback( inputLayout)
        inputLayout.error = getString(messageResId)
    }

    @SuppressLint("SuspiciousIndentation")
    fun applyEditMode(isEditMode : Boolean) {
        // Converts dp sizes to pixels: at density 2.0, dpi is 128 px (64 dp) and normalMargin is
        // 48 px (24 dp).
        val density = resources.displayMetrics.density
        var dpi = (64 * density).toInt()
        val normalMargin = (24 * density).toInt()

        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Edit mode shows only the field that has focus. If none of name, age, city or bio has
        // focus, no branch runs: the avatar, photo button, gender layout and title are hidden and
        // the save button icon changes, with no field being singled out.
        if (isEditMode) {
            // Computed before dpi is divided, so in landscape the start margin is twice the
            // original value and the end margin is a quarter of it: at density 2.0, start is 256
            // px and end is 32 px. In portrait both are 128 px.
            val landscapeMargins = if (isLandscape) dpi * 2 else dpi
            if (isLandscape)
                dpi /= 4
            binding.saveFab.setImageResource(R.drawable.round_check_24)
            binding.avatarView.visibility = View.GONE
            binding.photoEditButton.visibility = View.GONE

            binding.genderLayout.visibility = View.GONE
            binding.titleView.visibility = View.GONE
            // The branches are tried in order, so the name field is checked first, then age, city
            // and bio.
            when  {
                binding.nameInput.hasFocus() -> {
                    // Name editing lists suggestions through a load-more adapter; its retry
                    // requests go to EditProfileResultHandler kind 2.
                    adapter = ProductLoadMoreAdapter(this, binding.recyclerView, EditProfileTask(
                            this, 0))
                        .also {
                            it.onRetryListener = EditProfileResultHandler(this, 2)
                    }

                    binding.recyclerView.layoutManager = LinearLayoutManager(this)
                    binding.recyclerView.adapter = adapter
                    // Starts a search for the current savedName so the list can fill before the
                    // user types.
                    viewModel.searchPlaces(savedName)
                    showNameField(landscapeMargins, dpi)
                }
                binding.ageInput.hasFocus() -> {
                    // maxValue is set before minValue, so the range moves from the default to
                    // 1..100 without min ever exceeding max.
                    binding.agePicker.maxValue = 100
                    binding.agePicker.minValue = 1
                    // Builds one label per value from 1 to 100, each formatted from the suffix
                    // string, so the array length matches the picker range of 100 values.
                    val valuesArray =
                        getString(R.string.edit_age_picker_suffix).let { suffix ->
                            (1..100).map {
                                String.format(suffix, it)
                            }.toTypedArray()
                        }
                    binding.agePicker.displayedValues = valuesArray
                    // The picker opens on 10, whatever the age field holds.
                    binding.agePicker.value = 10
                    binding.agePicker.setOnValueChangedListener(
                        PickerValueListener(this, 0))
                    binding.ageInput.removeTextChangedListener(ageWatcher)
                    binding.ageInput.addTextChangedListener(
                        ageWatcher
                    )
                    // Replaces any filters the field had with a single NumberRangeFilter.
                    binding.ageInput.filters = arrayOf<InputFilter>(NumberRangeFilter(1))

                    binding.placeSearchLayout.visibility = View.GONE
                    binding.bioLayout.visibility = View.GONE
                    binding.nameLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE

                    binding.ageLayout.layoutParams =
                        (binding.ageLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            marginEnd = dpi
                            marginStart = landscapeMargins
                        }
                    // In portrait the scroll view is pinned below the picker, so the picker sits
                    // above the form; form mode undoes this by unsetting topToBottom.
                    if (!isLandscape) {
                        binding.scrollView.layoutParams =
                            (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topToBottom = binding.agePicker.id
                            }
                    }
                    binding.ageLayout.visibility = View.VISIBLE
                    binding.agePicker.visibility = View.VISIBLE
                    // Writing the text back to itself fires the newly added age watcher once with
                    // the current value.
                    binding.ageInput.setText(binding.ageInput.text)
                    binding.ageInput.setSelection(binding.ageInput.length())
                }
                binding.placeSearchInput.hasFocus() -> {
                    // City editing reloads the place list before the adapter is attached; taps on
                    // list items go to EditProfileResultHandler kind 4.
                    viewModel.refreshPlaces()
                    adapter = MixedListAdapter( this, EditProfileTask(
                        this, 4)
                    ).also {
                        it.onItemClickListener = EditProfileResultHandler(this, 4)
                    }
                    binding.recyclerView.layoutManager = LinearLayoutManager(this)
                    binding.recyclerView.adapter = adapter

                    binding.ageLayout.visibility = View.GONE
                    binding.bioLayout.visibility = View.GONE
                    binding.nameLayout.visibility = View.GONE

                    binding.agePicker.visibility = View.GONE

                    binding.placeSearchLayout
                        .layoutParams = (binding.placeSearchLayout.layoutParams as ViewGroup.MarginLayoutParams
                            ).apply {
                        marginEnd = dpi
                        marginStart = landscapeMargins
                    }

                    binding.recyclerView.visibility = View.VISIBLE
                    binding.placeSearchLayout.visibility = View.VISIBLE

                    binding.placeSearchLayout.helperText = getString(R.string.city_and_country)
                    binding.placeSearchInput.setSelection(binding.placeSearchInput.length())
                }
                // Bio editing has no list or picker, only the field with a character counter.
                binding.bioInput.hasFocus() -> {
                    binding.ageLayout.visibility = View.GONE
                    binding.placeSearchLayout.visibility = View.GONE
                    binding.nameLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                    binding.agePicker.visibility = View.GONE
                    binding.bioLayout
                        .layoutParams = (binding.bioLayout.layoutParams as ViewGroup.MarginLayoutParams
                            ).apply {
                        marginEnd = dpi
                        marginStart = landscapeMargins
                    }
                    binding.bioLayout.visibility = View.VISIBLE
                    binding.bioLayout.isCounterEnabled = true
                    binding.bioLayout.helperText = getString(R.string.about_you)
                    binding.bioInput.setSelection(binding.bioInput.length())
                }
            }
        } else {
            // In form mode, landscape margins are twice the 64 dp value and portrait margins are
            // 24 dp: at density 2.0, that is 256 px or 48 px on each side.
            val landscapeMargins = if (isLandscape) dpi * 2 else normalMargin
            binding.saveFab.setImageResource(R.drawable.baseline_edit_square_24)
            (binding.root.clearFocus())
            when  {
                // While the name is being changed, the avatar and photo button stay hidden even in
                // form mode.
                viewModel.isChangingName  -> {
                    binding.avatarView.visibility = View.GONE
                    binding.photoEditButton.visibility = View.GONE
                }
                else -> {
                    binding.avatarView.visibility = View.VISIBLE
                    binding.photoEditButton.visibility = View.VISIBLE
                }

            }
            binding.genderLayout.visibility = if (viewModel.canEditGender) View.VISIBLE else View.GONE
            binding.bioLayout.visibility = if (viewModel.canEditBio) View.VISIBLE else View.GONE
            binding.titleView.visibility = View.VISIBLE
            binding.nameLayout.visibility = View.VISIBLE
            binding.ageLayout.visibility = View.VISIBLE
            binding.placeSearchLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.agePicker.visibility = View.GONE
            // Clears the errors that showError sets on the name, age and city layouts.
            binding.nameLayout.error = null
            binding.ageLayout.error = null
            binding.placeSearchLayout.error = null
            binding.bioLayout.isHelperTextEnabled = false
            binding.ageLayout.helperText = null
            binding.placeSearchLayout.helperText = null
            binding.nameLayout.helperText = null
            binding.bioLayout.helperText = null
            binding.nameLayout.isCounterEnabled = false
            binding.bioLayout.isCounterEnabled = false
            binding.nameLayout.layoutParams = (binding.nameLayout.layoutParams as ViewGroup.MarginLayoutParams
                ).apply {
                // Restores the top margin that showNameField sets to 0.
                topMargin = normalMargin
                marginEnd = landscapeMargins; marginStart = landscapeMargins
            }
            binding.placeSearchLayout.layoutParams = (binding.placeSearchLayout.layoutParams as ViewGroup.MarginLayoutParams
                ).apply {
                marginEnd = landscapeMargins
                marginStart = landscapeMargins
            }

            binding.bioLayout.layoutParams = (binding.bioLayout.layoutParams as ViewGroup.MarginLayoutParams
                ).apply {
                marginEnd = landscapeMargins
                marginStart = landscapeMargins
            }

            binding.ageLayout.layoutParams = (binding.ageLayout.layoutParams as ViewGroup.MarginLayoutParams
                ).apply {
                marginEnd = landscapeMargins
                marginStart = landscapeMargins
            }
            if (!isLandscape)
                binding.scrollView.layoutParams = (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
                    ).apply {
                    topToBottom = ConstraintLayout.LayoutParams.UNSET
                }
            binding.nameLayout.isEndIconVisible = false
            binding.nameLayout.suffixText = if (showSuffix) getString(R.string.ellipsis) else null
            isTextUpdating = false
            // The form shows draftName, while the name edit layout shows savedName.
            binding.nameInput.setText(draftName)
            isTextUpdating = true

        }
    }

    /**
     * Shows only the name field above the suggestion list, with the helper hint, end icon and
     * counter turned on and the suffix turned off; landscapeMargins becomes the start margin and
     * dpi the end margin.
     */
    fun showNameField(
        landscapeMargins: Int,
        dpi: Int
    ) {
        binding.ageLayout.visibility = View.GONE
        binding.placeSearchLayout.visibility = View.GONE
        binding.bioLayout.visibility = View.GONE
        binding.agePicker.visibility = View.GONE
        binding.nameLayout
            .layoutParams = (binding.nameLayout.layoutParams as ViewGroup.MarginLayoutParams
                ).apply {
            topMargin = 0
            marginEnd = dpi; marginStart = landscapeMargins
        }
        binding.recyclerView.visibility = View.VISIBLE
        binding.nameLayout.visibility = View.VISIBLE
        binding.nameLayout.helperText = getString(R.string.name_changing_hint)
        binding.nameLayout.isEndIconVisible = true
        binding.nameLayout.suffixText = null
        binding.nameLayout.isCounterEnabled = true
        isTextUpdating = false
        // Writes savedName while isTextUpdating is false, then places the cursor after its last
        // character.
        binding.nameInput.setText(savedName)
        isTextUpdating = true
        binding.nameInput.setSelection(savedName.length)
    }

    /**
     * Leaves name editing: clears skipFocus, then rebuilds the form, which restores draftName and
     * clears focus, then makes the name input focusable again by keys and by touch.
     */
    fun resetNameField( ) {
        skipFocus = false
        applyEditMode(false)
        binding.nameInput.isFocusable = true
        binding.nameInput.isFocusableInTouchMode = true
        binding.nameLayout.isEndIconVisible = false
    }

    override fun onClear() {
    }

    override fun setLoading(isLoading: Boolean) {

    }

    /**
     * Always returns RESULT_OK, set before super.finish so the caller receives it; the ownerUser
     * extra is the user from the latest profile value, or null if none has arrived.
     */
    override fun finish() {
        val intent = Intent().apply {
            putExtra("ownerUser", viewModel.profileLiveData.value?.data?.user)
        }
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Inset type mask applied as padding around the content
        val systemInsets = insets.getInsets(647)
        // Read before the padding is chosen: with the keyboard up, the bottom padding is the
        // keyboard's height instead of the system bottom inset, which keeps the content above the
        // keyboard.
        imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        view.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(view, 0, this))
        if (imeVisible) {
            view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right,
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        } else {
            view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        }
        // Consuming the insets stops child views from applying them again on top of this padding.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onMediaSelected(media: MediaGallery) {
    }

    override fun showMedia(mediaList: List<MediaGallery>) {
        // Uploads only the first picked item, so mediaList must not be empty, since index 0 throws
        // on an empty list. The upload result is observed with this activity's lifecycle and
        // delivered to EditProfileCallback kind 1.
        LiveDataUtils.observe(viewModel.uploadAvatar(mediaList[0].uri), this, EditProfileCallback(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflated layout is not attached to a parent; it becomes the content view once the
        // binding is built.
        val view = layoutInflater.inflate(2131558435, null, false)

        // Looks up a required child view, failing with its resource name when absent
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val ageInput = requireView<TextInputEditText>(2131361954)
        val ageLayout = requireView<TextInputLayout>(2131361955)
        val avatarView = requireView<SimpleDraweeView>(2131361978)
        val doneButton = requireView<AppCompatImageView>(2131361980)
        // The barrier is the only child looked up without requireView, so a missing barrier does
        // not throw.
        val barrier = ViewBindings.findChildViewById<Barrier>(view, 2131361982)
        val bioInput = requireView<TextInputEditText>(2131361990)
        val bioLayout = requireView<TextInputLayout>(2131361991)
        val placeSearchInput = requireView<TextInputEditText>(2131362047)
        val placeSearchLayout = requireView<TextInputLayout>(2131362049)
        val genderInput = requireView<MaterialAutoCompleteTextView>(2131362287)
        val genderLayout = requireView<TextInputLayout>(2131362289)
        val nameInput = requireView<TextInputEditText>(2131362479)
        val nameLayout = requireView<TextInputLayout>(2131362483)
        val agePicker = requireView<NumberPicker>(2131362528)
        val recyclerView = requireView<RecyclerView>(2131362624)
        val scrollView = requireView<ScrollView>(2131362678)
        val photoEditButton = requireView<AppCompatImageView>(2131362702)
        val saveFab = requireView<FloatingActionButton>(2131362751)
        val titleView = requireView<MaterialTextView>(2131362818)
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = ActivityEditProfileBinding(root, ageInput, ageLayout, avatarView, doneButton, bioInput,
            bioLayout, placeSearchInput, placeSearchLayout, genderInput, genderLayout,
            nameInput, nameLayout, agePicker, recyclerView, scrollView,
            photoEditButton, saveFab, titleView)
        setContentView(root)

        // isChangingName narrows the screen to the name: the title shows the name string, and the
        // photo button and avatar are hidden and get no click listeners.
        if (viewModel.isChangingName) {
            binding.titleView.setText(R.string.name)}

        // Each click goes to an EditProfileObserver whose kind number selects the action: 1 for
        // done, 0 for the photo button, 3 for the avatar, 2 for the name end icon and 4 for the
        // save button.
        binding.doneButton.setOnClickListener(EditProfileObserver(this, 1))

        onBackPressedDispatcher.addCallback(BackPressedCallback(0, this))

        if (viewModel.isChangingName) {
            binding.photoEditButton.visibility = View.GONE
        } else {
            binding.photoEditButton.setOnClickListener(EditProfileObserver(this, 0))
        }

        if (viewModel.isChangingName) {
            binding.avatarView.visibility = View.GONE
        } else {
            binding.avatarView.setOnClickListener(EditProfileObserver(this, 3))}


        // The end icon is looked up by the Material library's view id; if the layout has none, the
        // safe call skips the listener.
        binding.nameLayout.findViewById<View?>(R.id.text_input_end_icon)?.setOnClickListener(EditProfileObserver(this, 2))

        // The name and city watchers stay attached for the activity's life, unlike the age
        // watcher, which is attached only when age editing opens.
        binding.nameInput.addTextChangedListener(EditProfileTextWatcher(this, 2))

        binding.placeSearchInput.addTextChangedListener(EditProfileTextWatcher(this, 1))

        binding.saveFab.setOnClickListener(EditProfileObserver(this, 4))

        // All three observers are tied to this activity's lifecycle, so LiveData delivers to them
        // only while the activity is started and removes them on destroy; each handler kind is
        // wrapped in an ObserverDelegate.
        viewModel.profileLiveData.observe(this, ObserverDelegate(EditProfileResultHandler(this, 0), 1))

        viewModel.statusView.observe(this, ObserverDelegate(EditProfileResultHandler(this, 1), 1))
        viewModel.place.observe(this, ObserverDelegate(EditProfileResultHandler(this, 5), 1))
    }

    companion object {
        /** Only read (and unused) by EditProfileObserver, NumberRangeFilter and ModuleProvider's Java. */
        const val CLASS_INIT = 0
        const val IMAGE_NAME = 0
        const val EMPTY_ROOM = 0
    }
}
