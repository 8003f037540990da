/*
 * Handles preference changes and clicks for SettingsFragment2, with kind picking the action. As a
 * change listener, kind 1 serves the dark-mode preference and every other kind serves the language
 * preference. Each one sets the summary to the chosen entry's label and recreates the activity
 * when the value really changes. As a click listener, kinds 0, 2, 3 and 5 open a settings screen,
 * a font dialog, a color dialog or the terms page, and any other kind opens the privacy page.
 */
package app.chat.ui2;

import app.core.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.jalriren.chat.dating.massenger.R;

public final class SettingsClickHandler implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public final int kind;
    public final SettingsFragment2 owner;

    public SettingsClickHandler(SettingsFragment2 fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        SettingsFragment2 fragment;
        switch (this.kind) {
            case 1:
                // The summary becomes empty when the preference is not a ListPreference or the
                // value is not among its entries, since findIndexOfValue returns a negative index.
                String str = "";
                if (preference instanceof ListPreference) {
                    int z = ((ListPreference) preference).findIndexOfValue((String) obj);
                    if (z >= 0) {
                        str = ((ListPreference) preference).getEntries()[z].toString();
                    }
                }
                preference.setSummary(str);
                fragment = this.owner;
                ListPreference preference2 = fragment.darkModePref;
                if (!Intrinsics.areEqual(preference2 != null ? preference2.getValue() : null, obj)) {
                    fragment.requireActivity().recreate();
                }
                return true;
            default:
                // Same steps as kind 1, but compared against languagePref.
                String str2 = "";
                if (preference instanceof ListPreference) {
                    int z2 = ((ListPreference) preference).findIndexOfValue((String) obj);
                    if (z2 >= 0) {
                        str2 = ((ListPreference) preference).getEntries()[z2].toString();
                    }
                }
                preference.setSummary(str2);
                fragment = this.owner;
                ListPreference preference3 = fragment.languagePref;
                if (!Intrinsics.areEqual(preference3 != null ? preference3.getValue() : null, obj)) {
                    fragment.requireActivity().recreate();
                }
                return true;
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            // Replaces the settings container with custom enter/exit animations and adds the change to
            // the back stack.
            case 0:
                SettingsFragment settingsFragment = new SettingsFragment();
                // Uses the activity's fragment manager rather than the owner's parent manager, so
                // the replace acts on the activity-level container.
                androidx.fragment.app.FragmentManager fragmentManager = this.owner.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
                // 2131362582 is SettingsActivity's container, where SettingsFragment2 sits.
                transaction.replace(2131362582, settingsFragment, (String) null);
                transaction.addToBackStack(null);
                transaction.commit();
                return true;
            case 2:
                // Both dialogs are shown on the owner's parent fragment manager with no tag.
                new MessageFontFragment().show(this.owner.getParentFragmentManager(), null);
                return true;
            case 3:
                new ColorThemeDialogFragment().show(this.owner.getParentFragmentManager(), null);
                return true;
            case 5:
                Context context = this.owner.requireContext();
                // The page URL is AppContextHolder.baseUrl with the page name appended.
                String str = AppContextHolder.baseUrl().concat("house_terms.html");
                Intrinsics.checkNotNullParameter(str, "url");
                try {
                    // A failure to start a viewer, such as no app handling the intent, is only
                    // printed; either way the click is reported as handled.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            default:
                Context context2 = this.owner.requireContext();
                String str2 = AppContextHolder.baseUrl().concat("house_privacy.html");
                Intrinsics.checkNotNullParameter(str2, "url");
                try {
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
                    return true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return true;
                }
        }
    }
}
