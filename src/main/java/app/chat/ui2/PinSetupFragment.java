/*
 * Fragment for setting a PIN on an in-app keyboard. It is built like PinEntryFragment but has its
 * own layout, binding holder and handler codes. onCreateView() inflates the layout, checks each
 * required view in order and packs them into a ComponentHolder, throwing on the first one missing.
 * onViewCreated() points the keyboard at the PinView, starts the button disabled with a click
 * handler, keeps the system keyboard closed, focuses and masks the PinView, and watches its text.
 */
package app.chat.ui2;

import app.core.ViewBindings;
import app.core2.ComponentHolder;
import app.profile.PercentFormatHolder;
import app.ui.ClickDispatcher;
import app.ui.handlers.TextWatcherHandler;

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

public final class PinSetupFragment extends Fragment {
    /**
     * Suppliers are passed in kind order 0, 2, 1, so the lazy gets the activity's store, default
     * factory and creation extras in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PercentFormatHolder.class), new PinSetupOwnerProvider(this, 0), new PinSetupOwnerProvider(this, 2), new PinSetupOwnerProvider(this, 1));
    /**
     * Assigned only in onCreateView(). Each read in onViewCreated() throws an
     * uninitialized-property error if onCreateView() has not run first.
     */
    public ComponentHolder binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(2131558510, container, false);
        // i holds the id now being looked up, so the final exception can name the view that was
        // missing.
        int i = 2131362363;
        Keyboard keyboard = (Keyboard) ViewBindings.find(inflate, 2131362363);
        if (keyboard != null) {
            i = 2131362496;
            MaterialButton materialButton = (MaterialButton) ViewBindings.find(inflate, 2131362496);
            if (materialButton != null) {
                i = 2131362572;
                PinView pinView = (PinView) ViewBindings.find(inflate, 2131362572);
                if (pinView != null) {
                    i = 2131362576;
                    View find = ViewBindings.find(inflate, 2131362576);
                    if (find != null) {
                        i = 2131362577;
                        View find2 = ViewBindings.find(inflate, 2131362577);
                        if (find2 != null) {
                            i = 2131362818;
                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.find(inflate, 2131362818);
                            if (materialTextView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                // The holder takes the root, keyboard, button, PinView, the two
                                // plain views and code 20. onViewCreated() reads the keyboard as
                                // primary, the button as extra and the PinView as tertiary.
                                this.binding = new ComponentHolder(constraintLayout, keyboard, materialButton, pinView, find, find2, 20);
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and the message names that id's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ComponentHolder componentHolder = this.binding;
        if (componentHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Keyboard) componentHolder.primary).setEditText((PinView) componentHolder.tertiary);
        ComponentHolder componentHolder2 = this.binding;
        if (componentHolder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) componentHolder2.extra).setEnabled(false);
        ComponentHolder componentHolder3 = this.binding;
        if (componentHolder3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) componentHolder3.extra).setOnClickListener(new ClickDispatcher(20, this));
        ComponentHolder componentHolder4 = this.binding;
        if (componentHolder4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) componentHolder4.tertiary).setShowSoftInputOnFocus(false);
        ComponentHolder componentHolder5 = this.binding;
        if (componentHolder5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) componentHolder5.tertiary).requestFocus();
        ComponentHolder componentHolder6 = this.binding;
        if (componentHolder6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) componentHolder6.tertiary).setPasswordHidden(true);
        ComponentHolder componentHolder7 = this.binding;
        if (componentHolder7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) componentHolder7.tertiary).setAnimationEnable(true);
        ComponentHolder componentHolder8 = this.binding;
        if (componentHolder8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PinView) componentHolder8.tertiary).addTextChangedListener(new TextWatcherHandler(4, this));
    }
}
