/*
 * Scroll listener that lets the swipe-refresh gesture start only while the holder's WebView is at
 * its very top (scrollY 0). When the page is scrolled down, pulling down scrolls the page instead
 * of refreshing.
 */
package app.chat.adapter;

import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.payment.VideoEditorBinding;

public final class SwipeRefreshScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final GenericItemHolder holder;

    public SwipeRefreshScrollListener(GenericItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onScrollChanged() {
        VideoEditorBinding binding = (VideoEditorBinding) this.holder.binding;
        ((SwipeRefreshLayout) binding.swipeRefresh).setEnabled(((WebView) binding.webView).getScrollY() == 0);
    }
}
