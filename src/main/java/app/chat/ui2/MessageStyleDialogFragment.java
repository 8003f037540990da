/*
 * Shows a bottom-sheet dialog with a code entry field, a back image, a confirm button, a resend
 * button and a progress indicator. onCreateView inflates the layout and gathers the required
 * children into a VideoEditorBinding. onViewCreated then focuses the code field and gives each of
 * the three buttons an ActionClickListener with its own action number. onCreateDialog adjusts the
 * soft-input mode of the dialog window and attaches a show listener. The view model is created
 * lazily on first use from producers built in the constructor.
 */
package app.chat.ui2;

import app.profile.EmptyItem;

import app.core.ViewBindings;

import app.avatar.AvatarCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import editorviews.VideoEditorBinding;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.jalriren.chat.dating.massenger.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MessageStyleDialogFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView. Later callbacks throw the Kotlin uninitialized-property error if it is
     * still null.
     */
    public VideoEditorBinding binding;
    public final ViewModelLazy viewModel;

    /**
     * Builds the ViewModelLazy in androidx argument order: class, store producer, factory
     * producer, extras producer. Because lazyOwner uses LazyThreadSafetyMode.NONE, it does no
     * locking and should only be read from one thread.
     */
    public MessageStyleDialogFragment() {
        AvatarCallback ownerCallback = new AvatarCallback(7, this);
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AvatarCallback(8, ownerCallback));
        KClass classReference = Reflection.getOrCreateKotlinClass(EmptyItem.class);
        ChatStateSupplier stateSupplier = new ChatStateSupplier(lazyOwner, 6);
        ChatStateSupplier extraSupplier = new ChatStateSupplier(lazyOwner, 7);
        ChatActionRunner actionRunner = new ChatActionRunner(this, 3, lazyOwner);
        this.viewModel = new ViewModelLazy(classReference, stateSupplier, actionRunner, extraSupplier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(2131558457, viewGroup, false);
        // i always holds the id being looked up, so the exception at the end can name the first
        // view that was missing.
        int i = R.id.btnBack;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnBack);
        if (imageView != null) {
            i = R.id.code_input;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.code_input);
            if (textInputEditText != null) {
                i = R.id.code_layout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.code_layout);
                if (textInputLayout != null) {
                    i = R.id.confirmButton;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.confirmButton);
                    if (materialButton != null) {
                        i = R.id.progressBar;
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                        if (circularProgressIndicator != null) {
                            i = R.id.resendButton;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.resendButton);
                            if (materialButton2 != null) {
                                i = R.id.title;
                                // The title view is only checked for presence and is not kept in
                                // the binding.
                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                                    this.binding = new VideoEditorBinding((ConstraintLayout) inflate, imageView, textInputEditText, textInputLayout, materialButton, circularProgressIndicator, materialButton2, 13);
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is absent. The message includes the resource name of the
        // id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        VideoEditorBinding binding = this.binding;
        if (binding != null) {
            ((TextInputEditText) binding.codeInput).requestFocus();
            VideoEditorBinding binding2 = this.binding;
            if (binding2 != null) {
                ((AppCompatImageView) binding2.closeButton).setOnClickListener(new ActionClickListener(this, 0));
                VideoEditorBinding binding3 = this.binding;
                if (binding3 != null) {
                    ((MaterialButton) binding3.confirmButton).setOnClickListener(new ActionClickListener(this, 1));
                    VideoEditorBinding binding4 = this.binding;
                    if (binding4 != null) {
                        ((MaterialButton) binding4.resendButton).setOnClickListener(new ActionClickListener(this, 2));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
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

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The window of the dialog built by the superclass can be null, so it is checked before
        // the soft-input mode is set.
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(21);
        }
        onCreateDialog.setOnShowListener(new BottomSheetShowListener());
        return onCreateDialog;
    }
}
