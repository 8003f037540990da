/*
 * Binds a product's title and description, then fills the expiry line in one of two ways. With
 * countdown set, a coroutine in the activity's lifecycle scope runs DiscountExpiryCountdown. Its
 * Job is kept so that rebinding and ProductAdapter.onViewRecycled can cancel it. Without
 * countdown, a static text and color are set once.
 */
package app.chat.adapter;

import app.common.StringUtils;
import app.core2.ComponentHolder;
import app.util.IndicatorColors;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.model.entity.Item;
import com.jalriren.chat.dating.massenger.model.entity.Product;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ProductHolder extends SelectableHolder {

    public final ComponentHolder binding;
    public final ProductAdapter productAdapter;
    public final boolean countdown;
    public Job job;

    public ProductHolder(ProductAdapter productAdapter, ComponentHolder componentHolder, boolean countdown) {
        super(productAdapter, (ConstraintLayout) componentHolder.primary);
        this.productAdapter = productAdapter;
        this.binding = componentHolder;
        this.countdown = countdown;
        ((AppCompatImageView) componentHolder.extra).setOnClickListener(new OnClickDispatcher(productAdapter, 2));
    }

    @Override // app.chat.adapter.SelectableHolder
    public final void bind(Item item) {
        Product product = (Product) item;
        ProductAdapter productAdapter = this.productAdapter;
        FragmentActivity d2 = productAdapter.fragment;
        ComponentHolder componentHolder = this.binding;
        MaterialTextView materialTextView = (MaterialTextView) componentHolder.secondary;
        MaterialTextView materialTextView2 = (MaterialTextView) componentHolder.quaternary;
        materialTextView.setText(product.getTitle());
        ((MaterialTextView) componentHolder.tertiary).setText(product.getDescription());
        if (this.countdown) {
            // The old job is cancelled before launching, so a rebound holder does not run two
            // countdowns.
            Job job2 = this.job;
            if (job2 != null) {
                job2.cancel(null);
            }
            // When StringUtils.isAdded is false, nothing is launched and the field keeps the
            // cancelled job.
            if (StringUtils.isAdded(d2)) {
                DiscountExpiryCountdown expiryCountdown = new DiscountExpiryCountdown(productAdapter, this, product);
                // lifecycleScope also cancels the job when the activity is destroyed.
                this.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(d2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> expiryCountdown.run(continuation));
            }
            return;
        }
        // The long expiry time is narrowed to int for the color choice, so values beyond int range
        // wrap.
        materialTextView2.setTextColor(IndicatorColors.getIndicatorColor(d2, (int) product.getDiscountExpirationTime()));
        // The description is the format string and the time its one argument; for example "%d min"
        // with 15 gives "15 min".
        materialTextView2.setText(String.format(product.getDiscountExpirationTimeDescription(), Arrays.copyOf(new Object[]{Long.valueOf(product.getDiscountExpirationTime())}, 1)));
    }
}
