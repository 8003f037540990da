package app.chat.ui2;

import com.jalriren.chat.dating.massenger.model.entity.MediaGallery;

import java.util.List;

/**
 * The host implements these to receive gallery results; setLoading takes the loading flag.
 */
public interface GalleryCallbacks {
    void onClear();

    void onMediaSelected(MediaGallery mediaGallery);

    void setLoading(boolean z);

    void showMedia(List<MediaGallery> list);

    /** onMediaSelected under the name the picker's result handler (ProfileMediaHandler) calls. */
    default void onMediaPicked(MediaGallery mediaGallery) {
        onMediaSelected(mediaGallery);
    }

    /** showMedia under the name the picker's result handler (ProfileMediaHandler) calls. */
    default void onMediaListPicked(List<MediaGallery> list) {
        showMedia(list);
    }
}
