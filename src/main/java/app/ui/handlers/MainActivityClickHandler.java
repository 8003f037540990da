/*
 * Handles MainActivity clicks, with one of ten behaviours picked by the flag given at
 * construction. Most cases read or change state held on the activity: its binding, its guide
 * bubble views, its single dialog field, the two list adapters and the new-online count. Cases
 * that open a dialog first dismiss the dialog held in that field and then store the new one there,
 * so one field tracks the dialog shown. When a guide bubble is removed, its preference flag is
 * stored as false in AppPrefs.
 */
package app.ui.handlers;

import app.binding.DrawerScreenBinding;
import app.chat.adapter.BaseItemAdapter;
import app.core.AppPrefs;
import app.setup.TaskRunner;
import app.views.RegisterAgeBinding;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.model.entity.Contact;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.User;
import com.jalriren.chat.dating.massenger.view.MainActivity;
import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;

public final class MainActivityClickHandler implements View.OnClickListener
{
    public final MainActivity activity;
    public final int flag;

    public MainActivityClickHandler(MainActivity mainActivity, int i) {
        this.flag = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Flag 0 opens the drawer, 1 opens the owner's profile, 2 and 3 clear adapter selections,
        // 4 shows the pvLock settings dialog, 5 finishes the affinity, 6 dismisses the dialog, 7
        // handles exit, and 8 or any other value scrolls the online list.
        switch (this.flag) {
            case 0: {
                DrawerScreenBinding binding = mainActivity.binding;
                DrawerLayout drawer = binding.drawer;
                // A missing drawer view at gravity 8388611 counts as a layout error and throws
                // instead of being ignored.
                // openDrawer(gravity) throws "No drawer view found with gravity ..." when there is none.
                drawer.openDrawer(8388611);
                // The bubble is torn down only while it still exists; setting the field to null
                // makes later clicks skip this block.
                View fabGuideBubble = mainActivity.fabGuideBubble;
                if (fabGuideBubble != null) {
                    fabGuideBubble.clearAnimation();
                    DrawerScreenBinding binding2 = mainActivity.binding;
                    binding2.coordinator.removeView(mainActivity.fabGuideBubble);
                    mainActivity.fabGuideBubble = null;
                    mainActivity.viewmodel();
                    SharedPreferences sharedPreferences = AppPrefs.prefs;
                    SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                    editorEdit.putBoolean("showFabMainGuid", false);
                    // apply() commits the preference asynchronously, so the click doesn't wait on
                    // disk, while the in-memory value changes at once.
                    editorEdit.apply();
                }
                return;
            }
            case 1: {
                OwnerUser ownerUser = mainActivity.viewmodel().getOwnerUser();
                User user;
                // When there is no owner user, or it has no user, a new User is used so the
                // profile screen still gets a contact instead of null.
                if (ownerUser == null || (user = ownerUser.getUser()) == null) {
                    user = new User();
                }
                Contact contact = new Contact(user);
                Intent intent = new Intent(mainActivity, ProfileOwnerActivity.class);
                intent.putExtra("contact", contact);
                intent.putExtra("openLikes", false);
                mainActivity.startActivity(intent);
                return;
            }
            case 2: {
                BaseItemAdapter onlineAdapter = mainActivity.onlineListAdapter;
                onlineAdapter.clearSelection();
                return;
            }
            case 3: {
                BaseItemAdapter contactAdapter = mainActivity.contactAdapter;
                contactAdapter.clearSelection();
                return;
            }
            case 4: {
                // The pvLock guide bubble, if still shown, is removed first: its view, the
                // activity field, the view model's showPvLockGuide flag and the stored preference
                // are all cleared. The dialog below is then built on every click.
                View pvLockGuideBubble = mainActivity.tipBubble;
                if (pvLockGuideBubble != null) {
                    pvLockGuideBubble.clearAnimation();
                    DrawerScreenBinding binding = mainActivity.binding;
                    binding.mainContent.removeView(pvLockGuideBubble);
                    mainActivity.tipBubble = null;
                    mainActivity.viewmodel().showPvLockGuide = false;
                    SharedPreferences sharedPreferences = AppPrefs.prefs;
                    SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                    editorEdit.putBoolean("showPvLockGuid", false);
                    editorEdit.apply();
                }
                // The layout is inflated without a parent so that its root can be handed to the
                // dialog builder as the content view.
                View viewInflate = mainActivity.getLayoutInflater().inflate(2131558492, null, false);
                // i holds the ID of the child being looked up; a failed lookup leaves i at that ID
                // so the exception below names the missing view. Example: if the child 2131362598
                // is absent, i becomes 2131362598 and the message ends with that resource's name.
                int i = 2131362000;
                View topDivider = ViewBindings.findChildViewById(viewInflate, 2131362000);
                if (topDivider != null) {
                    i = 2131362385;
                    MaterialSwitch photoLockSwitch = (MaterialSwitch) ViewBindings.findChildViewById(viewInflate, 2131362385);
                    if (photoLockSwitch != null) {
                        i = 2131362386;
                        MaterialSwitch requestLockSwitch = (MaterialSwitch) ViewBindings.findChildViewById(viewInflate, 2131362386);
                        if (requestLockSwitch != null) {
                            i = 2131362387;
                            MaterialSwitch pvLockSwitch = (MaterialSwitch) ViewBindings.findChildViewById(viewInflate, 2131362387);
                            if (pvLockSwitch != null) {
                                FrameLayout frameLayout = (FrameLayout) viewInflate;
                                MaterialTextView photoLockHint = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, 2131362597);
                                if (photoLockHint != null) {
                                    View requestLockHint = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, 2131362598);
                                    if (requestLockHint != null) {
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(viewInflate, 2131362678);
                                        if (scrollView != null) {
                                            View bottomDivider = ViewBindings.findChildViewById(viewInflate, 2131362828);
                                            if (bottomDivider != null) {
                                                // The binding carries the top divider, the scroll
                                                // view and the bottom divider to the TaskRunner and
                                                // layout listener set up below.
                                                RegisterAgeBinding registerAgeBinding = new RegisterAgeBinding();
                                                registerAgeBinding.first = topDivider;
                                                registerAgeBinding.scroll = scrollView;
                                                registerAgeBinding.last = bottomDivider;
                                                // A null owner user falls back to a new OwnerUser,
                                                // whose getters then set every switch state and
                                                // visibility.
                                                OwnerUser ownerUser = mainActivity.viewmodel().getOwnerUser();
                                                if (ownerUser == null) {
                                                    ownerUser = new OwnerUser();
                                                }
                                                // Each lock is stored as an int, and only 1 turns
                                                // its switch on; 0 or any other value leaves it off.
                                                pvLockSwitch.setChecked(ownerUser.getPvLock() == 1);
                                                photoLockSwitch.setChecked(ownerUser.getPvPhotoLock() == 1);
                                                requestLockSwitch.setChecked(ownerUser.getPvRequestLock() == 1);
                                                // The photo switch and its hint show only when the
                                                // photo lock is enabled, and getFilterPvNsfw then
                                                // picks which text pair they get. Otherwise both are
                                                // set to 8 (View.GONE) and take no space.
                                                if (ownerUser.getPvPhotoLockEnabled()) {
                                                    if (ownerUser.getFilterPvNsfw()) {
                                                        photoLockSwitch.setText(2131951916);
                                                        photoLockHint.setText(2131951915);
                                                    } else {
                                                        photoLockSwitch.setText(2131951980);
                                                        photoLockHint.setText(2131951981);
                                                    }
                                                    photoLockSwitch.setVisibility(0);
                                                    photoLockHint.setVisibility(0);
                                                } else {
                                                    photoLockSwitch.setVisibility(8);
                                                    photoLockHint.setVisibility(8);
                                                }
                                                // The request switch and its hint follow the same
                                                // rule through getPvRequestLockEnabled, visible (0)
                                                // or gone (8).
                                                if (ownerUser.getPvRequestLockEnabled()) {
                                                    requestLockSwitch.setVisibility(0);
                                                    requestLockHint.setVisibility(0);
                                                } else {
                                                    requestLockSwitch.setVisibility(8);
                                                    requestLockHint.setVisibility(8);
                                                }
                                                // Any dialog the activity already holds is dismissed
                                                // before the new one replaces it in the field, so
                                                // the earlier dialog isn't left on screen without a
                                                // reference.
                                                Dialog dialog = mainActivity.dialog;
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity, 0);
                                                dialogBuilder.setIcon(2131231382);
                                                dialogBuilder.setTitle(2131951978);
                                                // Both buttons have null listeners, so either one
                                                // just closes the dialog; changes take effect only
                                                // through the switch listeners.
                                                mainActivity.dialog = dialogBuilder.setView(frameLayout).setPositiveButton(2131952157, null).setNegativeButton(2131951731, null).show();
                                                // The listeners are attached after the setChecked
                                                // calls above, so setting the initial states fires
                                                // none of MainToggleListener variants 0, 1 and 2.
                                                pvLockSwitch.setOnCheckedChangeListener(new MainToggleListener(mainActivity, 0));
                                                photoLockSwitch.setOnCheckedChangeListener(new MainToggleListener(mainActivity, 1));
                                                requestLockSwitch.setOnCheckedChangeListener(new MainToggleListener(mainActivity, 2));
                                                // One TaskRunner (flag 3) is shared by the scroll
                                                // listener and the global layout listener, both
                                                // working on the same binding.
                                                TaskRunner taskRunner = new TaskRunner(3, registerAgeBinding);
                                                // View.setOnScrollChangeListener exists only from
                                                // API 23, so older devices rely on the layout
                                                // listener alone.
                                                if (Build.VERSION.SDK_INT >= 23) {
                                                    scrollView.setOnScrollChangeListener(new ScrollChangeListener(taskRunner));
                                                }
                                                // The listener is registered on the scroll view's
                                                // tree observer, so it runs on layout passes of that
                                                // tree, the first one after the dialog opens
                                                // included.
                                                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(registerAgeBinding, 1, taskRunner));
                                                return;
                                            }
                                            i = 2131362828;
                                        } else {
                                            i = 2131362678;
                                        }
                                    } else {
                                        i = 2131362598;
                                    }
                                } else {
                                    i = 2131362597;
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child lookup failed; getResourceName turns i into a
                // readable name for the exception that ends the click.
                String resourceName = viewInflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 5:
                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity.
                mainActivity.finishAffinity();
                return;
            case 6: {
                Dialog dialog = mainActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 7: {
                mainActivity.viewmodel();
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                // askForExit defaults to true, so an unset preference shows the confirmation
                // dialog; only a stored false goes straight to showExitPrompt(null).
                if (sharedPreferences.getBoolean("askForExit", true)) {
                    Dialog dialog = mainActivity.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity, 2132017502);
                    dialogBuilder.setTitle(2131951852);
                    dialogBuilder.setMessage(mainActivity.getString(2131951851));
                    // The positive button runs DialogClickListener variant 1 with the activity;
                    // the negative button has no listener and only closes the dialog.
                    mainActivity.dialog = dialogBuilder.setPositiveButton(2131952345, new DialogClickListener(1, mainActivity)).setNegativeButton(2131952127, null).show();
                } else {
                    mainActivity.showExitPrompt(null);
                }
                return;
            }
            case 8: {
                DrawerScreenBinding binding = mainActivity.binding;
                RecyclerView recyclerView = binding.includedContent.recyclerView;
                BaseItemAdapter onlineAdapter = mainActivity.onlineListAdapter;
                // Targets the last online item; for example, 12 items give position 11.
                recyclerView.scrollToPosition(onlineAdapter.getItemCount() - 1);
                DrawerScreenBinding binding2 = mainActivity.binding;
                // The badge is set to 4 (View.INVISIBLE), so it keeps its space in the layout, and
                // the new-online counter starts again at 0.
                binding2.includedContent.newOnlineBadge.setVisibility(4);
                mainActivity.newOnlineCount = 0;
                return;
            }
            // Flag 9 and any other value outside 0 to 8 scroll to the top instead, resetting the
            // badge and counter just as case 8 does.
            default: {
                DrawerScreenBinding binding = mainActivity.binding;
                binding.includedContent.recyclerView.scrollToPosition(0);
                DrawerScreenBinding binding2 = mainActivity.binding;
                binding2.includedContent.newOnlineBadge.setVisibility(4);
                mainActivity.newOnlineCount = 0;
                return;
            }
        }
    }
}
