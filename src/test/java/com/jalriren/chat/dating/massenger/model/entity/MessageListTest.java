/*
 * Feeds a loaded history into MessageList and checks the rows it builds: the unread count that
 * addReadMessages returns, the day-divider row it inserts, and the bubble value each message gets
 * within a run. Times are set relative to now, so the split between today and earlier holds
 * whenever the test runs.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chat timeline: bubble runs, day dividers and the unread count of loaded history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageListTest {
    /**
     * One day in milliseconds, used to put the oldest message two days back.
     */
    private static final long DAY = 86_400_000L;

    /**
     * Sets the sender, the time, and the transfer and delivery values the test varies; the ints
     * are narrowed to bytes.
     */
    private static Message msg(String uid, String sender, long time, int transfer, int delivery) {
        Message m = new Message();
        m.setUid(uid);
        m.setSenderUid(sender);
        m.setTime(time);
        m.setTransfer((byte) transfer);
        m.setDelivery((byte) delivery);
        return m;
    }

    @Test public void historyGetsRunsDividersAndUnreadCount() {
        long now = System.currentTimeMillis();
        MessageList list = new MessageList();
        int unread = list.addReadMessages(Arrays.asList(
                msg("old", "ann", now - 2 * DAY, 2, 4),
                msg("x", "ann", now - 100_000, 2, 4),
                msg("a1", "ann", now - 2000, 2, 2),
                msg("a2", "ann", now - 1500, 2, 2),
                msg("a3", "ann", now - 1000, 2, 3),
                msg("me", "me", now - 500, 1, 2)), null, null);
        // The expected 2 matches a1 and a2, the only inputs with transfer 2 and delivery 2.
        assertEquals(2, unread);
        // old, divider, x (alone: over 60 s before a1), a1..a3 (one run), me
        assertEquals(7, list.size());
        // Row 1 is the inserted divider, of type 50, between the two-day-old message and today's.
        assertEquals(50, list.get(1).getType());
        // Bubble values seen here: 1, 2 and 3 for the first, middle and last of a run, and 4 for a
        // message standing alone, as x and me are.
        assertEquals(4, list.get(2).getBubble());
        assertEquals("a1", list.get(3).getUid());
        assertEquals(1, list.get(3).getBubble());
        assertEquals(2, list.get(4).getBubble());
        assertEquals(3, list.get(5).getBubble());
        assertEquals(4, list.get(6).getBubble());
    }
}
