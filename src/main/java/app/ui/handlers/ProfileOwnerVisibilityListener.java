/*
 * Makes frameLayout2 INVISIBLE, keeping its space, while the app bar's offset is exactly 0, that
 * is fully expanded, and VISIBLE at any other offset. It reads the activity's binding on each
 * call.
 */
package app.ui.handlers;

import app.binding.ProfileBinding;

import com.google.android.material.appbar.AppBarLayout;

import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileOwnerVisibilityListener implements AppBarLayout.OnOffsetChangedListener {
    public final ProfileOwnerActivity activity;

    public ProfileOwnerVisibilityListener(ProfileOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        ProfileBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.frameLayout2.setVisibility(i == 0 ? 4 : 0);
    }

}
