/*
 * Builds the main settings screen from a preference XML, keeps references to the preferences it
 * customises and attaches SettingsClickHandler or DispatchingCallback listeners to them. A
 * SharedLiveDataHolder view model scoped to the host activity is observed while the view exists.
 * On each resume, the host SettingsActivity's title is set and the summaries of the passcode and
 * list preferences are rebuilt from stored values. Changes made on other screens therefore show up
 * when the user returns here.
 */
package app.chat.ui2;

import app.ui.handlers.ActivityCallback;
import app.ui.handlers.ForwardingObserver;
import app.profile.SharedLiveDataHolder;
import app.util.PreferenceSummaries;
import app.media.capture.EngineDelegate;
import app.media.DispatchingCallback;

import app.preference.BasePreferenceFragment;
import app.preference.PrefsNameProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.SettingsActivity;
import com.jalriren.chat.dating.massenger.view.component.MessageFontListPreference;

import java.util.Arrays;

public final class SettingsFragment2 extends BasePreferenceFragment {
    /**
     * Each preference field is null when its key is missing from the XML, and every use checks for
     * that.
     */
    public ListPreference autoDeleteRequestsPref;
    /**
     * Scoped to the host activity through ViewModelSupplier, so other fragments of the same
     * activity receive the same instance.
     */
    public final ViewModelLazy viewModel;
    public ListPreference darkModePref;
    public ListPreference languagePref;
    public ListPreference messageFontPref;
    public Preference messageColorPref;
    public Preference passcodePref;
    public Preference privacyPref;
    public Preference termsPref;

