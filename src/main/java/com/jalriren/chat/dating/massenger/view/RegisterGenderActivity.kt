/*
 * Lets the user pick one of two values held in the view model's gender LiveData. onCreate binds
 * the required views by id and sends back and next clicks to GenderClickListener instances. Clicks
 * on four other views come to this activity's onClick, which vibrates briefly and then writes 2 or
 * 1 into gender depending on which pair of views was tapped. The gender LiveData is observed
 * through a ForwardingObserver around an ActivityCallback.
 */
package com.jalriren.chat.dating.massenger.view

import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.aghajari.rlottie.AXrLottieImageView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import app.compat.AndroidCompat
import app.ui.handlers.ActivityCallback
import app.ui.handlers.BaseActivity
import app.ui.handlers.ForwardingObserver
import app.ui.handlers.GenderClickListener
import app.profile.RegisterGenderViewModel
import databinding.RegisterGenderBinding

/**
 * Register gender screen
 */
class RegisterGenderActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before listeners are attached. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RegisterGenderBinding
    /**
     * Created lazily and scoped to this activity, so the chosen gender survives configuration
     * changes.
     */
    val viewModel: RegisterGenderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(2131558447, null, false)
        // Id of the child view being looked up; reported when it is missing
        var id = 0
        // Each lookup records its id before searching. The first null result makes the block yield
        // null, and the throw reports that id's resource name.
        binding = run {
            id = 2131361980
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@run null
            id = 2131361993
            val femaleAnimation = ViewBindings.findChildViewById<AXrLottieImageView>(root, id) ?: return@run null
            id = 2131361994
            val maleAnimation = ViewBindings.findChildViewById<AXrLottieImageView>(root, id) ?: return@run null
            id = 2131362116
            val titleText = ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: return@run null
            id = 2131362245
            val femaleAvatar = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@run null
            id = 2131362393
            val maleAvatar = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@run null
            id = 2131362604
            val femaleRadio = ViewBindings.findChildViewById<MaterialRadioButton>(root, id) ?: return@run null
            id = 2131362609
            val maleRadio = ViewBindings.findChildViewById<MaterialRadioButton>(root, id) ?: return@run null
            id = 2131362751
            val nextButton = ViewBindings.findChildViewById<FloatingActionButton>(root, id) ?: return@run null
            id = 2131362818
            ViewBindings.findChildViewById<MaterialTextView>(root, id) ?: return@run null
            // Nine found views feed the constructor. The lookup just above only checks that its
            // view exists.
            RegisterGenderBinding(
                root as ConstraintLayout, backButton, femaleAnimation, maleAnimation, titleText, femaleAvatar,
                maleAvatar, femaleRadio, maleRadio, nextButton
            )
        } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Attached only after every required view was found.
        setContentView(root)

        (binding.b as AppCompatImageView).setOnClickListener(GenderClickListener(this, 0))
        (binding.h as MaterialRadioButton).setOnClickListener(this)
        (binding.a as MaterialRadioButton).setOnClickListener(this)
        (binding.f as AppCompatImageView).setOnClickListener(this)
        (binding.g as AppCompatImageView).setOnClickListener(this)
        (binding.i as FloatingActionButton).setOnClickListener(GenderClickListener(this, 1))

        // LiveData also redelivers the current value, if one was set, when the activity becomes
        // started again.
        viewModel.gender.observe(this, ForwardingObserver(ActivityCallback(2, this), 7))
    }

    /**
     * Every click vibrates for 50 ms before the id check, so feedback is given even when the id
     * matches neither branch below.
     */
    override fun onClick(v: View?) {
        val clickedId = v?.id
        // From API 31 the default vibrator comes from VibratorManager; older versions use the
        // legacy vibrator service.
        val sdkInt = Build.VERSION.SDK_INT
        val vibrator = if (sdkInt >= 31) {
            (getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
        } else {
            getSystemService("vibrator") as Vibrator
        }
        // From API 26 the vibrator is given what AndroidCompat.createOneShotVibration returns for
        // 50L. Older versions use the millisecond overload with the same 50 ms.
        if (sdkInt >= 26) {
            vibrator.vibrate(AndroidCompat.createOneShotVibration(50L))
        } else {
            vibrator.vibrate(50L)
        }
        // Ids are compared against the bound views at click time. A null v, and so a null
        // clickedId, or any other id matches no branch and leaves gender unchanged. Either view of
        // a pair sets the same value: binding.f or binding.h both set 2.
        when (clickedId) {
            (binding.f as AppCompatImageView).id, (binding.h as MaterialRadioButton).id ->
                viewModel.gender.value = 2

            (binding.g as AppCompatImageView).id, (binding.a as MaterialRadioButton).id ->
                viewModel.gender.value = 1
        }
    }

    companion object {
        /** Only read (and unused) by the gender screen's Java handlers. */
        const val DEFAULT_VALUE = 0
    }
}
