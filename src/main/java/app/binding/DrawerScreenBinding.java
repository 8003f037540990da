/*
 * Holds direct references to the views of a screen built around a DrawerLayout, with the included
 * list screen kept as a nested ListScreenBinding. The constructor only copies its arguments into
 * final fields, so every reference is fixed once the object is built. Three fields are second
 * names for views already held elsewhere: starRate is icon, mainContent is contentLayout and
 * tagView is creditLevel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.component.CreditLevelImageView;
import com.jalriren.chat.dating.massenger.view.component.DotsTextView;
import com.jalriren.chat.dating.massenger.view.component.TouchRecyclerView;

public final class DrawerScreenBinding {
   public final AppBarLayout appBar;
   public final AppCompatImageView backButton;
   public final SimpleDraweeView avatar;
   public final ConstraintLayout contentLayout;
   public final CoordinatorLayout coordinator;
   public final DotsTextView loadingDots;
   public final SimpleDraweeView cover;
   public final View divider;
   public final FloatingActionButton fab;
   public final CreditLevelImageView creditLevel;
   public final AppCompatImageView icon;
   /** icon, creditLevel and contentLayout under the names the first-commit lines read. */
   public final ConstraintLayout mainContent;
   public final AppCompatImageView starRate;
   public final CreditLevelImageView tagView;
   /**
    * Binding of the included list layout; that layout's own views are reached through this object.
    */
   public final ListScreenBinding includedContent;
   public final DrawerLayout drawer;
   public final AppCompatImageView menuButton;
   public final SearchView searchView;
   public final RecyclerView recyclerView;
   public final TouchRecyclerView touchList;
   public final SwipeRefreshLayout swipeRefresh;

   /**
    * Arguments are positional and several share a type (avatar and cover; backButton, icon and
    * menuButton), so swapping two of them still compiles but binds the wrong view. Keep call sites
    * in this exact order, which differs from the field order.
    */
   public DrawerScreenBinding(
      DrawerLayout rootView,
      AppBarLayout appBar,
      SimpleDraweeView avatar,
      ConstraintLayout contentLayout,
      CoordinatorLayout coordinator,
      SimpleDraweeView cover,
      View divider,
      ListScreenBinding includedContent,
      DrawerLayout drawer,
      AppCompatImageView backButton,
      FloatingActionButton fab,
          MaterialTextView titleView,
      CreditLevelImageView creditLevel,
      AppCompatImageView icon,
          RecyclerView recyclerView,
      TouchRecyclerView touchList,
      AppCompatImageView menuButton,
      SearchView searchView,
      SwipeRefreshLayout swipeRefresh,
      DotsTextView loadingDots
   ) {
      this.appBar = appBar;
      this.avatar = avatar;
      this.contentLayout = contentLayout;
      this.coordinator = coordinator;
      this.cover = cover;
      this.divider = divider;
      this.includedContent = includedContent;
      this.drawer = drawer;
      this.backButton = backButton;
      this.fab = fab;
      this.creditLevel = creditLevel;
      this.icon = icon;
      // starRate, mainContent and tagView point at the same objects as icon, contentLayout and
      // creditLevel, so a change made through either name shows on the one view.
      this.starRate = icon;
      this.mainContent = contentLayout;
      this.tagView = creditLevel;
      this.recyclerView = recyclerView;
      this.touchList = touchList;
      this.menuButton = menuButton;
      this.searchView = searchView;
      this.swipeRefresh = swipeRefresh;
      this.loadingDots = loadingDots;
   }

}
