package app.chat.ui2;

import app.core.AppContextHolder;

import app.preference.OnPreferenceChangeListener;
import app.preference.OnPreferenceClickListener;
import app.runtime.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.jalriren.chat.dating.massenger.R;

/**
 * One class serves several preferences, and kind selects the behaviour. For changes, kind 1 is
 * dark mode and every other kind (4) is language. For clicks, 0 is passcode, 2 font, 3 colour, 5
 * terms and any other kind is privacy.
 */
public final class SettingsClickHandler implements OnPreferenceChangeListener, OnPreferenceClickListener {
    public final int kind;
    public final SettingsFragment2 owner;

    public SettingsClickHandler(SettingsFragment2 fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    /**
     * Always returns true, so the new value is kept. The activity is recreated only when the value
     * actually differs from the one the preference holds.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        SettingsFragment2 fragment;
        switch (this.kind) {
            case 1:
                // The summary becomes empty when the preference is not a ListPreference or the
                // value is not among its entries, since z returns a negative index.
                String str = "";
                if (preference instanceof ListPreference) {
                    int z = ((ListPreference) preference).z((String) obj);
                    if (z >= 0) {
                        str = ((ListPreference) preference).p0[z].toString();
                    }
                }
                preference.v(str);
                fragment = this.owner;
                ListPreference preference2 = fragment.darkModePref;
                // A null preference compares as null, so any non-null new value recreates the
                // activity. Picking the same option again recreates nothing.
                if (!Intrinsics.areEqual(preference2 != null ? preference2.r0 : null, obj)) {
                    fragment.T().recreate();
                }
                return true;
            // Kind 4, the language preference, lands here, as would any unexpected kind.
            default:
                String str2 = "";
                if (preference instanceof ListPreference) {
                    int z2 = ((ListPreference) preference).z((String) obj);
                    if (z2 >= 0) {
                        str2 = ((ListPreference) preference).p0[z2].toString();
                    }
                }
                preference.v(str2);
                fragment = this.owner;
                ListPreference preference3 = fragment.languagePref;
                if (!Intrinsics.areEqual(preference3 != null ? preference3.r0 : null, obj)) {
                    fragment.T().recreate();
                }
                return true;
        }
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        switch (this.kind) {
            // Replaces fragment_container with custom enter/exit animations and adds the change to
            // the back stack.
            case 0:
                SettingsFragment settingsFragment = new SettingsFragment();
                androidx.fragment.app.X fragmentManager = this.owner.T().u();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.b = 2130772026;
                transaction.c = 2130772031;
                transaction.d_2 = 2130772027;
                transaction.e = 2130772030;
                transaction.k(R.id.fragment_container, settingsFragment, (String) null);
                // This mirrors addToBackStack(null): it throws when the transaction forbids the
                // back stack, then marks it as added with no name.
                if (!transaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.g = true;
                transaction.i = null;
                transaction.e();
                return;
            case 2:
                new MessageFontFragment().e0(this.owner.r(), null);
                return;
            case 3:
                new ColorThemeDialogFragment().e0(this.owner.r(), null);
                return;
            case 5:
                Context context = this.owner.U();
                // If no activity can open the page, the error is only printed and the click does
                // nothing.
                String str = AppContextHolder.baseUrl().concat("house_terms.html");
                Intrinsics.checkNotNullParameter(str, "url");
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Kind 6, privacy, and any unlisted kind open the privacy page.
            default:
                Context context2 = this.owner.U();
                String str2 = AppContextHolder.baseUrl().concat("house_privacy.html");
                Intrinsics.checkNotNullParameter(str2, "url");
                try {
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
