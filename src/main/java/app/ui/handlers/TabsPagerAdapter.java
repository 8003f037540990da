/*
 * ViewPager2 adapter bound to a BaseActivity that offers exactly two pages, the pin setup page
 * first and the pin entry page second.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.chat.ui2.PinEntryFragment;
import app.chat.ui2.PinSetupFragment;

public final class TabsPagerAdapter extends FragmentStateAdapter {
    public TabsPagerAdapter(final BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(final int i) {
        // A new fragment is built on each call; every position other than 0 gets the entry
        // fragment.
        if (i == 0) {
            return new PinSetupFragment();
        }
        return new PinEntryFragment();
    }
}
