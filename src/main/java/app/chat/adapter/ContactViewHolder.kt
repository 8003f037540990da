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
        messageText.text = preview(contact)
        checkIcon.visibility = if (contact.checked) View.VISIBLE else View.GONE
        updateCrown(contact)
        updateOnlineStatus(contact)
    }

    /**
     * Redraws what each payload of the contacts' diff (PlaceDiffCallback type 2) stands for: -1 the
     * selection mark, 1 the last message, 2 the online badge; any other (4, muted) the whole row.
     */
    override fun bindPayload(item: Item, list: List<Any?>) {
        val contact = item as Contact
        for (payload in list) {
            when ((payload as Number).toInt()) {
                -1 -> checkIcon.visibility = if (contact.checked) View.VISIBLE else View.GONE
                1 -> messageText.text = preview(contact)
                2 -> updateOnlineStatus(contact)
                else -> bind(contact)
            }
        }
    }

    /**
     * The last message's text; a cleared history's notice (type 60) reads as the chat shows it
     * (ReplyMessageViewHolder): transferred_text when sent (transfer 1), else sender_format with the chat's name.
     */
    private fun preview(contact: Contact): String = when {
        contact.messageType.toInt() != 60 -> contact.message
        contact.messageTransfer.toInt() == 1 -> itemView.context.getString(R.string.transferred_text)
        else -> itemView.context.getString(R.string.sender_format, contact.name)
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
