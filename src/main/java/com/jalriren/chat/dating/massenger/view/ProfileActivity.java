/*
 * Builds a contact's profile screen and keeps it in step with ProfileViewModel2. onCreate finds
 * every required view, wraps them in a ProfileBinding and wires the toolbar, an app-bar offset
 * listener, pull-to-refresh, a vertical list and the like controls. Finally it observes the view
 * model's profile and result data. The options menu is inflated once and refreshes the view model,
 * and each prepare pass relabels the mute and block items from the contact's current flags. Item
 * selections go to handleContactAction with the contact as a one-element list, and onToggled sends
 * comment toggles to the view model.
 */
package com.jalriren.chat.dating.massenger.view;

import app.audio.player.CallbackDispatcher;

import app.setup.ModuleProvider;
import app.setup.TaskRunner;

import app.ui.handlers.BaseActivity;
import app.ui.handlers.LongClickActionListener;
import app.ui.handlers.ObserverDelegate;
import app.ui.handlers.ProfileActionClickListener;
import app.ui.handlers.ProfileActivityGetter;
import app.ui.handlers.ProfileUpdateHandler;
import app.ui.handlers.ResourceStateObserver;
import app.ui.handlers.ToolbarOffsetListener;

import app.chat.adapter.ChatAdapter;
import app.chat.adapter.LauncherCallback;

import app.net.client.MultiTypeHandler;

import kotlin.jvm.internal.Ref;

import app.chat.ui2.OnToggleListener;

import app.binding.ProfileBinding;

import app.profile.ProfileViewModel2;

import app.util.MenuTinter;

import androidx.appcompat.app.ActionBar;
import app.core.DialogHelper;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.jalriren.chat.dating.massenger.model.entity.Contact;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.view.component.like.LikeButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.binding.RegisterAgeBinding;

public final class ProfileActivity extends BaseActivity implements OnToggleListener {
    public static final int DEFAULT_FLAGS = 0;
    /** DEFAULT_FLAGS under the name ModuleProvider's kind 4 reads. */
    public static final int SELECT_EDIT_PROFILE = DEFAULT_FLAGS;

    /** Opens a contact's profile, with no notification to open ("profileNotif" put as null). */
    public static void start(Context context, Contact contact) {
        // The contact travels as the "contact" extra, and start is the entry point that builds
        // this intent.
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("contact", contact);
        // The cast picks the Parcelable overload of putExtra, since a bare null would match
        // several overloads and fail to compile.
        intent.putExtra("profileNotif", (Parcelable) null);
        context.startActivity(intent);
    }

    /**
     * Set once in onCreate; every other method reads it through a null check that throws if it is
     * still unset.
     */
    public ProfileBinding binding;
    /**
     * Holds the menu passed to onCreateOptionsMenu.
     */
    public Menu optionsMenu;
    /**
     * Resolved lazily; the first getViewModel call, postNotif in onCreate, creates the
     * ProfileViewModel2 instance, and every later call returns that same instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel2.class), new ProfileActivityGetter(this, 1), new ProfileActivityGetter(this, 0), new ProfileActivityGetter(this, 2));
    /**
     * Created in onCreate and set as the RecyclerView's adapter; reads before that throw.
     */
    public ChatAdapter onlineListAdapter;

    public final ProfileViewModel2 getViewModel() {
        return (ProfileViewModel2) viewModel.getValue();
    }

    /**
     * Clears profileNotif first, then passes the item position and the new toggle state to
     * updateComments.
     */
    @Override
    public void onToggled(int i, boolean z) {
        getViewModel().profileNotif = null;
        getViewModel().updateComments(i, z);
    }

