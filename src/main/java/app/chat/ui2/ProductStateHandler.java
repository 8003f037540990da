/*
 * Single-argument callback for the recharge sheet, with behaviour picked by kind. Kind 0 receives
 * a chosen Product, closes the sheet and opens PurchaseDialogFragment with that product in its
 * arguments. Kind 1 forwards a BankPayment to the sheet's submitPayment. Any other kind observes a
 * Resource and replaces the adapter's contents by status: the loaded list, a single error
 * placeholder, or a single shimmer placeholder.
 */
package app.chat.ui2;

import app.chat.adapter.BaseItemAdapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jalriren.chat.dating.massenger.model.entity.BankPayment;
import com.jalriren.chat.dating.massenger.model.entity.Item;
import com.jalriren.chat.dating.massenger.model.entity.Product;
import com.jalriren.chat.dating.massenger.model.entity.Resource;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductStateHandler implements Function1 {
    public final int kind;
    public final RechargeSheetFragment fragment;

    public ProductStateHandler(RechargeSheetFragment rechargeSheetFragment, int i) {
        this.kind = i;
        this.fragment = rechargeSheetFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Product product = (Product) obj;
                Intrinsics.checkNotNullParameter(product, "product");
                RechargeSheetFragment rechargeSheetFragment = this.fragment;
                rechargeSheetFragment.dismiss();
                FragmentActivity activity = rechargeSheetFragment.requireActivity();
                PurchaseDialogFragment purchaseDialogFragment = new PurchaseDialogFragment();
                Bundle bundle = new Bundle();
                // Stored as a Parcelable under the key "product", so Product must remain
                // Parcelable.
                bundle.putParcelable("product", product);
                purchaseDialogFragment.setArguments(bundle);
                // Shown on the activity's fragment manager rather than the sheet's, so the dialog
                // is independent of the sheet just dismissed.
                purchaseDialogFragment.show(activity.getSupportFragmentManager(), null);
                unit = Unit.INSTANCE;
                break;
            case 1:
                BankPayment bankPayment = (BankPayment) obj;
                Intrinsics.checkNotNullParameter(bankPayment, "bankPayment");
                this.fragment.submitPayment(bankPayment);
                unit = Unit.INSTANCE;
                break;
            default:
                Resource resource = (Resource) obj;
                // The branch follows the declaration order of the Status enum. Ordinal 0 shows the
                // data, 1 an error row, and 2 a shimmer row. Reordering the enum changes what is
                // shown.
                int ordinal = resource.getStatus().ordinal();
                RechargeSheetFragment rechargeSheetFragment2 = this.fragment;
                if (ordinal == 0) {
                    BaseItemAdapter baseItemAdapter = rechargeSheetFragment2.adapter;
                    // adapter is set by the sheet later; a Resource arriving before that throws
                    // here.
                    if (baseItemAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The data is cast to List without a check.
                    baseItemAdapter.restoreSelection((List) resource.getData());
                } else if (ordinal == 1) {
                    BaseItemAdapter baseItemAdapter2 = rechargeSheetFragment2.adapter;
                    if (baseItemAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // A one-item list replaces the contents. The item type -2 set below
                    // distinguishes this placeholder from real products.
                    Item errorItem = new Product("error", null, null, null, null, null, null, null, null, 0L,
                            null, null, 0, null, 16382, null);
                    errorItem.setItemType(-2);
                    baseItemAdapter2.restoreSelection(CollectionsKt.listOf(errorItem));
                } else if (ordinal == 2) {
                    BaseItemAdapter baseItemAdapter3 = rechargeSheetFragment2.adapter;
                    if (baseItemAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Item shimmerItem = new Product("shimmer", null, null, null, null, null, null, null, null, 0L,
                            null, null, 0, null, 16382, null);
                    // Type -3 marks the loading placeholder, distinct from the -2 error item.
                    shimmerItem.setItemType(-3);
                    baseItemAdapter3.restoreSelection(CollectionsKt.listOf(shimmerItem));
                } else {
                    // Any ordinal above 2 throws instead of leaving the list unchanged.
                    throw new NoWhenBranchMatchedException();
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
