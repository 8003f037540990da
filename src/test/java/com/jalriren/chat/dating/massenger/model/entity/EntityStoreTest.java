/*
 * Writes one instance of each ObjectBox entity into a fresh store and reads it back by the key put
 * returned. It checks both that put wrote that key into the object's id and that the read copy
 * equals the written one. The TemporaryFolder rule gives each test its own store directory, which
 * is opened before the test and closed after it.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import static org.junit.Assert.assertEquals;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.Arrays;
import java.util.function.ToLongFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each entity goes into a real ObjectBox store (Linux x86-64 native library) and comes back equal. */
public class EntityStoreTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private BoxStore store;

    @Before public void open() throws Exception {
        store = MyObjectBox.builder().directory(tmp.newFolder("db")).build();
    }

    @After public void close() {
        store.close();
    }

    /**
     * put returns the key and also sets it in the entity, which the id accessor checks. The read
     * copy is compared with equals, so each entity class's equals decides which fields must
     * survive.
     */
    private <T> void roundTrip(Class<T> type, T entity, ToLongFunction<T> id) {
        Box<T> box = store.boxFor(type);
        long key = box.put(entity);
        assertEquals(key, id.applyAsLong(entity));
        assertEquals(entity, box.get(key));
    }

    @Test public void everyEntityReadsBackAsWritten() {
        Message m = new Message();
        m.setUid("u1");
        m.setType((byte) 2);
        m.setTime(1000L);
        m.setSenderAvatars(Arrays.asList("a.jpg"));
        m.setReplyType((byte) 6);
        // A null field is part of the round trip as well.
        m.setSenderRankColor(null);
        roundTrip(Message.class, m, Message::getId);

        // Built from the message just stored, so its id is reset to 0; ObjectBox treats id 0 as a
        // new object, which gives it its own key instead of m's.
        UploadingMessage up = new UploadingMessage(m);
        up.setId(0);
        up.setUid("u2");
        // The Message accessor applies here because UploadingMessage is a Message subtype.
        roundTrip(UploadingMessage.class, up, Message::getId);

        Contact c = new Contact();
        c.setUid("c1");
        c.setAvatars(Arrays.asList("x.jpg"));
        c.setMuted(true);
        c.setItemType(Contact.TYPE_PV_REQUEST);
        roundTrip(Contact.class, c, Contact::getId);
        // Read again on its own, so the item type is checked apart from whatever equals compares.
        assertEquals(Contact.TYPE_PV_REQUEST, store.boxFor(Contact.class).get(c.getId()).getItemType());

        OwnerUser o = new OwnerUser();
        // A preset non-zero id rather than 0: roundTrip then checks that put returns this same id.
        o.setId(OwnerUser.ID_CURR_USER);
        o.setCredit(7);
        o.setPvVideo(true);
        roundTrip(OwnerUser.class, o, OwnerUser::getId);

        Theme t = new Theme();
        t.setContactUid("c1");
        t.setItemType(Theme.ITEM_TYPE_CUSTOM);
        roundTrip(Theme.class, t, Theme::getId);

        roundTrip(MessageCount.class, new MessageCount("c1", 4, 0), MessageCount::getId);
    }
}
