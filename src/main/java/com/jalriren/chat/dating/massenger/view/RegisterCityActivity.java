/*
 * Shows the city step of registration. onCreate inflates the layout, checks eight required child
 * views and builds a RegisterCityBinding. It wires back, clear and next clicks to
 * RegisterCityClickListener with indexes 0, 1 and 2, and text changes to a TextWatcherHandler,
 * then starts loading through the CityViewModel. Results reach the screen by observing the view
 * model's placesSource LiveData with a CityResultHandler, while list item clicks in the
 * MixedListAdapter go to a second CityResultHandler. onApplyWindowInsets pads the root view and
 * stores the result of isVisible(8) in the public imeVisible field, which picks the bottom
 * padding.
 */
package com.jalriren.chat.dating.massenger.view;

import app.setup.TaskRunner;

import app.ui.handlers.BaseActivity;
import app.ui.handlers.CityResultHandler;
import app.ui.handlers.ForwardingObserver;
import app.ui.handlers.LayoutListener;
import app.ui.handlers.RegisterCityClickListener;
import app.ui.handlers.RegisterCityLambda;
import app.ui.handlers.TextWatcherHandler;

import app.chat.adapter.MixedListAdapter;

import androidx.core.graphics.Insets;

import kotlin.jvm.internal.Reflection;

import app.profile.CityViewModel;

import androidx.core.view.WindowInsetsCompat;

import forms.RegisterCityBinding;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class RegisterCityActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Created on the first getViewModel call and cached by ViewModelLazy. The suppliers are its
     * store, factory and extras producers, in that order.
     */
    private final ViewModelLazy viewModel = 
            new ViewModelLazy(
                    Reflection.getOrCreateKotlinClass(CityViewModel.class),
                    new RegisterCityLambda(this, 1),
                    new RegisterCityLambda(this, 0),
                    new RegisterCityLambda(this, 2));
    
    /**
     * Set once in onCreate and null until every required view has been found.
     */
    public RegisterCityBinding binding;
    /**
     * Created in onCreate after load() is called; its clickListener is set right after
     * construction.
     */
    public MixedListAdapter adapter;
    public boolean initialized;
    /**
     * Rewritten on every onApplyWindowInsets call and decides which bottom inset becomes the root
     * view's bottom padding.
     */
    public boolean imeVisible;

    /**
     * Every call goes through ViewModelLazy, so the first one creates the CityViewModel and later
     * ones return the same instance.
     */
    public final CityViewModel getViewModel() {
        return (CityViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView attaches it only after all lookups succeed.
        View view = getLayoutInflater().inflate(2131558446, null, false);
        // Id of the required view reported when it is missing from the layout
        int missingId = 2131361980;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361980);
        // Lookups run in a fixed order, and missingId is set before each one, so the exception
        // names the first required view that is absent.
        if (backButton != null) {
            missingId = 2131362047;
            AppCompatEditText cityInput = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131362047);
            if (cityInput != null) {
                missingId = 2131362048;
                MaterialTextView inputLabel = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362048);
                if (inputLabel != null) {
                    missingId = 2131362051;
                    AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362051);
                    if (clearButton != null) {
                        missingId = 2131362116;
                        MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362116);
                        if (titleView != null) {
                            missingId = 2131362624;
                            RecyclerView cityList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362624);
                            if (cityList != null) {
                                missingId = 2131362751;
                                FloatingActionButton nextButton = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362751);
                                if (nextButton != null) {
                                    missingId = 2131362818;
                                    MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362818);
                                    if (subtitleView != null) {
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        binding = new RegisterCityBinding(layout, backButton, cityInput, inputLabel,
                                                clearButton, titleView, cityList, nextButton, subtitleView);
                                        setContentView(layout);
                                        
                                        ((AppCompatImageView) binding.backButton).setOnClickListener(new RegisterCityClickListener(this, 0));
                                        ((AppCompatEditText) binding.cityInput).addTextChangedListener(new TextWatcherHandler(1, this));
                                        ((AppCompatImageView) binding.clearButton).setOnClickListener(new RegisterCityClickListener(this, 1));
                                        
                                        // Loading starts before the observer is attached. LiveData
                                        // hands an already set value to an observer once it
                                        // becomes active, so a result that arrives early is not
                                        // lost.
                                        getViewModel().load();
                                        
                                        // The adapter is constructed with this activity and a
                                        // TaskRunner with index 6.
                                        adapter = new MixedListAdapter(this, new TaskRunner(6, this));
                                        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
                                        ((RecyclerView) binding.cityList).setAdapter(adapter);
                                        // Item clicks use CityResultHandler index 1, separate from
                                        // the index 0 handler that receives placesSource updates.
                                        adapter.clickListener = new CityResultHandler(this, 1);
                                        ((FloatingActionButton) binding.nextButton).setOnClickListener(new RegisterCityClickListener(this, 2));
                                        
                                        LiveData citiesData = getViewModel().placesSource;
                                        CityResultHandler cityHandler = new CityResultHandler(this, 0);
                                        // With this activity as lifecycle owner, updates arrive
                                        // only while it is at least started, and the observer is
                                        // removed when the activity is destroyed.
                                        citiesData.observe(this, new ForwardingObserver(cityHandler, 6));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the stored id is turned into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat windowInsetsCompat = insets;
        // Left, top and right padding always come from these insets; only the bottom depends on
        // the visibility flag.
        Insets systemBarsInsets = windowInsetsCompat.getInsets(647);
        int left = systemBarsInsets.left;
        int right = systemBarsInsets.right;
        int top = systemBarsInsets.top;
        boolean visible = windowInsetsCompat.isVisible(8);
        this.imeVisible = visible;
        
        // A new LayoutListener with index 2 is registered on the view's tree observer at each
        // inset dispatch, before the padding is changed.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(v, 2, this));
        
        // Example: if getInsets(647).bottom is 48 and getInsets(8).bottom is 700, the bottom
        // padding is 700 while the flag is true and 48 otherwise.
        if (this.imeVisible) {
            v.setPadding(
                left, 
                top, 
                right, 
                windowInsetsCompat.getInsets(8).bottom);
        } else {
            v.setPadding(
                left, 
                top, 
                right, 
                systemBarsInsets.bottom);
        }
        
        // Returns WindowInsetsCompat.CONSUMED, not the insets passed in.
        WindowInsetsCompat result = WindowInsetsCompat.CONSUMED;
        return result;
    }
}
