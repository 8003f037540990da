/*
 * Runs one of six MainActivity reactions whenever the Kotlin function is invoked, picked by the
 * flag given at construction, and always returns Unit. The reactions refresh view model data,
 * clear the online or contact adapter's selection, update the view model state, or scroll the list
 * back to the top.
 */
package app.ui.handlers;

import app.binding.DrawerScreenBinding;
import app.chat.adapter.BaseItemAdapter;
import app.chat.adapter.ContactListAdapter;
import app.profile.MainViewModel;
import app.profile.UserListViewModel;
import com.jalriren.chat.dating.massenger.view.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityCallback implements Function0<Unit>
{
    public final MainActivity activity;
    public final int flag;

    public MainActivityCallback(MainActivity mainActivity, int i) {
        this.flag = i;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.flag) {
            case 0:
                MainViewModel.refresh(mainActivity.viewmodel());
                return unit;
            case 1:
                // Flag 1 pairs the online-list refresh (argument 3) with clearing that adapter's
                // selection; flag 3 clears the selection alone.
                UserListViewModel.refreshOnlineList(mainActivity.viewmodel(), 3);
                BaseItemAdapter onlineAdapter = mainActivity.onlineListAdapter;
                onlineAdapter.clearSelection();
                return unit;
            case 2:
                BaseItemAdapter contactAdapter = mainActivity.contactAdapter;
                contactAdapter.clearSelection();
                return unit;
            case 3:
                BaseItemAdapter onlineAdapter2 = mainActivity.onlineListAdapter;
                onlineAdapter2.clearSelection();
                return unit;
            case 4:
                mainActivity.viewmodel().updateState(-3);
                return unit;
            // Any flag other than 0 to 4 scrolls the recycler view to position 0 and then sets the
            // contact adapter's onListChanged to null.
            default:
                DrawerScreenBinding binding = mainActivity.binding;
                binding.recyclerView.scrollToPosition(0);
                ContactListAdapter contactListAdapter = mainActivity.contactAdapter;
                contactListAdapter.onListChanged = null;
                return unit;
        }
    }
}
