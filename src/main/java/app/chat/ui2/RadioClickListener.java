/*
 * Handles two buttons of MessageFontFragment: index 0 closes the fragment, and any other index
 * resets the font choice by checking option0 in the option group.
 */
package app.chat.ui2;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;

import kotlin.jvm.internal.Intrinsics;

import registerviews.RegisterNameBinding;

public final class RadioClickListener implements View.OnClickListener {
    public final int index;
    public final MessageFontFragment fragment;

    public RadioClickListener(MessageFontFragment messageFontFragment, int i) {
        this.index = i;
        this.fragment = messageFontFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.dismiss();
                return;
            default:
                RegisterNameBinding registerNameBinding = this.fragment.binding;
                if (registerNameBinding != null) {
                    ((RadioGroup) registerNameBinding.optionGroup).check(((MaterialRadioButton) registerNameBinding.option0).getId());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
