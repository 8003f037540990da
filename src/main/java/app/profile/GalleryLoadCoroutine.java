package app.profile;

import app.core.AppContextHolder;
import app.permission.PermissionUtils;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Loads images into the view model's gallery list, plus videos when pickVideo is set, and
 * publishes the folder names it finds.
 */
public final class GalleryLoadCoroutine extends z9.h_2 implements G9.p_2 {

    public final GalleryViewModel viewModel;

    public GalleryLoadCoroutine(GalleryViewModel galleryViewModel, x9.d continuation) {
        super(2, continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        GalleryLoadCoroutine coroutine = (GalleryLoadCoroutine) l((R9.w_2) obj, (x9.d) obj2);
        t9.m_2 unit = t9.m_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final x9.d l(Object obj, x9.d continuation) {
        return new GalleryLoadCoroutine(viewModel, continuation);
    }

    @Override
    public final Object o(Object obj) {
        y9.a_2 suspended = y9.a_2.COROUTINE_SUSPENDED;
        W4.F6_2.b(obj);
        GalleryViewModel galleryViewModel = viewModel;
        String folderType = galleryViewModel.folderName;
        // Falls back to "Gallery" when no folder name was set. The filter coroutine treats folder
        // index 0 as showing every item.
        String[] folderArray = new String[]{folderType == null ? "Gallery" : folderType};
        // LinkedHashSet keeps insertion order and drops duplicates, so each folder name appears
        // once, in the order it was first met.
        LinkedHashSet linkedHashSet = new LinkedHashSet(u9.w_2.a(1));
        u9.i_2.q(folderArray, linkedHashSet);
        Context context = App.appContext;
        boolean perm = PermissionUtils.hasAnyPermission(AppContextHolder.getAppContext(), PermissionUtils.getStoragePermissions());
        List asyncRequest = u9.s_2.a;
        // Without storage permission, MediaStore is never queried and the list keeps the value
        // first assigned to asyncRequest.
        if (!perm) {
            galleryViewModel.allGalleries = asyncRequest;
        } else {
            // The camera entry carries Long.MAX_VALUE as its time, the largest possible long.
            List galleries = W4.O6_2.b(new MediaGallery(1, "camera", "camera", 0, Long.MAX_VALUE, 0L, false, null, 232, null));
            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            H9.k_2.f(external, "EXTERNAL_CONTENT_URI");
            List imageList = GalleryViewModel.queryMedia(galleryViewModel, external, false, linkedHashSet);
            // Videos are queried only when pickVideo was passed as true. Otherwise asyncRequest
            // keeps its initial value in the concatenation below.
            if (galleryViewModel.pickVideo) {
                Uri externalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                H9.k_2.f(externalUri, "EXTERNAL_CONTENT_URI");
                asyncRequest = GalleryViewModel.queryMedia(galleryViewModel, externalUri, true, linkedHashSet);
            }

            List withVideo = u9.j_2.r(u9.j_2.r(galleries, imageList), asyncRequest);

            galleryViewModel.allGalleries = u9.j_2.v(withVideo, new B.h_2(4));
        }
        List allGalleries = galleryViewModel.allGalleries;
        if (allGalleries == null) {
            H9.k_2.l("allMediaGallery");
            throw null;
        }
        // Galleries are published before folder names, and both come from data gathered in this
        // same run.
        galleryViewModel.galleries.i(allGalleries);
        galleryViewModel.folderNames.i(u9.j_2.z(linkedHashSet));
        return t9.m_2.a;
    }
}
