/*
 * Listens to the passcode settings in two roles. As the change listener on the enable switch,
 * turning it on opens SetPasscodeActivity and rejects the change, while turning it off accepts the
 * change and disables the change-passcode, fingerprint and auto-lock entries. As the click
 * listener on the change-passcode entry, it opens the same activity. Both roles read the
 * SettingsFragment's preference fields.
 */
package app.chat.ui2;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.jalriren.chat.dating.massenger.view.SetPasscodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PasscodeToggleListener implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;
    public final Context context;

    public PasscodeToggleListener(SettingsFragment settingsFragment, Context context) {
        this.settingsFragment = settingsFragment;
        this.context = context;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        Intrinsics.checkNotNullParameter(value, "newValue");
        // The cast throws ClassCastException if the new value is not a Boolean.
        boolean enabled = (Boolean) value;
        SettingsFragment settings = this.settingsFragment;
        if (enabled) {
            Intent intent = new Intent(this.context, SetPasscodeActivity.class);
            settings.startActivity(intent);
            // Returning false rejects the change, so the switch stays off here. onResume() later sets it
            // from the stored pref_passcode_enable value.
            return false;
        }
        // Each dependent entry is null-checked, since its field stays null when the preference XML
        // lacks that key.
        Preference changePasscode = settings.changePasscodePref;
        if (changePasscode != null) changePasscode.setEnabled(false);
        Preference fingerprint = settings.fingerprintPref;
        if (fingerprint != null) fingerprint.setEnabled(false);
        Preference autoLock = settings.autoLockPref;
        if (autoLock != null) autoLock.setEnabled(false);
        // Accepting lets the switch turn off. This branch only disables the three dependent
        // entries and writes no stored passcode data.
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(this.context, SetPasscodeActivity.class);
        this.settingsFragment.startActivity(intent);
        return true;
    }
}
