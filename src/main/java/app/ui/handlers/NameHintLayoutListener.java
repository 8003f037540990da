/*
 * Runs once after the next layout pass of the given view, then decides whether the name screen's
 * hint text appears. With checkOverlap set, it measures the gap between the bottom of the name
 * input and the top of the submit button. If that gap is smaller than a dimension resource, the
 * hint is hidden entirely; in every other case the hint is made visible. It shares hintText with
 * CounterTextWatcher, which also changes the hint's visibility as the user types.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.ChangeNameActivity;

import app.formbinding.ChangeNameBinding;

public final class NameHintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * False skips the measurement, and the hint is always shown.
     */
    public final boolean checkOverlap;
    public final View view;
    public final ChangeNameActivity activity;

    public NameHintLayoutListener(View view, ChangeNameActivity changeNameActivity, boolean checkOverlap) {
        this.view = view;
        this.activity = changeNameActivity;
        this.checkOverlap = checkOverlap;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.view;
        // Removed first so that later layout passes never run this again; the positions read below
        // come from the layout that has just finished.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ChangeNameActivity changeNameActivity = this.activity;
        if (this.checkOverlap) {
            ChangeNameBinding changeNameBinding = changeNameActivity.binding;
            if (changeNameBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // getTop and getBottom are relative to each view's parent, so the difference only
            // gives the gap when both views share a parent.
            int top = ((FloatingActionButton) changeNameBinding.submitButton).getTop();
            ChangeNameBinding changeNameBinding2 = changeNameActivity.binding;
            if (changeNameBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Hide the hint when there is too little room between the input and the button
            if (top - ((MaterialAutoCompleteTextView) changeNameBinding2.nameInput).getBottom() < changeNameActivity.getResources().getDimension(2131165812)) {
                // For example, a button top of 600 and an input bottom of 560 leave a gap of 40;
                // against a dimension of 48 the hint is set to 8 (GONE) and also gives up its
                // space.
                ChangeNameBinding changeNameBinding3 = changeNameActivity.binding;
                if (changeNameBinding3 != null) {
                    ((MaterialTextView) changeNameBinding3.hintText).setVisibility(8);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // Reached when checkOverlap is false or the gap is at least the dimension.
        ChangeNameBinding changeNameBinding4 = changeNameActivity.binding;
        if (changeNameBinding4 != null) {
            ((MaterialTextView) changeNameBinding4.hintText).setVisibility(0);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
