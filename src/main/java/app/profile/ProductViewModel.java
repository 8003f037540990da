/*
 * Exposes the Product passed in saved state under "product", or a placeholder Product built from
 * nulls and zeros when the key is missing.
 */
package app.profile;

import androidx.lifecycle.SavedStateHandle;

import com.jalriren.chat.dating.massenger.model.entity.Product;

import kotlin.jvm.internal.Intrinsics;

public final class ProductViewModel extends BaseViewModel {

    public final Product product;

    public ProductViewModel(SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Product streamsMetadata = (Product) savedStateHandle.get("product");
        this.product = streamsMetadata != null
                ? streamsMetadata
                : new Product(null, null, null, null, null, null, null, null, null, 0L, null, null, 0, null, 16383, null);
    }
}
