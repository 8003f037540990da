/*
 * Builds an emoji keyboard for the chat screen in three steps that share the activity. emojiPage
 * creates an emoji view holding a staggered grid with its adapter, a tab row and a tab animator,
 * then a local pager whose page list gets that view. stickerPage and initPopupView instead read
 * the activity's emojiPager and throw UninitializedPropertyAccessException if it is unset.
 * emojiPage never stores its pager, so the activity must set emojiPager before the other two are
 * called.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.audio.player.ActionRunnable;

import com.aghajari.emojiview.view.AXEmojiPopupLayout;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * The library roles R8 inlined into ChatActivityHandler case 1, moved here unchanged: AXEmojiView's
 * constructor (emoji grid, tabs, tabs animator), AXEmojiPager's constructor and addPage, and
 * AXEmojiPopupLayout.initPopupView, on AXEmojiView's internals under generated names (Q2, J3, N2, G2, S7,
 * O2, I2, H2). AXEmojiView is not served, so this can't compile; ChatActivityHandler calls the
 * stand-in's AXEmojiView, AXEmojiPager.addPage and AXEmojiPopupLayout.initPopupView instead.
 */
final class ChatActivityHandlerLibraryRoles {
   final ChatActivity activity;

   ChatActivityHandlerLibraryRoles(ChatActivity activity) {
      this.activity = activity;
   }

