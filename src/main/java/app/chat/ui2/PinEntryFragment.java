/*
 * Fragment for typing a PIN on an in-app keyboard. onCreateView() inflates the layout, looks up
 * each required view in turn and wraps them in a VideoEditorBinding, throwing as soon as one is
 * absent. onViewCreated() then points the keyboard at the PinView, starts the button disabled with
 * a click handler, keeps the system keyboard closed, focuses and masks the PinView, and watches
 * its text. The view model comes from the host activity's store through PinEntryOwnerProvider
 * suppliers, so it lives as long as the activity rather than the fragment.
 */
package app.chat.ui2;

import app.core.ViewBindings;
import app.profile.PercentFormatHolder;
import app.ui.ClickDispatcher;
import app.ui.handlers.TextWatcherHandler;

import pinviews.VideoEditorBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.component.Keyboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PinEntryFragment extends Fragment {
    /**
     * The suppliers are passed in kind order 0, 2, 1, so the lazy gets the activity's store, default
     * factory and creation extras in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PercentFormatHolder.class), new PinEntryOwnerProvider(this, 0), new PinEntryOwnerProvider(this, 2), new PinEntryOwnerProvider(this, 1));
    /**
     * Set only in onCreateView(). Every read in onViewCreated() throws an uninitialized-property
     * error if onCreateView() has not run first.
     */
    public VideoEditorBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(2131558509, container, false);
        // i tracks the id currently being looked up, so the exception after the nested checks
        // names the first view that was missing.
        int i = 2131362363;
        Keyboard keyboard = (Keyboard) ViewBindings.find(inflate, 2131362363);
        if (keyboard != null) {
            i = 2131362503;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.find(inflate, 2131362503);
            if (materialTextView != null) {
                i = 2131362572;
                PinView pinView = (PinView) ViewBindings.find(inflate, 2131362572);
                if (pinView != null) {
                    i = 2131362576;
                    View find = ViewBindings.find(inflate, 2131362576);
                    if (find != null) {
                        i = 2131362577;
                        View find2 = ViewBindings.find(inflate, 2131362577);
                        if (find2 != null) {
                            i = 2131362668;
                            MaterialButton materialButton = (MaterialButton) ViewBindings.find(inflate, 2131362668);
                            if (materialButton != null) {
                                i = 2131362818;
                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.find(inflate, 2131362818);
                                if (materialTextView2 != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    // The binding takes the root, keyboard, text view, PinView,
                                    // the two plain views, the button and code 14. onViewCreated()
                                    // reads them back as keyboard, pinView and confirmButton.
                                    this.binding = new VideoEditorBinding(constraintLayout, keyboard, materialTextView, pinView, find, find2, materialButton, 14);
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. getResourceName turns that id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        VideoEditorBinding videoEditorBinding = this.binding;
        if (videoEditorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Keyboard) videoEditorBinding.keyboard).setEditText((PinView) videoEditorBinding.pinView);
        VideoEditorBinding videoEditorBinding2 = this.binding;
        if (videoEditorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) videoEditorBinding2.confirmButton).setEnabled(false);
        VideoEditorBinding videoEditorBinding3 = this.binding;
        if (videoEditorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) videoEditorBinding3.confirmButton).setOnClickListener(new ClickDispatcher(19, this));
        VideoEditorBinding videoEditorBinding4 = this.binding;
        if (videoEditorBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) videoEditorBinding4.pinView).setShowSoftInputOnFocus(false);
        VideoEditorBinding videoEditorBinding5 = this.binding;
        if (videoEditorBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) videoEditorBinding5.pinView).requestFocus();
        VideoEditorBinding videoEditorBinding6 = this.binding;
        if (videoEditorBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) videoEditorBinding6.pinView).setPasswordHidden(true);
        VideoEditorBinding videoEditorBinding7 = this.binding;
        if (videoEditorBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) videoEditorBinding7.pinView).setAnimationEnable(true);
        VideoEditorBinding videoEditorBinding8 = this.binding;
        if (videoEditorBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) videoEditorBinding8.pinView).addTextChangedListener(new TextWatcherHandler(3, this));
    }
}
