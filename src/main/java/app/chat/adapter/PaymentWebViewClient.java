/*
 * WebViewClient for a payment page in a GenericItemHolder whose binding must be a
 * VideoEditorBinding. A page start shows the progress indicator, and a page finish or an error
 * hides it. A finish also stops the swipe-refresh spinner and writes the URL into the title. When
 * a started URL contains verifyPaymentV2, the product gets that URL and is handed to the adapter's
 * onRestore handler.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.model.entity.BankPayment;
import com.jalriren.chat.dating.massenger.model.entity.Product;

import app.chat.ui2.ProductStateHandler;

import app.payment.VideoEditorBinding;

import kotlin.text.StringsKt;

public final class PaymentWebViewClient extends WebViewClient {
    public final GenericItemHolder holder;
    public final ProductAdapter owner;
    public final Product product;

    public PaymentWebViewClient(GenericItemHolder holder, ProductAdapter productAdapter, Product product) {
        this.holder = holder;
        this.owner = productAdapter;
        this.product = product;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // The title shows the finished page's URL, not its document title, and a null URL gives an
        // empty title.
        GenericItemHolder holder = this.holder;
        ((CircularProgressIndicator) ((VideoEditorBinding) holder.binding).progressIndicator).setVisibility(8);
        ((SwipeRefreshLayout) ((VideoEditorBinding) holder.binding).swipeRefresh).setRefreshing(false);
        ((MaterialTextView) ((VideoEditorBinding) holder.binding).titleText).setText(str == null ? "" : str);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        ((CircularProgressIndicator) ((VideoEditorBinding) this.holder.binding).progressIndicator).setVisibility(0);
        if (str != null) {
            Context context = App.appContext;
            // The match is case-sensitive (ignoreCase false) and may occur anywhere in the URL,
            // query string included.
            if (StringsKt.contains(str, "verifyPaymentV2", false)) {
                ProductStateHandler dispatcher = this.owner.onRestore;
                // With no onRestore handler set, the URL is not stored on the product either.
                if (dispatcher != null) {
                    // The product must be a BankPayment here or the cast throws; the URL is stored
                    // on it before the handler receives it.
                    Product p = this.product;
                    ((BankPayment) p).setUrl(str);
                    dispatcher.invoke(p);
                }
            }
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // An error only hides the progress indicator; the refresh spinner and the title keep their
        // current state.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        ((CircularProgressIndicator) ((VideoEditorBinding) this.holder.binding).progressIndicator).setVisibility(8);
    }
}
