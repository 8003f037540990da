/*
 * Shows SettingsFragment2 inside a frame container under a back button, with a theme applied in
 * onCreate before inflation. onCreate checks that the back button, frame and title exist and keeps
 * the back button and title in an EngineDelegate holder. It then wires the back click and adds the
 * fragment only if none tagged "main" is present yet.
 */
package com.jalriren.chat.dating.massenger.view;

import app.media.capture.EngineDelegate;

import app.chat.ui2.SettingsFragment2;

import androidx.viewbinding.ViewBindings;

import app.ui.ClickDispatcher;
import app.ui.handlers.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textview.MaterialTextView;

public final class SettingsActivity extends BaseActivity {

    public static final int defaultMode = 0;

    public EngineDelegate binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the layout is inflated, so the views inflated next take this theme.
        setTheme(2132017552);

        View inflatedView = getLayoutInflater().inflate(2131558451, null, false);
        int viewId = 2131361980;

        AppCompatImageView backButton = (AppCompatImageView)
                ViewBindings.findChildViewById(inflatedView, 2131361980);

        if (backButton != null) {
            viewId = 2131362582;
            FrameLayout contentFrame = (FrameLayout)
                    ViewBindings.findChildViewById(inflatedView, 2131362582);

            if (contentFrame != null) {
                // Unlike the earlier lookups, viewId is updated only after this one fails, which
                // produces the same exception message.
                MaterialTextView titleText = (MaterialTextView)
                        ViewBindings.findChildViewById(inflatedView, 2131362818);

                if (titleText != null) {
                    ConstraintLayout root = (ConstraintLayout) inflatedView;

                    EngineDelegate delegate = new EngineDelegate();
                    delegate.primary = backButton;
                    delegate.secondary = titleText;
                    this.binding = delegate;

                    setContentView(root);

                    EngineDelegate binding = this.binding;
                    if (binding != null) {
                        ((AppCompatImageView) binding.primary)
                                .setOnClickListener(new ClickDispatcher(11, this));

                        // Skips adding when the fragment manager already holds a "main" fragment,
                        // as happens after the activity is recreated and the fragment restored;
                        // replace ensures the container then holds only this fragment.
                        if (getSupportFragmentManager().findFragmentByTag("main") == null) {
                            FragmentManager fm = getSupportFragmentManager();
                            FragmentTransaction transaction = fm.beginTransaction();

                            transaction.replace(2131362582, new SettingsFragment2(), "main");
                            transaction.commit();
                            return;
                        }
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewId = 2131362818;
            }
        }

        // Reached only when a lookup returned null; viewId names the missing view's resource.
        String resourceName = inflatedView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
