package app.profile;

import app.core.AppContextHolder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.E_2;
import androidx.lifecycle.S_2;
import androidx.lifecycle.T_2;

import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads pickVideo from saved state and starts loading media as soon as the view model is
 * constructed.
 */
public final class GalleryViewModel extends UserViewModel {

    public final E_2 folderNames;

    public final E_2 folderNamesExposed;

    public final E_2 galleries;

    public final E_2 galleriesExposed;

    public List allGalleries;

    public final boolean pickVideo;

    public String folderName;

    public GalleryViewModel(S_2 savedStateHandle) {
        H9.k_2.g(savedStateHandle, "savedStateHandle");
        super();
        Boolean bool = (Boolean) savedStateHandle.b("pickVideo");
        // A missing pickVideo argument means images only.
        this.pickVideo = bool != null ? bool.booleanValue() : false;
        this.galleries = new E_2();
        // Each exposed field is the same object as its source field, not a separate copy.
        this.galleriesExposed = this.galleries;
        this.folderNames = new E_2();
        this.folderNamesExposed = this.folderNames;
        loadGalleries();
    }

    /**
     * Each row is added at the head of the list, so the last row read comes first. The folder name
     * of every row is also added to folderSet.
     */
    public static final LinkedList queryMedia(GalleryViewModel viewModel, Uri uri, boolean isVideo, LinkedHashSet folderSet) {
        LinkedList mediaList = new LinkedList();
        String[] terminationColumn = isVideo ? new String[]{"_data", "bucket_display_name", "date_added", "duration"} : new String[]{"_data", "bucket_display_name", "date_added"};
        Cursor cursors;
        try {
            Context context = App.appContext;
            cursors = AppContextHolder.getAppContext().getContentResolver().query(uri, terminationColumn, null, null, null);
        } catch (SecurityException e) {
            e.printStackTrace();
            return mediaList;
        }
        if (cursors != null) {
            try {
                int maxTerminatedColumns = cursors.getColumnIndexOrThrow("_data");
                int folderColumn = cursors.getColumnIndexOrThrow("bucket_display_name");
                int timeColumn = cursors.getColumnIndexOrThrow("date_added");
                // The duration column is looked up only for videos; for images the index 0 is
                // never read.
                int durationColumn = isVideo ? cursors.getColumnIndexOrThrow("duration") : 0;
                while (cursors.moveToNext()) {
                    // A failure on one row is printed and skipped, and later rows are still read.
                    try {
                        String folderNames = cursors.getString(folderColumn);
                        H9.k_2.d(folderNames);
                        String parameterPath = cursors.getString(maxTerminatedColumns);
                        H9.k_2.d(parameterPath);
                        long timeMillis = cursors.getLong(timeColumn);
                        long durationMillis = isVideo ? cursors.getLong(durationColumn) : 0L;
                        try {
                            folderSet.add(folderNames);
                            mediaList.addFirst(new MediaGallery(0, parameterPath, folderNames, 0, timeMillis, durationMillis, isVideo, null, 136, null));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable tbl) {
                try {
                    throw tbl;
                } finally {
                    U4.y_2.a(cursors, tbl);
                }
            }
        }
        U4.y_2.a(cursors, null);
        return mediaList;
    }

    /**
     * Each call starts a new GalleryLoadCoroutine, which rebuilds the folder set from scratch.
     */
    public final void loadGalleries() {
        R9.y_2.r(T_2.g(this), dispatcher, null, new GalleryLoadCoroutine(this, null), 2);
    }
}
