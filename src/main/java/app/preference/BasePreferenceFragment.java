package app.preference;

import androidx.preference.PreferenceFragmentCompat;

/**
 * The base of the app's settings pages (SettingsFragment, SettingsFragment2).
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
}
