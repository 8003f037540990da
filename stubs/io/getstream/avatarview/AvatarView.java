// Stand-in for io.getstream.avatarview.AvatarView (getstream AvatarView, not served by the registry): an
// image view the app's avatar loader draws the avatar collage into.
package io.getstream.avatarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AvatarView extends AppCompatImageView {
    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
