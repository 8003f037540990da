/*
 * Builds the image views that a ViewSwitcher switches between, and tints each one with the colour
 * the theme resolves for attribute 2130969056. A ViewSwitcher calls makeView for every child it
 * creates, so all its children get the same tint. Flag 0 builds the view for a ChatActivity and
 * tints it with setColorFilter; any other flag builds it for a MainActivity and tints it with
 * setImageTintList.
 */
package app.ui.handlers;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalriren.chat.dating.massenger.view.ChatActivity;
import com.jalriren.chat.dating.massenger.view.MainActivity;

public final class ThemeTintViewFactory implements ViewSwitcher.ViewFactory
{
    public final BaseActivity activity;
    public final int flag;

    public ThemeTintViewFactory(BaseActivity baseContactActivity, int i) {
        this.flag = i;
        this.activity = baseContactActivity;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public final View makeView() {
        switch (this.flag) {
            case 0:
                // The cast needs the activity to be a ChatActivity for flag 0 and a MainActivity
                // for any other flag; a mismatch throws ClassCastException.
                ChatActivity chatActivity = (ChatActivity) this.activity;
                AppCompatImageView appCompatImageView = new AppCompatImageView(chatActivity, null);
                TypedValue typedValue = new TypedValue();
                // With resolveRefs true, resolveAttribute follows references, so typedValue.data
                // holds the final colour value when the attribute resolves to a colour.
                chatActivity.getTheme().resolveAttribute(2130969056, typedValue, true);
                appCompatImageView.setColorFilter(typedValue.data);
                return appCompatImageView;
            default:
                MainActivity mainActivity = (MainActivity) this.activity;
                AppCompatImageView appCompatImageView2 = new AppCompatImageView(mainActivity, null);
                TypedValue typedValue2 = new TypedValue();
                mainActivity.getTheme().resolveAttribute(2130969056, typedValue2, true);
                appCompatImageView2.setImageTintList(ColorStateList.valueOf(typedValue2.data));
                return appCompatImageView2;
        }
    }
}
