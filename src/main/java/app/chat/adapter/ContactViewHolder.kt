package app.chat.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.avatar3.ChatNavigationHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.view.RequestActivity

/**
 * A chat row of the chats and requests lists (the contact twin of OnlineUserViewHolder): avatar,
 * name, last message and the selection mark; subclasses draw the crown and the online badge. A tap
 * opens the chat (the requests entry: the requests screen).
 */
open class ContactViewHolder(
    val contactAdapter: ContactListAdapter,
    itemView: View
) : SelectableHolder(contactAdapter, itemView) {

    @JvmField val avatarView: SimpleDraweeView = itemView.requireViewById(R.id.imageView3)
    @JvmField val nameText: TextView = itemView.requireViewById(R.id.nameText)
    @JvmField val messageText: TextView = itemView.requireViewById(R.id.textViewBio)
    @JvmField val onlineStatusText: TextView = itemView.requireViewById(R.id.onlineStatus)
    @JvmField val crownImage: SimpleDraweeView = itemView.requireViewById(R.id.crown)
    @JvmField val checkIcon: ImageView = itemView.requireViewById(R.id.check_icon)

    override fun bind(item: Item) {
        val contact = item as Contact
        avatarView.setImageURI(contact.getAvatar())
        nameText.text = contact.name
        messageText.text = contact.message
        checkIcon.visibility = if (contact.checked) View.VISIBLE else View.GONE
        updateCrown(contact)
        updateOnlineStatus(contact)
    }

    /** Payload -1 (a selection change) redraws only the selection mark. */
    override fun bindPayload(item: Item, list: List<Any?>) {
        checkIcon.visibility = if (item.checked) View.VISIBLE else View.GONE
    }

    override fun onItemClick(item: Item, position: Int) {
        // The requests entry (the PV requests summed up in one row) opens the requests screen.
        if ((item as Contact).isGroupRequest()) {
            contactAdapter.context.startActivity(Intent(contactAdapter.context, RequestActivity::class.java))
            return
        }
        ChatNavigationHelper.openChat(contactAdapter.context, item, null, false)
    }

    open fun updateCrown(contact: Contact) {
    }

    open fun updateOnlineStatus(contact: Contact) {
    }
}
