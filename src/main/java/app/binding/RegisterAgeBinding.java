package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.view.component.like.LikeButton;

/**
 * View binding of layout/layout_like_bar, the bar under a profile's header (included as
 * toolbar_like): the views or rank count, the like button with its count, and the comments count.
 */
public final class RegisterAgeBinding {
    public final LinearLayout root;
    public final MaterialTextView viewCount;
    public final LikeButton likeButton;
    public final MaterialTextView commentCount;
    // The same views under the names the profile screens' first-commit readers use.
    public final LikeButton like;
    public final LikeButton secondary;
    public final MaterialTextView likeCount;
    public final MaterialTextView commentsView;
    public final MaterialTextView primary;
    public final MaterialTextView viewsView;

    public RegisterAgeBinding(LinearLayout root, MaterialTextView viewCount, LikeButton likeButton, MaterialTextView commentCount) {
        this.root = root;
        this.viewCount = viewCount;
        this.likeButton = likeButton;
        this.commentCount = commentCount;
        this.like = likeButton;
        this.secondary = likeButton;
        this.likeCount = commentCount;
        this.commentsView = commentCount;
        this.primary = commentCount;
        this.viewsView = viewCount;
    }

    /** Binds the included bar; names the first missing view. */
    public static RegisterAgeBinding bind(View view) {
        int missingId = R.id.viewCount;
        MaterialTextView viewCount = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
        if (viewCount != null) {
            missingId = R.id.likeButton;
            LikeButton likeButton = (LikeButton) ViewBindings.findChildViewById(view, missingId);
            if (likeButton != null) {
                missingId = R.id.commentCount;
                MaterialTextView commentCount = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
                if (commentCount != null) {
                    return new RegisterAgeBinding((LinearLayout) view, viewCount, likeButton, commentCount);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
