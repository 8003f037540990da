/*
 * Hides a progress indicator once the WebView reports that a page has finished loading, and does
 * nothing else.
 */
package app.ui.handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingWebViewClient extends WebViewClient {
    public final CircularProgressIndicator progressIndicator;

    public LoadingWebViewClient(CircularProgressIndicator progressIndicator) {
        this.progressIndicator = progressIndicator;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        CircularProgressIndicator circularProgressIndicator = progressIndicator;
        // 8 is View.GONE, so the indicator also stops taking layout space; nothing here makes it
        // visible again.
        circularProgressIndicator.setVisibility(8);
    }
}
