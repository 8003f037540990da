/*
 * Holds the screen's views as plain fields, set once in the constructor and read directly by the
 * screens that use them. Only root keeps its layout type.
 */
package app.util;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The group profile screen's views (layout activity_profile_group), named as ProfileGroupActivity,
 * ActivityCallback and ToolbarOffsetListener read them; ProfileGroupActivity looks each one up.
 */
public final class CameraBinding {
    public final ConstraintLayout root;
    public final View appBar;
    public final View avatar;
    public final View bioText;
    public final View actionButton;
    public final View nameText;
    public final View listHeader;
    public final View recyclerView;
    public final View sizeText;
    public final View swipeRefresh;
    public final View toolbar;
    public final View toolbarDivider;

    /**
     * Stores each argument as given, with no checks, so a null view stays null. Readers must cast
     * the other views to their real types to use more than View methods.
     */
    public CameraBinding(ConstraintLayout root, View appBar, View avatar, View bioText, View actionButton, View nameText, View listHeader, View recyclerView, View sizeText, View swipeRefresh, View toolbar, View toolbarDivider) {
        this.root = root;
        this.appBar = appBar;
        this.avatar = avatar;
        this.bioText = bioText;
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.listHeader = listHeader;
        this.recyclerView = recyclerView;
        this.sizeText = sizeText;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
    }
}
