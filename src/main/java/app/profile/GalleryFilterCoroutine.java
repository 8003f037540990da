package app.profile;

import androidx.lifecycle.B_2;

import com.jalriren.chat.dating.massenger.model.entity.MediaGallery;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes the gallery list for one folder. Index 0 shows every item; any other index looks up
 * that folder name in folderNamesExposed.
 */
public final class GalleryFilterCoroutine extends z9.h_2 implements G9.p_2 {

    public final int folderIndex;

    public final GalleryViewModel viewModel;

    public GalleryFilterCoroutine(int folderIndex, GalleryViewModel viewModel, x9.d continuation) {
        super(2, continuation);
        this.folderIndex = folderIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        GalleryFilterCoroutine coroutine = (GalleryFilterCoroutine) l((R9.w_2) obj, (x9.d) obj2);
        t9.m_2 unit = t9.m_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final x9.d l(Object obj, x9.d continuation) {
        return new GalleryFilterCoroutine(folderIndex, viewModel, continuation);
    }

    @Override
    public final Object o(Object obj) {
        GalleryViewModel galleryViewModel = viewModel;
        B_2 liveData = galleryViewModel.galleries;
        y9.a_2 suspended = y9.a_2.COROUTINE_SUSPENDED;
        W4.F6_2.b(obj);
        t9.m_2 unit = t9.m_2.a;
        int index = folderIndex;
        // Index 0 publishes allGalleries unchanged, so the load coroutine must have filled it
        // first or this throws.
        if (index == 0) {
            List allGalleries = galleryViewModel.allGalleries;
            if (allGalleries == null) {
                H9.k_2.l("allMediaGallery");
                throw null;
            }
            liveData.i(allGalleries);
        } else {
            List folderList = (List) galleryViewModel.folderNamesExposed.d();
            // folderIndex must lie within the published folder list, because List.get throws for
            // an index past its end.
            String foldrName = folderList != null ? (String) folderList.get(index) : null;
            // The result list is seeded with a single camera entry, so that entry sits ahead of
            // any matching items.
            ArrayList filteredList = u9.k_2.e(new MediaGallery[]{new MediaGallery(1, "camera", "camera", 0, Long.MAX_VALUE, 0L, false, null, 232, null)});
            List allList = galleryViewModel.allGalleries;
            if (allList == null) {
                H9.k_2.l("allMediaGallery");
                throw null;
            }
            for (MediaGallery mediaGallery : (List<MediaGallery>) allList) {
                if (H9.k_2.b(mediaGallery.getFolder(), foldrName)) {
                    filteredList.add(mediaGallery);
                }
            }
            liveData.i(filteredList);
        }
        return unit;
    }
}
