/*
 * Shows a ViewPager2 whose pages come from TabsPagerAdapter, with swiping turned off, under a back
 * button and a back-press callback. onCreate confirms that three required views exist, then stores
 * the root, back button and pager in a CacheFileManager holder and wires them in order. A missing
 * view ends in a NullPointerException that names it.
 */
package com.jalriren.chat.dating.massenger.view;

import androidx.viewbinding.ViewBindings;

import app.cache.CacheFileManager;

import androidx.activity.OnBackPressedDispatcherKt;

import app.ui.ClickDispatcher;
import app.ui.handlers.ActivityCallback;
import app.ui.handlers.BaseActivity;
import app.ui.handlers.TabsPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

public final class SetPasscodeActivity extends BaseActivity {

    public static final int defaultMode = 0;

    public CacheFileManager binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflatedView = getLayoutInflater().inflate(2131558450, null, false);
        // viewId is set before each lookup, so the final exception names whichever view was
        // missing.
        int viewId = 2131361980;

        AppCompatImageView backButton = (AppCompatImageView)
                ViewBindings.findChildViewById(inflatedView, 2131361980);

        if (backButton != null) {
            viewId = 2131362818;
            MaterialTextView statusText = (MaterialTextView)
                    ViewBindings.findChildViewById(inflatedView, 2131362818);

            if (statusText != null) {
                viewId = 2131362869;
                ViewPager2 viewPager = (ViewPager2)
                        ViewBindings.findChildViewById(inflatedView, 2131362869);

                if (viewPager != null) {
                    ConstraintLayout root = (ConstraintLayout) inflatedView;
                    this.binding = new CacheFileManager(
                            root,
                            backButton,
                            viewPager,
                            22
                    );

                    setContentView(root);

                    CacheFileManager binding = this.binding;
                    if (binding != null) {
                        ((AppCompatImageView) binding.primary)
                                .setOnClickListener(new ClickDispatcher(
                                        10, this
                                ));

                        CacheFileManager pagerBinding = this.binding;
                        if (pagerBinding != null) {
                            ((ViewPager2) pagerBinding.secondary)
                                    .setUserInputEnabled(false);

                            CacheFileManager adapterBinding = this.binding;
                            if (adapterBinding != null) {
                                ((ViewPager2) adapterBinding.secondary)
                                        .setAdapter(new TabsPagerAdapter(this));

                                // Passing null as owner registers the callback without a
                                // lifecycle, so it stays enabled until it is removed, unlike one
                                // bound to a lifecycle, which is dropped on destroy.
                                OnBackPressedDispatcherKt.addCallback(
                                        getOnBackPressedDispatcher(), null, true,
                                        new ActivityCallback(3, this)
                                );

                                return;
                            } else {
                                // These branches run only while binding is null; the Intrinsics
                                // call throws, so throw null is never reached.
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
            }
        }

        // Reached only when a lookup returned null; the exception stops onCreate before
        // setContentView.
        String resourceName = inflatedView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
