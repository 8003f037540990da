/*
 * Wraps one of two profile actions of ProfileOwnerActivity as a no-argument Kotlin function that
 * returns Unit, and reaches the activity's view model afresh on each call.
 */
package app.ui.handlers;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;

import app.profile.ProfileAvatarLoader;
import app.profile.ProfileViewModel;
import app.profile.ProfileViewModel2;

/**
 * Kind 0 hands a ProfileAvatarLoader to the view model's scope with the view model's dispatcher.
 * Any other kind reloads the owner's profile (postNotif with no placeholder, as owner).
 */
public final class ProfileLoadAction implements Function0 {
    public final int kind;
    public final ProfileOwnerActivity activity;

    public ProfileLoadAction(ProfileOwnerActivity profileOwnerActivity, int kind) {
        this.kind = kind;
        this.activity = profileOwnerActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ProfileOwnerActivity profileOwnerActivity = this.activity;
        switch (kind) {
            case 0: {
                int state = ProfileOwnerActivity.defaultState;
                ProfileViewModel viewModel = profileOwnerActivity.getViewModel();
                // launch returns at once: a new loader's load runs later as a coroutine in the
                // view model's scope, which cancels it when the view model is cleared, and this
                // call neither waits for it nor sees its result.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, (scope, cont) -> new ProfileAvatarLoader(viewModel).load((Continuation) cont));
                return unit;
            }
            default: {
                int state = ProfileOwnerActivity.defaultState;
                // Runs at once, with null as the first argument and true as the second; its
                // result, if any, is dropped, and both kinds return Unit.INSTANCE.
                profileOwnerActivity.getViewModel().postNotif(null, true);
                return unit;
            }
        }
    }
}
