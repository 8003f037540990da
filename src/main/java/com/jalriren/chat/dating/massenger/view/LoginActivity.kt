/*
 * Builds the phone-number login screen. It inflates a layout, checks that each required child view
 * exists, and wraps the views in ActivityLoginBinding before wiring them up. The country code
 * picker and the in-layout Keyboard both act on the same phone field, and that field's dropdown
 * suggests numbers stored under the "loginPhoneHistory" preference. Taps on the back button, the
 * terms text and the next button go to LoginClickListener instances that differ only by their
 * integer argument. The view model's loginResult is observed through a ForwardingObserver wrapping
 * a LoginEventHandler.
 */
package com.jalriren.chat.dating.massenger.view

import adapter.PhoneHistoryAdapter
import adapter.mode
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textview.MaterialTextView
import com.hbb20.CountryCodePicker
import com.jalriren.chat.dating.massenger.view.component.Keyboard
import app.core.AppPrefs
import databinding.ActivityLoginBinding
import app.ui.handlers.BaseActivity
import app.ui.handlers.ForwardingObserver
import app.ui.handlers.LoginEventHandler
import app.ui.handlers.LoginClickListener
import app.profile.PhoneVerificationViewModel

class LoginActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener is attached. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginBinding

    /**
     * Created lazily by viewModels(), so it is scoped to this activity and kept across
     * configuration changes.
     */
    val viewModel: PhoneVerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so setContentView below is the step that puts
        // it on screen.
        val root = layoutInflater.inflate(2131558438, null, false)
        // Id of the child view being looked up; reported when it is missing
        var id = 0
        // Each lookup stores its id in id first. When a lookup returns null, the run block yields
        // null and the elvis throw names exactly the id that was missing. The third and last
        // lookups only check that the view exists; those views are not passed to the binding.
        binding = run {
            id = 2131361980
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@run null
            id = 2131362082
            val countryCodePicker = ViewBindings.findChildViewById<CountryCodePicker>(root, id) ?: return@run null
            id = 2131362116
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: return@run null
            id = 2131362363
            val keyboard = ViewBindings.findChildViewById<Keyboard>(root, id) ?: return@run null
            id = 2131362565
            val labelText = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: return@run null
            id = 2131362566
            val phoneInput = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(root, id) ?: return@run null
            id = 2131362589
            val termsText = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: return@run null
            id = 2131362751
            val nextButton = ViewBindings.findChildViewById<FloatingActionButton>(root, id) ?: return@run null
            id = 2131362818
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: return@run null
            ActivityLoginBinding(
                root as ConstraintLayout, backButton, countryCodePicker, keyboard, labelText, phoneInput,
                termsText, nextButton
            )
        } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Reached only when every lookup succeeded, so the screen is never shown with a required
        // view missing.
        setContentView(root)
        (binding.backButton as AppCompatImageView).setOnClickListener(LoginClickListener(this, 0))
        // Start listening for the incoming verification SMS
        SmsRetriever.getClient(this).startSmsRetriever()
        (binding.countryCodePicker as CountryCodePicker).setTypeFace(ResourcesCompat.getFont(this, 2131296261))
        (binding.countryCodePicker as CountryCodePicker)
            .registerCarrierNumberEditText(binding.phoneInput as MaterialAutoCompleteTextView)
        // The text is the first string, a newline, then the second string. Both spans start at
        // termsPrefix.length. For example, a 10-character prefix and an 8-character suffix give 19
        // characters with spans over 10..19, so the newline and the second line are styled.
        val termsPrefix = getString(2131951698)
        val termsText = SpannableString("$termsPrefix\n${getString(2131952202)}")
        val typedValue = TypedValue()
        // resolveRefs is true, so a referenced resource is followed down to its final value before
        // data is read as the color.
        theme.resolveAttribute(2130969024, typedValue, true)
        val color = typedValue.data
        termsText.setSpan(ForegroundColorSpan(color), termsPrefix.length, termsText.length, 34)
        termsText.setSpan(UnderlineSpan(), termsPrefix.length, termsText.length, 0)
        (binding.termsText as MaterialTextView).text = termsText
        (binding.termsText as MaterialTextView).visibility = View.VISIBLE
        (binding.termsText as MaterialTextView).setOnClickListener(LoginClickListener(this, 1))
        (binding.phoneInput as MaterialAutoCompleteTextView).showSoftInputOnFocus = false
        (binding.phoneInput as MaterialAutoCompleteTextView).requestFocus()
        val loginViewModel = viewModel
        // Falls back to an empty set when the key is absent, which gives an empty dropdown. The
        // list order is whatever order the set iterates in.
        val phoneHistory = AppPrefs.prefs.getStringSet("loginPhoneHistory", HashSet<String>()) as Set<String>
        val historyAdapter = PhoneHistoryAdapter(this, phoneHistory.toList())
        historyAdapter.mode = 0
        historyAdapter.clickHandler = LoginEventHandler(this, 0)
        (binding.phoneInput as MaterialAutoCompleteTextView).threshold = 1
        (binding.phoneInput as MaterialAutoCompleteTextView).setAdapter(historyAdapter)
        (binding.keyboard as Keyboard).editText = binding.phoneInput as MaterialAutoCompleteTextView
        (binding.nextButton as FloatingActionButton).setOnClickListener(LoginClickListener(this, 2))
        // Registered after the adapter and listeners are in place. LiveData delivers only while
        // this activity is at least started and removes the observer when it is destroyed.
        loginViewModel.loginResult.observe(this, ForwardingObserver(LoginEventHandler(this, 1), 3))
    }
}
