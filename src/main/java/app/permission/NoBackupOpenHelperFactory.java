/*
 * Serves two unrelated roles over one stored Context. As an open-helper factory it builds a
 * framework SQLite helper for a named database from the configuration's name and callback. As a
 * Predicate it passes the permission names the context does not hold, and getMissingPermissions
 * uses it as its stream filter.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.annimon.stream.function.Predicate;

import android.content.Context;

public final class NoBackupOpenHelperFactory implements SupportSQLiteOpenHelper.Factory, Predicate<String> {
    public final Context context;

    public NoBackupOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        String name = (String) configuration.name;
        SupportSQLiteOpenHelper.Callback callback = (SupportSQLiteOpenHelper.Callback) configuration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Null and zero-length names both fail here, so only named configurations reach the
        // helper.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkSQLiteOpenHelper(this.context, name, callback, true, true);
    }

    /** Keeps the permissions the context doesn't hold (PermissionUtils.getMissingPermissions). */
    @Override
    public boolean test(String permission) {
        // checkSelfPermission returns 0 when granted, so any other value passes the filter.
        return ContextCompat.checkSelfPermission(this.context, permission) != 0;
    }
}
