/*
 * Static permission helpers around one shared two-entry map of pending result handlers keyed by
 * request code.
 */
package app.permission;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.annimon.stream.operator.ObjFilter;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class PermissionUtils {
    public static final BoundedLinkedHashMap pendingRequests = new BoundedLinkedHashMap();

    /**
     * Keeps the input order: for CAMERA and RECORD_AUDIO with only CAMERA held, the result is just
     * RECORD_AUDIO; an empty input yields an empty array.
     */
    public static String[] getMissingPermissions(Context context, String... strArr) {
        Stream stream = Stream.of(strArr);
        NoBackupOpenHelperFactory noBackupOpenHelperFactory = new NoBackupOpenHelperFactory(context);
        ObjFilter filtered = new ObjFilter((Iterator) stream.iterator(), noBackupOpenHelperFactory);
        ArrayList arrayList = new ArrayList();
        while (filtered.hasNext()) {
            arrayList.add(filtered.next());
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    public static boolean hasPermissions(Context context, String... strArr) {
        // Below API 23 permissions are granted at install, so every check reports true.
        if (Build.VERSION.SDK_INT >= 23) {
            Iterator it = (Iterator) Stream.of(strArr).iterator();
            // The flag starts at 1 and drops to 0 at the first permission not held, which ends the
            // scan; an empty list stays true.
            int i = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (!(ContextCompat.checkSelfPermission(context, (String) it.next()) == 0)) {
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
     * Returns true at the first held permission; on API 23 and later an empty list gives false.
     */
    public static boolean hasAnyPermission(Context context, String... strArr) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        Iterator it = (Iterator) Stream.of(strArr).iterator();
        while (it.hasNext()) {
            if (ContextCompat.checkSelfPermission(context, (String) it.next()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * API 34 and later add the user-selected visual permission to images and video, 33 has images
     * and video, 29 to 32 only read external storage, and older levels read plus write.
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
