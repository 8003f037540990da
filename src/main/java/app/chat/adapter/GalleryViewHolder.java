/*
 * Binds and handles taps for one cell of a media picker grid, either the camera tile or a photo or
 * video item. Each holder shares its adapter's selection list, counters and callbacks with every
 * other holder. The constructor used fixes mode, and onClick and bind branch on it. A tap on an
 * item first passes a video size check, then either toggles a numbered selection or records
 * whether the single pick is a video, and finally reports to the adapter's callback. bind loads a
 * downscaled thumbnail and shows the duration and selection badge.
 */
package app.chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.binding.CoreTask;
import app.binding.GalleryItemBinding;
import app.ui.handlers.BaseActivity;
import app.ui.handlers.ChatCallbackDispatcher;
import app.util.DurationFormat;
import app.permission.PermissionUtils;

public final class GalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Object binding;
    public final MediaGalleryAdapter adapter;
    // 0: camera tile, 1: media item
    public final int mode;

    /**
     * Camera-tile holder: only the camera button, not the whole cell, responds to taps.
     */
    public GalleryViewHolder(MediaGalleryAdapter adapter, CoreTask binding) {
        super((ConstraintLayout) binding.root);
        this.mode = 0;
        this.adapter = adapter;
        this.binding = binding;
        ConstraintLayout root = (ConstraintLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ((AppCompatImageButton) binding.cameraButton).setOnClickListener(this);
    }

    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                Function0<Unit> listener = this.adapter.listener;
                if (listener != null) {
                    listener.invoke();
                }
                break;
            default:
                // Payload for partial item refreshes
                Byte payload = (byte) 1;
                // The position is NO_POSITION while the holder is detached from adapter data, and
                // the tap is dropped rather than indexing the item list with it.
                int position = this.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                MediaGalleryAdapter adapter = this.adapter;
                // Shared ordered list of picks; a gallery's selectedNumber is its 1-based place in
                // this list, and 0 means unselected.
                ArrayList selected = adapter.selectedItems;
                MediaGallery gallery = (MediaGallery) adapter.getItems().get(position);
                if (gallery.isVideo()) {
                    File file = new File(gallery.getUri());
                    // File.length() gives 0 for a missing or unreadable file, so such a video
                    // passes the size check.
                    long length = file.length();
                    OwnerUser owner = adapter.owner;

                    // Videos must stay below the user's message size limit
                    long limit = (owner != null ? owner.getMaxMsgFileSize() : 10000000L) - 100000;
                    // Worked case: with no owner the limit is 10,000,000 - 100,000 = 9,900,000
                    // bytes. A 9,950,000-byte video is refused, and nothing is selected or
                    // reported.
                    if (length > limit) {
                        Context context = adapter.context;
                        // A string resource is shown only from a BaseActivity context; otherwise
                        // the refusal is silent.
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).showToast(context.getString(2131951912));
                        }
                        return;
                    }
                }

                // In multi-select mode each tap toggles the item in or out of the selection.
                if (adapter.selectable) {
                    if (gallery.getSelectedNumber() == 0) {
                        selected.add(gallery);
                        // The number is assigned after the add, so the first pick gets 1 and the
                        // second gets 2.
                        gallery.setSelectedNumber(selected.size());
                        if (gallery.isVideo()) {
                            // selectedCount tracks how many selected items are videos, so each
                            // increment and decrement must stay paired with the add and remove.
                            ++adapter.selectedCount;
                        }
                    } else {
                        selected.remove(gallery);
                        if (gallery.isVideo()) {
                            --adapter.selectedCount;
                        }

                        // Removal leaves a gap in the numbering, which the loop below closes.
                        gallery.setSelectedNumber(0);
                        // Renumber the remaining selections
                        Iterator iterator = selected.iterator();
                        int number = 0;

                        // Example: A=1, B=2 and C=3 are selected and B is tapped. After removal
                        // the loop keeps A at 1, sets C to 2 and refreshes C's row. Only rows
                        // whose number changed are notified.
                        while (iterator.hasNext()) {
                            MediaGallery item = (MediaGallery) iterator.next();
                            ++number;
                            if (item.getSelectedNumber() != number) {
                                item.setSelectedNumber(number);
                                MediaGalleryAdapter galleryAdapter = adapter;
                                // RecyclerView hands the payload to the rebind as a partial-change
                                // hint; the row is found by its index in the full item list.
                                adapter.notifyItemChanged(galleryAdapter.getItems().indexOf(item), payload);
                            }
                        }
                    }

                    (adapter).notifyItemChanged(position, payload);
                } else {
                    // Single-pick mode keeps no selection list; selectedCount becomes 1 or 0 for
                    // whether the tapped item is a video, replacing any earlier value.
                    byte videoCount;
                    if (gallery.isVideo()) {
                        videoCount = (byte) 1;
                    } else {
                        videoCount = (byte) 0;
                    }

                    adapter.selectedCount = videoCount;
                }

                ChatCallbackDispatcher callback = adapter.callback;
                if (callback != null) {
                    // Single-pick mode never touches the list, so the reported size is whatever
                    // the adapter already holds.
                    callback.invoke(gallery, selected.size());
                }
        }

    }

    /**
     * Fills the cell for mediaGallery; the camera tile uses the item only for the null check.
     */
    public final void bind(MediaGallery mediaGallery) {
        switch (this.mode) {
            case 0:
                CoreTask cameraBinding = (CoreTask) this.binding;
                Intrinsics.checkNotNullParameter(mediaGallery, "mediaGallery");
                MediaGalleryAdapter holderAdapter = this.adapter;
                Context context = holderAdapter.context;
                // The context must be an AppCompatActivity because it is used as a LifecycleOwner
                // below, so the install coroutine stops with the activity. Other contexts leave
                // the tile unchanged.
                if (context instanceof AppCompatActivity) {
                    if (PermissionUtils.hasPermissions(context, "android.permission.CAMERA")) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CameraViewInstaller(this, holderAdapter).run(continuation));
                    } else {
                        // Without camera permission, a child view found by resource id is removed
                        // from the tile if present.
                        View cameraView = ((ConstraintLayout) cameraBinding.root).findViewById(2131362021);
                        if (cameraView != null) {
                            ((ConstraintLayout) cameraBinding.root).removeView(cameraView);
                        }
                    }
                }
                break;
            default:
                MediaGalleryAdapter galleryAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(mediaGallery, "mediaGallery");
                String uriString = mediaGallery.getUri();
                Uri fileUri = Uri.fromFile(new File(uriString));
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(fileUri);
                // A third of the screen width, one cell of the picker's 3-column grid.
                int cell = galleryAdapter.getScreenWidthLazy().getValue() / 3;
                // Example: a 1080 px screen gives 360x360 resize options, so Fresco decodes a
                // thumbnail near cell size instead of the full image.
                ResizeOptions tracker = new ResizeOptions(cell, cell);
                requestBuilder.setResizeOptions(tracker);
                ImageRequest imageRequest = requestBuilder.build();
                GalleryItemBinding binding = (GalleryItemBinding) this.binding;
                SimpleDraweeView imageView = (SimpleDraweeView) binding.image;
                MaterialTextView durationLabel = (MaterialTextView) binding.durationText;
                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                imageView = (SimpleDraweeView) binding.image;
                // Passing the old controller lets Fresco reuse it when the holder is recycled.
                controllerBuilder.setOldController(imageView.getController());
                controllerBuilder.setImageRequest(imageRequest);
                imageView.setController(controllerBuilder.build());
                if (mediaGallery.isVideo()) {
                    durationLabel.setText(DurationFormat.formatElapsed(mediaGallery.getDuration()));
                    // 0 is View.VISIBLE; non-video cells use 8, View.GONE, so a recycled cell
                    // drops an old duration.
                    durationLabel.setVisibility(0);
                } else {
                    durationLabel.setVisibility(8);
                }

                // Binding never animates the badge scale; animation is left to callers passing
                // true.
                this.updateBadge(mediaGallery, false);
                break;
        }

    }

    /**
     * With animate, runs a 150 ms accelerating scale; otherwise it sets the scale at once and
     * writes each axis only when it differs.
     */
    public void animateScale(float scale, boolean animate) {
        GalleryItemBinding binding = (GalleryItemBinding) this.binding;
        SimpleDraweeView image = (SimpleDraweeView) binding.image;
        if (animate) {
            ViewPropertyAnimator animator = image.animate().scaleX(scale).scaleY(scale).setDuration(150L).setInterpolator(new AccelerateInterpolator());
            Intrinsics.checkNotNull(animator);
        } else {
            View current = (SimpleDraweeView) binding.image;
            View target = (SimpleDraweeView) binding.image;
            // current and target are the same view, and the comparisons skip redundant setter
            // calls.
            if (current.getScaleX() != scale) {
                target.setScaleX(scale);
            }

            if (target.getScaleY() == scale) {
                return;
            }

            target.setScaleY(scale);
        }

    }

    public void updateBadge(MediaGallery mediaGallery, boolean animate) {
        GalleryItemBinding binding = (GalleryItemBinding) this.binding;
        // Nothing changes when the adapter is not selectable, since the item constructor has
        // already hidden the badge.
        if (adapter.selectable) {
            int selectedNumber = mediaGallery.getSelectedNumber();
            // An unselected item gets an empty badge on one background and a full-size image. A
            // selected item shows its 1-based number on the other background and shrinks to 0.8.
            if (selectedNumber == 0) {
                MaterialTextView badge = (MaterialTextView) binding.badge;
                badge.setBackgroundResource(2131230846);
                ((MaterialTextView) binding.badge).setText("");
                this.animateScale(1.0F, animate);
            } else {
                MaterialTextView badge = (MaterialTextView) binding.badge;
                badge.setBackgroundResource(2131230845);
                StringBuilder text = new StringBuilder();
                ((MaterialTextView) binding.badge).setText(text.append(selectedNumber).toString());
                this.animateScale(0.8F, animate);
            }
        }

    }

    /**
     * Item holder: the whole cell is clickable.
     */
    public GalleryViewHolder(MediaGalleryAdapter adapter, GalleryItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.mode = 1;
        this.adapter = adapter;
        this.binding = binding;
        ConstraintLayout root = (ConstraintLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setOnClickListener((View.OnClickListener) this);
        // 8 is View.GONE, so single-pick grids show no numbered badge.
        if (!adapter.selectable) {
            ((MaterialTextView) binding.badge).setVisibility(8);
        }
    }
}
