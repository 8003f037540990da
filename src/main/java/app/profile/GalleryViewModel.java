/*
 * Backs a media picker: loads device images, plus videos when the saved-state flag pickVideo is
 * true, into allGalleries and exposes the shown items and folder names as LiveData. Loading runs
 * GalleryLoadCoroutine in the view-model scope. Choosing a folder by name runs
 * GalleryFilterCoroutine with that name's index, which republishes galleries from allGalleries.
 * Each Exposed field refers to the same LiveData object as its backing field.
 */
package app.profile;

import app.core.AppContextHolder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GalleryViewModel extends UserViewModel {

    public final MutableLiveData<List<String>> folderNames;

    public final MutableLiveData<List<String>> folderNamesExposed;

    public final MutableLiveData<List<MediaGallery>> galleries;

    public final MutableLiveData<List<MediaGallery>> galleriesExposed;

    /**
     * Full unfiltered list from the last load; null until a load completes, and filtering before
     * then throws.
     */
    public List allGalleries;

    public final boolean pickVideo;

    /**
     * Seeds the first folder name on the next load; it is also the picker's query and current
     * selection.
     */
    public String folderName;

    /** The folder shown, by name; null shows every item. Set from the picker's folder dropdown. */
    public final void selectByName(String name) {
        List<String> names = folderNames.getValue();
        // A null name, a missing list or an unknown name maps to 0, the all-items entry, because
        // indexOf returns -1 and Math.max lifts it to 0. Example: names ["Gallery", "Camera"] give
        // 1 for "Camera" and 0 for "Other".
        int index = name == null || names == null ? 0 : Math.max(0, names.indexOf(name));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, new GalleryFilterCoroutine(index, this, null));
    }

    public GalleryViewModel(SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // A missing key means images only.
        Boolean bool = (Boolean) savedStateHandle.get("pickVideo");
        this.pickVideo = bool != null ? bool.booleanValue() : false;
        this.galleries = new MutableLiveData<>();
        this.galleriesExposed = this.galleries;
        this.folderNames = new MutableLiveData<>();
        this.folderNamesExposed = this.folderNames;
        // Loading starts only after the LiveData fields exist, since the load coroutine writes to
        // them.
        loadGalleries();
    }

    /**
     * Reads path, bucket name and added date, plus duration for videos, for each row at uri, adds
     * each bucket name to folderSet, and returns the items with the last row first because each is
     * pushed to the front. A SecurityException on the query, or a null cursor, gives an empty
     * list.
     */
    public static final LinkedList queryMedia(GalleryViewModel viewModel, Uri uri, boolean isVideo, LinkedHashSet folderSet) {
        LinkedList mediaList = new LinkedList();
        String[] terminationColumn = isVideo ? new String[]{"_data", "bucket_display_name", "date_added", "duration"} : new String[]{"_data", "bucket_display_name", "date_added"};
        Cursor cursors;
        try {
            Context context = App.context;
            cursors = AppContextHolder.getContext().getContentResolver().query(uri, terminationColumn, null, null, null);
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
                    try {
                        String folderNames = cursors.getString(folderColumn);
                        // A null bucket name or path throws here and is caught below, so that row
                        // is skipped and the loop goes on.
                        Intrinsics.checkNotNull(folderNames);
                        String parameterPath = cursors.getString(maxTerminatedColumns);
                        Intrinsics.checkNotNull(parameterPath);
                        long timeMillis = cursors.getLong(timeColumn);
                        long durationMillis = isVideo ? cursors.getLong(durationColumn) : 0L;
                        try {
                            folderSet.add(folderNames);
                            mediaList.addFirst(new MediaGallery(0, parameterPath, folderNames, 0, timeMillis, durationMillis, isVideo, ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable tbl) {
                // Any other failure, such as a missing column, closes the cursor and rethrows.
                try {
                    throw tbl;
                } finally {
                    CloseableKt.closeFinally(cursors, tbl);
                }
            }
        }
        CloseableKt.closeFinally(cursors, null);
        return mediaList;
    }

    public final void loadGalleries() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, new GalleryLoadCoroutine(this, null));
    }

    /** The picker's name for loadGalleries: a fresh load, which also drops the selection. */
    public final void clear() {
        loadGalleries();
    }

    /** The picker's filter query: the folder name (folderName). */
    public final String getQuery() {
        return folderName;
    }

    /**
     * Only stores the name; it affects folderNames on the next load, which seeds the list with it.
     */
    public final void setQuery(String query) {
        this.folderName = query;
    }

    /** The folder shown (folderName), as the picker's folder field reads it. */
    public final String getCurrentSelection() {
        return folderName;
    }
}
