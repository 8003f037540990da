/*
 * Shows a fixed screen from the activity_fired layout that has a single OK button, and sets a
 * night mode value on its delegate when the activity is constructed. onCreate checks that the
 * button and two text views exist, sets the root as content and gives the button a ClickDispatcher
 * tagged 7. A missing required view ends in a NullPointerException naming its ID.
 */
package com.jalriren.chat.dating.massenger.view;

import app.ui.ClickDispatcher;

import app.ui.handlers.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;

public final class FiredActivity extends BaseActivity {
    public FiredActivity() {
        // Sets the delegate's local night mode to 2 and reapplies it if the delegate was already created.
        getDelegate().setLocalNightMode(2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_fired, (ViewGroup) null, false);
        // i holds the ID of the current lookup, so the error message at the end can name the view
        // that was missing.
        int i = R.id.btnOk;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.btnOk);
        if (materialButton != null) {
            i = R.id.magBtn;
            // The two text views are only checked for presence; nothing below reads them.
            if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.magBtn)) != null) {
                // The photo view is optional and not checked.
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.photo);
                i = R.id.text;
                if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.text)) != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    setContentView((ConstraintLayout) viewInflate);
                    materialButton.setOnClickListener(new ClickDispatcher(7, this));
                    return;
                }
            }
        }
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }
}
