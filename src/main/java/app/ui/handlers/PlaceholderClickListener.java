package app.ui.handlers;

import android.view.View;

/**
 * The flag changes nothing, and every instance ignores clicks the same way.
 */
public final class PlaceholderClickListener implements View.OnClickListener
{
    public final int flag;

    public PlaceholderClickListener(int i) {
        this.flag = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Consumes the click without any action, whatever the variant
    }
}
