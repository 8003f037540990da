/*
 * Writes UploadingMessage objects into the ObjectBox store. Property ids are read once from
 * UploadingMessage_ into static fields. put() passes the message's values to the native cursor in
 * a series of collect calls, each with a fixed number of slots per value type, then writes the id
 * the store returns back onto the message. The Factory builds one cursor per transaction and
 * handle, and ObjectBox reaches it through UploadingMessage_.__CURSOR_FACTORY.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

public final class UploadingMessageCursor extends Cursor<UploadingMessage> {
    private static final UploadingMessage_.UploadingMessageIdGetter ID_GETTER = UploadingMessage_.__ID_GETTER;
    /**
     * Property ids are resolved when the class is loaded. put() sends id 0 for a slot it wants
     * skipped, so these are the non-zero ids set in UploadingMessage_.
     */
    private static final int __ID_bubble = UploadingMessage_.bubble.id;
    private static final int __ID_bubbleColorEnd = UploadingMessage_.bubbleColorEnd.id;
    private static final int __ID_bubbleColorStart = UploadingMessage_.bubbleColorStart.id;
    private static final int __ID_contactType = UploadingMessage_.contactType.id;
    private static final int __ID_delivery = UploadingMessage_.delivery.id;
    private static final int __ID_edited = UploadingMessage_.edited.id;
    private static final int __ID_extraTextSize = UploadingMessage_.extraTextSize.id;
    private static final int __ID_font = UploadingMessage_.font.id;
    private static final int __ID_mediaAspectRatio = UploadingMessage_.mediaAspectRatio.id;
    private static final int __ID_mediaPath = UploadingMessage_.mediaPath.id;
    private static final int __ID_receiverUid = UploadingMessage_.receiverUid.id;
    private static final int __ID_replyFont = UploadingMessage_.replyFont.id;
    private static final int __ID_replyMedia = UploadingMessage_.replyMedia.id;
    private static final int __ID_replyName = UploadingMessage_.replyName.id;
    private static final int __ID_replySenderUid = UploadingMessage_.replySenderUid.id;
    private static final int __ID_replyText = UploadingMessage_.replyText.id;
    private static final int __ID_replyType = UploadingMessage_.replyType.id;
    private static final int __ID_replyUid = UploadingMessage_.replyUid.id;
    private static final int __ID_senderAvatars = UploadingMessage_.senderAvatars.id;
    private static final int __ID_senderBio = UploadingMessage_.senderBio.id;
    private static final int __ID_senderCrownRatio = UploadingMessage_.senderCrownRatio.id;
    private static final int __ID_senderGender = UploadingMessage_.senderGender.id;
    private static final int __ID_senderName = UploadingMessage_.senderName.id;
    private static final int __ID_senderOnlineTime = UploadingMessage_.senderOnlineTime.id;
    private static final int __ID_senderRank = UploadingMessage_.senderRank.id;
    private static final int __ID_senderRankColor = UploadingMessage_.senderRankColor.id;
    private static final int __ID_senderRankName = UploadingMessage_.senderRankName.id;
    private static final int __ID_senderUid = UploadingMessage_.senderUid.id;
    private static final int __ID_sender_id = UploadingMessage_.sender_id.id;
    private static final int __ID_text = UploadingMessage_.text.id;
    private static final int __ID_textColor = UploadingMessage_.textColor.id;
    private static final int __ID_time = UploadingMessage_.time.id;
    private static final int __ID_transfer = UploadingMessage_.transfer.id;
    private static final int __ID_type = UploadingMessage_.type.id;
    private static final int __ID_uid = UploadingMessage_.uid.id;

    public UploadingMessageCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        // The transaction, native handle and store come from ObjectBox; the entity info passed on
        // is the shared UploadingMessage_ instance.
        super(tx, cursorHandle, UploadingMessage_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UploadingMessage message) {
        // Reads the id through the shared getter, which returns message.getId().
        return ID_GETTER.getId(message);
    }

    // Properties are written in batches; the last call completes the put and returns the id.
    @Override
    public final long put(UploadingMessage message) {
        // The avatar list has its own collect call and goes first, with flag 1 opening the put;
        // the middle calls pass 0, and only the last call passes 2 to complete it.
        List<String> senderAvatars = message.getSenderAvatars();
        // A null list sends id 0, so nothing is written for it.
        int senderAvatarsId = senderAvatars != null ? __ID_senderAvatars : 0;
        Cursor.collectStringList(this.cursor, 0, 1, senderAvatarsId, senderAvatars);
        String uid = message.getUid();
        // Each nullable value follows the same rule: its property id, or 0 when the value is null
        // so the slot is skipped and the stored property stays empty.
        int uidId = uid != null ? __ID_uid : 0;
        String text = message.getText();
        int textId = text != null ? __ID_text : 0;
        String mediaPath = message.getMediaPath();
        int mediaPathId = mediaPath != null ? __ID_mediaPath : 0;
        String receiverUid = message.getReceiverUid();
        int receiverUidId = receiverUid != null ? __ID_receiverUid : 0;
        // collect400000 takes up to four string slots, which is why the strings go in groups of
        // four.
        Cursor.collect400000(this.cursor, 0, 0, uidId, uid, textId, text, mediaPathId, mediaPath, receiverUidId, receiverUid);
        String senderUid = message.getSenderUid();
        int senderUidId = senderUid != null ? __ID_senderUid : 0;
        String senderName = message.getSenderName();
        int senderNameId = senderName != null ? __ID_senderName : 0;
        String senderBio = message.getSenderBio();
        int senderBioId = senderBio != null ? __ID_senderBio : 0;
        String senderRankName = message.getSenderRankName();
        int senderRankNameId = senderRankName != null ? __ID_senderRankName : 0;
        Cursor.collect400000(this.cursor, 0, 0, senderUidId, senderUid, senderNameId, senderName, senderBioId, senderBio, senderRankNameId, senderRankName);
        String senderId = message.getSender_id();
        int senderIdId = senderId != null ? __ID_sender_id : 0;
        String replyUid = message.getReplyUid();
        int replyUidId = replyUid != null ? __ID_replyUid : 0;
        String replyName = message.getReplyName();
        int replyNameId = replyName != null ? __ID_replyName : 0;
        String replyText = message.getReplyText();
        int replyTextId = replyText != null ? __ID_replyText : 0;
        Cursor.collect400000(this.cursor, 0, 0, senderIdId, senderId, replyUidId, replyUid, replyNameId, replyName, replyTextId, replyText);
        String replyMedia = message.getReplyMedia();
        int replyMediaId = replyMedia != null ? __ID_replyMedia : 0;
        String replySenderUid = message.getReplySenderUid();
        int replySenderUidId = replySenderUid != null ? __ID_replySenderUid : 0;
        Integer senderRankColor = message.getSenderRankColor();
        int senderRankColorId = senderRankColor != null ? __ID_senderRankColor : 0;
        // Besides the last two strings, this call carries time and senderOnlineTime, the int
        // fields extraTextSize, senderRank, senderRankColor and contactType, and mediaAspectRatio.
        // The unused string, byte-array and double slots get id 0. A null senderRankColor sends id
        // 0 with value 0 instead of unboxing null.
        Cursor.collect313311(this.cursor, 0, 0, replyMediaId, replyMedia, replySenderUidId, replySenderUid, 0, null, 0, null, __ID_time, message.getTime(), __ID_senderOnlineTime, message.getSenderOnlineTime(), __ID_extraTextSize, message.getExtraTextSize(), __ID_senderRank, message.getSenderRank(), senderRankColorId, senderRankColorId != 0 ? senderRankColor.intValue() : 0, __ID_contactType, message.getContactType(), __ID_mediaAspectRatio, message.getMediaAspectRatio(), 0, 0.0d);
        Float senderCrownRatio = message.getSenderCrownRatio();
        int senderCrownRatioId = senderCrownRatio != null ? __ID_senderCrownRatio : 0;
        // Only number slots are used here: the three colors, type, transfer and senderGender.
        // senderCrownRatio goes in the float slot and is skipped with id 0 when null.
        Cursor.collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_textColor, message.getTextColor(), __ID_bubbleColorStart, message.getBubbleColorStart(), __ID_bubbleColorEnd, message.getBubbleColorEnd(), __ID_type, message.getType(), __ID_transfer, message.getTransfer(), __ID_senderGender, message.getSenderGender(), senderCrownRatioId, senderCrownRatioId != 0 ? senderCrownRatio.floatValue() : 0.0f, 0, 0.0d);
        Byte replyType = message.getReplyType();
        int replyTypeId = replyType != null ? __ID_replyType : 0;
        Byte replyFont = message.getReplyFont();
        int replyFontId = replyFont != null ? __ID_replyFont : 0;
        // The last call passes the message's current id and flag 2 and returns the id the store
        // used; ObjectBox treats id 0 as a new object and assigns one. edited is stored as 1 or 0.
        // hasFade, isPlaying, playPosition and progress have no property and are not written by
        // this method.
        long id = Cursor.collect313311(this.cursor, message.getId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_delivery, message.getDelivery(), __ID_bubble, message.getBubble(), replyTypeId, replyTypeId != 0 ? replyType.byteValue() : 0L, replyFontId, replyFontId != 0 ? (int) replyFont.byteValue() : 0, __ID_font, message.getFont(), __ID_edited, message.getEdited() ? 1 : 0, 0, 0.0f, 0, 0.0d);
        // Writing the id back means a later put of the same object updates its row instead of
        // inserting another.
        message.setId(id);
        return id;
    }

    /**
     * Creates a cursor for each transaction and native handle handed in, and holds no state of its
     * own.
     */
    public static final class Factory implements CursorFactory {
        @Override
        public Cursor<UploadingMessage> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new UploadingMessageCursor(transaction, cursorHandle, boxStore);
        }
    }
}
