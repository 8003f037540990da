/*
 * Binds the list screen layout. bind resolves each required child view by its numeric ID and stops
 * at the first one that is absent, throwing with that view's resource name. It then looks up
 * optional header views, which may be null. The root ConstraintLayout is stored as both root and
 * content.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;

public final class ListScreenBinding {
   public final ConstraintLayout content;
   public final ConstraintLayout root;
   public final SearchView searchView;
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout swipeRefresh;
   public final ImageSwitcher imageSwitcher;
   // The drawer's jump-to-top/bottom button, the new-online dot, and the header the selection
   // toolbar goes into (cover, with title below it and editIcon beside it).
   public AppCompatImageView guideButton;
   public View newOnlineBadge;
   public FrameLayout cover;
   public MaterialTextView title;
   public AppCompatImageView editIcon;

   public ListScreenBinding(
      ConstraintLayout root,
      RecyclerView recyclerView,
      ConstraintLayout content,
      SearchView searchView,
      SwipeRefreshLayout swipeRefresh,
      ImageSwitcher imageSwitcher
   ) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.content = content;
      this.searchView = searchView;
      this.swipeRefresh = swipeRefresh;
      this.imageSwitcher = imageSwitcher;
   }

   /**
    * Requires view to be a ConstraintLayout; otherwise the cast throws ClassCastException once the
    * first lookup has succeeded.
    */
   public static ListScreenBinding bind(View view) {
      // missingId is set to each ID just before its lookup, so when a lookup returns null the
      // exception thrown after the nested checks names that ID. For example, with the search view
      // absent the message carries the name of the second ID.
      int missingId = 2131362150;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131362150);
      if (recyclerView != null) {
         ConstraintLayout root = (ConstraintLayout)view;
         missingId = 2131362152;
         SearchView searchView = (SearchView)ViewBindings.findChildViewById(view, 2131362152);
         if (searchView != null) {
            missingId = 2131362153;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, 2131362153);
            if (swipeRefresh != null) {
               missingId = 2131362243;
               ImageSwitcher imageSwitcher = (ImageSwitcher)ViewBindings.findChildViewById(view, 2131362243);
               if (imageSwitcher != null) {
                  ListScreenBinding binding = new ListScreenBinding(root, recyclerView, root, searchView, swipeRefresh, imageSwitcher);
                  // These use plain findViewById and are not checked, so each field is null when
                  // the layout lacks that view.
                  binding.guideButton = view.findViewById(R.id.guideButton);
                  binding.newOnlineBadge = view.findViewById(R.id.newOnlineBadge);
                  binding.cover = view.findViewById(R.id.drawerCover);
                  binding.title = view.findViewById(R.id.drawerTitle);
                  binding.editIcon = view.findViewById(R.id.drawerEditIcon);
                  return binding;
               }
            }
         }
      }

      // getResourceName throws Resources.NotFoundException instead if the ID is unknown to the
      // view's resources.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
