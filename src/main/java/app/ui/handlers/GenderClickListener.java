/*
 * Click handling for the gender step of registration: action 0 acts as back and any other action
 * continues. Continuing reads the chosen gender from the view model. With none chosen it gives tap
 * feedback, tints the icons and radio buttons with the theme's iconSecondary color and starts a
 * DelayedGenderTintTask in the activity's lifecycle scope; otherwise it opens the age step with
 * the gender as a byte extra.
 */
package app.ui.handlers;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.view.RegisterAgeActivity;
import com.jalriren.chat.dating.massenger.view.RegisterGenderActivity;

import kotlin.jvm.internal.Intrinsics;
import app.crown.MediaUtils;
import app.profile.RegisterGenderViewModel;
import databinding.RegisterGenderBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GenderClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterGenderActivity activity;

    public GenderClickListener(RegisterGenderActivity registerGenderActivity, int action) {
        this.action = action;
        this.activity = registerGenderActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RegisterGenderActivity registerGenderActivity = this.activity;
        switch (action) {
            case 0:
                int defaultValue = RegisterGenderActivity.DEFAULT_VALUE;
                registerGenderActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                int defaultValue2 = RegisterGenderActivity.DEFAULT_VALUE;
                // getValue may return null when no gender is held; null is mapped to -1 below.
                Byte selectedGender = (Byte) ((RegisterGenderViewModel) registerGenderActivity.getViewModel()).gender.getValue();
                // -1 is the only value that blocks continuing, so a held value of -1 behaves like
                // no selection, while e.g. 0 or 1 opens the age step.
                byte byteValue = selectedGender != null ? selectedGender.byteValue() : (byte) -1;
                if (byteValue == -1) {
                    RegisterGenderBinding binding = registerGenderActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // binding is re-read and null-checked before each use; if it was never set,
                    // UninitializedPropertyAccessException is thrown.
                    MediaUtils.performTapFeedback((MaterialTextView) binding.e);
                    // The color is resolved once and reused, so both images and both radio buttons
                    // change to the same color.
                    int themeAttrData = MediaUtils.getThemeAttrData(registerGenderActivity, R.attr.iconSecondary);
                    RegisterGenderBinding binding2 = registerGenderActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MediaUtils.animateImageTint((AppCompatImageView) binding2.g, themeAttrData);
                    RegisterGenderBinding binding3 = registerGenderActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MediaUtils.animateImageTint((AppCompatImageView) binding3.f, themeAttrData);
                    RegisterGenderBinding binding4 = registerGenderActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialRadioButton) binding4.a).setTextColor(themeAttrData);
                    RegisterGenderBinding binding5 = registerGenderActivity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialRadioButton) binding5.h).setTextColor(themeAttrData);
                    RegisterGenderBinding binding6 = registerGenderActivity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialRadioButton) binding6.a).setButtonTintList(ColorStateList.valueOf(themeAttrData));
                    RegisterGenderBinding binding7 = registerGenderActivity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialRadioButton) binding7.h).setButtonTintList(ColorStateList.valueOf(themeAttrData));
                    // lifecycleScope cancels the task when the activity is destroyed, so it cannot
                    // run after the screen is gone.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(registerGenderActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedGenderTintTask(registerGenderActivity));
                    return;
                }
                Intent intent = new Intent(registerGenderActivity, RegisterAgeActivity.class);
                // The value is put as a byte extra, so the age screen must read it as a byte.
                intent.putExtra("gender", byteValue);
                registerGenderActivity.startActivity(intent);
                return;
        }
    }
}
