/*
 * Reacts to each text change on an edit-profile field by setting error or helper text on that
 * field's layout, updating age validity and the picker, and launching coroutines for the city and
 * name fields. It reads and writes the activity's binding, ageValid, skipSearch, city, savedName
 * and dismissCallback fields directly. The binding must therefore be set before any text arrives,
 * or each access throws Kotlin's uninitialized-property exception. Only onTextChanged has a body;
 * the before and after callbacks and the private helpers are empty.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.ActivityEditProfileBinding;
import app.profile.PlacesViewModel;
import app.profile.LoadPlacesCoroutineKt;

import com.jalriren.chat.dating.massenger.view.EditProfileActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * One watcher for three edit-profile fields: type 0 is the age input, 1 the city input with place
 * search, and any other value the name input.
 */
public final class EditProfileTextWatcher implements TextWatcher {

    public final EditProfileActivity activity;
    /**
     * Selects the branch taken in onTextChanged and stays fixed for the watcher's lifetime.
     */
    public final int type;

    public EditProfileTextWatcher(EditProfileActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(type == 0) {
            // The try catches only the NumberFormatException thrown by parseInt below. For empty
            // or non-numeric text such as 4a, the error update and ageValid have already run by
            // then, and only the picker update is skipped.
            try {

                // The empty-text error shows only while the age input has focus, so text cleared
                // with focus elsewhere gets no error. Any non-empty text clears the error, even
                // when it is not a valid age.
                if (s != null && s.length() == 0) {
                    ActivityEditProfileBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding.ageInput.hasFocus()) {
                        ActivityEditProfileBinding focusedBinding = activity.binding;
                        if (focusedBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        focusedBinding.ageLayout.setError(activity.getString(2131952189));
                    }
                } else {
                    ActivityEditProfileBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.ageLayout.setError(null);
                }

                // ageValid is true only for whole numbers from 1 to 100. For example, 25 gives
                // true, 0 and 101 give false, and abc parses to null and so gives false.
                Number num = kotlin.text.StringsKt.toIntOrNull(String.valueOf(s));
                activity.ageValid = num != null && (1 <= num.intValue() && num.intValue() < 101);
                ActivityEditProfileBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // parseInt throws for the text toIntOrNull rejected, so only numeric text reaches
                // the picker. This includes values such as 150 that ageValid rejects.
                binding.agePicker.setValue(Integer.parseInt(String.valueOf(s)));
            } catch (NumberFormatException e) {
                // The failure is only logged; ageValid was already set to false for this text.
                e.printStackTrace();
            }
        } else if(type == 1){
            // Unlike the age field, non-empty city text sets helper text instead of clearing the
            // error, and only while the city input has focus.
            if (s != null && s.length() == 0) {
                ActivityEditProfileBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (binding.placeSearchInput.hasFocus()) {
                    ActivityEditProfileBinding focusedBinding = activity.binding;
                    if (focusedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    focusedBinding.placeSearchLayout.setError(activity.getString(2131952191));
                }
            } else {
                ActivityEditProfileBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (binding.placeSearchInput.hasFocus()) {
                    ActivityEditProfileBinding focusedBinding = activity.binding;
                    if (focusedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    focusedBinding.placeSearchLayout.setHelperText(activity.getString(2131951749));
                }
            }
            // skipSearch suppresses searching while the text equals the city input tag. The first
            // differing change clears it and the chosen city but still does not search.
            if (activity.skipSearch) {
                ActivityEditProfileBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The tag is compared as a string. A null tag gives null, which never equals
                // String.valueOf(s), so with no tag the first change after skipSearch is set
                // clears it.
                Object tag = binding.placeSearchInput.getTag();
                String searchTag = tag != null ? tag.toString() : null;

                if (!Intrinsics.areEqual(searchTag, String.valueOf(s))) {
                    activity.skipSearch = false;
                    activity.city = null;
                }
            } else {

                // The search runs inside the view model's viewModelScope on its own dispatcher, so
                // it is tied to the view model, not the activity. Each change launches a new
                // search, and earlier ones are not cancelled here, unlike in the name branch.
                PlacesViewModel placesViewModel = activity.getPlacesViewModel();
                String query = String.valueOf(s);

                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(placesViewModel),
                        placesViewModel.dispatcher,
                        CoroutineStart.DEFAULT,
                        (scope, cont) -> { LoadPlacesCoroutineKt.searchCitiesCoroutine(placesViewModel, query); return Unit.INSTANCE; }
                );
            }
        } else {

            if (s != null && s.length() == 0) {
                ActivityEditProfileBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The name input follows the same focus rules as the city input.
                if (binding.nameInput.hasFocus()) {
                    ActivityEditProfileBinding focusedBinding = activity.binding;
                    if (focusedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    focusedBinding.nameLayout.setError(activity.getString(2131952190));
                }
            } else {
                ActivityEditProfileBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (binding.nameInput.hasFocus()) {
                    ActivityEditProfileBinding focusedBinding = activity.binding;
                    if (focusedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    focusedBinding.nameLayout.setHelperText(activity.getString(2131951750));
                }
            }

            String _text = String.valueOf(s);
            // savedName always holds the latest text. With the cancel below, only the newest
            // EditProfileSearchTask is left running.
            activity.savedName = _text;

            // Cancel the previous job, if any
            Job existingJob = activity.dismissCallback;
            // dismissCallback holds the Job from the previous name change and is null before the
            // first one, hence the check.
            if (existingJob != null) {
                existingJob.cancel(null);
            }

            // Start a new job
            activity.dismissCallback = BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(activity),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, cont) -> EditProfileSearchTaskKt.EditProfileSearchTask(activity, s, (Continuation) cont)
            );
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    private void onBeforeTextRange(int start, int count, int after, CharSequence s) {
    }

    private void onBeforeTextCount(int start, int count, int after, CharSequence s) {
    }

    private void onBeforeTextSpan(int start, int count, int after, CharSequence s) {
    }

    private void onAfterTextCheck(Editable s) {
    }

    private void onAfterTextSync(Editable s) {
    }

    private void onAfterTextEditable(Editable s) {
    }
}