    /**
     * Pads the root with the system-bar insets on the left, top and right, and gives the list a
     * bottom padding equal to the bottom inset, so a 48 px navigation bar adds 48 px under the
     * list. Returning CONSUMED stops the insets from being passed on to descendants.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "view");
        Insets systemBars = windowInsetsCompat.getInsets(647);
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, view.getPaddingBottom());
        ProfileBinding profileBinding = binding;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) profileBinding.recyclerView;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), systemBars.bottom);
        WindowInsetsCompat windowInsetsCompat2 = WindowInsetsCompat.CONSUMED;
        Intrinsics.checkNotNullExpressionValue(windowInsetsCompat2, "CONSUMED");
        return windowInsetsCompat2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE: block screenshots and screen recording
        getWindow().setFlags(8192, 8192);
        View inflate = getLayoutInflater().inflate(R.layout.activity_profile, (ViewGroup) null, false);
        // i is set to each ID before its lookup, so the exception at the end names the first
        // required view that was not found.
        int i = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBar);
        if (appBarLayout != null) {
            i = R.id.avatar;
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(inflate, R.id.avatar);
            if (simpleDraweeView != null) {
                i = R.id.chip;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.chip);
                if (materialTextView != null) {
                    i = R.id.cover;
                    SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) ViewBindings.findChildViewById(inflate, R.id.cover);
                    if (simpleDraweeView2 != null) {
                        i = R.id.description;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.description);
                        if (materialTextView2 != null) {
                            i = R.id.name;
                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.name);
                            if (materialTextView3 != null) {
                                i = R.id.rvDateHeader;
                                View childView = ViewBindings.findChildViewById(inflate, R.id.rvDateHeader);
                                if (childView != null) {
                                    i = R.id.recyclerView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        i = R.id.report;
                                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.report);
                                        if (materialButton != null) {
                                            i = R.id.swipeRefresh;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipeRefresh);
                                            if (swipeRefreshLayout != null) {
                                                i = R.id.toolbar;
                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                if (materialToolbar != null) {
                                                    i = R.id.toolbar_anchor;
                                                    View childView2 = ViewBindings.findChildViewById(inflate, R.id.toolbar_anchor);
                                                    if (childView2 != null) {
                                                        i = R.id.toolbar_like;
                                                        View childView3 = ViewBindings.findChildViewById(inflate, R.id.toolbar_like);
                                                        if (childView3 != null) {
                                                            // The like widget's subtree is bound with
                                                            // RegisterAgeBinding.bind, and its primary and
                                                            // secondary views are used for the like listeners
                                                            // below.
                                                            this.binding = new ProfileBinding((ConstraintLayout) inflate, appBarLayout, simpleDraweeView, materialTextView, simpleDraweeView2, materialTextView2, materialTextView3, childView, recyclerView, materialButton, swipeRefreshLayout, materialToolbar, childView2, RegisterAgeBinding.bind(childView3));
                                                            // Runs before setContentView and before any observer
                                                            // is attached; this is the first getViewModel call,
                                                            // so it also creates the view model.
                                                            getViewModel().postNotif(-3, false);
                                                            ProfileBinding profileBinding2 = this.binding;
                                                            if (profileBinding2 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            setContentView((ConstraintLayout) profileBinding2.root);
                                                            ProfileBinding profileBinding3 = this.binding;
                                                            if (profileBinding3 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // The toolbar becomes the action bar with an up
                                                            // arrow, no title and a cleared subtitle.
                                                            setSupportActionBar((MaterialToolbar) profileBinding3.toolbar);
                                                            ActionBar actionBarController = getSupportActionBar();
                                                            if (actionBarController != null) {
                                                                actionBarController.setDisplayHomeAsUpEnabled(true);
                                                            }
                                                            ActionBar actionBarController2 = getSupportActionBar();
                                                            if (actionBarController2 != null) {
                                                                actionBarController2.setDisplayShowTitleEnabled(false);
                                                            }
                                                            ActionBar actionBarController3 = getSupportActionBar();
                                                            if (actionBarController3 != null) {
                                                                actionBarController3.setSubtitle((CharSequence) null);
                                                            }
                                                            ProfileBinding profileBinding4 = this.binding;
                                                            // Here the non-null case continues; a null binding
                                                            // falls through to the throw after this block.
                                                            if (profileBinding4 != null) {
                                                                ((MaterialToolbar) profileBinding4.toolbar).setNavigationOnClickListener(new ProfileActionClickListener(this, 4));
                                                                // 200 dp converted to pixels and truncated toward
                                                                // zero, so a density of 2.625 gives 525 px and a
                                                                // density of 1.5 gives 300 px.
                                                                final int i2 = (int) (200.0f * getResources().getDisplayMetrics().density);
                                                                // A mutable flag that starts false and is shared
                                                                // with the offset listener, so the listener can keep
                                                                // its state across offset callbacks.
                                                                final Ref.BooleanRef kotlinCallback = new Ref.BooleanRef();
                                                                // The offset listener gets this activity, the 200 dp
                                                                // threshold in pixels and the shared flag, and runs
                                                                // each time the app bar scrolls.
                                                                ProfileBinding profileBinding5 = this.binding;
                                                                if (profileBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((AppBarLayout) profileBinding5.appBar).addOnOffsetChangedListener(new ToolbarOffsetListener(this, i2, kotlinCallback, 0));
                                                                ProfileBinding profileBinding6 = this.binding;
                                                                if (profileBinding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((SwipeRefreshLayout) profileBinding6.swipeRefresh).setOnRefreshListener(new CallbackDispatcher(5, this));
                                                                // The adapter must exist before it is attached to
                                                                // the RecyclerView below; reading it earlier throws.
                                                                this.onlineListAdapter = new ChatAdapter(this, LauncherCallback.SMALL, false, 0.1f, new TaskRunner(4, this));
                                                                ProfileBinding profileBinding7 = this.binding;
                                                                if (profileBinding7 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView) profileBinding7.recyclerView).setHasFixedSize(true);
                                                                // The list uses a vertical, non-reversed
                                                                // LinearLayoutManager, and setHasFixedSize above
                                                                // tells RecyclerView that adapter changes do not
                                                                // alter the list's own size.
                                                                ProfileBinding profileBinding8 = this.binding;
                                                                if (profileBinding8 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView) profileBinding8.recyclerView).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                                                ProfileBinding profileBinding9 = this.binding;
                                                                if (profileBinding9 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                RecyclerView recyclerView2 = (RecyclerView) profileBinding9.recyclerView;
                                                                ChatAdapter chatAdapter = this.onlineListAdapter;
                                                                if (chatAdapter == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                                                                    throw null;
                                                                }
                                                                // The adapter is attached only after the layout
                                                                // manager has been set.
                                                                recyclerView2.setAdapter(chatAdapter);
                                                                ProfileBinding profileBinding10 = this.binding;
                                                                if (profileBinding10 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((SimpleDraweeView) profileBinding10.avatar).setOnClickListener(new ProfileActionClickListener(this, 1));
                                                                ProfileBinding profileBinding11 = this.binding;
                                                                if (profileBinding11 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((MaterialButton) profileBinding11.button).setOnClickListener(new ProfileActionClickListener(this, 0));
                                                                // Handler kind 1 is wrapped in a MultiTypeHandler
                                                                // and becomes the like button's listener; kinds 0
                                                                // and 2 of the same class are used for the two
                                                                // observers at the end.
                                                                ProfileUpdateHandler profileUpdateHandler = new ProfileUpdateHandler(this, 1);
                                                                ProfileBinding profileBinding12 = this.binding;
                                                                if (profileBinding12 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((LikeButton) ((RegisterAgeBinding) profileBinding12.likeBinding).secondary).setOnLikeListener(new MultiTypeHandler(5, profileUpdateHandler));
                                                                ProfileBinding profileBinding13 = this.binding;
                                                                if (profileBinding13 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((LikeButton) ((RegisterAgeBinding) profileBinding13.likeBinding).secondary).countView.setOnClickListener(new ProfileActionClickListener(this, 2));
                                                                // The like button has three separate handlers: one
                                                                // for the like itself, a click handler on its count
                                                                // view, and a long-click handler on the button.
                                                                ProfileBinding profileBinding14 = this.binding;
                                                                if (profileBinding14 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((LikeButton) ((RegisterAgeBinding) profileBinding14.likeBinding).secondary).setOnLongClickListener(new LongClickActionListener(0, this));
                                                                ProfileBinding profileBinding15 = this.binding;
                                                                if (profileBinding15 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((MaterialTextView) ((RegisterAgeBinding) profileBinding15.likeBinding).primary).setOnClickListener(new ProfileActionClickListener(this, 3));
                                                                // The observers are attached last, after every view
                                                                // and the adapter are ready; LiveData only delivers
                                                                // to an observer once this lifecycle is at least
                                                                // started.
                                                                LiveData profileData = this.getViewModel().profile;
                                                                ProfileUpdateHandler profileUpdateHandler2 = new ProfileUpdateHandler(this, 0);
                                                                profileData.observe(this, new ObserverDelegate(profileUpdateHandler2, 4));
                                                                LiveData resultData = this.getViewModel().result;
                                                                ProfileUpdateHandler profileUpdateHandler3 = new ProfileUpdateHandler(this, 2);
                                                                resultData.observe(this, new ObserverDelegate(profileUpdateHandler3, 4));
                                                                return;
                                                            }
                                                            // Reached only when binding was null at the check
                                                            // above.
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Built from the resource name of i, the ID being looked up when the chain stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Inflates the menu and keeps a reference to it, then asks the view model to refresh;
     * returning true makes the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_profile, menu);
        this.optionsMenu = menu;
        getViewModel().refresh();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The single contact is wrapped in a list for handleContactAction. Returning true marks
        // every item as handled, so no selection reaches the superclass.
        handleContactAction(getViewModel(), CollectionsKt.listOf(getViewModel().contact), menuItem.getItemId(), true, false, new ModuleProvider(4));
        return true;
    }

    /**
     * Skips everything when menu is null, but still returns true so the menu is shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            // A muted contact gets the notification-on icon with mute_enable, and an unmuted one
            // gets the notification-off icon with mute_disable.
            if (getViewModel().contact.getMuted()) {
                MenuItem findItem = menu.findItem(R.id.mute);
                if (findItem != null) {
                    findItem.setIcon(R.drawable.ic_notification_on);
                    findItem.setTitle(R.string.mute_enable);
                }
            } else {
                MenuItem findItem2 = menu.findItem(R.id.mute);
                if (findItem2 != null) {
                    findItem2.setIcon(R.drawable.ic_notification_off);
                    findItem2.setTitle(R.string.mute_disable);
                }
            }
            // A blocked contact gets block_disable, and any other contact gets block_enable.
            MenuItem findItem3 = menu.findItem(R.id.block_contact);
            if (findItem3 != null) {
                findItem3.setTitle(getViewModel().contact.getBlocked() ? R.string.block_disable : R.string.block_enable);
            }
            // Icons are tinted after the labels are set, and optional icons are made visible only
            // when the menu is a MenuBuilder.
            MenuTinter.tintIcons(menu);
            if (menu instanceof MenuBuilder) {
                ((MenuBuilder) menu).setOptionalIconsVisible(true);
            }
            // The censorship toggle is hidden in every case.
            MenuItem findItem4 = menu.findItem(R.id.toggle_censorship);
            if (findItem4 != null) {
                findItem4.setVisible(false);
            }
            // Each prepare pass attaches a new lifecycle-bound observer of observeState that holds
            // this menu.
            DialogHelper.observe(getViewModel().observeState(), this, new ResourceStateObserver(this, 1, menu));
        }
        return true;
    }
}
