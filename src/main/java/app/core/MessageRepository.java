package app.core;

import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.model.entity.Message_;

import io.objectbox.Box;
import io.objectbox.query.PropertyQueryCondition;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * ObjectBox dao for {@link Message} saved messages
 */
public abstract class MessageRepository {

    /**
     * Builds the lookup on Message_.uid with the given uid and returns the first match, or null.
     */
    public static Message findByUid(String uid) {

        return (Message) ObjectBoxHolder.store
                .boxFor(Message.class)
                .query(Message_.uid.equal(uid))
                .build().findFirst();
    }

    /**
     * Reads every id from the box. Ids with no stored message are skipped, so the
     * result can be shorter than the input; it keeps input order and holds no nulls.
     */
    public static ArrayList<Message> getMessagesByIds(ArrayList<Long> messageIds) {

        Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        ArrayList<Message> result = new ArrayList<>();
        // A null element in messageIds throws NullPointerException when it is unboxed to long.
        for (long id : messageIds) {
            Message message = box.get(id);
            if (message != null) result.add(message);
        }

        return result;
    }

    public static Message findLatestConversationMessage(String currUserUid, String contactUid) {

        // Both uids are matched against receiverUid, but only the contact uid is matched against
        // senderUid. The nesting is the same as in removeFromSenders.
        PropertyQueryCondition<Message> receiverIsContact = Message_.receiverUid.equal(contactUid);
        PropertyQueryCondition<Message> receiverIsCurrent = Message_.receiverUid.equal(currUserUid);
        PropertyQueryCondition<Message> senderIsContact = Message_.senderUid.equal(contactUid);

        Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        QueryBuilder<Message> messageQueryBuilder = box.query(
                receiverIsContact.or(receiverIsCurrent.and(senderIsContact)));
        // Message_.time is set on the builder before build(), so it applies to the query that
        // yields the result below.
        messageQueryBuilder.orderDesc(Message_.time);

        Query<Message> query = messageQueryBuilder.build();

        return query.findFirst();
    }

    /**
     * Sets delivery to 4 on the messages of the given message's sender that match its time and delivery conditions.
     */
    public static void markAsDelivered(Message msg) {

        Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        // msg itself is only read for its sender uid and time.
        List<Message> unreadMessages = box.query(
                Message_.senderUid.equal(msg.getSenderUid()).and(Message_.time.lessOrEqual(msg.getTime()).and(Message_.delivery.notEqual(4)))
        ).build().find();

        // Only the loaded copies change here; nothing is stored until the put below.
        for (Message message : unreadMessages) {
            message.setDelivery((byte) 4);
        }

        box.put(unreadMessages);
    }

    /**
     * Same shape as markAsDelivered, but keyed on the receiver uid of lastMessage and with
     * delivery below 4 instead of delivery not 4. Matches are also set to 4.
     */
    public static void markReceivedAsDelivered(Message lastMessage) {

        Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        List<Message> unreadMessages = box.query(
                Message_.receiverUid.equal(lastMessage.getReceiverUid()).and(Message_.time.lessOrEqual(lastMessage.getTime()).and(Message_.delivery.less(4)))
        ).build().find();


        for (Message message : unreadMessages) {
            message.setDelivery((byte) 4);
        }

        box.put(unreadMessages);
    }

    /**
     * Returns the id that Box.put gives for the stored message.
     */
    public static long put(Message message) {

        return ObjectBoxHolder.store
                .boxFor(Message.class).put(message);
    }

    /**
     * Matches messages sent to any of the given users, or sent by them to the current user.
     */
    public static void removeFromSenders(String currUserUid, String[] senderUids) {

        Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        // senderUids is matched against receiverUid here and against senderUid below.
        PropertyQueryCondition<Message> receiverIsAny = Message_.receiverUid.oneOf(senderUids);
        PropertyQueryCondition<Message> receiverIsCurrent = Message_.receiverUid.equal(currUserUid);
        PropertyQueryCondition<Message> senderIsAny = Message_.senderUid.oneOf(senderUids);

        QueryBuilder<Message> messageQueryBuilder = box.query(
                receiverIsAny.or(receiverIsCurrent.and(senderIsAny)));

        Query<Message> query = messageQueryBuilder.build();
        query.remove();
    }

    public static void deleteMessage(long msgId) {

        Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        box.remove(msgId);
    }

    /**
     * Matches on the sender uid of message, on replyType with 6, and on replyUid equal to the uid
     * of message itself. Returns an empty list when nothing matches.
     */
    public static List<Message> findReplies(final Message message) {

        final Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        List<Message> result = box.query(
                Message_.senderUid.equal(message.getSenderUid()).and(Message_.replyType.equal(6).and(Message_.replyUid.equal(message.getUid())))
        ).build().find();

        return result;
    }
}
