/*
 * ProductItemHolder variant that sends purchase to the adapter's onBuy handler instead of the
 * viewModel dispatcher; binding and the countdown behave as in the base holder. A null onBuy makes
 * a click do nothing, and exceptions from the handler are printed rather than rethrown.
 */
package app.chat.adapter;

import com.jalriren.chat.dating.massenger.model.entity.Item;
import com.jalriren.chat.dating.massenger.model.entity.Product;

import app.chat.ui2.ProductStateHandler;

import app.register.RegisterCityBinding;

public final class ProductPurchaseHolder extends ProductItemHolder {
    public final ProductAdapter owner2;

    @Override
    public final void purchase(Product product) {
        try {
            ProductStateHandler dispatcher = this.owner2.onBuy;
            if (dispatcher != null) {
                dispatcher.invoke(product);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemClick(Item item, int i) {
        purchase((Product) item);
    }

    public ProductPurchaseHolder(ProductAdapter productAdapter, RegisterCityBinding binding) {
        super(productAdapter, binding);
        this.owner2 = productAdapter;
    }
}
