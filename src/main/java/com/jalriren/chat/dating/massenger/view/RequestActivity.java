/*
 * Shows a list backed by ContactListViewModel2 in a RecyclerView, with a search box,
 * pull-to-refresh, an action button and a choice for the "pref_auto_delete_requests" preference
 * shown as highlighted title text. onCreate inflates the layout, confirms each required child view
 * in a fixed order and builds ActivityRequestBinding. It then wires the back handling, reads the
 * stored auto-delete value, renders its label through highlightMatch and configures the list.
 * Last, it subscribes to the view model's exposedLiveData, a state-collecting coroutine and an
 * events stream. All methods share the binding field, so highlightMatch and onApplyWindowInsets
 * throw UninitializedPropertyAccessException if they run before onCreate assigns it, and onDestroy
 * starts a stop coroutine on the view model's own scope.
 */
package com.jalriren.chat.dating.massenger.view;


import app.chat.adapter.ContactListAdapter;
import app.chat.adapter.LauncherCallback;
import app.binding.ActivityRequestBinding;
import app.core.DialogHelper;

import androidx.viewbinding.ViewBindings;
import androidx.activity.OnBackPressedDispatcherKt;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import app.core.PrefsNameProvider;

import app.profile.ContactListViewModel2;
import app.profile.ViewModelStopCoroutineKt;

import app.ui.handlers.BaseActivity;
import app.ui.handlers.RequestActivityStartCoroutineKt;
import app.ui.handlers.ChoiceDialogClickListener;
import app.ui.handlers.ForwardingObserver;
import app.ui.handlers.ActivityStateObserver;
import app.ui.handlers.RequestActionCallback;
import app.ui.handlers.RequestClickListener;
import app.ui.handlers.RequestItemSupplier;
import app.ui.handlers.RequestMenuListener;
import app.ui.handlers.ResourceStatusHandler;
import app.ui.handlers.ScrollVisibilityListener;

import androidx.core.graphics.Insets;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import androidx.core.view.WindowInsetsCompat;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.component.DotsTextView;

import search.QueryListener;

public final class RequestActivity extends BaseActivity {
    public static final int defaultMode = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Creates ContactListViewModel2 on the first getValue() call and returns that same instance on
     * every later call; the three RequestItemSupplier objects supply the store, factory and
     * creation-extras producers.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Null until onCreate assigns it, which happens before setAdapter reads this field.
     */
    public ContactListAdapter adapter;
    /**
     * Assigned once in onCreate, after every required view has been found; each method copies it
     * into a local, null-checks it and throws UninitializedPropertyAccessException while it is
     * still null.
     */
    public ActivityRequestBinding binding;
    public MaterialToolbar toolbar;
    public Job helper;

