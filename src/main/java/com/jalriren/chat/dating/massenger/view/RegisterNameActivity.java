/*
 * Shows the name step of registration. onCreate inflates the layout, checks ten required child
 * views and builds a RegisterNameBinding. It then sets up a styled, clickable banner, a name field
 * capped at 25 characters, a clear button, a list backed by ProductLoadMoreAdapter and a next
 * button. Clicks go to RegisterNameClickListener with indexes 0 to 3, and text changes go to
 * TextWatcherHandler index 2. The view model's registerResult and errorData LiveData are observed
 * through RegisterStateHandler indexes 1 and 0, and the adapter's retry hook uses index 2.
 * onApplyWindowInsets pads the root view and stores the result of isVisible(8) in imeVisible.
 */
package com.jalriren.chat.dating.massenger.view;

import app.setup.TaskRunner;

import app.ui.handlers.BaseActivity;
import app.ui.handlers.LayoutListener;
import app.ui.handlers.RegisterNameClickListener;
import app.ui.handlers.RegisterNameSupplier;
import app.ui.handlers.RegisterStateHandler;
import app.ui.handlers.ObserverDelegate;
import app.ui.handlers.TextWatcherHandler;

import app.chat.adapter.ProductLoadMoreAdapter;

import androidx.core.graphics.Insets;

import kotlin.jvm.internal.Reflection;

import app.profile.RegisterNameViewModel;

import androidx.core.view.WindowInsetsCompat;

import kotlinx.coroutines.Job;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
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

import screens.RegisterNameBinding;

import app.strings.StringUtils;

