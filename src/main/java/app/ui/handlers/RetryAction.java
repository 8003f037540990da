package app.ui.handlers;

import app.profile.PrivacyViewModel;
import app.profile.StatusViewModel;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A failed load of the main screen, shown with its retry: the error dialog's button reloads what
 * failed (kind 0 the groups, 1 the online users, 2 the owner user). resource is the failed value.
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
        String message = resource.getMsg() != null ? resource.getMsg() : activity.getString(resource.getMsgRes(), resource.getArgs());
        // Each failed load keeps its own dialog, so no retry is lost when several fail together.
        new MaterialAlertDialogBuilder(activity, 0).setTitle(2131951844).setMessage(message)
                .setPositiveButton(R.string.try_again, (dialog, which) -> retry()).show();
        return Unit.INSTANCE;
    }

    private void retry() {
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
    }
}
