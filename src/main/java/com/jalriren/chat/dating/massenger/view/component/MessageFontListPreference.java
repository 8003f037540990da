package com.jalriren.chat.dating.massenger.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

/**
 * The message-font item of the settings (pref_message_font). It keeps a ListPreference's value and
 * entries, but SettingsFragment2 shows MessageFontFragment for it instead of the list dialog.
 */
public class MessageFontListPreference extends ListPreference {
    public MessageFontListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
