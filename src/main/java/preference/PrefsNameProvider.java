package preference;

import android.content.Context;

/** The default preferences file's name (app.core.PrefsNameProvider) under the names these callers use. */
public final class PrefsNameProvider {
    private PrefsNameProvider() {
    }

    public static String getName(Context context) {
        return app.core.PrefsNameProvider.name(context);
    }

    public static String getDefaultName(Context context) {
        return app.core.PrefsNameProvider.name(context);
    }
}
