/*
 * Binds a theme row in one of two styles and forwards taps on it. Kind 0 shows a fixed image and
 * title; any other kind shows the theme's bg() image and name. Both kinds show a tinted check
 * overlay when the theme is checked and hide it otherwise. On a tap with no selection active, both
 * pass the Theme to the adapter's lazyHelper when it is a non-null ThemeResourceObserver.
 */
package app.chat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ThemeItemBinding;
import app.chat.ui2.ThemeResourceObserver;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.model.entity.Item;
import com.jalriren.chat.dating.massenger.model.entity.Theme;

public final class ThemeHolder extends SelectableHolder {

    public final ThemeItemBinding binding;
    public final ProductListAdapter themeAdapter;
    /**
     * 0 selects the fixed style; every other value takes the default branch.
     */
    public final int kind;

    public ThemeHolder(ProductListAdapter productListAdapter, ThemeItemBinding alertDialogBuilder, int i) {
        super(productListAdapter, (ConstraintLayout) alertDialogBuilder.root);
        this.kind = i;
        this.themeAdapter = productListAdapter;
        this.binding = alertDialogBuilder;
    }

    @Override // app.chat.adapter.SelectableHolder
    public final void bind(Item item) {
        // Both branches cast the item to Theme, so this holder must only be given Theme items.
        switch (this.kind) {
            case 0:
                Theme theme = (Theme) item;
                Context context = this.themeAdapter.context;
                ThemeItemBinding alertDialogBuilder = this.binding;
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) alertDialogBuilder.image;
                AppCompatImageView appCompatImageView = (AppCompatImageView) alertDialogBuilder.check;
                // Kind 0 ignores the theme's own image and name.
                simpleDraweeView.setImageResource(2131231577);
                ((MaterialTextView) alertDialogBuilder.title).setText(2131951799);
                // Both states are set on every bind, so a recycled view does not keep the previous
                // row's check.
                if (theme.getChecked()) {
                    appCompatImageView.setBackgroundResource(2131230881);
                    TypedValue typedValue = new TypedValue();
                    // Colors come from theme attributes resolved through the adapter's context,
                    // and the resolved data is used directly as a color.
                    context.getTheme().resolveAttribute(2130969073, typedValue, true);
                    appCompatImageView.setBackgroundTintList(ColorStateList.valueOf(typedValue.data));
                    appCompatImageView.setImageResource(2131231307);
                    TypedValue typedValue2 = new TypedValue();
                    context.getTheme().resolveAttribute(2130969049, typedValue2, true);
                    appCompatImageView.setImageTintList(ColorStateList.valueOf(typedValue2.data));
                    appCompatImageView.setVisibility(0);
                    break;
                } else {
                    // 8 is View.GONE, so the hidden check takes no layout space.
                    appCompatImageView.setVisibility(8);
                    break;
                }
            default:
                Theme theme2 = (Theme) item;
                Context context2 = this.themeAdapter.context;
                ThemeItemBinding alertDialogBuilder2 = this.binding;
                SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) alertDialogBuilder2.image;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) alertDialogBuilder2.check;
                // The preview is loaded from whatever URI bg() returns.
                simpleDraweeView2.setImageURI(theme2.bg());
                ((MaterialTextView) alertDialogBuilder2.title).setText(theme2.getName());
                if (theme2.getChecked()) {
                    appCompatImageView2.setBackgroundResource(2131230881);
                    TypedValue typedValue3 = new TypedValue();
                    context2.getTheme().resolveAttribute(2130969073, typedValue3, true);
                    appCompatImageView2.setBackgroundTintList(ColorStateList.valueOf(typedValue3.data));
                    appCompatImageView2.setImageResource(2131231307);
                    TypedValue typedValue4 = new TypedValue();
                    context2.getTheme().resolveAttribute(2130969049, typedValue4, true);
                    appCompatImageView2.setImageTintList(ColorStateList.valueOf(typedValue4.data));
                    appCompatImageView2.setVisibility(0);
                    break;
                } else {
                    appCompatImageView2.setVisibility(8);
                    break;
                }
        }
    }

    @Override // app.chat.adapter.SelectableHolder
    public final void onItemClick(Item item, int i) {
        // Both kinds behave the same on a tap; kind only affects bind.
        switch (this.kind) {
            case 0:
                Theme theme = (Theme) item;
                // Read at tap time, so an observer set on the adapter after binding is still used;
                // a null one drops the tap.
                ThemeResourceObserver themeResourceObserver = (ThemeResourceObserver) this.themeAdapter.lazyHelper;
                if (themeResourceObserver != null) {
                    themeResourceObserver.onChanged(theme);
                    break;
                }
                break;
            default:
                Theme theme2 = (Theme) item;
                ThemeResourceObserver themeResourceObserver2 = (ThemeResourceObserver) this.themeAdapter.lazyHelper;
                if (themeResourceObserver2 != null) {
                    themeResourceObserver2.onChanged(theme2);
                    break;
                }
                break;
        }
    }
}
