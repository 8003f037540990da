package app.ui.handlers;

import app.profile.PrivacyViewModel;
import app.profile.StatusViewModel;

import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The retry of a failed load of the main screen, offered with its error: kind 0 reloads the groups,
 * 1 the online users, 2 the owner user. resource is the failed value.
 */
public final class RetryAction implements Function0<Unit> {
    public final MainActivity activity;
    public final Resource resource;
    public final int kind;

    public RetryAction(MainActivity activity, Resource resource, int kind) {
        this.activity = activity;
        this.resource = resource;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        PrivacyViewModel viewModel = activity.getViewModel();
        switch (kind) {
            case 0:
                viewModel.reloadUser(-3);
                break;
            case 1:
                PrivacyViewModel.startLoading(viewModel, 2);
                break;
            default:
                StatusViewModel.loadStatus(viewModel);
                break;
        }
        return Unit.INSTANCE;
    }
}
