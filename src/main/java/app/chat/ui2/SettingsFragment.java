/*
 * Settings screen whose passcode entries follow the stored pref_passcode_enable flag.
 * onCreatePreferences() loads the preference XML, keeps the switch and the change-passcode,
 * fingerprint and auto-lock entries in fields, and attaches listeners. If the switch is already
 * on, it also shows a PasscodeFragment dialog built with the stored PIN. onResume() sets a title
 * text on the host SettingsActivity and re-syncs the switch and the three dependent entries from
 * storage. That re-sync is what turns the switch on after PasscodeToggleListener has rejected the
 * change and opened SetPasscodeActivity.
 */
package app.chat.ui2;

import app.core.AppPrefs;
import app.media.DispatchingCallback;
import app.media.capture.EngineDelegate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.SettingsActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import app.core.PrefsNameProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends PreferenceFragmentCompat {
    public Preference changePasscodePref;
    public Preference fingerprintPref;
    public Preference autoLockPref;
    public SwitchPreferenceCompat passcodeSwitch;

    @Override
    public final void onResume() {
        super.onResume();
        // The cast assumes the host is a SettingsActivity; any other host throws
        // ClassCastException.
        EngineDelegate engineDelegate = ((SettingsActivity) requireActivity()).binding;
        if (engineDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) engineDelegate.secondary).setText(2131952165);
        Context context = requireContext();
        // The flag is read from the preferences file named by PrefsNameProvider, and a missing key
        // counts as disabled.
        boolean z = context.getSharedPreferences(PrefsNameProvider.name(context), 0).getBoolean("pref_passcode_enable", false);
        if (z) {
            // Every field is null-checked because findPreference returns null when the XML lacks
            // that key.
            TwoStatePreference twoStatePreference = this.passcodeSwitch;
            if (twoStatePreference != null) {
                twoStatePreference.setChecked(true);
            }
            Preference preference = this.changePasscodePref;
            if (preference != null) {
                preference.setEnabled(true);
            }
            Preference preference2 = this.fingerprintPref;
            if (preference2 != null) {
                preference2.setEnabled(true);
            }
            Preference preference3 = this.autoLockPref;
            if (preference3 != null) {
                preference3.setEnabled(true);
                return;
            }
            return;
        }
        TwoStatePreference twoStatePreference2 = this.passcodeSwitch;
        if (twoStatePreference2 != null) {
            twoStatePreference2.setChecked(false);
        }
        Preference preference = this.changePasscodePref;
        if (preference != null) {
            preference.setEnabled(false);
        }
        Preference preference2 = this.fingerprintPref;
        if (preference2 != null) {
            preference2.setEnabled(false);
        }
        Preference preference3 = this.autoLockPref;
        if (preference3 != null) {
            preference3.setEnabled(false);
        }
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(2132148229, rootKey);
        Context context = requireContext();
        this.passcodeSwitch = (SwitchPreferenceCompat) findPreference("pref_passcode_enable");
        this.changePasscodePref = findPreference("pref_change_passcode");
        this.fingerprintPref = findPreference("pref_fingerprint");
        Preference autoLock = findPreference("pref_auto_lock");
        this.autoLockPref = autoLock;
        if (autoLock != null) {
            // A ListPreference shows its selected entry as the summary; any other preference type
            // gets an empty summary.
            autoLock.setSummary(autoLock instanceof ListPreference ? ((ListPreference) autoLock).getEntry() : "");
        }
        TwoStatePreference twoStatePreference = this.passcodeSwitch;
        if (twoStatePreference != null) {
            // Two separate PasscodeToggleListener instances are used: one handles changes on the
            // switch, and the other handles clicks on the change-passcode entry.
            twoStatePreference.setOnPreferenceChangeListener(new PasscodeToggleListener(this, context));
        }
        Preference preference2 = this.changePasscodePref;
        if (preference2 != null) {
            preference2.setOnPreferenceClickListener(new PasscodeToggleListener(this, context));
        }
        Preference autoLock2 = this.autoLockPref;
        if (autoLock2 != null) {
            // Changes to auto-lock go to a DispatchingCallback with code 15.
            autoLock2.setOnPreferenceChangeListener(new DispatchingCallback(15));
        }
        // The check uses the switch state as loaded by setPreferencesFromResource, since
        // onResume() has not yet re-synced it at this point.
        if (twoStatePreference != null && twoStatePreference.isChecked()) {
            SharedPreferences sharedPreferences = AppPrefs.prefs;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            // The PIN comes from AppPrefs.prefs, not from the file the fingerprint flag is read
            // from, and a null value becomes the empty string.
            String string = sharedPreferences.getString("passcode", "0000");
            String str = string != null ? string : "";
            // The fingerprint option counts as enabled when the key is unset.
            boolean z = context.getSharedPreferences(PrefsNameProvider.name(context), 0).getBoolean("pref_fingerprint", true);
            FragmentActivity activity = requireActivity();
            PasscodeFragment passcodeFragment = new PasscodeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("appPin", str);
            bundle.putBoolean("isFingerprintEnabled", z);
            passcodeFragment.setArguments(bundle);
            // The dialog is tagged PasscodeDialogFragment in the activity's support fragment
            // manager.
            passcodeFragment.show(activity.getSupportFragmentManager(), "PasscodeDialogFragment");
            return;
        }
    }
}
