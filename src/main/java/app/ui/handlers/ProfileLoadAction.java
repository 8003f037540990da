package app.ui.handlers;

import androidx.lifecycle.ViewModelKt;

import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;

import app.profile.ProfileAvatarLoader;
import app.profile.ProfileViewModel;
import app.profile.ProfileViewModel2;

/**
 * Kind 0 hands a ProfileAvatarLoader to the view model's scope with the view model's dispatcher.
 * Any other kind calls ProfileViewModel2.load with 1.
 */
public final class ProfileLoadAction implements G9.a_2 {
    public final int kind;
    public final ProfileOwnerActivity activity;

    public ProfileLoadAction(ProfileOwnerActivity profileOwnerActivity, int kind) {
        this.kind = kind;
        this.activity = profileOwnerActivity;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        t9.m_2 unit = t9.m_2.a;
        ProfileOwnerActivity profileOwnerActivity = this.activity;
        switch (kind) {
            case 0: {
                int state = ProfileOwnerActivity.defaultState;
                ProfileViewModel viewModel = profileOwnerActivity.getViewModel();
                R9.y_2.r(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, null, new ProfileAvatarLoader(viewModel, null), 2);
                return unit;
            }
            default: {
                int state = ProfileOwnerActivity.defaultState;
                ProfileViewModel2.load(profileOwnerActivity.getViewModel(), 1);
                return unit;
            }
        }
    }
}
