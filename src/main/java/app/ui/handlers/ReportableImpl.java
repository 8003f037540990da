package app.ui.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalriren.chat.dating.massenger.view.ChatActivity;

/** The group-members side sheet's pull to refresh (ChatViewSupplier): loads the group's members again. */
public final class ReportableImpl implements SwipeRefreshLayout.OnRefreshListener {
    public final ChatActivity activity;

    public ReportableImpl(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.getViewModel().loadGroupInfo(null, null);
    }
}
