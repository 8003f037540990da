/*
 * Lists the items of ItemsViewModel.itemsData in a RecyclerView with pull-to-refresh, a back
 * button and a fixed title. VideoEditorBinding.inflate builds the layout. onCreate creates a
 * TransactionsAdapter that holds the list and the toggle actions, configures the RecyclerView and
 * observes itemsData through ForwardingObserver. onApplyWindowInsets splits the system-bar insets
 * between the root and the list and reads the same binding field, so it throws if it runs before
 * onCreate assigns that field.
 */
package com.jalriren.chat.dating.massenger.view;

import transactionviews.VideoEditorBinding;

import app.audio.player.CallbackDispatcher;

import app.chat.adapter.TransactionsAdapter;

import androidx.lifecycle.ViewModelLazy;

import app.profile.ItemsViewModel;

import app.ui.handlers.BaseActivity;
import app.ui.handlers.ForwardingObserver;
import app.ui.handlers.ScrollVisibilityListener;
import app.ui.handlers.TransactionClickListener;
import app.ui.handlers.TransactionsObserver;
import app.ui.handlers.TransactionsTabProvider;
import app.ui.handlers.TransactionsToggleAction;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TransactionsActivity extends BaseActivity {

    public static final int defaultMode = 0;

    /**
     * Creates ItemsViewModel on the first getValue() call and then returns the same instance.
     */
    public final ViewModelLazy viewModelDelegate;
    public TransactionsAdapter adapter;
    public VideoEditorBinding binding;

    public TransactionsActivity() {
        // In ViewModelLazy's argument order (class, store, factory, extras) this provider, built
        // with 0, is the factory producer; the provider built with 1 gives the store and the one
        // built with 2 gives the extras.
        final TransactionsTabProvider factoryProducer =
                new TransactionsTabProvider(this, 0);

        this.viewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ItemsViewModel.class),
                new TransactionsTabProvider(this, 1),
                factoryProducer,
                new TransactionsTabProvider(this, 2)
        );
    }

    /**
     * Returns the view model cached by viewModelDelegate, resolving it on the first call.
     */
    public final ItemsViewModel getViewModel() {
        return (ItemsViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");

        Insets systemBars =
                windowInsets.getInsets(647);

        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");

        view.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                view.getPaddingBottom()
        );

        VideoEditorBinding binding = this.binding;

        if (binding != null) {
            RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
            recyclerView.setPadding(
                    recyclerView.getPaddingLeft(),
                    recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(),
                    systemBars.bottom
            );

            // Returning CONSUMED leaves no insets for whatever receives this result, so they are
            // not applied twice.
            WindowInsetsCompat consumed = WindowInsetsCompat.CONSUMED;

            Intrinsics.checkNotNullExpressionValue(consumed, "CONSUMED");

            return consumed;
        }

        // Runs only while binding is null; the Intrinsics call throws, so throw null is
        // unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("binding");

        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before setContentView, which reads the root from this field on the next line.
        this.binding = VideoEditorBinding.inflate(getLayoutInflater());

        setContentView((ConstraintLayout) this.binding.root);

        VideoEditorBinding binding = this.binding;

        if (binding != null) {

            ((AppCompatImageView) binding.backButton).setOnClickListener(
                new TransactionClickListener(0, this)
            );

            VideoEditorBinding binding2 = this.binding;

            if (binding2 != null) {

                ((MaterialTextView) binding2.titleText).setText(2131952319);

                VideoEditorBinding binding3 = this.binding;

                if (binding3 != null) {

                    RecyclerView recyclerView = (RecyclerView) binding3.recyclerView;

                    // The adapter receives the RecyclerView and toggle action 0 when it is built;
                    // its callback and listener are set right after, before setAdapter, so all
                    // three are in place before any row is bound.
                    TransactionsAdapter adapter = new TransactionsAdapter(
                        this,
                        recyclerView,
                        new TransactionsToggleAction(this, 0)
                    );

                    this.adapter = adapter;

                    adapter.callback = new TransactionsToggleAction(this, 1);

                    adapter.listener = new TransactionsObserver(this, 1);

                    VideoEditorBinding binding4 = this.binding;

                    if (binding4 != null) {

                        ((RecyclerView) binding4.recyclerView)
                                .setAdapter(adapter);

                        // setAdapter comes before setLayoutManager here; RecyclerView lays out no
                        // rows until it has a layout manager, so the order of these two calls has
                        // no visible effect.
                        VideoEditorBinding binding5 = this.binding;

                        if (binding5 != null) {

                            ((RecyclerView) binding5.recyclerView)
                                    .setLayoutManager(new LinearLayoutManager(this));

                            VideoEditorBinding binding6 = this.binding;

                            if (binding6 != null) {

                                ((RecyclerView) binding6.recyclerView)
                                        .setHasFixedSize(true);

                                VideoEditorBinding binding7 = this.binding;

                                // The scroll listener is added after the adapter, layout manager
                                // and fixed size are set, so it starts with a fully configured
                                // list.
                                if (binding7 != null) {

                                    ((RecyclerView) binding7.recyclerView)
                                        .addOnScrollListener(
                                            new ScrollVisibilityListener(
                                                    2,
                                                    this
                                            )
                                    );

                                    VideoEditorBinding binding8 = this.binding;

                                    if (binding8 != null) {

                                        ((SwipeRefreshLayout) binding8.swipeRefreshLayout)
                                                .setOnRefreshListener(
                                                        new CallbackDispatcher(7, this)
                                                );

                                        // Observed with this activity as owner, so itemsData
                                        // updates arrive only while it is at least started and
                                        // stop on destroy; ForwardingObserver passes each value on
                                        // to TransactionsObserver built with 0.
                                        LiveData liveData = getViewModel().itemsData;

                                        TransactionsObserver observer =
                                                new TransactionsObserver(this, 0);

                                        liveData.observe(
                                                this,
                                                new ForwardingObserver(observer, 9)
                                        );

                                        // Normal exit; the else branches below pair with the
                                        // binding null checks above.
                                        return;
                                    }  else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else  {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;
                    }
                }
            } else {

                Intrinsics.throwUninitializedPropertyAccessException("binding");

                throw null;
            }
        }

        // Pairs with the first null check; inflate has just assigned the field, and the Intrinsics
        // call throws before throw null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");

        throw null;
    }
}
