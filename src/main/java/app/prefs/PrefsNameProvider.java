package app.prefs;

import android.content.Context;

/** The default preferences file's name (app.core.PrefsNameProvider) under the name ColorThemeDialogFragment uses. */
public final class PrefsNameProvider {
    private PrefsNameProvider() {
    }

    public static String getPrefsName(Context context) {
        return app.core.PrefsNameProvider.name(context);
    }
}
