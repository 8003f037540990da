/*
 * Tells DiffUtil how to compare list items of ten entity kinds, chosen by the type passed in: 0
 * Place, 1 Comment, 2 Contact, 3 Group, 4 Message, 5 Name, 6 User, 7 Product, 8 Theme, and any
 * other value Transaction. areItemsTheSame matches items by a key field, and areContentsTheSame
 * decides whether a matched pair needs rebinding. getChangePayload then names what changed as a
 * small Byte code, so a holder can update part of a row. Every method casts both items to the
 * chosen class, so a list holding other classes throws ClassCastException.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.jalriren.chat.dating.massenger.model.entity.Comment;
import com.jalriren.chat.dating.massenger.model.entity.Contact;
import com.jalriren.chat.dating.massenger.model.entity.Group;
import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.model.entity.Name;
import com.jalriren.chat.dating.massenger.model.entity.Place;
import com.jalriren.chat.dating.massenger.model.entity.Product;
import com.jalriren.chat.dating.massenger.model.entity.Theme;
import com.jalriren.chat.dating.massenger.model.entity.Transaction;
import com.jalriren.chat.dating.massenger.model.entity.User;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Fixed per instance; a value outside 0 to 8 selects Transaction in every method.
     */
    public final int type;

    public PlaceDiffCallback(int type) {
        super();
        this.type = type;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                return ((Place) oldItem).equals((Place) newItem);
            case 1:
                return ((Comment) oldItem).equals((Comment) newItem);
            case 2:
                return ((Contact) oldItem).equals((Contact) newItem);
            case 3:
                return ((Group) oldItem).equals((Group) newItem);
            case 4:
                return ((Message) oldItem).equals((Message) newItem);
            case 5:
                {
                    Name name = (Name) oldItem;
                    Name name2 = (Name) newItem;
                    return Intrinsics.areEqual(name.getText(), name2.getText());
                }
            case 6:
                return ((User) oldItem).equals((User) newItem);
            case 7:
                return ((Product) oldItem).equals((Product) newItem);
            case 8:
                return ((Theme) oldItem).equals((Theme) newItem);
            default:
                return ((Transaction) oldItem).equals((Transaction) newItem);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                {
                    Place place = (Place) oldItem;
                    Place place2 = (Place) newItem;
                    return place.getPlaceId() == place2.getPlaceId();
                }
            case 1:
                {
                    Comment comment = (Comment) oldItem;
                    Comment comment2 = (Comment) newItem;
                    return Intrinsics.areEqual(comment.get_id(), comment2.get_id());
                }
            case 2:
                {
                    Contact contact = (Contact) oldItem;
                    Contact contact2 = (Contact) newItem;
                    return Intrinsics.areEqual(contact.getUid(), contact2.getUid());
                }
            case 3:
                {
                    Group group = (Group) oldItem;
                    Group group2 = (Group) newItem;
                    return Intrinsics.areEqual(group.getUid(), group2.getUid());
                }
            case 4:
                {
                    Message message = (Message) oldItem;
                    Message message2 = (Message) newItem;
                    return Intrinsics.areEqual(message.getUid(), message2.getUid());
                }
            case 5:
                {
                    Name name = (Name) oldItem;
                    Name name2 = (Name) newItem;
                    return Intrinsics.areEqual(name.getText(), name2.getText());
                }
            case 6:
                {
                    User user = (User) oldItem;
                    User user2 = (User) newItem;
                    return Intrinsics.areEqual(user.getUid(), user2.getUid());
                }
            case 7:
                {
                    Product product = (Product) oldItem;
                    Product product2 = (Product) newItem;
                    return Intrinsics.areEqual(product.get_id(), product2.get_id());
                }
            case 8:
                {
                    Theme theme = (Theme) oldItem;
                    Theme theme2 = (Theme) newItem;
                    return Intrinsics.areEqual(theme.getBg(), theme2.getBg());
                }
            default:
                {
                    Transaction transaction = (Transaction) oldItem;
                    Transaction transaction2 = (Transaction) newItem;
                    return Intrinsics.areEqual(transaction.getAuthority(), transaction2.getAuthority());
                }
        }
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        switch (this.type) {
            case 1:
                {
                    Comment comment = (Comment) oldItem;
                    Comment comment2 = (Comment) newItem;
                    // Comments get code 1 when any of time, liked, likes, replies or replying
                    // differs, and null when all five match.
                    return comment2.getTime() == comment.getTime()
                                    && comment2.getLiked() == comment.getLiked()
                                    && comment2.getLikes() == comment.getLikes()
                                    && comment2.getReplies() == comment.getReplies()
                                    && comment2.getReplying() == comment.getReplying()
                            ? null
                            : Byte.valueOf((byte) 1);
                }
            case 2:
                {
                    Contact contact = (Contact) oldItem;
                    Contact contact2 = (Contact) newItem;
                    // Partial codes are tried only when the new item's type is at least -1 and
                    // name, avatars, rank and gender are unchanged; otherwise null forces a full
                    // rebind.
                    if (contact2.getItemType() >= -1
                            && Intrinsics.areEqual(contact.getName(), contact2.getName())
                            && Intrinsics.areEqual(contact.getAvatars(), contact2.getAvatars())
                            && contact.getRank() == contact2.getRank()
                            && contact.getGender() == contact2.getGender()) {
                        // Checks run in a fixed order and the first difference wins: muted gives
                        // 4, checked gives -1, any message field gives 1, online time gives 2. For
                        // example, if both the mute flag and the last message changed, only 4 is
                        // returned.
                        if (contact.getMuted() != contact2.getMuted()) {
                            return (byte) 4;
                        }
                        if (contact.getChecked() != contact2.getChecked()) {
                            return (byte) -1;
                        }
                        if (!Intrinsics.areEqual(contact.getMessage(), contact2.getMessage())
                                || !Intrinsics.areEqual(contact.getTypingName(), contact2.getTypingName())
                                || contact.getMessageDelivery() != contact2.getMessageDelivery()
                                || contact.getMessageTime() != contact2.getMessageTime()
                                || contact.getNotifCount() != contact2.getNotifCount()
                                || !Intrinsics.areEqual(contact.getMediaPath(), contact2.getMediaPath())
                                || contact.getMessageType() != contact2.getMessageType()) {
                            return (byte) 1;
                        }
                        if (contact.getOnlineTime() != contact2.getOnlineTime()) {
                            return (byte) 2;
                        }
                    }
                    // Also reached when the guarded fields match and none of the later fields
                    // differ.
                    return null;
                }
            case 3:
                {
                    Group group = (Group) oldItem;
                    Group group2 = (Group) newItem;
                    // Only a change in size yields code 1; any other content change returns null
                    // for a full rebind.
                    return group.getSize() != group2.getSize() ? Byte.valueOf((byte) 1) : null;
                }
            case 4:
                {
                    Message message = (Message) oldItem;
                    Message message2 = (Message) newItem;
                    // Text, reply media and bubble start color must match for a partial update.
                    // After that, delivery gives 1, progress 6, time 0, sender online time 2 and
                    // sender bio 3, with the first difference winning; if none differ, the result
                    // is null.
                    if (Intrinsics.areEqual(message.getText(), message2.getText())
                            && Intrinsics.areEqual(message.getReplyMedia(), message2.getReplyMedia())
                            && message.getBubbleColorStart() == message2.getBubbleColorStart()) {
                        if (message.getDelivery() != message2.getDelivery()) {
                            return (byte) 1;
                        }
                        if (message.getProgress() != message2.getProgress()) {
                            return (byte) 6;
                        }
                        if (message.getTime() != message2.getTime()) {
                            return (byte) 0;
                        }
                        if (message.getSenderOnlineTime() != message2.getSenderOnlineTime()) {
                            return (byte) 2;
                        }
                        if (!Intrinsics.areEqual(message.getSenderBio(), message2.getSenderBio())) {
                            return (byte) 3;
                        }
                    }
                    return null;
                }
            case 6:
                {
                    User user = (User) oldItem;
                    User user2 = (User) newItem;
                    // Users follow the same scheme: name, bio, gender, avatars and rank must
                    // match, then checked gives -1, online time 1 and getPvLock 2.
                    if (Intrinsics.areEqual(user.getName(), user2.getName())
                            && Intrinsics.areEqual(user.getBio(), user2.getBio())
                            && user.getGender() == user2.getGender()
                            && Intrinsics.areEqual(user.getAvatars(), user2.getAvatars())
                            && user.getRank() == user2.getRank()) {
                        if (user.getChecked() != user2.getChecked()) {
                            return (byte) -1;
                        }
                        if (user2.getOnlineTime() != user.getOnlineTime()) {
                            return (byte) 1;
                        }
                        if (user.getPvLock() != user2.getPvLock()) {
                            return (byte) 2;
                        }
                    }
                    return null;
                }
            default:
                // ItemCallback's own getChangePayload, which returns null.
                return super.getChangePayload(oldItem, newItem);
        }
    }
}
