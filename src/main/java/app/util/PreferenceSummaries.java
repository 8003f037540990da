package app.util;

import androidx.preference.ListPreference;

/**
 * Summaries of the settings pages' list preferences.
 */
public final class PreferenceSummaries {
    private PreferenceSummaries() {
    }

    /** The label of the chosen entry, or null when nothing is chosen. */
    public static CharSequence summaryOf(ListPreference preference) {
        return preference.getEntry();
    }
}
