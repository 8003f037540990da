/*
 * Describes the Message entity to ObjectBox: its name, its entity id, every property with its
 * position and store id, which property is the key, how to read the key and how to make a cursor.
 * MessageCursor reads the ids of these properties when it writes a record and passes __INSTANCE to
 * the library, whose getters each return one static field from here. Static fields are set in
 * declaration order, so every field that refers to __INSTANCE must come after it.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.List;

public final class Message_ implements EntityInfo {
  /**
   * The name used in the store; here it is the same as __ENTITY_NAME.
   */
  public static final String __DB_NAME = "Message";

  /**
   * The entity's id in the store's model, returned by getEntityId.
   */
  public static final int __ENTITY_ID = 3;

  public static final String __ENTITY_NAME = "Message";

  public static final Class<Message> __ENTITY_CLASS = Message.class;

  /**
   * One factory is shared for every cursor the store opens for Message.
   */
  public static final CursorFactory __CURSOR_FACTORY = new MessageCursor.Factory();

  static final MessageIdGetter __ID_GETTER = new MessageIdGetter();

  /**
   * Must be initialised before the Property fields below, since each one passes it as its entity;
   * if placed after them it would still be null when they are built.
   */
  public static final Message_ __INSTANCE = new Message_();

  /**
   * The arguments are entity, position, store id, value type, field name, whether this is the id,
   * and database name. Positions run from 0 to 35 in declaration order, while store ids are out of
   * order and skip values, so the two must not be confused.
   */
  public static final Property<Message> uid = new Property<>(__INSTANCE, 0, 1, String.class, "uid", false, "uid");

  public static final Property<Message> type = new Property<>(__INSTANCE, 1, 2, byte.class, "type", false, "type");

  public static final Property<Message> transfer = new Property<>(__INSTANCE, 2, 3, byte.class, "transfer", false, "transfer");

  public static final Property<Message> time = new Property<>(__INSTANCE, 3, 4, long.class, "time", false, "time");

  public static final Property<Message> text = new Property<>(__INSTANCE, 4, 5, String.class, "text", false, "text");

  public static final Property<Message> extraTextSize = new Property<>(__INSTANCE, 5, 6, int.class, "extraTextSize", false, "extraTextSize");

  public static final Property<Message> mediaPath = new Property<>(__INSTANCE, 6, 7, String.class, "mediaPath", false, "mediaPath");

  /**
   * Position and id differ here: position 7 but store id 27, the id MessageCursor writes under.
   */
  public static final Property<Message> mediaAspectRatio = new Property<>(__INSTANCE, 7, 27, float.class, "mediaAspectRatio", false, "mediaAspectRatio");

  public static final Property<Message> receiverUid = new Property<>(__INSTANCE, 8, 8, String.class, "receiverUid", false, "receiverUid");

  public static final Property<Message> senderUid = new Property<>(__INSTANCE, 9, 10, String.class, "senderUid", false, "senderUid");

  public static final Property<Message> senderRank = new Property<>(__INSTANCE, 10, 11, int.class, "senderRank", false, "senderRank");

  public static final Property<Message> senderName = new Property<>(__INSTANCE, 11, 12, String.class, "senderName", false, "senderName");

  public static final Property<Message> senderBio = new Property<>(__INSTANCE, 12, 13, String.class, "senderBio", false, "senderBio");

  public static final Property<Message> senderGender = new Property<>(__INSTANCE, 13, 14, byte.class, "senderGender", false, "senderGender");

  /**
   * Typed as a raw List; MessageCursor writes it as a list of strings.
   */
  public static final Property<Message> senderAvatars = new Property<>(__INSTANCE, 14, 15, List.class, "senderAvatars", false, "senderAvatars");

  public static final Property<Message> senderOnlineTime = new Property<>(__INSTANCE, 15, 16, long.class, "senderOnlineTime", false, "senderOnlineTime");

  public static final Property<Message> senderRankName = new Property<>(__INSTANCE, 16, 43, String.class, "senderRankName", false, "senderRankName");

  /**
   * A boxed Integer, so it can be null, and MessageCursor then leaves it out of the record.
   */
  public static final Property<Message> senderRankColor = new Property<>(__INSTANCE, 17, 44, Integer.class, "senderRankColor", false, "senderRankColor");

  public static final Property<Message> senderCrownRatio = new Property<>(__INSTANCE, 18, 46, Float.class, "senderCrownRatio", false, "senderCrownRatio");

  public static final Property<Message> sender_id = new Property<>(__INSTANCE, 19, 47, String.class, "sender_id", false, "sender_id");

  public static final Property<Message> contactType = new Property<>(__INSTANCE, 20, 41, int.class, "contactType", false, "contactType");

  public static final Property<Message> delivery = new Property<>(__INSTANCE, 21, 18, byte.class, "delivery", false, "delivery");

  public static final Property<Message> bubble = new Property<>(__INSTANCE, 22, 19, byte.class, "bubble", false, "bubble");

  /**
   * The only property flagged as the id; MessageCursor passes its value as the record key instead
   * of as a slot.
   */
  public static final Property<Message> id = new Property<>(__INSTANCE, 23, 20, long.class, "id", true, "id");

  public static final Property<Message> replyUid = new Property<>(__INSTANCE, 24, 22, String.class, "replyUid", false, "replyUid");

  public static final Property<Message> replyType = new Property<>(__INSTANCE, 25, 26, Byte.class, "replyType", false, "replyType");

  public static final Property<Message> replyName = new Property<>(__INSTANCE, 26, 23, String.class, "replyName", false, "replyName");

  public static final Property<Message> replyText = new Property<>(__INSTANCE, 27, 24, String.class, "replyText", false, "replyText");

  public static final Property<Message> replyMedia = new Property<>(__INSTANCE, 28, 25, String.class, "replyMedia", false, "replyMedia");

  public static final Property<Message> replyFont = new Property<>(__INSTANCE, 29, 30, Byte.class, "replyFont", false, "replyFont");

  public static final Property<Message> replySenderUid = new Property<>(__INSTANCE, 30, 42, String.class, "replySenderUid", false, "replySenderUid");

  public static final Property<Message> edited = new Property<>(__INSTANCE, 31, 28, boolean.class, "edited", false, "edited");

  public static final Property<Message> font = new Property<>(__INSTANCE, 32, 29, byte.class, "font", false, "font");

  public static final Property<Message> textColor = new Property<>(__INSTANCE, 33, 31, int.class, "textColor", false, "textColor");

  public static final Property<Message> bubbleColorStart = new Property<>(__INSTANCE, 34, 32, int.class, "bubbleColorStart", false, "bubbleColorStart");

  public static final Property<Message> bubbleColorEnd = new Property<>(__INSTANCE, 35, 33, int.class, "bubbleColorEnd", false, "bubbleColorEnd");

  /**
   * Holds all 36 properties in position order, so each array index equals that property's
   * position.
   */
  public static final Property[] __ALL_PROPERTIES = new Property[] {uid, type, transfer, time, text, extraTextSize, mediaPath, mediaAspectRatio, receiverUid, senderUid, senderRank, senderName, senderBio, senderGender, senderAvatars, senderOnlineTime, senderRankName, senderRankColor, senderCrownRatio, sender_id, contactType, delivery, bubble, id, replyUid, replyType, replyName, replyText, replyMedia, replyFont, replySenderUid, edited, font, textColor, bubbleColorStart, bubbleColorEnd};

  /**
   * Returned by getIdProperty; it must stay the same Property as id.
   */
  public static final Property __ID_PROPERTY = id;

  @Override
  public Property[] getAllProperties() {
      return __ALL_PROPERTIES;
  }
;

  public Property getIdProperty() {
      return __ID_PROPERTY;
  }
;

  @Override
  public IdGetter getIdGetter() {
      return __ID_GETTER;
  }
;

  @Override
  public CursorFactory getCursorFactory() {
      return __CURSOR_FACTORY;
  }
;

  @Override
  public String getDbName() {
      return __DB_NAME;
  }
;

  public String getEntityName() {
      return __ENTITY_NAME;
  }
;

  @Override
  public Class<Message> getEntityClass() {
      return __ENTITY_CLASS;
  }
;

  @Override
  public int getEntityId() {
      return __ENTITY_ID;
  }
;

  /**
   * Reads the key of a Message for the store and for MessageCursor.getId.
   */
  public static final class MessageIdGetter implements IdGetter {
    /**
     * Casts without a check, so a non-Message argument throws ClassCastException.
     */
    public long getId(Object object) {
        return getId((Message) object);
    }

    public long getId(Message object) {
        return object.getId();
    }
  }
}
