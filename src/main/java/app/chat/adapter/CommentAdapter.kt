/*
 * Adapts a list of Comment items to a RecyclerView. View type -1 gets a row_comment layout wrapped
 * in a CommentViewHolder, and any other type goes to the base adapter's createHolder. The adapter
 * holds the listeners, lazily loaded resources and the keyboardEnabled flag. Each
 * CommentViewHolder reads these from here when it binds or handles a tap, rather than keeping its
 * own copies. scrollToComment finds a comment by id, flags it with hasFade and sends payload 2 so
 * its holder plays a highlight. pendingScroll together with scrollCallback lets an action be
 * posted once, after the last position has been bound.
 */
package app.chat.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.audio.player.ActionRunnable
import app.binding.ProfileBinding
import app.chat.ui2.CommentActionHandler
import app.chat.ui2.CommentActionHandler2
import app.chat.ui2.RefreshAction
import app.ui.handlers.ActivityCallback
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.view.component.like.LikeButton

/**
 * The constructor passes the shared diffCallback, the row_profile and footer_profile layouts and
 * fixed tuning values to BaseItemAdapter. recyclerView is kept so that bindItem and
 * scrollToComment can post work to it. keyboardEnabled is a var, and holders read it on every
 * bind, so changing it affects rows as they are next bound.
 */