    public SettingsFragment2() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SharedLiveDataHolder.class);
        ViewModelSupplier supplier0 = new ViewModelSupplier(this, 0);
        ViewModelSupplier thisRef = new ViewModelSupplier(this, 1);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(this, 2);
        // ViewModelLazy expects the store, factory and extras producers in that order. Despite the
        // local names, kind 0 gives the store, kind 2 the factory and kind 1 the extras.
        viewModel = new ViewModelLazy(viewModelClass, supplier0, extrasProducer, thisRef);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = requireContext();
        // The context must be a SettingsActivity, whose binding holds the title view; any other
        // host throws ClassCastException.
        SettingsActivity settingsActivity = (SettingsActivity) context;
        EngineDelegate engineDelegate = settingsActivity.binding;
        if (engineDelegate != null) {
            ((MaterialTextView) engineDelegate.secondary).setText(2131952257);
            Preference preference = this.passcodePref;
            if (preference != null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNameProvider.getPrefsName(context), 0);
                int i = 0;
                // With the passcode off, string stays null and the summary keeps its default text.
                // With it on, the stored auto-lock value is read, and a string resource is used
                // when none was stored.
                String string = sharedPreferences.getBoolean("pref_passcode_enable", false) ? sharedPreferences.getString("pref_auto_lock", getString(2131951801)) : null;
                String string2 = getString(2131951819);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                Resources resources = getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // The two arrays are parallel: the one read next holds stored values, and this one
                // holds their labels at the same index. For example, a stored value equal to the
                // third value entry gives the third label as the summary, while a value found
                // nowhere keeps the default.
                String[] pinArray = resources.getStringArray(2130903042);
                Intrinsics.checkNotNullExpressionValue(pinArray, "getStringArray(...)");
                String[] pinArray1 = resources.getStringArray(2130903043);
                Intrinsics.checkNotNullExpressionValue(pinArray1, "getStringArray(...)");
                int length = pinArray1.length;
                // Linear search that stops at the first match.
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (Intrinsics.areEqual(pinArray1[i], string)) {
                        String str = pinArray[i];
                        Intrinsics.checkNotNullExpressionValue(str, "get(...)");
                        string2 = str;
                        break;
                    } else {
                        i++;
                    }
                }
                preference.setSummary(string2);
            }
            ListPreference listPreference = this.darkModePref;
            // Each list preference's summary is recomputed by PreferenceSummaries on every resume.
            if (listPreference != null) {
                listPreference.setSummary(PreferenceSummaries.summaryOf(listPreference));
            }
            ListPreference listPreference2 = this.messageFontPref;
            if (listPreference2 != null) {
                listPreference2.setSummary(PreferenceSummaries.summaryOf(listPreference2));
            }
            ListPreference listPreference3 = this.languagePref;
            if (listPreference3 != null) {
                listPreference3.setSummary(PreferenceSummaries.summaryOf(listPreference3));
            }
            ListPreference listPreference4 = this.autoDeleteRequestsPref;
            if (listPreference4 != null) {
                listPreference4.setSummary(PreferenceSummaries.summaryOf(listPreference4));
                return;
            }
            return;
        }
        // Reached only when SettingsActivity's binding is null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LiveData b_2 = ((SharedLiveDataHolder) this.viewModel.getValue()).sharedLiveData;
        // getView is non-null here because onViewCreated follows onCreateView. The view lifecycle
        // owner is therefore used, and the observer is removed when the view is destroyed.
        LifecycleOwner viewLifecycleOwner = getView() != null ? getViewLifecycleOwner() : null;
        if (viewLifecycleOwner != null) {
            ActivityCallback activityCallback = new ActivityCallback(8, this);
            ForwardingObserver dispatchingCallback = new ForwardingObserver(activityCallback, 13);
            b_2.observe(viewLifecycleOwner, dispatchingCallback);
            return;
        }
        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
    }

    /**
     * The fields are filled before any listener is attached. Change listeners are kinds 1 and 4,
     * click listeners kinds 0, 2, 3, 5 and 6.
     */
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String str) {
        // The XML must be loaded before the findPreference calls below, which return null for keys
        // that are not present.
        setPreferencesFromResource(2132148228, str);
        this.passcodePref = findPreference("pref_passcode");
        // These casts throw ClassCastException if the XML declares a different preference type for
        // the key.
        this.darkModePref = (ListPreference) findPreference("pref_dark_mode");
        this.messageFontPref = (ListPreference) findPreference("pref_message_font");
        this.messageColorPref = findPreference("pref_message_color");
        this.languagePref = (ListPreference) findPreference("pref_language");
        this.termsPref = findPreference("pref_terms");
        this.privacyPref = findPreference("pref_privacy");
        this.autoDeleteRequestsPref = (ListPreference) findPreference("pref_auto_delete_requests");
        Preference preference = findPreference("pref_app_version");
        if (preference != null) {
            String t = getString(2131951663);
            Intrinsics.checkNotNullExpressionValue(t, "getString(...)");
            // The summary is a format string filled with a fixed version string and number, and it
            // is replaced only when it differs from the current summary.
            String format = String.format(t, Arrays.copyOf(new Object[]{"3.1.2h", Integer.valueOf(3103)}, 2));
            if (!TextUtils.equals(format, preference.getSummary())) {
                preference.setSummary(format);
            }
        }
        Preference preference2 = this.passcodePref;
        if (preference2 != null) {
            preference2.setOnPreferenceClickListener(new SettingsClickHandler(this, 0));
        }
        Preference preference3 = this.darkModePref;
        if (preference3 != null) {
            preference3.setOnPreferenceChangeListener(new SettingsClickHandler(this, 1));
        }
        Preference preference4 = this.messageFontPref;
        if (preference4 != null) {
            // The font preference gets both a DispatchingCallback for changes and a click handler
            // of kind 2, which opens MessageFontFragment.
            preference4.setOnPreferenceChangeListener(new DispatchingCallback(12));
        }
        Preference preference5 = this.messageFontPref;
        if (preference5 != null) {
            preference5.setOnPreferenceClickListener(new SettingsClickHandler(this, 2));
        }
        Preference preference6 = this.messageColorPref;
        if (preference6 != null) {
            preference6.setOnPreferenceClickListener(new SettingsClickHandler(this, 3));
        }
        Preference preference7 = this.languagePref;
        if (preference7 != null) {
            preference7.setOnPreferenceChangeListener(new SettingsClickHandler(this, 4));
        }
        Preference preference8 = this.termsPref;
        if (preference8 != null) {
            preference8.setOnPreferenceClickListener(new SettingsClickHandler(this, 5));
        }
        Preference preference9 = this.privacyPref;
        if (preference9 != null) {
            preference9.setOnPreferenceClickListener(new SettingsClickHandler(this, 6));
        }
        Preference preference10 = this.autoDeleteRequestsPref;
        if (preference10 != null) {
            preference10.setOnPreferenceChangeListener(new DispatchingCallback(13));
        }
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference dialogPreference) {
        // The message font preference shows its own picker instead of the default dialog
        if (dialogPreference instanceof MessageFontListPreference) {
            return;
        }
        super.onDisplayPreferenceDialog(dialogPreference);
    }
}
