package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.component.like.LikeButton;



/**
 * Binding shared by two layouts. Slots are typed as View, ViewGroup or Object so either
 * constructor can store its own widget classes. Callers must cast to whatever class the chosen
 * constructor put in each slot.
 */
public final class ProfileBinding {
   public final Object data;
   public final View actionArea;
   public final AppCompatImageView badge;
   public final SimpleDraweeView avatar;
   public final SimpleDraweeView cover;
   public final View divider;
   public final AppCompatImageView editIcon;
   public final View footer;
   public final View header;
   public final View refresh;
   public final View toolbar;
    public final ViewGroup container;
   public final ConstraintLayout root;
   public final MaterialTextView subtitle;
   public final MaterialTextView title;

   // Views of the first (owner) and third (contact) layouts under the names their readers use;
   // null in the comment row.
   public View appBar;
   public View chip;
   public View description;
   public View name;
   public View rvDateHeader;
   public View recyclerView;
   public View button;
   public View swipeRefresh;
   public View toolbarDivider;
   public RegisterAgeBinding likeBinding;
   // The same views under the names the first commit's readers use: ProfileOwnerActivity
   // (coverImage, avatarImage, actionButton, likeBar, frameLayout2) and ProfileActivity's handlers
   // (refreshLayout, avatarView, nameView, bioView, crownView, onlineView, statsBinding, likeLayout).
   public View coverImage;
   public View avatarImage;
   public View actionButton;
   public Object likeBar;
   public View frameLayout2;
   public View refreshLayout;
   public View avatarView;
   public View nameView;
   public View bioView;
   public View crownView;
   public View onlineView;
   public Object statsBinding;
   public Object likeLayout;
   // The comment row's reply box and menu anchor under the names CommentClickListener reads.
   public AppCompatEditText commentEditText;
   public View anchor;
   // The comment row's likes count under the name AnimateRunnable (its scale-back runnable) reads.
   public View animatedView;

   /**
    * First layout (activity_profile_owner, ProfileOwnerActivity): its views under the names its
    * readers use: avatar, the crown (cover), name (subtitle), bio (title), the gender icon
    * (editIcon), the avatar badge, the edit button, the list header, the viewers list, the
    * SwipeRefreshLayout (refresh, swipeRefresh), the toolbar, its divider and the like bar (data,
    * likeBinding). container is the AppBarLayout.
    */
   public ProfileBinding(
           ConstraintLayout root,
           AppBarLayout appBar,
           SimpleDraweeView avatar,
           MaterialTextView title,
           SimpleDraweeView cover,
           MaterialButton button,
           AppCompatImageView editIcon,
           MaterialTextView subtitle,
           View header,
           RecyclerView recyclerView,
           AppCompatImageView badge,
           SwipeRefreshLayout refresh,
           MaterialToolbar toolbar,
           View toolbarDivider,
           RegisterAgeBinding data
   ) {
      this.root = root;
      this.container = appBar;
      this.appBar = appBar;
      this.cover = cover;
      this.subtitle = subtitle;
      this.avatar = avatar;
      this.divider = button;
      this.button = button;
      this.badge = badge;
      this.footer = null;
      this.refresh = refresh;
      this.swipeRefresh = refresh;
      this.editIcon = editIcon;
      this.header = header;
      this.rvDateHeader = header;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.actionArea = toolbar;
      this.toolbarDivider = toolbarDivider;
      this.title = title;
      this.data = data;
      this.likeBinding = data;
      this.coverImage = cover;
      this.avatarImage = avatar;
      this.actionButton = button;
      this.likeBar = data;
      this.frameLayout2 = toolbarDivider;
   }

   /**
    * Third layout (activity_profile, ProfileActivity): avatar and cover (the crown), the online
    * chip, bio (description), name, the list header, the viewers list, the chat button, the
    * toolbar's divider (toolbar_anchor) and the like bar. The comment-row slots stay null.
    */
   public ProfileBinding(
           ConstraintLayout root,
           AppBarLayout appBar,
           SimpleDraweeView avatar,
           MaterialTextView chip,
           SimpleDraweeView cover,
           MaterialTextView description,
           MaterialTextView name,
           View rvDateHeader,
           RecyclerView recyclerView,
           MaterialButton button,
           SwipeRefreshLayout swipeRefresh,
           MaterialToolbar toolbar,
           View toolbarDivider,
           RegisterAgeBinding likeBinding
   ) {
      this.root = root;
      this.appBar = appBar;
      this.avatar = avatar;
      this.chip = chip;
      this.cover = cover;
      this.description = description;
      this.name = name;
      this.rvDateHeader = rvDateHeader;
      this.recyclerView = recyclerView;
      this.button = button;
      this.swipeRefresh = swipeRefresh;
      this.toolbar = toolbar;
      this.toolbarDivider = toolbarDivider;
      this.likeBinding = likeBinding;
      this.container = null;
      this.subtitle = null;
      this.divider = null;
      this.badge = null;
      this.footer = null;
      this.refresh = null;
      this.editIcon = null;
      this.header = null;
      this.actionArea = null;
      this.title = null;
      this.data = likeBinding;
      this.refreshLayout = swipeRefresh;
      this.avatarView = avatar;
      this.nameView = name;
      this.bioView = description;
      this.crownView = cover;
      this.onlineView = chip;
      this.statsBinding = likeBinding;
      this.likeLayout = likeBinding;
   }

    /**
     * Second layout (row_comment, CommentAdapter): the same slots hold other classes, named as
     * CommentAdapter's lookups and CommentViewHolder's reads name them. For example, container is a
     * LikeButton, title the likes count and actionArea the reply box. A cast that is valid for one
     * layout throws ClassCastException for the other.
     */
    public ProfileBinding(
            ConstraintLayout root,
            SimpleDraweeView avatar,
            SimpleDraweeView cover,
            AppCompatImageView editIcon,
            LikeButton container,
            MaterialTextView title,
            AppCompatImageView badge,
            MaterialTextView subtitle,
            AppCompatImageView divider,
            AppCompatEditText actionArea,
            View header,
            AppCompatImageView footer,
            MaterialTextView refresh,
            MaterialTextView toolbar,
            MaterialTextView data
    ) {
        this.root = root;
        this.cover = cover;
        this.avatar = avatar;
        this.badge = badge;
        this.container = container;
        this.subtitle = subtitle;
        this.header = header;
        this.footer = footer;
        this.divider = divider;
        this.title = title;
        this.refresh = refresh;
        this.editIcon = editIcon;
        this.toolbar = toolbar;
        this.actionArea = actionArea;
        this.data = data;
        this.commentEditText = actionArea;
        this.anchor = editIcon;
        this.animatedView = title;
    }

}
