/*
 * Handles the buttons of the colour theme dialog, with the action number choosing the behaviour.
 * Action 0 closes the dialog. Action 1 resolves the three colours from the current theme, repaints
 * the preview, returns the three sliders to 0 and stores -100 for each colour key. Actions 2 to 4
 * store the fragment's current colours under the same keys in AppPrefs.prefs. Action 5 and all
 * higher values write a dark-mode string to the preferences file named by PrefsNameProvider and
 * recreate the activity. The colour fields are shared with ColorChangeListener, which updates them
 * as the sliders move.
 */
package app.chat.ui2;

import preference.PrefsNameProvider;

import app.core.AppPrefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.ActivityLoginBinding;

public final class ColorResetClickListener implements View.OnClickListener {
    /**
     * Chooses the behaviour: 0 closes, 1 resets to theme colours, 2 to 4 save the current colours,
     * and 5 or above switch the dark-mode preference.
     */
    public final int action;
    public final ColorThemeDialogFragment outerThis;

    public ColorResetClickListener(ColorThemeDialogFragment colorThemeDialogFragment, int i) {
        this.action = i;
        this.outerThis = colorThemeDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ColorThemeDialogFragment colorThemeDialogFragment = this.outerThis;
        switch (i) {
            case 0:
                // Closes the dialog; no preference is written on this path.
                colorThemeDialogFragment.dismiss();
                return;
            case 1:
                Context requireContext = colorThemeDialogFragment.requireContext();

                // Reset to the colours of the current theme
                TypedValue typedValue = new TypedValue();
                requireContext.getTheme().resolveAttribute(2130969017, typedValue, true);
                // Because resolveRefs is true, theme references are followed, so data holds the
                // final value. The three lookups fill the text, bubble start and bubble end
                // colours in that order.
                colorThemeDialogFragment.textColor = typedValue.data;

                TypedValue typedValue2 = new TypedValue();
                requireContext.getTheme().resolveAttribute(2130969010, typedValue2, true);
                colorThemeDialogFragment.bubbleStartColor = typedValue2.data;

                TypedValue typedValue3 = new TypedValue();
                requireContext.getTheme().resolveAttribute(2130969009, typedValue3, true);
                colorThemeDialogFragment.bubbleEndColor = typedValue3.data;

                // Update preview UI
                ActivityLoginBinding binding = colorThemeDialogFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) binding.previewText).setTextColor(colorThemeDialogFragment.textColor);
                if (colorThemeDialogFragment.bubbleDrawable != null) {
                    colorThemeDialogFragment.bubbleDrawable.setColors(new int[]{colorThemeDialogFragment.bubbleEndColor, colorThemeDialogFragment.bubbleStartColor});
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bubbleDrawable");
                    throw null;
                }

                // Reset SeekBars to default positions
                ActivityLoginBinding binding2 = colorThemeDialogFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ColorSeekBar) binding2.textColorSeekBar).setProgress(0);
                ActivityLoginBinding binding3 = colorThemeDialogFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ColorSeekBar) binding3.bubbleStartSeekBar).setProgress(0);
                ActivityLoginBinding binding4 = colorThemeDialogFragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ColorSeekBar) binding4.bubbleEndSeekBar).setProgress(0);

                // Reset stored colours to -100
                SharedPreferences prefs = AppPrefs.prefs;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // These are the same three keys that actions 2 to 4 write, so a later save
                // overwrites the -100 values.
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("messageTextColor", -100);
                edit.putInt("messageBubbleStartColor", -100);
                edit.putInt("messageBubbleEndColor", -100);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the click returns without waiting for storage.
                edit.apply();
                return;
            case 2:
                // Actions 2, 3 and 4 run identical code. Each copies the three colours last set by
                // the sliders or by a reset into AppPrefs.prefs, which must already be
                // initialised.
                int i2 = colorThemeDialogFragment.textColor;
                int i3 = colorThemeDialogFragment.bubbleStartColor;
                int i4 = colorThemeDialogFragment.bubbleEndColor;
                SharedPreferences prefs2 = AppPrefs.prefs;
                if (prefs2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor edit2 = prefs2.edit();
                edit2.putInt("messageTextColor", i2);
                edit2.putInt("messageBubbleStartColor", i3);
                edit2.putInt("messageBubbleEndColor", i4);
                edit2.apply();
                return;
            case 3:
                int i5 = colorThemeDialogFragment.textColor;
                int i6 = colorThemeDialogFragment.bubbleStartColor;
                int i7 = colorThemeDialogFragment.bubbleEndColor;
                SharedPreferences prefs3 = AppPrefs.prefs;
                if (prefs3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor edit3 = prefs3.edit();
                edit3.putInt("messageTextColor", i5);
                edit3.putInt("messageBubbleStartColor", i6);
                edit3.putInt("messageBubbleEndColor", i7);
                edit3.apply();
                return;
            case 4:
                int i8 = colorThemeDialogFragment.textColor;
                int i9 = colorThemeDialogFragment.bubbleStartColor;
                int i10 = colorThemeDialogFragment.bubbleEndColor;
                SharedPreferences prefs4 = AppPrefs.prefs;
                if (prefs4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor edit4 = prefs4.edit();
                edit4.putInt("messageTextColor", i8);
                edit4.putInt("messageBubbleStartColor", i9);
                edit4.putInt("messageBubbleEndColor", i10);
                edit4.apply();
                return;
            case 5:
                // Stores the mode as the string "2", not as an int, in the preferences file named
                // by PrefsNameProvider. It then recreates the host activity.
                Context contextLight = colorThemeDialogFragment.requireContext();
                SharedPreferences sharedPreferencesLight =
                        contextLight.getSharedPreferences(PrefsNameProvider.getName(contextLight), Context.MODE_PRIVATE);

                SharedPreferences.Editor editorLight = sharedPreferencesLight.edit();
                editorLight.putString("pref_dark_mode", String.valueOf(2));
                editorLight.apply();

                // recreate() only schedules the rebuild, so the lines after it still run against
                // the current binding.
                colorThemeDialogFragment.requireActivity().recreate();
                ActivityLoginBinding binding5 = colorThemeDialogFragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCheckBox) binding5.darkModeCheckBox).setChecked(false);
                break;
            default:
                // Runs the same sequence as action 5 but stores "1". It also unchecks the
                // dark-mode box afterwards.
                Context contextDark = colorThemeDialogFragment.requireContext();
                SharedPreferences sharedPreferencesDark =
                        contextDark.getSharedPreferences(PrefsNameProvider.getName(contextDark), Context.MODE_PRIVATE);

                SharedPreferences.Editor editorDark = sharedPreferencesDark.edit();
                editorDark.putString("pref_dark_mode", String.valueOf(1));
                editorDark.apply();

                colorThemeDialogFragment.requireActivity().recreate();
                ActivityLoginBinding binding6 = colorThemeDialogFragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCheckBox) binding6.darkModeCheckBox).setChecked(false);
                break;
        }
    }
}
