package app.chat.binding;

import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

/** A one-text row (HeaderListAdapter view type -1): a frame holding the text. */
public final class CoreRequest {
    public final FrameLayout root;
    public final MaterialTextView textView;

    public CoreRequest(FrameLayout root, MaterialTextView textView) {
        this.root = root;
        this.textView = textView;
    }
}
