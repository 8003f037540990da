/*
 * inflate creates the card from R.layout.item_product, finds seven children by id and hands them
 * positionally to the constructor. The constructor also copies the expiry line into a second
 * field. Any id missing from the layout throws before a binding exists, so a holder never receives
 * a partly filled one.
 */
package app.register;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;

/**
 * View binding of layout/item_product: one credit product card (title, description, price,
 * discount, crossed-out price, discount expiry and the purchase button), as ProductItemHolder and
 * ProductPurchaseHolder fill it.
 */
public final class RegisterCityBinding {
    public final MaterialCardView root;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView priceText;
    public final MaterialTextView crossedOutPriceText;
    public final MaterialTextView discountText;
    public final MaterialTextView expirationText;
    public final MaterialButton purchaseButton;
    /** The discount expiry line under the name DiscountCountdownUpdater reads. */
    public final MaterialTextView expiryText;

    /**
     * expiryText is the same view as expirationText, so a change through either field affects the
     * one line.
     */
    public RegisterCityBinding(MaterialCardView root, MaterialTextView titleText, MaterialTextView descriptionText, MaterialTextView priceText, MaterialTextView crossedOutPriceText, MaterialTextView discountText, MaterialTextView expirationText, MaterialButton purchaseButton) {
        this.root = root;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.crossedOutPriceText = crossedOutPriceText;
        this.discountText = discountText;
        this.expirationText = expirationText;
        this.purchaseButton = purchaseButton;
        this.expiryText = expirationText;
    }

    public static RegisterCityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout parameters, and the caller adds the
        // view itself.
        View root = inflater.inflate(R.layout.item_product, parent, false);
        // This order must match the constructor's parameter order: index 0 is the title and 6 the
        // purchase button. Reordering one side without the other passes the wrong views or fails
        // the casts below.
        int[] ids = {R.id.tvProductTitle, R.id.tvProductDescription, R.id.tvProductPrice, R.id.tvCrossedOutPrice, R.id.tvProductDiscount, R.id.tvDiscountExpiration, R.id.btnPurchase};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The message carries the missing id's full resource name, so a layout edit that
                // drops a view fails at the first inflation.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The root cast requires the layout's root element to be a MaterialCardView.
        return new RegisterCityBinding((MaterialCardView) root, (MaterialTextView) views[0], (MaterialTextView) views[1], (MaterialTextView) views[2], (MaterialTextView) views[3], (MaterialTextView) views[4], (MaterialTextView) views[5], (MaterialButton) views[6]);
    }
}
