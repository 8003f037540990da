/*
 * Handles the two buttons of the age registration screen: kind 0 goes back through the back-press
 * dispatcher and any other kind checks the chosen age. A missing age shakes and recolours the
 * picker to flag it, and a set age moves on to the city screen with gender and age as extras.
 */
package app.ui.handlers;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import registration.RegisterAgeBinding;

import app.crown.MediaUtils;
import app.profile.RegisterAgeViewModel;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.view.RegisterAgeActivity;
import com.jalriren.chat.dating.massenger.view.RegisterCityActivity;

public final class RegisterAgeClickListener implements View.OnClickListener {
    public final int kind;
    public final RegisterAgeActivity activity;

    public RegisterAgeClickListener(RegisterAgeActivity registerAgeActivity, int i) {
        this.kind = i;
        this.activity = registerAgeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.kind;
        RegisterAgeActivity registerAgeActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = RegisterAgeActivity.$stable;
                // Going through the dispatcher, rather than finishing directly, lets any
                // registered back callbacks run first.
                registerAgeActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                int i3 = RegisterAgeActivity.$stable;
                ViewModelLazy viewModelLazy = registerAgeActivity.viewModel;
                // An age of -1 means none is chosen yet; only then is the error feedback shown,
                // and navigation is skipped.
                if (((RegisterAgeViewModel) viewModelLazy.getValue()).age == -1) {
                    RegisterAgeBinding registerAgeBinding = registerAgeActivity.binding;
                    if (registerAgeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MediaUtils.shake((NumberPicker) registerAgeBinding.agePicker);
                    // The colour is resolved from the theme attribute colorAccentThird and applied
                    // to the picker's numbers.
                    int themeAttrData = MediaUtils.getThemeAttrData(registerAgeActivity, R.attr.colorAccentThird);
                    // NumberPicker.setTextColor exists only from API 29; older versions colour
                    // each TextView child instead, which includes the picker's input field.
                    if (Build.VERSION.SDK_INT >= 29) {
                        RegisterAgeBinding registerAgeBinding2 = registerAgeActivity.binding;
                        if (registerAgeBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((NumberPicker) registerAgeBinding2.agePicker).setTextColor(themeAttrData);
                    } else {
                        RegisterAgeBinding registerAgeBinding4 = registerAgeActivity.binding;
                        if (registerAgeBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int childCount = ((NumberPicker) registerAgeBinding4.agePicker).getChildCount();
                        for (int i5 = 0; i5 < childCount; i5++) {
                            // The binding is re-read on each pass, so it must stay set for the
                            // whole loop.
                            RegisterAgeBinding registerAgeBinding5 = registerAgeActivity.binding;
                            if (registerAgeBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View childAt = ((NumberPicker) registerAgeBinding5.agePicker).getChildAt(i5);
                            if (childAt instanceof TextView) {
                                ((TextView) childAt).setTextColor(themeAttrData);
                            }
                        }
                    }
                    // After the colour change, a coroutine in the activity's lifecycle scope runs
                    // applyAgeTextColor with the activity; being lifecycle-bound, it is cancelled
                    // if the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(registerAgeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AgeTextColorCoroutineKt.applyAgeTextColor(registerAgeActivity, continuation));
                } else {
                    // Gender is put as a byte and age as an int, so RegisterCityActivity must read
                    // them with getByteExtra and getIntExtra; other getters would return their
                    // defaults.
                    byte b = ((RegisterAgeViewModel) viewModelLazy.getValue()).gender;
                    int i6 = ((RegisterAgeViewModel) viewModelLazy.getValue()).age;
                    Intent intent = new Intent(registerAgeActivity, RegisterCityActivity.class);
                    intent.putExtra("gender", b);
                    intent.putExtra("age", i6);
                    registerAgeActivity.startActivity(intent);
                }
                return;
        }
    }
}
