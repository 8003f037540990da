/*
 * Routes pull-to-refresh and toolbar menu clicks from MainActivity's lists to its view model and
 * list adapters, with one class serving several widgets through a kind code fixed at construction.
 * onRefresh reloads data and then drops the online list's selection. onMenuItemClick either acts
 * on the online list's selected items (kind 2) or handles the contacts toolbar, where select-all
 * toggles the selection and other items run a contact action. The adapters are lateinit fields on
 * the activity, so a call that arrives before the activity sets them throws an
 * uninitialized-property error.
 */
package app.ui.handlers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.adapter.BaseItemAdapter;
import app.chat.adapter.ContactListAdapter;
import app.profile.ChatViewModel2;
import app.profile.PrivacyViewModel;

import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Contact;
import com.jalriren.chat.dating.massenger.view.MainActivity;

public final class MainActivityMenuListener implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityMenuListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public void onRefresh() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        // Kind 0 reloads through setup(null, true) and every other kind goes through startLoading
        // with 3. Both paths then clear the online list's selection, so no selection survives a
        // refresh.
        switch (i) {
            case 0:
                int i2 = MainActivity.$stable;
                mainActivity.getViewModel().setup(null, true);
                BaseItemAdapter baseItemAdapter = mainActivity.onlineListAdapter;
                if (baseItemAdapter != null) {
                    baseItemAdapter.clearSelection();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                    throw null;
                }
            default:
                int i3 = MainActivity.$stable;
                ChatViewModel2.startLoading(mainActivity.getViewModel(), 3);
                BaseItemAdapter baseItemAdapter2 = mainActivity.onlineListAdapter;
                if (baseItemAdapter2 != null) {
                    baseItemAdapter2.clearSelection();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                    throw null;
                }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        // Kind 2 serves the online list's toolbar and any other kind is treated as the contacts
        // toolbar; both return true, marking every click as handled.
        switch (i) {
            case 2:
                int i2 = MainActivity.$stable;
                PrivacyViewModel viewModel = mainActivity.getViewModel();
                BaseItemAdapter baseItemAdapter = mainActivity.onlineListAdapter;
                if (baseItemAdapter != null) {
                    // toList copies the selected set, so the action works on a fixed snapshot even
                    // if the adapter's selection changes while it runs.
                    mainActivity.dispatchItemAction(viewModel, CollectionsKt.toList(baseItemAdapter.getSelectedItems()), item.getItemId(), new MainActivityCallback(mainActivity, 3));
                    return true;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                    throw null;
                }
            default:
                int i3 = MainActivity.$stable;
                int itemId = item.getItemId();
                if (itemId == R.id.menu_select_all) {
                    ContactListAdapter contactListAdapter = mainActivity.contactAdapter;
                    if (contactListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                        throw null;
                    }
                    // Select-all acts as a toggle: when the selected count already equals the item
                    // count (say 6 of 6), it clears the selection instead of selecting again.
                    if (contactListAdapter.getSelectedItems().size() == contactListAdapter.getItemCount()) {
                        BaseItemAdapter baseItemAdapter2 = mainActivity.contactAdapter;
                        if (baseItemAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                            throw null;
                        }
                        baseItemAdapter2.clearSelection();
                    } else {
                        ContactListAdapter contactListAdapter2 = mainActivity.contactAdapter;
                        if (contactListAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                            throw null;
                        }
                        // Rebuilds the selection from scratch, checking and adding only contacts
                        // whose isUser() is true; other rows are left out of the set.
                        contactListAdapter2.getSelectedItems().clear();
                        int iA = contactListAdapter2.getItemCount();
                        for (int i4 = 0; i4 < iA; i4++) {
                            Contact contact = (Contact) contactListAdapter2.getItem(i4);
                            if (contact.isUser()) {
                                contact.setChecked(true);
                                contactListAdapter2.getSelectedItems().add(contact);
                            }
                        }
                        // Redraws every row with a (byte) -1 payload so the adapter can rebind
                        // with that payload rather than fully, then reports the changed selection
                        // with true.
                        contactListAdapter2.notifyItemRangeChanged(0, contactListAdapter2.getItemCount(), (byte) -1);
                        contactListAdapter2.onSelectionChanged(true);
                    }
                } else {
                    PrivacyViewModel viewModel2 = mainActivity.getViewModel();
                    ContactListAdapter contactListAdapter3 = mainActivity.contactAdapter;
                    if (contactListAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                        throw null;
                    }
                    // Any other menu item goes to handleContactAction with its id and a copied
                    // list of the selected contacts.
                    mainActivity.handleContactAction(viewModel2, CollectionsKt.toList(contactListAdapter3.getSelectedItems()), item.getItemId(), true, false, new MainActivityCallback(mainActivity, 2));
                }
                return true;
        }
    }
}
