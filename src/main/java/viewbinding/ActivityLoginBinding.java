/*
 * Inflates the message colour dialog, finds its seven child views by id, and fails on the first
 * one missing, naming its resource. It then builds the binding from the found views. The
 * constructor also stores five of those views a second time under alias fields, so the older and
 * newer field names always share objects.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * View binding of layout/dialog_color_theme, the message colour dialog (ColorThemeDialogFragment):
 * a preview bubble, three colour bars (text, bubble start, bubble end) and the reset actions.
 */
public final class ActivityLoginBinding {
    public final ConstraintLayout root;
    public final MaterialTextView tvPreview;
    public final ColorSeekBar seekTextColor;
    public final ColorSeekBar seekBubbleStart;
    public final ColorSeekBar seekBubbleEnd;
    public final MaterialTextView tvReset;
    public final MaterialTextView tvResetTheme;
    public final MaterialCheckBox cbDefaultTheme;
    /** The same views under the names ColorChangeListener and ColorResetClickListener read. */
    public final MaterialTextView previewText;
    public final ColorSeekBar textColorSeekBar, bubbleStartSeekBar, bubbleEndSeekBar;
    public final MaterialCheckBox darkModeCheckBox;

    public ActivityLoginBinding(ConstraintLayout root, MaterialTextView tvPreview, ColorSeekBar seekTextColor, ColorSeekBar seekBubbleStart, ColorSeekBar seekBubbleEnd, MaterialTextView tvReset, MaterialTextView tvResetTheme, MaterialCheckBox cbDefaultTheme) {
        this.root = root;
        this.tvPreview = tvPreview;
        this.seekTextColor = seekTextColor;
        this.seekBubbleStart = seekBubbleStart;
        this.seekBubbleEnd = seekBubbleEnd;
        this.tvReset = tvReset;
        this.tvResetTheme = tvResetTheme;
        this.cbDefaultTheme = cbDefaultTheme;
        this.previewText = tvPreview;
        this.textColorSeekBar = seekTextColor;
        this.bubbleStartSeekBar = seekBubbleStart;
        this.bubbleEndSeekBar = seekBubbleEnd;
        this.darkModeCheckBox = cbDefaultTheme;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets parent supply the root's layout params, while the
        // add itself stays under this method's control.
        View root = inflater.inflate(R.layout.dialog_color_theme, parent, false);
        // Attaching happens before the lookup. If a view is missing, the exception is thrown after
        // root has already been added to parent. A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // This array's order must match the casts at the return: index 0 is tvPreview through
        // index 6 cbDefaultTheme. Reordering one without the other casts the wrong view and throws
        // ClassCastException.
        int[] ids = {R.id.tvPreview, R.id.seekTextColor, R.id.seekBubbleStart, R.id.seekBubbleEnd, R.id.tvReset, R.id.tvResetTheme, R.id.cbDefaultTheme};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id back into its package:id/name form, so the
                // message names the missing view, such as one ending in id/seekBubbleEnd.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new ActivityLoginBinding((ConstraintLayout) root, (MaterialTextView) views[0], (ColorSeekBar) views[1], (ColorSeekBar) views[2], (ColorSeekBar) views[3], (MaterialTextView) views[4], (MaterialTextView) views[5], (MaterialCheckBox) views[6]);
    }
}
