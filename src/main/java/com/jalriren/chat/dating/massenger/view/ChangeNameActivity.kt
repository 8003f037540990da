/*
 * Lets the user edit their name and bio in two autocomplete fields, limited to 25 and 128
 * characters, each suggesting earlier entries read from the "nameHistory" and "bioHistory" string
 * sets in AppPrefs. onCreate binds the views into a ChangeNameBinding, then attaches live
 * counters, clear, back and save listeners, and the history adapters. At the end it observes the
 * ObservableListHolder view model's state and its exposedLiveData. onApplyWindowInsets pads the
 * root for the system bars and consumes the insets, and onDestroy hides the soft keyboard before
 * the activity is torn down.
 */
package com.jalriren.chat.dating.massenger.view

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings as ViewFinder
import app.core.AppPrefs
import app.core.DialogHelper
import app.profile.ObservableListHolder
import app.chat.adapter.HistoryAdapter as MessageAdapter
import app.ui.handlers.ActivityStateObserver
import app.ui.handlers.BaseActivity
import app.ui.handlers.ChangeNameCallback
import app.ui.handlers.CounterTextWatcher
import app.ui.handlers.ForwardingObserver
import app.ui.handlers.NameBioClickListener
import app.ui.handlers.NameHintLayoutListener
import app.ui.handlers.NameHistoryCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.R
import app.formbinding.ChangeNameBinding

class ChangeNameActivity : BaseActivity() {
    lateinit var binding: ChangeNameBinding
    /**
     * Created lazily through the three ChangeNameCallback suppliers; the first currentViewModel()
     * call is what builds it.
     */
    val viewModel =
        ViewModelLazy(
            ObservableListHolder::class,
            ChangeNameCallback(this, 1) as () -> ViewModelStore,
            ChangeNameCallback(this, 0) as () -> ViewModelProvider.Factory,
            ChangeNameCallback(this, 2) as () -> CreationExtras,
        )

    /**
     * Reading value is what triggers creation, so the bare calls in onCreate do nothing except
     * make sure the view model exists.
     */
    fun currentViewModel(): ObservableListHolder = viewModel.value as ObservableListHolder