class CommentAdapter(
    @JvmField
    val context: Context,
    @JvmField
    val recyclerView: RecyclerView,
    val owner: OwnerUser?,
    var keyboardEnabled: Boolean,
    refreshAction: RefreshAction?
) : BaseItemAdapter(
    context, diffCallback, R.layout.row_profile, refreshAction, R.layout.footer_profile,
    false, 0.2f, LauncherCallback.LARGE, 0
) {
    /**
     * Holders call this with two arguments when a comment's reply line or replies counter is
     * tapped: the top-level comment id, then the tapped comment's own id. While it is null, those
     * taps do nothing.
     */
    @JvmField
    var replyListener: CommentActionHandler2? = null
    /**
     * Receives comment.getContact() when the avatar, crown, name or medal view of a row is tapped.
     */
    @JvmField
    var contactListener: ActivityCallback? = null
    /**
     * Receives the comment and its trimmed reply text when the send icon is tapped. Empty or
     * whitespace-only input never reaches it.
     */
    @JvmField
    var sendListener: CommentActionHandler2? = null
    @JvmField
    var shareListener: CommentActionHandler2? = null
    /**
     * Called with the comment when its delete icon is tapped. The icon is visible only when
     * comment.deletable is true and the comment is not loading.
     */
    @JvmField
    var deleteListener: CommentActionHandler? = null
    /**
     * Used for both the like and the unlike toggle of the LikeButton, with the same argument. The
     * call itself does not say which of the two happened.
     */
    @JvmField
    var likeListener: CommentActionHandler? = null
    /**
     * Called on a long press of the like button. The press counts as handled only if looking up
     * the comment did not throw.
     */
    @JvmField
    var likersListener: CommentActionHandler? = null
    /** Told the item chosen in a comment's popup menu (MultiActionTask kind 2); skipped when null. */
    @JvmField
    var avatarListener: app.chat.ui2.CommentMenuListener? = null

    /**
     * Bold font applied to the rank part of each name line. LazyThreadSafetyMode.NONE skips
     * locking, so this and the other lazies here must only be read from one thread, as happens
     * during binding.
     */
    val typeface: Typeface? by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getFont(context, R.font.bold)
    }
    /**
     * When true, the next bind of the last position clears this flag and may post the follow-up
     * action, so the action fires at most once per time the flag is set.
     */
    @JvmField
    var pendingScroll = false
    @JvmField
    var comment: Comment? = null
    /**
     * Acts as a gate: the post-bind action is posted only while this is non-null.
     */
    @JvmField
    var scrollCallback: RefreshAction? = null
    /**
     * Base avatar size in pixels. Holders scale it to 1.25x for replies and 1.5x for top-level
     * comments. For example, a base of 48 gives 60 and 72.
     */
    val itemSize: Int by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimensionPixelSize(R.dimen.comment_avatar_size)
    }
    /**
     * Format string that receives the reply count through String.format in updateViews.
     */
    val repliesFormat: String by lazy(LazyThreadSafetyMode.NONE) {
        context.getString(R.string.replies_count)
    }
    /**
     * Shown in the replies counter instead of a number when a comment's replies value is -2.
     */
    val repliesLabel: String by lazy(LazyThreadSafetyMode.NONE) {
        context.getString(R.string.hide_replies)
    }
    /**
     * Count text color while liked. It is applied both on bind and at once when the like button is
     * toggled.
     */
    val likedColor: Int by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(context, R.color.comment_liked)
    }
    val unlikedColor: Int by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(context, R.color.comment_unliked)
    }

    /**
     * Every holder this adapter creates is treated as a SelectableHolder, and binding is routed
     * through bindItem so the pending-scroll check runs on each bind.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        bindItem(viewHolder as SelectableHolder, i)
    }

    /**
     * For type -1, each lookup stores the id being searched in id before checking it. If a view is
     * absent, the exception therefore names the first missing id, in layout order.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        if (i == -1) {
            val inflate = LayoutInflater.from(context).inflate(
                R.layout.row_comment, viewGroup, false
            )
            var id = R.id.avatar
            val avatar = ViewBindings.findChildViewById<SimpleDraweeView>(inflate, R.id.avatar)
            if (avatar != null) {
                id = R.id.crown
                val cover = ViewBindings.findChildViewById<SimpleDraweeView>(inflate, R.id.crown)
                if (cover != null) {
                    id = R.id.delete
                    val editIcon = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.delete)
                    if (editIcon != null) {
                        id = R.id.like
                        val container = ViewBindings.findChildViewById<LikeButton>(inflate, R.id.like)
                        if (container != null) {
                            id = R.id.likes
                            val title = ViewBindings.findChildViewById<MaterialTextView>(inflate, R.id.likes)
                            if (title != null) {
                                id = R.id.medal
                                val badge = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.medal)
                                if (badge != null) {
                                    id = R.id.name
                                    val subtitle =
                                        ViewBindings.findChildViewById<MaterialTextView>(inflate, R.id.name)
                                    if (subtitle != null) {
                                        id = R.id.reply
                                        val divider =
                                            ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.reply)
                                        if (divider != null) {
                                            id = R.id.reply_edit
                                            val actionArea =
                                                ViewBindings.findChildViewById<AppCompatEditText>(inflate, R.id.reply_edit)
                                            if (actionArea != null) {
                                                id = R.id.reply_line
                                                val header =
                                                    ViewBindings.findChildViewById<View>(inflate, R.id.reply_line)
                                                if (header != null) {
                                                    id = R.id.send
                                                    val footer =
                                                        ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.send)
                                                    if (footer != null) {
                                                        id = R.id.text
                                                        val refresh =
                                                            ViewBindings.findChildViewById<MaterialTextView>(inflate, R.id.text)
                                                        if (refresh != null) {
                                                            id = R.id.time
                                                            val toolbar =
                                                                ViewBindings.findChildViewById<MaterialTextView>(inflate, R.id.time)
                                                            if (toolbar != null) {
                                                                id = R.id.view_replies
                                                                val data =
                                                                    ViewBindings.findChildViewById<MaterialTextView>(inflate, R.id.view_replies)
                                                                if (data != null) {
                                                                    // The found views are handed to ProfileBinding
                                                                    // positionally. The holder later refers to them by
                                                                    // these binding names, such as divider for the reply
                                                                    // icon and footer for the send icon.
                                                                    return CommentViewHolder(
                                                                        this,
                                                                        ProfileBinding(
                                                                            inflate as ConstraintLayout,
                                                                            avatar,
                                                                            cover,
                                                                            editIcon,
                                                                            container,
                                                                            title,
                                                                            badge,
                                                                            subtitle,
                                                                            divider,
                                                                            actionArea,
                                                                            header,
                                                                            footer,
                                                                            refresh,
                                                                            toolbar,
                                                                            data
                                                                        )
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; id then holds the view that failed.
            throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(id)
            )
        }
        // Every view type other than -1 is created by the base adapter.
        return super.createHolder(viewGroup, i)
    }

    /**
     * Clears replying when a comment row leaves the screen, so its reply box is closed when the
     * comment is bound again.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as SelectableHolder
        if (holder is CommentViewHolder) {
            try {
                val position = holder.bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer tied to an item,
                // so there is nothing to reset.
                if (position != -1) {
                    (holder.commentAdapter.currentList[position] as Comment).replying = false
                }
            } catch (e: Exception) {
                // A failed lookup, for example an index that is out of range after a list change,
                // is only logged, and recycling continues.
                e.printStackTrace()
            }
        }
    }

    /**
     * The base binding runs first, then the last-position check. With 10 items, only a bind of i =
     * 9 (or higher) can trigger it.
     */
    override fun bindItem(selectableHolder: SelectableHolder, i: Int) {
        super.bindItem(selectableHolder, i)
        if (pendingScroll && i >= getItemCount() - 1) {
            pendingScroll = false
            if (scrollCallback != null) {
                // Posted rather than run directly, so the action runs after the current bind or
                // layout pass has finished.
                recyclerView.post(
                    ActionRunnable(
                        8, this
                    )
                )
            }
        }
    }

    /**
     * Searches currentList linearly by _id. Only the first match is scrolled to and flagged, and
     * an id that is not in the list changes nothing.
     */
    fun scrollToComment(comment_id: String) {
        val recyclerView = this.recyclerView
        try {
            val list = currentList
            for (i in list.indices) {
                val comment2 = list[i] as Comment
                if (comment_id == comment2._id) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // close targets scroll smoothly, far ones jump
                    if (Math.abs(i - layoutManager.findFirstCompletelyVisibleItemPosition()) < 30) {
                        recyclerView.post { recyclerView.smoothScrollToPosition(i) }
                    } else {
                        recyclerView.post(DispatchRunnable(i, 0, layoutManager, this))
                    }
                    // playFadeHighlight consumes this flag and clears it, so the highlight plays
                    // once for this request.
                    comment2.hasFade = true
                    // Payload 2 tells the holder to run only its highlight instead of a full
                    // rebind.
                    notifyItemChanged(i, 2.toByte())
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * One instance is shared by every CommentAdapter as its list diffing rule.
         */
        @JvmField
        val diffCallback: PlaceDiffCallback = PlaceDiffCallback(1)
    }
}
