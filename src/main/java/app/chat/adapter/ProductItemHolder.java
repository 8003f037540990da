/*
 * Product card holder. bind fills the card's text views from a Product, hiding each one whose text
 * is empty, then either starts a discount countdown or shows a fixed expiration description.
 * onItemClick leads to purchase, which hands the product to the adapter's viewModel dispatcher;
 * subclasses override purchase to route it elsewhere. purchaseJob keeps the running countdown
 * coroutine, so rebinding a recycled holder can cancel the old one before starting the next.
 */
package app.chat.adapter;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.model.entity.Item;
import com.jalriren.chat.dating.massenger.model.entity.Product;

import app.chat.ui2.ActionDispatcher;

import app.ui.ClickDispatcher;

import app.register.RegisterCityBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public class ProductItemHolder extends SelectableHolder {
    public final ProductAdapter owner;
    public final RegisterCityBinding binding;
    /**
     * The countdown coroutine from the last bind that had an expiration time. It is cancelled only
     * at the next such bind.
     */
    public Job purchaseJob;

    /**
     * Empty text sets the view to GONE, so it takes no space; non-empty text is set and made
     * VISIBLE. str must be non-null because length() is called on it.
     */
    public static void bindText(TextView textView, String str) {
        if (str.length() == 0) {
            textView.setVisibility(8);
            return;
        }
        textView.setText(str);
        textView.setVisibility(0);
    }

    public void purchase(Product product) {

        // A null viewModel makes this a no-op, and an exception from the dispatcher is printed and
        // not rethrown.
        try {
            ActionDispatcher bidder = this.owner.viewModel;
            if (bidder != null) {

                bidder.dispatch(product);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void bind(Item item) {
        // The item must be a Product, or the cast throws.
        Product product = (Product) item;
        RegisterCityBinding rcb = this.binding;
        MaterialTextView titleView = (MaterialTextView) rcb.titleText;
        MaterialTextView countdownView = (MaterialTextView) rcb.expirationText;
        ProductItemHolder.bindText(titleView, product.getTitle());
        MaterialTextView descriptionView = (MaterialTextView) rcb.descriptionText;
        ProductItemHolder.bindText(descriptionView, product.getDescription());
        MaterialTextView priceView = (MaterialTextView) rcb.priceText;
        ProductItemHolder.bindText(priceView, product.getPrice());
        MaterialTextView discountView = (MaterialTextView) rcb.discountText;
        ProductItemHolder.bindText(discountView, product.getDiscount());
        // The same rule applies to the purchase button: an empty label hides the button.
        ProductItemHolder.bindText((MaterialButton) rcb.purchaseButton, product.getPurchaseButtonText());
        MaterialTextView crossedOutView = (MaterialTextView) rcb.crossedOutPriceText;
        String crossedOutPrice = product.getCrossedOutPrice();
        // A non-empty crossed-out price is OR-ed with the strike-through paint flag (16), so the
        // view's other paint flags stay set.
        if (crossedOutPrice.length() == 0) {
            crossedOutView.setVisibility(8);
        } else {
            crossedOutView.setText(crossedOutPrice);
            crossedOutView.setPaintFlags(crossedOutView.getPaintFlags() | 16);
            crossedOutView.setVisibility(0);
        }
        // A non-zero expiration time selects the live countdown; zero falls through to the static
        // description, which bindText hides when it is empty.
        long expirationTime = product.getDiscountExpirationTime();
        if (expirationTime != 0) {
            countdownView.setVisibility(0);
            // The previous countdown is cancelled first, so a recycled holder does not keep two
            // coroutines writing to the same view.
            Job job = this.purchaseJob;
            if (job != null) {
                job.cancel(null);
            }
            FragmentActivity fragment = this.owner.fragment;
            // Without an AppCompatActivity host, no new job starts and purchaseJob still holds the old
            // one. The countdown view stays visible with its last text.
            if (fragment instanceof AppCompatActivity) {
                DiscountCountdownUpdater updater = new DiscountCountdownUpdater(product, this);
                // The job runs in the activity's lifecycle scope, so it also ends when that
                // lifecycle is destroyed. The updater receives both the product and this holder.
                this.purchaseJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> updater.run(continuation));
            }
            // Returning here skips the static description below, which would otherwise overwrite
            // the countdown text.
            return;
        }
        String expirationDescription = product.getDiscountExpirationTimeDescription();
        ProductItemHolder.bindText(countdownView, expirationDescription);
    }

    @Override
    public void onItemClick(Item item, int i) {
        purchase((Product) item);
    }

    public ProductItemHolder(ProductAdapter owner, RegisterCityBinding binding) {
        // The card root becomes the item view given to SelectableHolder.
        super(owner, (MaterialCardView) binding.root);
        this.owner = owner;
        this.binding = binding;
        MaterialButton btn = (MaterialButton) binding.purchaseButton;
        btn.setOnClickListener(new ClickDispatcher(16, this));
    }
}
