/*
 * A dialog that presents one product. It fills the title, success message and purchase button text
 * from ProductViewModel. The success message is formatted with the current owner's name, read from
 * the ObjectBox store. The purchase, reject and image views are wired to click handlers. The view
 * model is resolved lazily through ViewModelLazy, so it is first created in onViewCreated.
 * onCreate clears a window flag on the host activity; onDestroy sets it again only when the host
 * is a ChatActivity. Permission results are routed to handlers held in
 * PermissionUtils.pendingRequests.
 */
package app.chat.ui2;

import app.avatar.AvatarCallback;
import app.ui.ClickDispatcher;
import app.core.ObjectBoxHolder;
import app.core.ViewFinder;
import app.core2.ComponentHolder;
import app.permission.PermissionResultHandler;
import app.permission.PermissionUtils;
import app.profile.ProductViewModel;
import app.ui.handlers.ChatCallbackDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import io.objectbox.BoxStore;

import java.util.Arrays;
import java.util.HashMap;

public final class PurchaseDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView; every use in onViewCreated checks it and throws if it was never
     * assigned.
     */
    public ComponentHolder binding;
    /**
     * Resolved on first getValue. The constructor only wires the class together with the store,
     * factory and extras suppliers.
     */
    public final ViewModelLazy viewModel;

    public PurchaseDialogFragment() {
        AvatarCallback ownerCallback = new AvatarCallback(9, this);
        // LazyThreadSafetyMode.NONE adds no synchronization, so this lazy must only be touched
        // from one thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AvatarCallback(10, ownerCallback));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProductViewModel.class);
        // The store and extras suppliers share one lazy, so both come from the same owner.
        ChatStateSupplier storeSupplier = new ChatStateSupplier(lazy, 8);
        ChatStateSupplier extrasSupplier = new ChatStateSupplier(lazy, 9);
        ChatActionRunner factoryRunner = new ChatActionRunner(this, 4, lazy);
        this.viewModel = new ViewModelLazy(viewModelClass, storeSupplier, factoryRunner, extrasSupplier);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Allow screenshots while this dialog is shown
        requireActivity().getWindow().clearFlags(8192);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.view_purchase_bottom_sheet, viewGroup, false);
        // i records the id being looked up so the exception can name the first missing view.
        int i = R.id.image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.image);
        if (appCompatImageView != null) {
            i = R.id.purchase;
            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildView(inflate, R.id.purchase);
            if (materialButton != null) {
                i = R.id.reject;
                MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildView(inflate, R.id.reject);
                if (materialButton2 != null) {
                    i = R.id.success_msg;
                    MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildView(inflate, R.id.success_msg);
                    if (materialTextView != null) {
                        i = R.id.title;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findChildView(inflate, R.id.title);
                        if (materialTextView2 != null) {
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            // onViewCreated reads the image from primary, the title from
                            // secondary, the reject button from tertiary, the success text from
                            // quaternary and the purchase button from extra. The argument order
                            // here must match those fields.
                            this.binding = new ComponentHolder(root, appCompatImageView, materialButton, materialButton2, materialTextView, materialTextView2, 19);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        FragmentActivity activity = requireActivity();
        // The flag is set again only for a ChatActivity host; any other host keeps it cleared
        // after this dialog is destroyed.
        if (activity instanceof ChatActivity) {
            // Restore secure flag on the chat screen
            ((ChatActivity) activity).getWindow().setFlags(8192, 8192);
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        // Removing under the map's lock means each request code's handler is taken at most once.
        HashMap hashMap = PermissionUtils.pendingRequests;
        PermissionResultHandler resultHandler;
        synchronized (hashMap) {
            resultHandler = (PermissionResultHandler) hashMap.remove(Integer.valueOf(i));
        }
        // Request codes with no handler, or one already taken, are ignored.
        if (resultHandler == null) {
            return;
        }
        // Rationale flags are computed only for entries whose result is not 0 (not granted);
        // granted entries stay false. For example, results [0, -1] give [false,
        // shouldShowRequestPermissionRationale of the second].
        boolean[] zArr = new boolean[strArr.length];
        for (int i2 = 0; i2 < strArr.length; i2++) {
            if (iArr[i2] != 0) {
                zArr[i2] = shouldShowRequestPermissionRationale(strArr[i2]);
            }
        }
        resultHandler.handleResults(strArr, iArr, zArr);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Not cancelable, so back presses and outside taps do not close the dialog.
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                Resources resources = getResources();
                // The rounded background is tinted with the theme's windowBackground colour before
                // use.
                Drawable drawable = resources.getDrawable(R.drawable.background_rounded, null);
                if (drawable != null) {
                    Context context = requireContext();
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.windowBackground, typedValue, true);
                    drawable.setTint(typedValue.data);
                }
                window.setBackgroundDrawable(drawable);
                // Width is 80% of the screen width, for example 1080 px becomes 864 px; -2 keeps
                // the height wrapping its content.
                window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), -2);
            }
        }
        FragmentActivity activity = requireActivity();
        ComponentHolder componentHolder = this.binding;
        if (componentHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView titleView = (MaterialTextView) componentHolder.secondary;
        ViewModelLazy viewModelHolder = this.viewModel;
        // The first getValue here creates the ProductViewModel through the suppliers built in the
        // constructor.
        titleView.setText(((ProductViewModel) viewModelHolder.getValue()).product.getTitle());
        ComponentHolder componentHolder2 = this.binding;
        if (componentHolder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView materialTextView = (MaterialTextView) componentHolder2.quaternary;
        String successMessage = ((ProductViewModel) viewModelHolder.getValue()).product.getSuccessMessage();
        ProductViewModel productViewModel = (ProductViewModel) viewModelHolder.getValue();
        // ObjectBoxHolder.store must be initialised before this dialog's view is created, or this
        // throws.
        BoxStore boxStore = ObjectBoxHolder.store;
        if (boxStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        OwnerUser ownerUser = (OwnerUser) boxStore.boxFor(OwnerUser.class).get(OwnerUser.ID_CURR_USER);
        String name;
        // Falls back to "..." when there is no owner record or it has no name.
        if (ownerUser == null || (name = ownerUser.getName()) == null) {
            name = "...";
        }
        // The success message is used as a format string with one argument; for example, "Thanks
        // %s" with no owner gives "Thanks ...".
        materialTextView.setText(String.format(successMessage, Arrays.copyOf(new Object[]{name}, 1)));
        ComponentHolder componentHolder3 = this.binding;
        if (componentHolder3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) componentHolder3.extra).setText(((ProductViewModel) viewModelHolder.getValue()).product.getPurchaseButtonText());
        ComponentHolder componentHolder4 = this.binding;
        if (componentHolder4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) componentHolder4.extra).setOnClickListener(new PurchaseClickListener(activity, 0));
        ComponentHolder componentHolder5 = this.binding;
        if (componentHolder5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) componentHolder5.tertiary).setOnClickListener(new PurchaseClickListener(activity, 1));
        ComponentHolder componentHolder6 = this.binding;
        if (componentHolder6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) componentHolder6.primary).setOnClickListener(new ClickDispatcher(21, this));
        // Registers for the "screenshotPath" result on this fragment's parent fragment manager,
        // handled by ChatCallbackDispatcher kind 2.
        FragmentKt.setFragmentResultListener(this, "screenshotPath", (Function2) new ChatCallbackDispatcher(2, this));
    }
}
