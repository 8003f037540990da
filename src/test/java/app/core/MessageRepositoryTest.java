/*
 * Opens a real ObjectBox store in a temporary folder before each test and assigns it to
 * ObjectBoxHolder.store, where MessageRepository reads and writes; after the test it is closed.
 * The message helper builds and stores one Message. The tests check which message counts as latest
 * in a conversation and how far markAsDelivered reaches.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.model.entity.MyObjectBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The message queries on a real ObjectBox store (Linux x86-64 native library). */
public class MessageRepositoryTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before public void open() throws Exception {
        ObjectBoxHolder.store = MyObjectBox.builder().directory(tmp.newFolder("db")).build();
    }

    @After public void close() {
        ObjectBoxHolder.store.close();
    }

    /**
     * Stores the message through MessageRepository before returning it.
     */
    private static Message message(String uid, String sender, String receiver, long time, int delivery) {
        Message m = new Message();
        m.setUid(uid);
        m.setSenderUid(sender);
        m.setReceiverUid(receiver);
        m.setTime(time);
        m.setDelivery((byte) delivery);
        MessageRepository.put(m);
        return m;
    }

    @Test public void latestConversationMessageIsTheNewestEitherWay() {
        message("sent", "me", "ann", 100, 2);
        message("got", "ann", "me", 300, 2);
        // Bob's message is newer but belongs to another conversation, so it must be ignored.
        message("other", "bob", "me", 900, 2);
        assertEquals("got", MessageRepository.findLatestConversationMessage("me", "ann").getUid());
        message("sent2", "me", "ann", 400, 2);
        assertEquals("sent2", MessageRepository.findLatestConversationMessage("me", "ann").getUid());
    }

    @Test public void markAsDeliveredReachesOnlyUpToItsTime() {
        message("a", "ann", "me", 100, 2);
        Message upTo = message("b", "ann", "me", 200, 3);
        message("c", "ann", "me", 300, 2);
        // Taking b at time 200 as the bound, a (100) and b (200) move from 2 and 3 to 4, while c
        // (300) stays at 2. So the time bound is inclusive.
        MessageRepository.markAsDelivered(upTo);
        assertEquals(4, MessageRepository.findByUid("a").getDelivery());
        assertEquals(4, MessageRepository.findByUid("b").getDelivery());
        assertEquals(2, MessageRepository.findByUid("c").getDelivery());
    }
}
