/*
 * Shows media gallery entries in a RecyclerView. Each entry's type picks one of two layouts in
 * onCreateViewHolder, and GalleryViewHolder does the binding. Selection lives in selectedItems and
 * selectedCount, and the items setter wipes both whenever a new list is assigned. Partial rebinds
 * carry Byte payloads: a payload of 1 refreshes only the badge of holders whose mode is 1 and
 * leaves the rest of the view as it was.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoreTask
import app.binding.GalleryItemBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import app.ui.handlers.ChatCallbackDispatcher

class MediaGalleryAdapter(@JvmField val context: Context, @JvmField val selectable: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var selectedCount = 0
    /**
     * Assigning a list first sets selectedNumber back to 0 on every previously selected entry and
     * empties selectedItems, so a stale number does not survive on an object that is reused in the
     * new list. The count is reset only after the refresh is requested.
     */
    var items = listOf<MediaGallery>()
        set(value) {
            selectedItems.forEach { it.selectedNumber = 0 }
            selectedItems.clear()
            field = value
            notifyDataSetChanged()
            selectedCount = 0
        }

    @JvmField
    val selectedItems = ArrayList<MediaGallery>()
    @JvmField
    var callback: ChatCallbackDispatcher? = null
    @JvmField
    var listener: (() -> Unit)? = null
    @JvmField
    var owner: OwnerUser? = null

    /**
     * The entry's type is the view type: 0 inflates the header layout, 1 the plain item layout,
     * and any other value throws in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun getItemCount() = items.size

    /**
     * Computed from the display metrics on first access and cached after that. NONE skips locking,
     * so the first access is not guarded against concurrent readers.
     */
    val screenWidthLazy = lazy(LazyThreadSafetyMode.NONE) {
        context.resources.displayMetrics.widthPixels
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GalleryViewHolder).bind(items[position])
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. Otherwise each payload is cast to Byte, so a
        // payload of any other type throws ClassCastException.
        if (payloads.isEmpty())
            (holder as GalleryViewHolder).bind(items[position])
        else {
            val item = items[position]
            // Only holders in mode 1 react to payloads; for other modes a payload rebind changes
            // nothing.
            when ((holder as GalleryViewHolder).mode) {
                1 -> {
                    payloads.forEach { payload ->
                        when (payload as Byte) {
                            1.toByte() -> holder.updateBadge(item, true)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // binds the required child views, failing like a generated view binding
                val view = LayoutInflater.from(context).inflate(R.layout.item_gallery_header, parent, false)
                val durationView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.duration)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.duration))
                val imageView = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.image)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
                val numberView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.selected_number)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.selected_number))
                // The inflated root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException before any holder exists.
                val binding = GalleryItemBinding(view as ConstraintLayout, durationView, imageView, numberView)
                GalleryViewHolder(this, binding)
            }
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false)
                val button = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.image_button)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_button))
                // The item layout needs only its image button, and it is held in a CoreTask
                // binding instead of GalleryItemBinding.
                val binding = CoreTask(view as ConstraintLayout, button)
                GalleryViewHolder(this, binding)
            }
            else -> throw RuntimeException("invalid view type $viewType:${MediaGalleryAdapter::class.java.simpleName}")
        }
    }

}
