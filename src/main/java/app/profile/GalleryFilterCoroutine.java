/*
 * Narrows the gallery view model's loaded media to one folder and posts the result to its
 * galleries LiveData. Index 0 publishes allGalleries unchanged. Any other index is looked up in
 * folderNamesExposed and yields a camera placeholder followed by every item whose folder equals
 * that name. It never suspends, so invoke runs it to completion in one call, and allGalleries must
 * already be set by GalleryLoadCoroutine or it throws.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import com.jalriren.chat.dating.massenger.model.entity.MediaGallery;

import java.util.ArrayList;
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

public final class GalleryFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Position in the folder-name list: 0 means every item, any other value indexes
     * folderNamesExposed.
     */
    public final int folderIndex;

    public final GalleryViewModel viewModel;

    public GalleryFilterCoroutine(int folderIndex, GalleryViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.folderIndex = folderIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create returns a fresh instance bound to the given continuation, carrying the same index
        // and view model.
        GalleryFilterCoroutine coroutine = (GalleryFilterCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GalleryFilterCoroutine(folderIndex, viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GalleryViewModel galleryViewModel = viewModel;
        MutableLiveData liveData = galleryViewModel.galleries;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        int index = folderIndex;
        // Index 0 is the seed entry GalleryLoadCoroutine puts first in folderNames, so it stands
        // for all folders.
        if (index == 0) {
            List allGalleries = galleryViewModel.allGalleries;
            if (allGalleries == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allMediaGallery");
                throw null;
            }
            liveData.setValue(allGalleries);
        } else {
            List folderList = (List) galleryViewModel.folderNamesExposed.getValue();
            // A null folder list gives a null name, which matches only items whose folder is also
            // null. Example: names ["Gallery", "Screenshots"] with index 1 keeps only items in
            // "Screenshots".
            String foldrName = folderList != null ? (String) folderList.get(index) : null;
            // The camera entry always comes first in a filtered list, followed by the matching
            // items in allGalleries order.
            ArrayList filteredList = CollectionsKt.arrayListOf(new MediaGallery[]{new MediaGallery(1, "camera", "camera", 0, Long.MAX_VALUE, 0L, false, "")});
            List allList = galleryViewModel.allGalleries;
            if (allList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allMediaGallery");
                throw null;
            }
            for (MediaGallery mediaGallery : (List<MediaGallery>) allList) {
                if (Intrinsics.areEqual(mediaGallery.getFolder(), foldrName)) {
                    filteredList.add(mediaGallery);
                }
            }
            liveData.setValue(filteredList);
        }
        return unit;
    }
}
