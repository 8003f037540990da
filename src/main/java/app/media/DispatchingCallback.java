/*
 * One object serves as the waveform error listener, the preference change listener and the
 * window-insets listener. Only onPreferenceChange reads type, and its branches for 12, 13 and any
 * other value all set the summary the same way.
 */
package app.media;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.exceptions.AmplitudaException;

/** Implements several callbacks at once; {@link #type} selects the behaviour of each call. */
// The library roles R8 merged into this class are in DispatchingCallbackLibraryRoles.
public final class DispatchingCallback
        implements AmplitudaErrorListener, Preference.OnPreferenceChangeListener, OnApplyWindowInsetsListener {
    /**
     * Fixed at construction and read only by onPreferenceChange.
     */
    public final int type;

    public DispatchingCallback(int type) {
        this.type = type;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        int type = this.type;
        if (type == 12) {
            CharSequence summary = "";
            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                // The new value is cast to String, so a non-String value throws
                // ClassCastException. A value not among the entry values gives -1, and the summary
                // stays empty, as it also does for a preference that is not a ListPreference.
                int index = listPreference.findIndexOfValue((String) obj);
                if (index >= 0) {
                    summary = listPreference.getEntries()[index].toString();
                }
            }
            preference.setSummary(summary);
        } else if (type == 13) {
            CharSequence summary = "";
            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                int index = listPreference.findIndexOfValue((String) obj);
                if (index >= 0) {
                    summary = listPreference.getEntries()[index].toString();
                }
            }
            preference.setSummary(summary);
        } else {
            CharSequence summary = "";
            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                int index = listPreference.findIndexOfValue((String) obj);
                if (index >= 0) {
                    summary = listPreference.getEntries()[index].toString();
                }
            }
            preference.setSummary(summary);
        }
        // Returning true lets the preference store the new value after the summary is set.
        return true;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Pads the view by the insets of the types in mask 647.
        Insets insets = windowInsets.getInsets(647);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // Padding is replaced, not added to, so any padding set earlier on the view is lost.
        v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        // Returning CONSUMED keeps these insets from being handed on to the view's children.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onError(AmplitudaException e) {
        // Errors are only printed, and nothing is rethrown or reported to the caller.
        e.printStackTrace();
    }

    /**
     * The extra argument is ignored, and only type is kept.
     */
    public DispatchingCallback(int type, Object obj) {
        this.type = type;
    }
}
