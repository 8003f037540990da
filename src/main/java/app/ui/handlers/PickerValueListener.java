/*
 * Copies a NumberPicker's new value into an age field, with the target chosen by kind. Kind 0
 * writes the value as text into the edit-profile age input and puts the cursor after it. Any other
 * kind stores the number straight into the age field of the registration view model, so no text is
 * involved.
 */
package app.ui.handlers;

import android.widget.NumberPicker;

import app.binding.ActivityEditProfileBinding;
import app.profile.RegisterAgeViewModel;
import com.jalriren.chat.dating.massenger.view.EditProfileActivity;
import com.jalriren.chat.dating.massenger.view.RegisterAgeActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {

    public final int kind;

    /**
     * Cast to EditProfileActivity or RegisterAgeActivity by kind on each change; a mismatched pair
     * fails with ClassCastException.
     */
    public final BaseActivity activity;

    public PickerValueListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (kind) {
            case 0 -> {
                EditProfileActivity editProfileActivity = (EditProfileActivity) activity;
                int i = EditProfileActivity.CLASS_INIT;

                // The default locale decides the digits used. For example, newVal 25 becomes "25"
                // and the cursor is then placed at 2, the end of the text.
                String ageStr = String.format(Locale.getDefault(), "%d", newVal);
                ActivityEditProfileBinding binding = editProfileActivity.binding;
                // A null binding raises Kotlin's uninitialized-property error. That call never
                // returns, so throw null only closes the path for the compiler.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.ageInput.setText(ageStr);
                // The binding is read again before the second use and checked the same way.
                binding = editProfileActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.ageInput.setSelection(ageStr.length());
            }
            default -> {
                RegisterAgeActivity registerAgeActivity = (RegisterAgeActivity) activity;
                int i = RegisterAgeActivity.CLASS_INIT;

                ((RegisterAgeViewModel) registerAgeActivity.viewModel.getValue()).age = newVal;
            }
        }
    }
}