public final class RegisterNameActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * ViewModelLazy creates the RegisterNameViewModel on first getValue and caches it. The
     * suppliers are its store, factory and extras producers, in that order.
     */
    public final ViewModelLazy viewModel =
            new ViewModelLazy(
                    Reflection.getOrCreateKotlinClass(RegisterNameViewModel.class),
                    new RegisterNameSupplier(this, 1),
                    new RegisterNameSupplier(this, 0),
                    new RegisterNameSupplier(this, 2));
    
    /**
     * Null until onCreate has found all ten required views.
     */
    public RegisterNameBinding binding;
    /**
     * Built in onCreate from this activity, the name list and a TaskRunner with index 7; its
     * onRetry is assigned right after.
     */
    public ProductLoadMoreAdapter namesAdapter;
    public Job keyboardHelper;
    public boolean initialized;
    /**
     * Rewritten on every onApplyWindowInsets call; it selects which insets supply the root view's
     * bottom padding.
     */
    public boolean imeVisible;

    /**
     * The first call creates the view model through ViewModelLazy, and later calls return the same
     * instance.
     */
    public final RegisterNameViewModel getViewModel() {
        return (RegisterNameViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is attached by setContentView only once every lookup
        // has succeeded.
        View view = getLayoutInflater().inflate(2131558448, null, false);
        // Id of the required view reported when it is missing from the layout
        int missingId = 2131361980;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361980);
        // missingId is updated before each lookup, so if several views are absent the exception
        // names the first one in this order.
        if (backButton != null) {
            missingId = 2131362053;
            AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362053);
            if (clearButton != null) {
                missingId = 2131362116;
                MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362116);
                if (titleView != null) {
                    missingId = 2131362479;
                    AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131362479);
                    if (nameInput != null) {
                        missingId = 2131362482;
                        MaterialTextView nameLabel = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362482);
                        if (nameLabel != null) {
                            missingId = 2131362484;
                            MaterialTextView nameHint = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362484);
                            if (nameHint != null) {
                                missingId = 2131362624;
                                RecyclerView nameList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362624);
                                if (nameList != null) {
                                    missingId = 2131362751;
                                    FloatingActionButton nextButton = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362751);
                                    if (nextButton != null) {
                                        missingId = 2131362779;
                                        MaterialTextView bannerText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362779);
                                        if (bannerText != null) {
                                            missingId = 2131362818;
                                            MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362818);
                                            if (subtitleView != null) {
                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                binding = new RegisterNameBinding(layout, backButton, clearButton, titleView,
                                                        nameInput, nameLabel, nameHint, nameList, nextButton, bannerText,
                                                        subtitleView);
                                                setContentView(layout);
                                                
                                                ((AppCompatImageView) binding.backButton).setOnClickListener(new RegisterNameClickListener(this, 0));
                                                // The banner text is built by StringUtils.joinWith
                                                // from this string, a newline and the second string,
                                                // in that argument order.
                                                String promptText = getString(2131951698);
                                                String champText = getString(2131951665);
                                                String combinedText = StringUtils.joinWith(promptText, "\n", champText);
                                                SpannableString spannableString = new SpannableString(combinedText);
                                                TypedValue typedValue = new TypedValue();
                                                // The attribute is resolved with reference following
                                                // enabled, and typedValue.data is then used directly
                                                // as the span colour.
                                                getTheme().resolveAttribute(2130969024, typedValue, true);
                                                int colorSecondary = typedValue.data;
                                                // Both spans run from the prompt's length to the end
                                                // of the joined text. Example: with a 12-character
                                                // prompt and a 30-character result, characters 12 up
                                                // to 30 get the colour and underline. If joinWith
                                                // keeps the prompt first, the prompt itself stays
                                                // unstyled.
                                                int promptTextLength = promptText.length();
                                                spannableString.setSpan(new ForegroundColorSpan(colorSecondary), promptTextLength, spannableString.length(), 34);
                                                spannableString.setSpan(new UnderlineSpan(), promptTextLength, spannableString.length(), 0);
                                                ((MaterialTextView) binding.bannerText).setText(spannableString);
                                                ((MaterialTextView) binding.bannerText).setVisibility(0);
                                                ((MaterialTextView) binding.bannerText).setOnClickListener(new RegisterNameClickListener(this, 1));
                                                
                                                ((AppCompatEditText) binding.nameInput).setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(25)});
                                                ((AppCompatEditText) binding.nameInput).addTextChangedListener(new TextWatcherHandler(2, this));
                                                ((AppCompatImageView) binding.clearButton).setOnClickListener(new RegisterNameClickListener(this, 3));
                                                
                                                // The list view is passed into the adapter's
                                                // constructor and also receives the adapter through
                                                // setAdapter below.
                                                RecyclerView namesList = (RecyclerView) binding.nameList;
                                                TaskRunner loadMoreHandler = new TaskRunner(7, this);
                                                namesAdapter = new ProductLoadMoreAdapter(this, namesList, loadMoreHandler);
                                                ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
                                                ((RecyclerView) binding.nameList).setAdapter(namesAdapter);
                                                // Retry requests from the adapter go to
                                                // RegisterStateHandler index 2, separate from the
                                                // two handlers used for the observers.
                                                namesAdapter.onRetry = new RegisterStateHandler(this, 2);
                                                
                                                ((FloatingActionButton) binding.nextButton).setOnClickListener(new RegisterNameClickListener(this, 2));
                                                
                                                // Both LiveData sources are observed with this
                                                // activity as lifecycle owner, so values arrive only
                                                // while it is at least started. Each handler is
                                                // wrapped in an ObserverDelegate with index 5.
                                                LiveData stateData = getViewModel().registerResult;
                                                RegisterStateHandler stateHandler = new RegisterStateHandler(this, 1);
                                                stateData.observe(this, new ObserverDelegate(stateHandler, 5));

                                                LiveData errorData = getViewModel().errorData;
                                                RegisterStateHandler errorHandler = new RegisterStateHandler(this, 0);
                                                errorData.observe(this, new ObserverDelegate(errorHandler, 5));
                                                return;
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
        // Reached only when a lookup returned null; missingId then holds the id of the first
        // missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat windowInsetsCompat = insets;
        // Left, top and right padding always come from these insets, whichever branch runs below.
        Insets systemBarsInsets = windowInsetsCompat.getInsets(647);
        int left = systemBarsInsets.left;
        int right = systemBarsInsets.right;
        int top = systemBarsInsets.top;
        boolean visible = windowInsetsCompat.isVisible(8);
        this.imeVisible = visible;
        
        // A LayoutListener with index 3 is added to the view's tree observer on every inset
        // dispatch, before the padding changes.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(v, 3, this));
        
        // Example: with getInsets(647).bottom at 48 and getInsets(8).bottom at 700, the bottom
        // padding is 700 when the flag is true and 48 when it is false.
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
