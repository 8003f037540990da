package app.core;

import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.model.entity.Message_;

import io.objectbox.Box;
import io.objectbox.Cursor;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * ObjectBox dao for {@link Message} saved messages
 */
public abstract class MessageRepository {

    /**
     * Builds the lookup on Message_.uid with the given uid and casts whatever build().i() yields
     * to Message.
     */
    public static Message findByUid(String uid) {

        return (Message) ObjectBoxHolder.store
                .boxFor(Message.class)
                .query(new P8.c_2(Message_.uid, uid, 1))
                .build().i();
    }

    /**
     * Reads every id through one reader cursor. Ids with no stored message are skipped, so the
     * result can be shorter than the input; it keeps input order and holds no nulls.
     */
    public static ArrayList<Message> getMessagesByIds(ArrayList<Long> messageIds) {

        Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        ArrayList<Message> result = new ArrayList<>();
        Cursor<Message> cursor = box.getReader();

        try {
            // A null element in messageIds throws NullPointerException when it is unboxed to long.
            for (long id : messageIds) {
                Message message = cursor.get(id);
                if (message != null) result.add(message);
            }
        } finally {
            // Runs even when a lookup throws, so the reader cursor always goes back to the box.
            box.releaseReader(cursor);
        }

        return result;
    }

    public static Message findLatestConversationMessage(String currUserUid, String contactUid) {

        // Both uids are matched against receiverUid, but only the contact uid is matched against
        // senderUid. The nesting is the same as in removeFromSenders.
        P8.c_2 receiverIsContact = new P8.c_2(Message_.receiverUid, contactUid, 1);
        P8.c_2 receiverIsCurrent = new P8.c_2(Message_.receiverUid, currUserUid, 1);
        P8.c_2 senderIsContact = new P8.c_2(Message_.senderUid, contactUid, 1);

        Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        QueryBuilder<Message> messageQueryBuilder = box.query(
                new P8.a_2(receiverIsContact,
                        new P8.a_2(receiverIsCurrent, senderIsContact, 0), 1));
        // Message_.time is set on the builder before build(), so it applies to the query that
        // yields the result below.
        messageQueryBuilder.l(Message_.time);

        Query<Message> query = messageQueryBuilder.build();

        return (Message) query.a(new P8.f_2(query, 1));
    }

    /**
     * Sets delivery to 4 on the messages of the given message's sender that match its time and delivery conditions.
     */
    public static void markAsDelivered(Message msg) {

        Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        // msg itself is only read for its sender uid and time.
        List<Message> unreadMessages = box.query(
                new P8.a_2(
                        new P8.c_2(Message_.senderUid, msg.getSenderUid(), 1),
                        new P8.a_2(
                                new P8.b_2(6, Message_.time, msg.getTime()),
                                new P8.b_2(2, Message_.delivery, 4),
                                0),
                        0)
        ).build().find();

        // Only the loaded copies change here; nothing is stored until the put below.
        for (Message message : unreadMessages) {
            message.setDelivery((byte) 4);
        }

        box.put(unreadMessages);
    }

    /**
     * Same shape as markAsDelivered, but keyed on the receiver uid of lastMessage and with 5
     * instead of 2 in the delivery condition. Matches are also set to 4.
     */
    public static void markReceivedAsDelivered(Message lastMessage) {

        Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        List<Message> unreadMessages = box.query(
                new P8.a_2(
                        new P8.c_2(Message_.receiverUid, lastMessage.getReceiverUid(), 1),
                        new P8.a_2(
                                new P8.b_2(6, Message_.time, lastMessage.getTime()),
                                new P8.b_2(5, Message_.delivery, 4),
                                0),
                        0)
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
        P8.c_2 receiverIsAny = new P8.c_2(Message_.receiverUid, senderUids, 0);
        P8.c_2 receiverIsCurrent = new P8.c_2(Message_.receiverUid, currUserUid, 1);
        P8.c_2 senderIsAny = new P8.c_2(Message_.senderUid, senderUids, 0);

        QueryBuilder<Message> messageQueryBuilder = box.query(
                new P8.a_2(receiverIsAny,
                        new P8.a_2(receiverIsCurrent, senderIsAny, 0), 1));

        Query<Message> query = messageQueryBuilder.build();
        query.n();
    }

    public static void deleteMessage(long msgId) {

        Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        // The commit must come before the release. If deleteEntity throws, the commit is skipped
        // and releasing the writer drops the uncommitted delete.
        Cursor<Message> cursor = box.getWriter();
        try {
            cursor.deleteEntity(msgId);
            box.commitWriter(cursor);
        } finally {
            box.releaseWriter(cursor);
        }
    }

    /**
     * Matches on the sender uid of message, on replyType with 6, and on replyUid equal to the uid
     * of message itself. Returns an empty list when nothing matches.
     */
    public static List<Message> findReplies(final Message message) {

        final Box<Message> box = ObjectBoxHolder.store
                .boxFor(Message.class);

        List<Message> result = box.query(
                new P8.a_2(
                        new P8.c_2(Message_.senderUid, message.getSenderUid(), 1),
                        new P8.a_2(
                                Message_.replyType.a(6),
                                new P8.c_2(Message_.replyUid, message.getUid(), 1),
                                0),
                        0)
        ).build().find();

        return result;
    }
}
