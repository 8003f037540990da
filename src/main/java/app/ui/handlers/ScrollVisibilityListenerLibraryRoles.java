/*
 * On each scroll, decides whether the ScrollbarController held as target needs a vertical and a
 * horizontal bar, and places and sizes each needed bar's thumb. Only kind 3 acts; any other kind
 * ignores the event. With no bar needed, the controller goes to state 0. Otherwise a state of 0 or
 * 1 becomes 1, and a higher state is kept.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ScrollbarController;

/**
 * The library role R8 merged into ScrollVisibilityListener, moved here unchanged: kind 3 is RecyclerView's
 * FastScroller scroll listener (ScrollbarController is the package-private androidx.recyclerview.widget.FastScroller,
 * so this can't compile). No app code builds a kind-3 ScrollVisibilityListener.
 */
final class ScrollVisibilityListenerLibraryRoles extends RecyclerView.OnScrollListener {
    public final int kind;

    public final Object target;

    ScrollVisibilityListenerLibraryRoles(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 3 -> {
                ScrollbarController scroller = (ScrollbarController) target;
                int offset = recyclerView.computeHorizontalScrollOffset();
                int extent = recyclerView.computeVerticalScrollOffset();
                int touchSlop = scroller.minimumRange;
                int horizontalRange = scroller.recyclerView.computeVerticalScrollRange();
                int horizontalExtent = scroller.viewHeight;
                // A bar is needed only when the content is longer than the view and the view is at
                // least minimumRange long. For example, range 2000 with height 800 and
                // minimumRange 100 gives true.
                scroller.needVerticalBar = (horizontalRange - horizontalExtent > 0 && horizontalExtent >= touchSlop);
                int verticalRange = scroller.recyclerView.computeHorizontalScrollRange();
                int verticalExtent = scroller.viewWidth;
                scroller.needHorizontalBar = (verticalRange - verticalExtent > 0 && verticalExtent >= touchSlop);

                if (!scroller.needVerticalBar && !scroller.needHorizontalBar) {
                    if (scroller.state != 0) {
                        scroller.setState(0);
                    }
                } else {
                    if (scroller.needVerticalBar) {
                        float value = horizontalExtent;
                        // The range is positive here because it exceeds the extent. Example:
                        // height 800, offset 600, range 2000 gives (400 + 600) * 800 / 2000 = 400.
                        scroller.verticalThumbCenter = (int) ((value / 2.0F + extent) * value / horizontalRange);
                        // Integer division, so the same numbers give 800 * 800 / 2000 = 320,
                        // capped at the view's height.
                        scroller.verticalThumbLength = Math.min(horizontalExtent, (horizontalExtent * horizontalExtent) / horizontalRange);
                    }
                    if (scroller.needHorizontalBar) {
                        float value = verticalExtent;
                        scroller.horizontalThumbCenter = (int) ((value / 2.0F + offset) * value / verticalRange);
                        scroller.horizontalThumbLength = Math.min(verticalExtent, (verticalExtent * verticalExtent) / verticalRange);
                    }
                    int state = scroller.state;
                    // A state above 1 is left as it is.
                    if (state == 0 || state == 1) {
                        scroller.setState(1);
                    }
                }
            }
        }
    }
}
