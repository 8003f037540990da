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

    public VideoEditorBinding(View root, Object titleView, Object subtitleView, Object detailView, Object mainView, Object statusView, int kind) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.mainView = mainView;
        this.statusView = statusView;
        this.kind = kind;
    }
}
