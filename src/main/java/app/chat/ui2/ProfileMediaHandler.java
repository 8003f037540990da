/*
 * Serves a MediaPickerFragment as both a window-insets listener and an activity-result callback,
 * and kind chooses which result it handles. Insets are stored on the fragment and applied as
 * padding to its root view. Kind 0 turns a returned URI into a single MediaGallery, hands it back
 * through a fragment result or the fragment's gallery callbacks, and then dismisses the picker.
 * Every other kind reads a returned path and forwards it to a video editor or to the photo crop
 * screen through the fragment's crop launcher.
 */
package app.chat.ui2;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import app.util.VideoEditorIntents;
import kotlin.collections.CollectionsKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import app.binding.VideoEditorBinding;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalriren.chat.dating.massenger.model.entity.MediaGallery;
import com.jalriren.chat.dating.massenger.view.CropPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public final class ProfileMediaHandler implements ActivityResultCallback, OnApplyWindowInsetsListener {
    /**
     * Read only by onActivityResult; onApplyWindowInsets behaves the same for every kind.
     */
    public final int kind;
    public final MediaPickerFragment owner;

    public ProfileMediaHandler(MediaPickerFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, "v");
        Insets systemInsets = insets.getInsets(647);
        MediaPickerFragment owner = this.owner;
        owner.setSystemBarInsets(systemInsets);
        VideoEditorBinding videoEditorBinding = owner.themeHelper;
        if (videoEditorBinding != null) {
            View root = (ConstraintLayout) videoEditorBinding.root;
            if (root != null) {
                int right = systemInsets.right;
                int left = systemInsets.left;
                int bottom = systemInsets.bottom;
                // The top padding stays as it is, while left, right and bottom take the system
                // insets. Returning CONSUMED passes consumed insets on to the child views.
                root.setPadding(left, root.getPaddingTop(), right, bottom);
            }
        }
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onActivityResult(Object o) {
        int kind = this.kind;
        String s = "";
        MediaPickerFragment owner = this.owner;
        switch (kind) {
            case 0:
                {
                    ActivityResult result = (ActivityResult) o;
                    Intrinsics.checkNotNullParameter(result, "result");
                    // -1 is Activity.RESULT_OK. A cancelled result, or one without data, delivers
                    // nothing and leaves the picker open.
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            String stringExtra;
                            // The uri extra falls back to an empty string when absent, and the
                            // pickVideo extra, false by default, is passed as the item's flag.
                            List list = CollectionsKt.listOf(new MediaGallery(0,
                                    (stringExtra = data.getStringExtra("uri")) == null ? "" : stringExtra, "", 0, 0L, 0L,
                                    data.getBooleanExtra("pickVideo", false), ""));
                            // Exactly one of three paths is taken: a fragment result under
                            // screenshotPath holding an ArrayList copy of the single item, the
                            // single-item callback, or the list callback. When the callbacks
                            // object is null the item is dropped, but the picker is still
                            // dismissed.
                            if (owner.resultOnFragment) {
                                ArrayList list1 = new ArrayList<>(list);
                                FragmentKt.setFragmentResult(owner, "screenshotPath", BundleKt.bundleOf(new Pair("screenshotPath", list1)));
                            } else if (owner.isSingleSelection()) {
                                GalleryCallbacks pickListener = owner.getGalleryCallbacks();
                                if (pickListener != null) {
                                    pickListener.onMediaPicked((MediaGallery) list.get(0));
                                }
                            } else {
                                GalleryCallbacks pickListener = owner.getGalleryCallbacks();
                                if (pickListener != null) {
                                    pickListener.onMediaListPicked(list);
                                }
                            }
                            owner.dismiss();
                        }
                    }
                    return;
                }
            default:
                {
                    // The launcher is fetched before the result code is checked, so it is read
                    // even for a cancelled result.
                    ActivityResultLauncher cropLauncher = owner.getCropResultLauncher();
                    ActivityResult result = (ActivityResult) o;
                    Intrinsics.checkNotNullParameter(result, "result");
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            String stringExtra = data.getStringExtra("path");
                            if (stringExtra != null) {
                                s = stringExtra;
                            }
                            // With hasVideo the path goes to the video editor intent. Otherwise it
                            // goes to CropPhotoActivity as the uri extra, together with the
                            // fragment's forceCircleCrop flag.
                            if (data.getBooleanExtra("hasVideo", false)) {
                                cropLauncher.launch(VideoEditorIntents.create(owner.requireContext(), s));
                            } else {
                                Context context = owner.requireContext();
                                boolean forceCircle = owner.forceCircleCrop;
                                Intent intent = new Intent(context, CropPhotoActivity.class);
                                intent.putExtra("uri", s);
                                intent.putExtra("forceCircle", forceCircle);
                                cropLauncher.launch(intent);
                            }
                            // Cleared only after an editor or crop screen has been launched.
                            owner.needsReset = false;
                        }
                    }
                    return;
                }
        }
    }
}
