/*
 * Builds the gallery view model's full media list and folder names from the device MediaStore,
 * then posts both. Without a storage permission the list is empty. With one it is a camera
 * placeholder, every image, and every video when pickVideo is set, sorted newest first. Folder
 * names begin with folderName, or "Gallery" when it is unset, followed by each new bucket name in
 * the order queryMedia meets it.
 */
package app.profile;

import app.core.AppContextHolder;
import app.permission.PermissionUtils;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class GalleryLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GalleryViewModel viewModel;

    public GalleryLoadCoroutine(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GalleryLoadCoroutine coroutine = (GalleryLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GalleryLoadCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GalleryViewModel galleryViewModel = viewModel;
        String folderType = galleryViewModel.folderName;
        String[] folderArray = new String[]{folderType == null ? "Gallery" : folderType};
        // An insertion-ordered set seeded with one name, so the seed stays at index 0 of
        // folderNames and repeated bucket names are added only once.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(1));
        ArraysKt.toCollection(folderArray, linkedHashSet);
        Context context = App.context;
        // Holding any one of the storage permissions is enough to run the queries.
        boolean perm = PermissionUtils.hasAnyPermission(AppContextHolder.getContext(), PermissionUtils.getStoragePermissions());
        List asyncRequest = CollectionsKt.emptyList();
        if (!perm) {
            // No permission: allGalleries becomes the empty list, and folderNames will hold only
            // the seed name.
            galleryViewModel.allGalleries = asyncRequest;
        } else {
            List galleries = CollectionsKt.listOf(new MediaGallery(1, "camera", "camera", 0, Long.MAX_VALUE, 0L, false, ""));
            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(external, "EXTERNAL_CONTENT_URI");
            List imageList = GalleryViewModel.queryMedia(galleryViewModel, external, false, linkedHashSet);
            // Videos are queried only when pickVideo is set; otherwise asyncRequest stays the
            // empty list.
            if (galleryViewModel.pickVideo) {
                Uri externalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                Intrinsics.checkNotNullExpressionValue(externalUri, "EXTERNAL_CONTENT_URI");
                asyncRequest = GalleryViewModel.queryMedia(galleryViewModel, externalUri, true, linkedHashSet);
            }

            // Concatenates camera, images and videos into one new list.
            List withVideo = CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) galleries, (Iterable) imageList), (Iterable) asyncRequest);

            // The comparator swaps its arguments to sort by date descending, and the camera
            // entry's Long.MAX_VALUE date keeps it first. Example: dates 100, 300, 200 become 300,
            // 200, 100.
            galleryViewModel.allGalleries = CollectionsKt.sortedWith(withVideo, (Comparator<MediaGallery>) (first, second) -> ComparisonsKt.compareValues(second.getDate(), first.getDate()));
        }
        // Both branches above assign allGalleries, so this check does not fire on this path.
        List allGalleries = galleryViewModel.allGalleries;
        if (allGalleries == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allMediaGallery");
            throw null;
        }
        galleryViewModel.galleries.setValue(allGalleries);
        // Copies the set into a list in insertion order, seed name first.
        galleryViewModel.folderNames.setValue(CollectionsKt.toList(linkedHashSet));
        return Unit.INSTANCE;
    }
}