    /**
     * Each dispatch registers a layout listener that receives the visibility flag computed here.
     * When insets.isVisible(8) is true, the bottom padding comes from that inset type instead of
     * the system bars; for example, 900px versus 48px.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val effectiveInsets = insets
        val systemBars = effectiveInsets.getInsets(647)
        val left = systemBars.left
        val right = systemBars.right
        val top = systemBars.top
        val visible = effectiveInsets.isVisible(8)
        view.viewTreeObserver.addOnGlobalLayoutListener(NameHintLayoutListener(view, this, visible))

        if (visible) {
            val im = effectiveInsets.getInsets(8)
            view.setPadding(left, top, right, im.bottom)
        } else {
            view.setPadding(left, top, right, systemBars.bottom)
        }

        // Returning CONSUMED stops these insets from reaching the root's children, so only this
        // padding accounts for them.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.change_name, null, false) as ConstraintLayout
        // The constructor arguments are positional, so their order has to match
        // ChangeNameBinding's parameter order exactly.
        binding =
            root.run {
                val back = ViewFinder.findChildViewById(root, R.id.back) as AppCompatImageView? ?: missingView(root, R.id.back)
                val bio = ViewFinder.findChildViewById(root, R.id.bio) as MaterialAutoCompleteTextView? ?: missingView(root, R.id.bio)
                val bioTitle = ViewFinder.findChildViewById(root, R.id.bioTitle) as MaterialTextView? ?: missingView(root, R.id.bioTitle)
                val clearBio = ViewFinder.findChildViewById(root, R.id.clearBio) as AppCompatImageView? ?: missingView(root, R.id.clearBio)
                val clearName =
                    ViewFinder.findChildViewById(root, R.id.clearName) as AppCompatImageView?
                        ?: missingView(root, R.id.clearName)
                val name =
                    ViewFinder.findChildViewById(root, R.id.name) as MaterialAutoCompleteTextView?
                        ?: missingView(root, R.id.name)
                val nameCounter =
                    ViewFinder.findChildViewById(root, R.id.nameCounter) as MaterialTextView?
                        ?: missingView(root, R.id.nameCounter)
                val bioCounter =
                    ViewFinder.findChildViewById(root, R.id.bioCounter) as MaterialTextView?
                        ?: missingView(root, R.id.bioCounter)
                val radioButton0 =
                    ViewFinder.findChildViewById(root, R.id.radioButton0) as MaterialRadioButton?
                        ?: missingView(root, R.id.radioButton0)
                val radioGroup = ViewFinder.findChildViewById(root, R.id.radioGroup) as RadioGroup? ?: missingView(root, R.id.radioGroup)
                val radioButton1 =
                    ViewFinder.findChildViewById(root, R.id.radioButton1) as MaterialRadioButton?
                        ?: missingView(root, R.id.radioButton1)
                val save = ViewFinder.findChildViewById(root, R.id.save) as FloatingActionButton? ?: missingView(root, R.id.save)
                val title = ViewFinder.findChildViewById(root, R.id.title) as MaterialTextView? ?: missingView(root, R.id.title)
                ChangeNameBinding(
                    root,
                    back,
                    bio,
                    bioTitle,
                    clearBio,
                    clearName,
                    name,
                    nameCounter,
                    bioCounter,
                    radioButton0,
                    radioGroup,
                    radioButton1,
                    save,
                    title,
                )
            }

        setContentView(root)

        (binding.back as AppCompatImageView).setOnClickListener(NameBioClickListener(this, 0))

        (binding.name as MaterialAutoCompleteTextView).requestFocus()
        (binding.name as MaterialAutoCompleteTextView).filters = arrayOf(InputFilter.LengthFilter(25))
        (binding.name as MaterialAutoCompleteTextView).addTextChangedListener(CounterTextWatcher(this, 1))

        // Forces the view model to be created; the result is discarded.
        currentViewModel()
        val prefs = AppPrefs.prefs

        // A missing key yields the empty default, so the adapter starts with no suggestions. The
        // list's order follows the set's iteration order, which a Set does not define.
        val nameHistorySet = prefs.getStringSet("nameHistory", HashSet<String>()) as Set<String>
        val nameHistoryList = nameHistorySet.toList()

        // The adapter's clickHandler is set right after construction, so choosing a suggestion
        // goes through NameHistoryCallback.
        val nameAdapter = MessageAdapter(this, nameHistoryList)
        nameAdapter.clickHandler = NameHistoryCallback(this, 1)

        (binding.name as MaterialAutoCompleteTextView).threshold = 1
        (binding.name as MaterialAutoCompleteTextView).setAdapter(nameAdapter)

        (binding.clearName as AppCompatImageView).setOnClickListener(NameBioClickListener(this, 2))
        (binding.bio as MaterialAutoCompleteTextView).filters = arrayOf(InputFilter.LengthFilter(128))
        (binding.bio as MaterialAutoCompleteTextView).addTextChangedListener(CounterTextWatcher(this, 0))

        currentViewModel()

        // Read from the same prefs instance as the name history, with the same empty default.
        val bioHistorySet = prefs.getStringSet("bioHistory", HashSet<String>()) as Set<String>
        val bioHistoryList = bioHistorySet.toList()

        val bioAdapter = MessageAdapter(this, bioHistoryList)
        bioAdapter.clickHandler = NameHistoryCallback(this, 0)

        (binding.bio as MaterialAutoCompleteTextView).threshold = 1
        (binding.bio as MaterialAutoCompleteTextView).setAdapter(bioAdapter)

        (binding.clearBio as AppCompatImageView).setOnClickListener(NameBioClickListener(this, 1))
        (binding.save as FloatingActionButton).setOnClickListener(NameBioClickListener(this, 3))

        // Both observations use this activity as the lifecycle owner, so they stop when it is
        // destroyed.
        DialogHelper.observe(currentViewModel().observeState(), this, ActivityStateObserver(3, this))
        currentViewModel().exposedLiveData.observe(this, ForwardingObserver(NameHistoryCallback(this, 2), 1))
    }

    /**
     * Closes the soft keyboard using the focused view's window token before super.onDestroy(); if
     * nothing has focus, nothing is hidden.
     */
    override fun onDestroy() {
        val focus = currentFocus
        if (focus != null) {
            val systemService = getSystemService("input_method")
            (systemService as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
        }
        super.onDestroy()
    }

    companion object {
        const val initialMode = 0
    }
}

// Reports a view that the inflated layout lacks.
private fun missingView(root: View, id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
