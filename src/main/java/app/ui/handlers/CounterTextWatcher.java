/*
 * Keeps a length counter, its colour and an icon in step with what is typed into one of two inputs
 * of ChangeNameActivity, and reads every view through the activity's binding on each keystroke.
 * Kind chooses the bio views or the name views, and it sets the limit. On each change the counter
 * is filled first. Empty text then clears the counter and hides the icon; other text recolours the
 * counter with one of two theme colours, depending on whether its length is below the limit. The
 * name side also shows and hides hintText, a view NameHintLayoutListener also sets on layout, and
 * the activity must assign its binding before any text change arrives.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.ChangeNameActivity;

import app.formbinding.ChangeNameBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Live length counter for two inputs. Kind 0 drives the bio counter with a limit of 128, and any
 * other kind drives the name counter with a limit of 25. Only onTextChanged does anything; the
 * other callbacks are deliberately empty.
 */
public final class CounterTextWatcher implements TextWatcher {
    /**
     * Read on every callback and never changed after construction, so a watcher keeps serving the
     * same input for its whole life.
     */
    public final int kind;
    /**
     * Supplies the binding, the formatted counter string and the theme; its binding field is
     * re-read at each use rather than cached here.
     */
    public final ChangeNameActivity activity;

    public CounterTextWatcher(ChangeNameActivity changeNameActivity, int kind) {
        this.kind = kind;
        this.activity = changeNameActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            // The counter shows the current length and the limit, for example 12 and 128 for a
            // 12-character bio. A null sequence passes null as the length argument.
            case 0:
                // Every binding read follows this pattern: if the activity has not yet set
                // binding, a Kotlin uninitialized-property exception is thrown, and the throw null
                // after it is never reached.
                ChangeNameBinding changeNameBinding = this.activity.binding;
                if (changeNameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) changeNameBinding.bioCounter).setText(this.activity.getString(2131951794, charSequence != null ? Integer.valueOf(charSequence.length()) : null, 128));
                // Empty text undoes the counter string just written and hides the bio icon with
                // visibility 4 (INVISIBLE), so the icon keeps its space in the layout.
                if (charSequence != null && charSequence.length() == 0) {
                    ChangeNameBinding changeNameBinding2 = this.activity.binding;
                    if (changeNameBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) changeNameBinding2.bioCounter).setText("");
                    ChangeNameBinding changeNameBinding3 = this.activity.binding;
                    if (changeNameBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatImageView) changeNameBinding3.bioIcon).setVisibility(4);
                    return;
                }
                // A null sequence gets past the empty check above and stops here with an
                // exception, after the counter has already been given a null length.
                Intrinsics.checkNotNull(charSequence);
                // With 127 characters the counter reads 127 and 128 in the colour of the first
                // theme attribute, and the icon shows; from 128 characters on, control falls
                // through to the block below.
                if (charSequence.length() < 128) {
                    ChangeNameBinding changeNameBinding4 = this.activity.binding;
                    if (changeNameBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialTextView materialTextView = (MaterialTextView) changeNameBinding4.bioCounter;
                    ChangeNameActivity changeNameActivity = this.activity;
                    Intrinsics.checkNotNullParameter(changeNameActivity, "context");
                    TypedValue typedValue = new TypedValue();
                    // resolveAttribute with resolveRefs true follows references, so
                    // typedValue.data holds the final colour; a fresh TypedValue is built on every
                    // keystroke.
                    changeNameActivity.getTheme().resolveAttribute(2130969042, typedValue, true);
                    materialTextView.setTextColor(typedValue.data);
                    ChangeNameBinding changeNameBinding5 = this.activity.binding;
                    if (changeNameBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatImageView) changeNameBinding5.bioIcon).setVisibility(0);
                    return;
                }
                // Reached only at 128 or more characters, for example exactly 128: the counter
                // switches to the second theme attribute's colour, while the icon stays visible
                // just as below the limit.
                ChangeNameBinding changeNameBinding6 = this.activity.binding;
                if (changeNameBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialTextView materialTextView2 = (MaterialTextView) changeNameBinding6.bioCounter;
                ChangeNameActivity changeNameActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(changeNameActivity2, "context");
                TypedValue typedValue2 = new TypedValue();
                changeNameActivity2.getTheme().resolveAttribute(2130969022, typedValue2, true);
                materialTextView2.setTextColor(typedValue2.data);
                ChangeNameBinding changeNameBinding7 = this.activity.binding;
                if (changeNameBinding7 != null) {
                    ((AppCompatImageView) changeNameBinding7.bioIcon).setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Every kind other than 0 lands here with a limit of 25, and this branch also drives
            // hintText, which the bio branch never touches.
            default:
                ChangeNameBinding changeNameBinding8 = this.activity.binding;
                if (changeNameBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) changeNameBinding8.nameCounter).setText(this.activity.getString(2131951794, charSequence != null ? Integer.valueOf(charSequence.length()) : null, 25));
                // An empty name clears the counter, puts a fixed string resource into hintText and
                // makes it visible, then hides the name icon with INVISIBLE.
                if (charSequence != null && charSequence.length() == 0) {
                    ChangeNameBinding changeNameBinding9 = this.activity.binding;
                    if (changeNameBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) changeNameBinding9.nameCounter).setText("");
                    ChangeNameBinding changeNameBinding10 = this.activity.binding;
                    if (changeNameBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) changeNameBinding10.hintText).setText(2131952190);
                    ChangeNameBinding changeNameBinding11 = this.activity.binding;
                    if (changeNameBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) changeNameBinding11.hintText).setVisibility(0);
                    ChangeNameBinding changeNameBinding12 = this.activity.binding;
                    if (changeNameBinding12 != null) {
                        ((AppCompatImageView) changeNameBinding12.nameIcon).setVisibility(4);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.checkNotNull(charSequence);
                // With 24 characters the counter takes the first colour, and from 25 on the
                // second; in both non-empty cases the hint is set to INVISIBLE and the name icon
                // shown, so typing hides whatever hint the layout listener revealed.
                if (charSequence.length() < 25) {
                    ChangeNameBinding changeNameBinding13 = this.activity.binding;
                    if (changeNameBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialTextView materialTextView3 = (MaterialTextView) changeNameBinding13.nameCounter;
                    ChangeNameActivity changeNameActivity3 = this.activity;
                    Intrinsics.checkNotNullParameter(changeNameActivity3, "context");
                    TypedValue typedValue3 = new TypedValue();
                    changeNameActivity3.getTheme().resolveAttribute(2130969042, typedValue3, true);
                    materialTextView3.setTextColor(typedValue3.data);
                    ChangeNameBinding changeNameBinding14 = this.activity.binding;
                    if (changeNameBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) changeNameBinding14.hintText).setVisibility(4);
                    ChangeNameBinding changeNameBinding15 = this.activity.binding;
                    if (changeNameBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatImageView) changeNameBinding15.nameIcon).setVisibility(0);
                    return;
                }
                ChangeNameBinding changeNameBinding16 = this.activity.binding;
                if (changeNameBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialTextView materialTextView4 = (MaterialTextView) changeNameBinding16.nameCounter;
                ChangeNameActivity changeNameActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(changeNameActivity4, "context");
                TypedValue typedValue4 = new TypedValue();
                changeNameActivity4.getTheme().resolveAttribute(2130969022, typedValue4, true);
                materialTextView4.setTextColor(typedValue4.data);
                ChangeNameBinding changeNameBinding17 = this.activity.binding;
                if (changeNameBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) changeNameBinding17.hintText).setVisibility(4);
                ChangeNameBinding changeNameBinding18 = this.activity.binding;
                if (changeNameBinding18 != null) {
                    ((AppCompatImageView) changeNameBinding18.nameIcon).setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
