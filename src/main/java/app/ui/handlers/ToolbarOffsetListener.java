/*
 * Follows an AppBarLayout as it collapses and updates a toolbar for a user profile (mode 0) or a
 * group profile (any other mode). The toolbar divider is hidden only while the bar is fully
 * expanded. Once the bar moves past scrollRange, the toolbar title and subtitle take the name and
 * bio; when it comes back, both are cleared. The titleShown flag comes in as a Ref.BooleanRef, so
 * it is shared with the code that created the listener. It makes the title change only when the
 * threshold is crossed, not on every offset event.
 */
package app.ui.handlers;

import app.util.CameraBinding;
import app.binding.ProfileBinding;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;
import com.jalriren.chat.dating.massenger.view.ProfileGroupActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * 0 reads ProfileActivity and its user; any other value reads ProfileGroupActivity and its
     * group.
     */
    public final int mode;

    public final BaseActivity activity;

    /**
     * Compared against the negative offset, so a positive distance is expected. The title appears
     * only once the offset drops below minus this value.
     */
    public final int scrollRange;

    /**
     * Should start in step with what the toolbar shows. If it starts true, the first event that is
     * not past the threshold clears the title.
     */
    public final Ref.BooleanRef titleShown;

    public ToolbarOffsetListener(BaseActivity activity, int scrollRange, Ref.BooleanRef titleShown, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.scrollRange = scrollRange;
        this.titleShown = titleShown;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        switch (mode) {
            case 0 -> {
                ProfileActivity profileActivity = (ProfileActivity) activity;

                ProfileBinding binding = profileActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((View) binding.toolbarDivider).setVisibility(verticalOffset == 0 ? View.INVISIBLE : View.VISIBLE);

                // The comparison is strict. With scrollRange 200, an offset of -200 still counts
                // as not collapsed, while -201 shows the title.
                if (verticalOffset < -scrollRange) {
                    // The flag check stops setTitle from running again on every offset step while
                    // the bar stays collapsed.
                    if (!titleShown.element) {
                        ProfileBinding binding2 = profileActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialToolbar) binding2.toolbar).setTitle(profileActivity.getViewModel().user.getName());
                        ProfileBinding binding3 = profileActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialToolbar) binding3.toolbar).setSubtitle(profileActivity.getViewModel().user.getBio());
                        // The flag flips only after both texts are written, so the next event sees
                        // a consistent state.
                        titleShown.element = true;
                    }
                } else {
                    if (titleShown.element) {
                        ProfileBinding binding4 = profileActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialToolbar) binding4.toolbar).setTitle("");
                        ProfileBinding binding5 = profileActivity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialToolbar) binding5.toolbar).setSubtitle("");
                        titleShown.element = false;
                    }
                }
            }
            default -> {
                // Mirrors mode 0 exactly, but uses ProfileGroupActivity's CameraBinding and the
                // view model's group.
                ProfileGroupActivity profileGroupActivity = (ProfileGroupActivity) activity;

                CameraBinding binding = profileGroupActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((View) binding.toolbarDivider).setVisibility(verticalOffset == 0 ? View.INVISIBLE : View.VISIBLE);

                if (verticalOffset < -scrollRange) {
                    if (!titleShown.element) {
                        CameraBinding binding2 = profileGroupActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialToolbar) binding2.toolbar).setTitle(profileGroupActivity.getViewModel().group.getName());
                        CameraBinding binding3 = profileGroupActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialToolbar) binding3.toolbar).setSubtitle(profileGroupActivity.getViewModel().group.getBio());
                        titleShown.element = true;
                    }
                } else {
                    if (titleShown.element) {
                        CameraBinding binding4 = profileGroupActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialToolbar) binding4.toolbar).setTitle("");
                        CameraBinding binding5 = profileGroupActivity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialToolbar) binding5.toolbar).setSubtitle("");
                        titleShown.element = false;
                    }
                }
            }
        }
    }
}
