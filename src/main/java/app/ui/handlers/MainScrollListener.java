/*
 * Reacts to scrolling of a RecyclerView on the main screen in one of two ways, chosen by kind.
 * Kind 0 shows the divider while the list can still scroll up and hides it once the top is
 * reached. Any other kind follows the scroll direction. Scrolling down or up stores 1 or -1 in the
 * activity's savedIndex and sets the guide button's click handler, visibility and image. The
 * stored direction keeps this work from repeating on every event in the same direction. Both paths
 * throw while the activity's binding is still null.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriren.chat.dating.massenger.view.MainActivity;

import app.binding.DrawerScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MainScrollListener extends RecyclerView.OnScrollListener {
    // Selects which scroll behaviour this listener applies.
    public final int kind;
    public final MainActivity activity;

    public MainScrollListener(MainActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // canScrollVertically(-1) checks whether content remains above, so it is false
                // only at the very top.
                boolean canScrollVertically = recyclerView.canScrollVertically(-1);
                MainActivity mainActivity = this.activity;
                if (canScrollVertically) {
                    DrawerScreenBinding drawerScreenBinding = mainActivity.binding;
                    if (drawerScreenBinding != null) {
                        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden divider still
                        // keeps its layout space.
                        drawerScreenBinding.divider.setVisibility(0);
                        return;
                    } else {
                        // Using binding before MainActivity has set it throws
                        // UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                DrawerScreenBinding drawerScreenBinding2 = mainActivity.binding;
                if (drawerScreenBinding2 != null) {
                    drawerScreenBinding2.divider.setVisibility(4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                MainActivity mainActivity2 = this.activity;
                // A positive dy means the list moved toward later items. A dy of zero passes both
                // tests below and changes nothing.
                if (dy > 0) {
                    // savedIndex remembers the last direction handled, so the button is rebuilt
                    // only on a change of direction. Example: dy 12 and then dy 8 set 1 and update
                    // the button only on the first call.
                    if (mainActivity2.savedIndex != 1) {
                        mainActivity2.savedIndex = 1;
                        DrawerScreenBinding drawerScreenBinding3 = mainActivity2.binding;
                        if (drawerScreenBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A MainActivityClickHandler of kind 8 is set for the downward direction,
                        // and one of kind 9 for the upward direction further down.
                        drawerScreenBinding3.includedContent.guideButton.setOnClickListener(new MainActivityClickHandler(mainActivity2, 8));
                        DrawerScreenBinding drawerScreenBinding4 = mainActivity2.binding;
                        if (drawerScreenBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding4.includedContent.guideButton.setVisibility(0);
                        DrawerScreenBinding drawerScreenBinding5 = mainActivity2.binding;
                        if (drawerScreenBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding5.includedContent.guideButton.setImageResource(2131231277);
                    }
                    return;
                }
                if (dy >= 0) {
                    return;
                }
                // Example: after scrolling down, savedIndex is 1, so a dy of -5 sets -1 and
                // switches to handler kind 9 and image 2131231279.
                if (mainActivity2.savedIndex != -1) {
                    mainActivity2.savedIndex = -1;
                    DrawerScreenBinding drawerScreenBinding6 = mainActivity2.binding;
                    if (drawerScreenBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    drawerScreenBinding6.includedContent.guideButton.setOnClickListener(new MainActivityClickHandler(mainActivity2, 9));
                    DrawerScreenBinding drawerScreenBinding7 = mainActivity2.binding;
                    if (drawerScreenBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    drawerScreenBinding7.includedContent.guideButton.setVisibility(0);
                    DrawerScreenBinding drawerScreenBinding8 = mainActivity2.binding;
                    if (drawerScreenBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    drawerScreenBinding8.includedContent.guideButton.setImageResource(2131231279);
                }
                return;
        }
    }
}
