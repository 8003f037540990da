package app.views;

import android.view.View;
import android.widget.ScrollView;

/**
 * The pv-lock dialog's scroll view and the dividers above and below it (MainActivityClickHandler
 * fills it; TaskRunner kind 3 and LayoutListener kind 1 read it).
 */
public final class RegisterAgeBinding {
    public View first;
    public ScrollView scroll;
    public View last;

    /** scroll, as LayoutListener and TaskRunner read it. */
    public ScrollView getScrollView() {
        return scroll;
    }
}
