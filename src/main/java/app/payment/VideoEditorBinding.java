package app.payment;

import android.view.View;

/**
 * View binding of two product-list rows that GenericItemHolder serves: the bank payment page (root
 * SwipeRefreshLayout with its back icon, progress, note and WebView) and a transaction row (root,
 * amount, card, reference, time and status texts). The slots are untyped; each reader casts them
 * to its row's views.
 */
public final class VideoEditorBinding {
    public final View root;
    public final Object titleView;
    public final Object subtitleView;
    public final Object detailView;
    public final Object mainView;
    public final Object statusView;
    public final int kind;
    // The payment page's views under the names PaymentWebViewClient and SwipeRefreshScrollListener
    // read (kind 15: back icon, progress, refresh layout, WebView, title).
    public final Object progressIndicator;
    public final Object swipeRefresh;
    public final Object titleText;
    public final Object webView;

    public VideoEditorBinding(View root, Object titleView, Object subtitleView, Object detailView, Object mainView, Object statusView, int kind) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        // ProductAdapter passes the payment page's title before its WebView (kind 15), while
        // GenericItemHolder reads the WebView from mainView: kind 15 swaps the two slots.
        this.mainView = kind == 15 ? statusView : mainView;
        this.statusView = kind == 15 ? mainView : statusView;
        this.kind = kind;
        this.progressIndicator = subtitleView;
        this.swipeRefresh = detailView;
        this.titleText = this.statusView;
        this.webView = this.mainView;
    }
}
