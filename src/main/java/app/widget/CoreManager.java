package app.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The comments sheet's input bar (layout layout_comment_input): the text field and its send button. */
public final class CoreManager {
    public final ConstraintLayout root;
    public final View input;
    /** input under the name CommentClickListener reads. */
    public final View editText;
    public final View send;

    public CoreManager(ConstraintLayout root, View input, View send) {
        this.root = root;
        this.input = input;
        this.editText = input;
        this.send = send;
    }
}