    public RequestActivity() {
        // In ViewModelLazy's argument order (class, store producer, factory producer, extras
        // producer) this supplier, built with 0, lands in the factory-producer slot; the supplier
        // built with 1 gives the store and the one built with 2 gives the extras.
        final RequestItemSupplier storeSupplier = new RequestItemSupplier(this, 0);
        this.viewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ContactListViewModel2.class),
                new RequestItemSupplier(this, 1),
                storeSupplier,
                new RequestItemSupplier(this, 2)
        );
    }

    /**
     * Goes through viewModelDelegate, so the first call resolves the view model and every later
     * call returns the cached instance.
     */
    public final ContactListViewModel2 getViewModel() {
        return (ContactListViewModel2) viewModelDelegate.getValue();
    }

    /**
     * Puts a formatted sentence containing searchTerm into the binding's e field, cast to
     * MaterialTextView, and colours searchTerm with a colour taken from the current theme;
     * onCreate calls it with the label of the selected auto-delete choice.
     */
    public final void highlightMatch(String searchTerm) {
        String text = getString(2131952123);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");

        final TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true the theme follows attribute references to their end, and
        // the resulting data is used directly as the span colour.
        getTheme().resolveAttribute(
                2130969056, typedValue, true);
        int tint = typedValue.data;

        // An exact, case-sensitive equality test against the fixed string read above picks one of
        // two format resources; each format receives searchTerm as its only argument.
        SpannableString spannable = new SpannableString(
                getString(text.equals(searchTerm) ? 2131951746 : 2131951745, searchTerm)
        );
        // The span starts at the first case-sensitive occurrence of searchTerm, so the formatted
        // text must contain it, because indexOf returns -1 when the term is absent. Example: for a
        // formatted text such as "Auto delete: 1 day" and searchTerm "1 day", startIndex is 13 and
        // the span covers 13 to 18.
        int startIndex = StringsKt.indexOf(spannable, searchTerm, 0, false);
        spannable.setSpan(
                new ForegroundColorSpan(tint),
                startIndex,
                searchTerm.length() + startIndex,
                34
        );

        // Reading the field into a local means the null check and the setText call see the same
        // reference.
        ActivityRequestBinding binding = this.binding;
        if (binding != null) {
            ((MaterialTextView) binding.e).setText(spannable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Insets systemBars = insets.getInsets(647);
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");

        view.setPadding(systemBars.left, systemBars.top, systemBars.right, view.getPaddingBottom());

        ActivityRequestBinding binding = this.binding;
        if (binding != null) {
            RecyclerView rv = (RecyclerView) binding.g;
            rv.setPadding(rv.getPaddingLeft(), rv.getPaddingTop(), rv.getPaddingRight(), systemBars.bottom);
            // Returns CONSUMED, an insets object with nothing left in it, so whatever receives
            // this result has no remaining insets to apply a second time.
            WindowInsetsCompat consumed = WindowInsetsCompat.CONSUMED;
            Intrinsics.checkNotNullExpressionValue(consumed, "CONSUMED");
            return consumed;
        }
        // Reached only while binding is still null, for example if insets arrive before onCreate
        // assigns it; the Intrinsics call throws, so throw null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: block screenshots and screen recording
        getWindow().setFlags(8192, 8192);

        // Inflated with no parent and attachToRoot false; setContentView attaches it only after
        // every required child view is confirmed.
        View inflatedView = getLayoutInflater().inflate(2131558449, null, false);
        // viewId is set to each id just before that id is looked up, so when a lookup returns null
        // the exception at the end names exactly the missing view.
        int viewId = 2131361968;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflatedView, 2131361968);

        // Each nested check continues only when the previous view exists; the first null drops out
        // of the whole ladder to the missing-view exception.
        if (appBarLayout != null) {
            viewId = 2131361980;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, 2131361980);

            if (backButton != null) {
                viewId = 2131362077;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(inflatedView, 2131362077);

                if (coordinatorLayout != null) {
                    viewId = 2131362101;
                    AppCompatImageView actionButton = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, 2131362101);

                    if (actionButton != null) {
                        viewId = 2131362116;
                        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(inflatedView, 2131362116);

                        if (titleText != null) {
                            viewId = 2131362134;
                            View dividerView = ViewBindings.findChildViewById(inflatedView, 2131362134);

                            if (dividerView != null) {
                                viewId = 2131362624;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflatedView, 2131362624);

                                if (recyclerView != null) {
                                    viewId = 2131362680;
                                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(inflatedView, 2131362680);

                                    if (searchView != null) {
                                        viewId = 2131362758;
                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflatedView, 2131362758);

                                        if (swipeRefreshLayout != null) {
                                            viewId = 2131362818;
                                            DotsTextView dotsTextView = (DotsTextView) ViewBindings.findChildViewById(inflatedView, 2131362818);

                                            if (dotsTextView != null) {
                                                // Reached only when all ten lookups have succeeded;
                                                // the inflated view itself is the ConstraintLayout
                                                // root that is passed to the binding and to
                                                // setContentView.
                                                ConstraintLayout root = (ConstraintLayout) inflatedView;
                                                this.binding = new ActivityRequestBinding(
                                                        root,
                                                        appBarLayout,
                                                        backButton,
                                                        actionButton,
                                                        titleText,
                                                        dividerView,
                                                        recyclerView,
                                                        searchView,
                                                        swipeRefreshLayout,
                                                        dotsTextView
                                                );
                                                setContentView(root);

                                                ActivityRequestBinding binding = this.binding;
                                                if (binding != null) {
                                                    ((AppCompatImageView) binding.c)
                                                            .setOnClickListener(new RequestClickListener(0, this));

                                                    // Registered with this activity as lifecycle owner,
                                                    // so the callback is active only while the activity
                                                    // is at least started and is removed when it is
                                                    // destroyed; it is enabled from the start.
                                                    OnBackPressedDispatcherKt.addCallback(
                                                            getOnBackPressedDispatcher(), this, true,
                                                            new ResourceStatusHandler(1, this)
                                                    );

                                                    Ref.ObjectRef autoDelete = new Ref.ObjectRef();
                                                    // Reads the preferences file whose name comes from
                                                    // PrefsNameProvider, opened with mode 0
                                                    // (MODE_PRIVATE).
                                                    SharedPreferences prefs =
                                                            getSharedPreferences(PrefsNameProvider.name(this), 0);
                                                    // When the key is absent, the string resource given
                                                    // as the default is returned; the literal fallback
                                                    // on the next line is used only if getString still
                                                    // returns null.
                                                    String defaultDelete = prefs.getString(
                                                            "pref_auto_delete_requests",
                                                            getString(2131951800)
                                                    );
                                                    autoDelete.element = (defaultDelete == null) ? "21600000" : defaultDelete;

                                                    // deleteValues and deleteLabels are parallel arrays.
                                                    // The index found in the values array is used to
                                                    // read the labels array, so the labels array must be
                                                    // at least as long as the values array.
                                                    String[] deleteValues = getResources()
                                                            .getStringArray(2130903041);
                                                    Intrinsics.checkNotNullExpressionValue(deleteValues, "getStringArray(...)");
                                                    String[] deleteLabels = getResources()
                                                            .getStringArray(2130903040);
                                                    Intrinsics.checkNotNullExpressionValue(deleteLabels, "getStringArray(...)");

                                                    Ref.IntRef selectedIndex = new Ref.IntRef();
                                                    // Maps the stored value to its position. A value
                                                    // that isn't in the array is replaced by the default
                                                    // resource's value, or by index 0 if that is missing
                                                    // too, and autoDelete is rewritten to match.
                                                    // Example: with values ["a","b","c"] and stored "z",
                                                    // a default of "b" gives index 1 and value "b",
                                                    // while a default of "q" gives index 0 and value
                                                    // "a". An empty values array throws at
                                                    // deleteValues[0].
                                                    selectedIndex.element = ArraysKt.indexOf(deleteValues, autoDelete.element);
                                                    if (selectedIndex.element < 0) {
                                                        selectedIndex.element = Math.max(0, ArraysKt.indexOf(deleteValues, getString(2131951800)));
                                                        autoDelete.element = deleteValues[selectedIndex.element];
                                                    }

                                                    Ref.ObjectRef selectedLabel = new Ref.ObjectRef();
                                                    // The label at the selected index becomes the title
                                                    // text; highlightMatch needs binding, which was
                                                    // assigned above.
                                                    String labelText = deleteLabels[selectedIndex.element];
                                                    selectedLabel.element = labelText;
                                                    Intrinsics.checkNotNullExpressionValue(labelText, "element");
                                                    highlightMatch(labelText);

                                                    ActivityRequestBinding titleBinding = this.binding;
                                                    // Ref holders are mutable boxes.
                                                    // ChoiceDialogClickListener receives the same index,
                                                    // label and value boxes set up above, so any change
                                                    // it makes to them is visible through these
                                                    // references.
                                                    if (titleBinding != null) {
                                                        ((MaterialTextView) titleBinding.e)
                                                                .setOnClickListener(new ChoiceDialogClickListener(
                                                                        selectedIndex,
                                                                        selectedLabel,
                                                                        autoDelete,
                                                                        this,
                                                                        deleteLabels,
                                                                        deleteValues
                                                                ));

                                                        // Assigned to the field before setAdapter reads
                                                        // this.adapter below; swapping the two steps would
                                                        // hand the RecyclerView a null adapter.
                                                        this.adapter = new ContactListAdapter(
                                                                this,
                                                                LauncherCallback.LARGE,
                                                                0.4f,
                                                                new RequestActionCallback(3, this)
                                                        );

                                                        // The list setup runs in this order: fixed size,
                                                        // meaning adapter changes do not resize the
                                                        // RecyclerView itself; no item animator, so item
                                                        // changes are applied without animation; a vertical
                                                        // LinearLayoutManager; the adapter; then a scroll
                                                        // listener.
                                                        ActivityRequestBinding listBinding = this.binding;
                                                        if (listBinding != null) {
                                                            ((RecyclerView) listBinding.g)
                                                                    .setHasFixedSize(true);
                                                            // Each re-read of this.binding repeats the same null
                                                            // check, and every one passes once onCreate has
                                                            // assigned the field.
                                                            ActivityRequestBinding listBinding2 = this.binding;
                                                            if (listBinding2 != null) {
                                                                ((RecyclerView) listBinding2.g)
                                                                        .setItemAnimator(null);
                                                                ActivityRequestBinding listBinding3 = this.binding;
                                                                if (listBinding3 != null) {
                                                                    ((RecyclerView) listBinding3.g)
                                                                            .setLayoutManager(new LinearLayoutManager(this));
                                                                    ActivityRequestBinding listBinding4 = this.binding;
                                                                    if (listBinding4 != null) {
                                                                        ((RecyclerView) listBinding4.g)
                                                                                .setAdapter(adapter);
                                                                        ActivityRequestBinding listBinding5 = this.binding;
                                                                        if (listBinding5 != null) {
                                                                            ((RecyclerView) listBinding5.g)
                                                                                    .addOnScrollListener(
                                                                                            new ScrollVisibilityListener(1, this)
                                                                                    );

                                                                            // The refresh listener goes on the binding's a
                                                                            // field, cast to SwipeRefreshLayout;
                                                                            // RequestClickListener with 2 goes on the d field
                                                                            // next.
                                                                            ActivityRequestBinding refreshBinding = this.binding;
                                                                            if (refreshBinding != null) {
                                                                                ((SwipeRefreshLayout) refreshBinding.a)
                                                                                        .setOnRefreshListener(new RequestMenuListener(this));

                                                                                ActivityRequestBinding actionBinding = this.binding;
                                                                                if (actionBinding != null) {
                                                                                    ((AppCompatImageView) actionBinding.d)
                                                                                            .setOnClickListener(new RequestClickListener(2, this));

                                                                                    ActivityRequestBinding searchBinding = this.binding;
                                                                                    if (searchBinding != null) {
                                                                                        ((SearchView) searchBinding.h)
                                                                                                .setOnQueryTextListener(new QueryListener(5, this));

                                                                                        ActivityRequestBinding dotsBinding = this.binding;
                                                                                        if (dotsBinding != null) {
                                                                                            ((DotsTextView) dotsBinding.i)
                                                                                                    .setDotingEnabled(false);

                                                                                            // Observing with this activity as owner means
                                                                                            // updates arrive only while it is at least started,
                                                                                            // and the observer is removed on destroy;
                                                                                            // ForwardingObserver passes each value on to
                                                                                            // ResourceStatusHandler built with 0.
                                                                                            androidx.lifecycle.LiveData exposedLiveData = getViewModel().exposedLiveData;
                                                                                            ResourceStatusHandler loadStateObserver =
                                                                                                    new ResourceStatusHandler(0, this);
                                                                                            exposedLiveData.observe(
                                                                                                    this,
                                                                                                    new ForwardingObserver(loadStateObserver, 8)
                                                                                            );

                                                                                            // Runs in lifecycleScope, so the collection
                                                                                            // coroutine is cancelled when the activity is
                                                                                            // destroyed; EmptyCoroutineContext adds nothing to
                                                                                            // the scope's context, and DEFAULT schedules the
                                                                                            // coroutine right away.
                                                                                            BuildersKt.launch(
                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                    CoroutineStart.DEFAULT,
                                                                                                    (scope, cont) -> RequestActivityStartCoroutineKt.startRequestStateCollection(this, cont)
                                                                                            );
                                                                                            // Subscribed last, after the LiveData observer and
                                                                                            // the collecting coroutine are in place, with this
                                                                                            // activity as owner and ActivityStateObserver built
                                                                                            // with 6 as handler.
                                                                                            DialogHelper.observe(
                                                                                                    getViewModel()
                                                                                                            .events.getValue(),
                                                                                                    this,
                                                                                                    new ActivityStateObserver(6, this)
                                                                                            );
                                                                                            // Normal exit; every line after this one in the
                                                                                            // method is either a binding-null branch or the
                                                                                            // missing-view exception.
                                                                                            return;
                                                                                        }
                                                                                        // Each of these branches pairs with one binding null
                                                                                        // check above; the Intrinsics call throws, so throw
                                                                                        // null is never reached.
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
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

        // Reached only when a findChildViewById call returned null; viewId names that view's
        // resource, and the exception stops onCreate before setContentView runs.
        String resName = inflatedView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onDestroy() {
        ContactListViewModel2 vm = getViewModel();
        // Launched before super.onDestroy, on the view model's own scope and dispatcher and not on
        // lifecycleScope, so this work follows the view model's lifetime and not this activity's.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), vm.dispatcher, CoroutineStart.DEFAULT, (scope, cont) -> ViewModelStopCoroutineKt.ViewModelStopCoroutine(vm, cont));
        super.onDestroy();
    }
}
