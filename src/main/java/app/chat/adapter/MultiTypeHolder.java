/*
 * Renders, and handles taps for, two unrelated row kinds. BaseItemAdapter.createHolder makes kind
 * 0 for any view type other than -3, -4 and -5, showing an item's details text or a string
 * resource when there is none. The constructor taking a ProductListAdapter builds kind 1, a theme
 * preview that loads an image file through Fresco or shows a fixed drawable. Kind 1 forwards taps
 * to that adapter's lazyHelper observer; kind 0 reacts to none here apart from the header's own
 * listener.
 */
package app.chat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.ThemeItemBinding;
import app.chat.ui2.ThemeResourceObserver;
import app.ui.ClickDispatcher;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Item;
import com.jalriren.chat.dating.massenger.model.entity.Theme;

import java.io.File;

/**
 * Holds one of two layouts, picked by the constructor: kind 0 keeps a header view and a
 * description TextView, kind 1 keeps a ThemeItemBinding and a ResizeOptions preview size. The binding
 * and content fields change type with kind, so each cast in bind and onItemClick must match the
 * kind set here.
 */
public final class MultiTypeHolder extends SelectableHolder {

    public final int kind;
    /**
     * Kind 1 casts this back to ProductListAdapter in bind and onItemClick, which matches the
     * first constructor's parameter type.
     */
    public final BaseItemAdapter itemAdapter;
    public final Object binding;
    public final Object content;

    public MultiTypeHolder(ProductListAdapter adapter, ThemeItemBinding alertDialogBuilder) {
        super(adapter, (ConstraintLayout) alertDialogBuilder.root);
        this.kind = 1;
        this.itemAdapter = adapter;
        this.binding = alertDialogBuilder;
        // previews are decoded at a third of the screen width
        int size = adapter.context.getResources().getDisplayMetrics().widthPixels / 3;
        // On a 1080-pixel-wide display this gives 360 by 360. The same ResizeOptions goes into every image
        // request this holder builds.
        this.content = new ResizeOptions(size, size);
    }

    public MultiTypeHolder(BaseItemAdapter adapter, View view) {
        super(adapter, view);
        this.kind = 0;
        this.itemAdapter = adapter;
        this.binding = view.findViewById(R.id.tvHeader);
        this.content = (TextView) view.findViewById(R.id.tvDescription);
        // Resource 0 removes the root's background, so the inflated layout's own background does
        // not show.
        view.setBackgroundResource(0);
        View headerView = (View) this.binding;
        // tvHeader may be absent from layoutRes, and then no header click listener is set.
        if (headerView != null) {
            headerView.setOnClickListener(new ClickDispatcher(14, adapter));
        }
        View viewFindViewById = view.findViewById(R.id.ivIcon);
        ViewGroup.LayoutParams layoutParams = viewFindViewById != null ? viewFindViewById.getLayoutParams() : null;
        // The adapter's overlayAlpha is applied, as the icon's vertical bias, only when ivIcon exists
        // and its params are ConstraintLayout's. In any other case it is ignored.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
            constraintParams.verticalBias = adapter.overlayAlpha;
        }
    }

    @Override // app.chat.adapter.SelectableHolder
    public final void bind(Item item) {
        switch (this.kind) {
            case 0:
                // A layout without tvDescription leaves the row's text unset.
                if (this.content != null) {
                    String uniqueId = item.getDetails();
                    // Fallback order: details text, then detailsRes when it is above zero, then a
                    // fixed string. Example: null details with detailsRes 0 shows the fixed
                    // string.
                    if (uniqueId == null) {
                        int i = 2131952132;
                        if (item.getDetailsRes() > 0) {
                            i = item.getDetailsRes();
                        }
                        uniqueId = ((BaseItemAdapter) this.itemAdapter).context.getString(i);
                    }
                    ((TextView) this.content).setText(uniqueId);
                    return;
                }
                return;
            default:
                Theme theme = (Theme) item;
                Context context = ((ProductListAdapter) this.itemAdapter).context;
                Object obj = this.binding;
                // a bgColor of -100 marks a theme whose background is an image file
                if (theme.getBgColor() == -100) {
                    // getBgDark is used as a local file path for the preview.
                    Uri uriFromFile = Uri.fromFile(new File(theme.getBgDark()));
                    ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uriFromFile);
                    // The file is decoded at the holder's ResizeOptions, not at its full size.
                    imageRequestBuilder.setResizeOptions((ResizeOptions) this.content);
                    ImageRequest imageRequestBuild = imageRequestBuilder.build();
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ((ThemeItemBinding) obj).image;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ((ThemeItemBinding) obj).check;
                    PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                    // Passing the old controller lets Fresco reuse it when a recycled row is
                    // rebound.
                    controllerBuilder.setOldController(((SimpleDraweeView) ((ThemeItemBinding) obj).image).getController());
                    controllerBuilder.setImageRequest(imageRequestBuild);
                    simpleDraweeView.setController(controllerBuilder.build());
                    // Tint -1 is opaque white as an ARGB int, drawn over a fixed background tinted
                    // from a color resource.
                    appCompatImageView.setImageTintList(ColorStateList.valueOf(-1));
                    appCompatImageView.setBackgroundResource(2131231581);
                    appCompatImageView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131100399)));
                } else {
                    // Themes without a background file show a fixed drawable and take the check
                    // tint from a theme attribute. They also drop the check background the file
                    // branch may have set on this recycled view.
                    SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) ((ThemeItemBinding) obj).image;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ((ThemeItemBinding) obj).check;
                    simpleDraweeView2.setImageResource(2131231576);
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(2130969040, typedValue, true);
                    appCompatImageView2.setImageTintList(ColorStateList.valueOf(typedValue.data));
                    appCompatImageView2.setBackground(null);
                }
                // Both branches end with the same title string and check icon, made visible (0 is
                // View.VISIBLE) whatever the item's checked flag.
                MaterialTextView materialTextView = (MaterialTextView) ((ThemeItemBinding) obj).title;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ((ThemeItemBinding) obj).check;
                materialTextView.setText(2131951928);
                appCompatImageView3.setImageResource(2131231367);
                appCompatImageView3.setVisibility(0);
                return;
        }
    }

    @Override // app.chat.adapter.SelectableHolder
    public void onItemClick(Item item, int i) {
        // Only kind 1 handles a tap; kind 0 falls out of the switch.
        switch (this.kind) {
            case 1:
                Theme theme = (Theme) item;
                ThemeResourceObserver themeResourceObserver = (ThemeResourceObserver) ((ProductListAdapter) this.itemAdapter).lazyHelper;
                // lazyHelper may be null, and then the tap is dropped.
                if (themeResourceObserver != null) {
                    themeResourceObserver.onChanged(theme);
                    break;
                }
                break;
        }
    }
}