   /** AXEmojiView(Context), AXEmojiPager(Context) and pager.addPage(emojiView, icon). */
   final void emojiPage(AXEmojiPopupLayout unused) {
            Q2.z_2 emojiView = new Q2.z_2(this.activity);
            J3.m_2 emojiListener = emojiView.D = new J3.m_2(14, emojiView);
            emojiView.E = null;
            Q2.y_2 scrollListener = new Q2.y_2(emojiView);
            emojiView.A = new N2.b_2(G2.a_2.m);
            Context managerContext = G2.a_2.m;
            emojiView.B = new S7.k_2(managerContext, 7);
            Context context;
            Q2.s_2 recyclerView = new Q2.s_2(context = emojiView.getContext(), null);
            recyclerView.f1 = emojiView;
            int utilsValue = O2.e_2.a;
            // Integer division of screen width by the cell dimension, e.g. 1080 px / 120 px gives
            // 9 columns; a dimension under 1 px casts to 0 and throws ArithmeticException.
            int spanCount = context.getResources().getDisplayMetrics().widthPixels
                  / (int) context.getResources().getDimension(2131165349);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount));
            // 0 is View.LAYOUT_DIRECTION_LTR and 2 is View.OVER_SCROLL_NEVER, so the grid stays
            // left to right whatever the locale.
            recyclerView.setLayoutDirection(0);
            recyclerView.setOverScrollMode(2);
            emojiView.z = recyclerView;
            recyclerView.setItemAnimator(null);
            emojiView.addView(emojiView.z, new Q2.g(0, 0, -1, -1));
            RecyclerView emojiRecycler = emojiView.z;
            I2.b_2[] emojiCategories = G2.a_2.l.b;
            N2.b_2 recentEmojis = emojiView.A;
            S7.k_2 variantHandler = emojiView.B;
            H2.i_2 adapter = new H2.i_2();
            // The adapter's lists and its categories, recents, variant handler and listener are
            // all set before o() runs, so o() sees a fully filled adapter before it is attached.
            adapter.h = new ArrayList<>();
            adapter.i = new ArrayList<>();
            adapter.d = emojiCategories;
            adapter.e = recentEmojis;
            adapter.f = variantHandler;
            adapter.g = emojiListener;
            adapter.o();
            emojiRecycler.setAdapter(adapter);
            emojiView.z.h(scrollListener);
            Context tabsContext = emojiView.getContext();
            N2.b_2 tabsRecent = emojiView.A;
            Q2.c_2 tabs = new Q2.c_2(tabsContext);
            tabs.E = 0;
            tabs.z = emojiView;
            tabs.c = tabsRecent;
            tabs.e();
            emojiView.c = tabs;
            // Tab row height comes from 39.0F through the same helper that sizes the animator
            // below.
            int tabsHeight = O2.e_2.b(emojiView.getContext(), 39.0F);
            emojiView.addView(tabs, new Q2.g(0, 0, -1, tabsHeight));
            G2.a_2.n.getClass();
            emojiView.setBackgroundColor(-1314830);
            Q2.c_2 tabsView = emojiView.c;
            int hiddenOffset = -O2.e_2.b(emojiView.getContext(), 38.0F);
            Q2.t_2 tabsAnimator = emojiView.F = new Q2.t_2(tabsView, hiddenOffset, 50);
            // The duration reuses the helper's result for 38.0F, the same magnitude as the hidden
            // offset.
            long duration = O2.e_2.b(emojiView.getContext(), 38.0F);
            tabsAnimator.a.setDuration(duration);
            Q2.t_2 halfAnimator = emojiView.F;
            // Half the duration with long division, e.g. 101 becomes 50.
            halfAnimator.e = halfAnimator.a.getDuration() / 2L;
            emojiView.F.d = O2.e_2.b(emojiView.getContext(), 38.0F);
            Q2.t_2 lastAnimator = emojiView.F;
            lastAnimator.f = 1L;
            emojiView.z.h(lastAnimator);
            Q2.n_2 pager = new Q2.n_2(this.activity);
            pager.c = false;
            pager.B = new ArrayList<>();
            pager.E = -1;
            pager.F = false;
            pager.G = null;
            G2.a_2.n.getClass();
            pager.z = true;
            Q2.i_2 viewPager = new Q2.i_2(pager, pager.getContext());
            pager.A = viewPager;
            Q2.j_2 pageListener = new Q2.j_2(pager, 0);
            // The listener list is created lazily, so it is only allocated when a listener is
            // first added.
            if (viewPager.p0 == null) {
               viewPager.p0 = new ArrayList<>();
            }

            viewPager.p0.add(pageListener);
            // The emoji page is queued only while the inner pager has no adapter yet; once an
            // adapter is set, nothing is added here.
            if (pager.A.getAdapter() == null) {
               ArrayList pages = pager.B;
               Q2.l_2 page = new Q2.l_2();
               page.a = emojiView;
               page.b = 2131231440;
               pages.add(page);
            }
   }

   /** emojiPager.addPage(stickerView, icon). */
   final void stickerPage(Object stickerView) {
            Q2.n_2 emojiPager = this.activity.emojiPager;
            if (emojiPager == null) {
               // This call always throws, so the throw null after it is never reached.
               Intrinsics.throwUninitializedPropertyAccessException("emojiPager");
               throw null;
            }

            // As in emojiPage, the sticker page is added to the list only before the pager has an
            // adapter.
            if (emojiPager.A.getAdapter() == null) {
               ArrayList pages = emojiPager.B;
               Q2.l_2 page = new Q2.l_2();
               page.a = stickerView;
               page.b = 2131231442;
               pages.add(page);
            }
   }

   /** popupLayout.initPopupView(emojiPager). */
   final void initPopupView(AXEmojiPopupLayout popupLayout) {
            Q2.n_2 popupPager = this.activity.emojiPager;
            if (popupPager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("emojiPager");
               throw null;
            }

            // The blank full-width, zero-height view is added once and reused on later calls.
            if (popupLayout.b == null) {
               Context popupContext = popupLayout.getContext();
               popupLayout.addView(popupLayout.b = new View(popupContext), new FrameLayout.LayoutParams(-1, 0));
            }

            popupPager.setPopupInterface(popupLayout);
            (popupLayout.a = new Q2.r_2(popupLayout, popupPager)).setFocusableInTouchMode(true);
            // The new view is made focusable and takes focus at once.
            popupLayout.a.setFocusable(true);
            popupLayout.a.requestFocus();
            // Created only on the first call and kept on later ones.
            if (popupLayout.z == null) {
               popupLayout.z = new Q2.p_2(popupLayout);
            }

            View popupView = popupLayout.a;
            if (popupView != null) {
               // Posting defers ActionRunnable kind 27 to the view's message queue, so it runs
               // after this method returns.
               popupView.post(new ActionRunnable(27, popupLayout));
            }
   }
}
