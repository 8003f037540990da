/*
 * Writes a Message into the ObjectBox store through a native cursor, and hands the cursor to the
 * library through the nested factory. The static ids are read from Message_, so the two classes
 * must agree on every property's id. A put fills one record over six native calls on the same
 * cursor handle: the first carries PUT_FLAG_FIRST, the last carries PUT_FLAG_COMPLETE and the
 * object's key, and the id that comes back is written onto the entity.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

public final class MessageCursor extends Cursor<Message> {
  /**
   * Shared with Message_, so getId here and Message_.getIdGetter read the key the same way.
   */
  private static final Message_.MessageIdGetter ID_GETTER = Message_.__ID_GETTER;

  /**
   * Each __ID_ constant is a property's store id, not its position: mediaAspectRatio, for example,
   * sits at position 7 in Message_ but is written under id 27.
   */
  private static final int __ID_uid = Message_.uid.id;

  private static final int __ID_type = Message_.type.id;

  private static final int __ID_transfer = Message_.transfer.id;

  private static final int __ID_time = Message_.time.id;

  private static final int __ID_text = Message_.text.id;

  private static final int __ID_extraTextSize = Message_.extraTextSize.id;

  private static final int __ID_mediaPath = Message_.mediaPath.id;

  private static final int __ID_mediaAspectRatio = Message_.mediaAspectRatio.id;

  private static final int __ID_receiverUid = Message_.receiverUid.id;

  private static final int __ID_senderUid = Message_.senderUid.id;

  private static final int __ID_senderRank = Message_.senderRank.id;

  private static final int __ID_senderName = Message_.senderName.id;

  private static final int __ID_senderBio = Message_.senderBio.id;

  private static final int __ID_senderGender = Message_.senderGender.id;

  private static final int __ID_senderAvatars = Message_.senderAvatars.id;

  private static final int __ID_senderOnlineTime = Message_.senderOnlineTime.id;

  private static final int __ID_senderRankName = Message_.senderRankName.id;

  private static final int __ID_senderRankColor = Message_.senderRankColor.id;

  private static final int __ID_senderCrownRatio = Message_.senderCrownRatio.id;

  private static final int __ID_sender_id = Message_.sender_id.id;

  private static final int __ID_contactType = Message_.contactType.id;

  private static final int __ID_delivery = Message_.delivery.id;

  private static final int __ID_bubble = Message_.bubble.id;

  private static final int __ID_replyUid = Message_.replyUid.id;

  private static final int __ID_replyType = Message_.replyType.id;

  private static final int __ID_replyName = Message_.replyName.id;

  private static final int __ID_replyText = Message_.replyText.id;

  private static final int __ID_replyMedia = Message_.replyMedia.id;

  private static final int __ID_replyFont = Message_.replyFont.id;

  private static final int __ID_replySenderUid = Message_.replySenderUid.id;

  private static final int __ID_edited = Message_.edited.id;

  private static final int __ID_font = Message_.font.id;

  private static final int __ID_textColor = Message_.textColor.id;

  private static final int __ID_bubbleColorStart = Message_.bubbleColorStart.id;

  private static final int __ID_bubbleColorEnd = Message_.bubbleColorEnd.id;

  /**
   * Message_.__INSTANCE supplies the property metadata; the transaction and cursor handle come
   * from the caller, such as the Factory below.
   */
  public MessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Message_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(Message entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Pairs each value with its property id; a pair whose id is 0 is an empty slot and is not
   * written, which is how null strings, lists and boxed numbers are left out. Across the six calls
   * all 35 non-id properties are covered, and the calls must run in this order, from the first
   * flag to the complete flag.
   */
  @Override
  public long put(Message entity) {
    List<String> senderAvatars = entity.getSenderAvatars();
    // A null list gives id 0, so no avatars entry is written; an empty list still carries the real
    // id.
    int __id15 = senderAvatars != null ? __ID_senderAvatars : 0;
    collectStringList(cursor, 0, PUT_FLAG_FIRST, __id15, senderAvatars);

    String uid = entity.getUid();
    int __id1 = uid != null ? __ID_uid : 0;
    String text = entity.getText();
    int __id5 = text != null ? __ID_text : 0;
    String mediaPath = entity.getMediaPath();
    int __id7 = mediaPath != null ? __ID_mediaPath : 0;
    String receiverUid = entity.getReceiverUid();
    int __id8 = receiverUid != null ? __ID_receiverUid : 0;
    // Key 0 and flags 0 make this a middle call that only adds four string slots to the pending
    // record.
    collect400000(cursor, 0, 0,
            __id1, uid, __id5, text, __id7, mediaPath, __id8, receiverUid);

    String senderUid = entity.getSenderUid();
    int __id10 = senderUid != null ? __ID_senderUid : 0;
    String senderName = entity.getSenderName();
    int __id12 = senderName != null ? __ID_senderName : 0;
    String senderBio = entity.getSenderBio();
    int __id13 = senderBio != null ? __ID_senderBio : 0;
    String senderRankName = entity.getSenderRankName();
    int __id43 = senderRankName != null ? __ID_senderRankName : 0;
    collect400000(cursor, 0, 0,
            __id10, senderUid, __id12, senderName, __id13, senderBio, __id43, senderRankName);

    String sender_id = entity.getSender_id();
    int __id47 = sender_id != null ? __ID_sender_id : 0;
    String replyUid = entity.getReplyUid();
    int __id22 = replyUid != null ? __ID_replyUid : 0;
    String replyName = entity.getReplyName();
    int __id23 = replyName != null ? __ID_replyName : 0;
    String replyText = entity.getReplyText();
    int __id24 = replyText != null ? __ID_replyText : 0;
    collect400000(cursor, 0, 0,
            __id47, sender_id, __id22, replyUid, __id23, replyName, __id24, replyText);

    String replyMedia = entity.getReplyMedia();
    int __id25 = replyMedia != null ? __ID_replyMedia : 0;
    String replySenderUid = entity.getReplySenderUid();
    int __id42 = replySenderUid != null ? __ID_replySenderUid : 0;
    Integer senderRankColor = entity.getSenderRankColor();
    int __id44 = senderRankColor != null ? __ID_senderRankColor : 0;
    // Slot positions fix the types: four string or bytes pairs, the last two unused, then three
    // long, three int, one float and one double slot, with the int extraTextSize in a long slot.
    // senderRankColor is unboxed only when its id is non-zero, so a null Integer becomes id 0 and
    // value 0 instead of throwing a NullPointerException.
    collect313311(cursor, 0, 0,
            __id25, replyMedia, __id42, replySenderUid, 0, null, 0, null,
            __ID_time, entity.getTime(),
            __ID_senderOnlineTime, entity.getSenderOnlineTime(),
            __ID_extraTextSize, entity.getExtraTextSize(),
            __ID_senderRank, entity.getSenderRank(),
            __id44, __id44 != 0 ? senderRankColor : 0,
            __ID_contactType, entity.getContactType(),
            __ID_mediaAspectRatio, entity.getMediaAspectRatio(),
            0, 0.0);

    // senderCrownRatio uses the same null pattern in the float slot.
    Float senderCrownRatio = entity.getSenderCrownRatio();
    int __id46 = senderCrownRatio != null ? __ID_senderCrownRatio : 0;
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null,
            __ID_textColor, entity.getTextColor(),
            __ID_bubbleColorStart, entity.getBubbleColorStart(),
            __ID_bubbleColorEnd, entity.getBubbleColorEnd(),
            __ID_type, entity.getType(),
            __ID_transfer, entity.getTransfer(),
            __ID_senderGender, entity.getSenderGender(),
            __id46, __id46 != 0 ? senderCrownRatio : 0,
            0, 0);

    // replyType and replyFont are boxed Bytes; checking the id before unboxing keeps a null from
    // throwing.
    Byte replyType = entity.getReplyType();
    int __id26 = replyType != null ? __ID_replyType : 0;
    Byte replyFont = entity.getReplyFont();
    int __id30 = replyFont != null ? __ID_replyFont : 0;
    // The complete call passes the entity's current id as the key and returns the id the store
    // used; in ObjectBox an id of 0 asks for a new one. edited goes into an int slot as 1 or 0.
    long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            0, null, 0, null, 0, null, 0, null,
            __ID_delivery, entity.getDelivery(),
            __ID_bubble, entity.getBubble(),
            __id26, __id26 != 0 ? replyType : 0,
            __id30, __id30 != 0 ? replyFont : 0,
            __ID_font, entity.getFont(),
            __ID_edited, entity.getEdited() ? 1 : 0,
            0, 0,
            0, 0);
    // Writing the id back makes a later put of the same object update this record rather than add
    // another.
    entity.setId(id);
    return id;
  }

  /**
   * Returned by Message_.getCursorFactory, so the library can build a MessageCursor for each
   * native cursor it opens.
   */
  public static final class Factory implements CursorFactory {
    @Override
    public Cursor<Message> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new MessageCursor(tx, cursor, boxStore);
    }
  }
}
