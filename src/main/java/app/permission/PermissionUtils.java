package app.permission;

import E.f_2;

import W2.a_2;

import Y2.b_2;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class PermissionUtils {
    /**
     * All requests share this map of handlers keyed by request code. Hold its lock when touching
     * it.
     */
    public static final BoundedLinkedHashMap pendingRequests = new BoundedLinkedHashMap();

    /**
     * Collects what the filtering iterator yields, keeping input order. Empty input gives an empty
     * array.
     */
    public static String[] getMissingPermissions(Context context, String... strArr) {
        a_2 stream = a_2.d(strArr);
        NoBackupOpenHelperFactory noBackupOpenHelperFactory = new NoBackupOpenHelperFactory(context);
        b_2 filtered = new b_2((Iterator) stream.b, noBackupOpenHelperFactory);
        ArrayList arrayList = new ArrayList();
        while (filtered.hasNext()) {
            arrayList.add(filtered.next());
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    public static boolean hasPermissions(Context context, String... strArr) {
        // Below API 23 everything counts as held, because permissions are granted at install.
        // Empty input returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            Iterator it = (Iterator) a_2.d(strArr).b;
            int i = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (!(f_2.a(context, (String) it.next()) == 0)) {
                    i = 0;
                    break;
                }
            }
            if (i != 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * One held permission is enough. On API 23+ empty input returns false, but below API 23 it
     * returns true.
     */
    public static boolean hasAnyPermission(Context context, String... strArr) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        Iterator it = (Iterator) a_2.d(strArr).b;
        while (it.hasNext()) {
            if (f_2.a(context, (String) it.next()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Levels are checked newest first: 34+ adds partial media selection, 33 splits images and
     * video, and 29+ needs only read access.
     */
    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 34) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
