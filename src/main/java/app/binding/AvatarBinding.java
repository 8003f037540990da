package app.binding;

import android.view.View;

/**
 * The avatar viewer's views (layout avatar); AvatarActivity looks each one up and fills the fields.
 */
public final class AvatarBinding {
    public View root;
    public View back;
    public View edit;
    public View bio;
    public View ownerGroup;
    public View infoLayout;
    public View pagerIndicator;
    public View name;
    public View pager;
}
