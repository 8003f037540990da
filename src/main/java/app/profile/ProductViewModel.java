package app.profile;

import androidx.lifecycle.S_2;

import com.jalriren.chat.dating.massenger.model.entity.Product;

public final class ProductViewModel extends BaseViewModel {

    public final Product product;

    public ProductViewModel(S_2 savedStateHandle) {
        H9.k_2.g(savedStateHandle, "savedStateHandle");
        super();
        Product streamsMetadata = (Product) savedStateHandle.b("product");
        // A missing product argument yields a newly built Product, so product is never null.
        this.product = streamsMetadata != null
                ? streamsMetadata
                : new Product(null, null, null, null, null, null, null, null, null, 0L, null, null, 0, null, 16383, null);
    }
}
