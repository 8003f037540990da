package com.jalriren.chat.dating.massenger.model.entity;

import objectbox.CursorFactory;
import objectbox.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.List;

/**
 * Schema description for Message. MessageCursor reads its property ids, so a change here changes
 * what put writes.
 */
public final class Message_ implements EntityInfo {
  public static final String __DB_NAME = "Message";

  /**
   * Identifies this entity within the store's model.
   */
  public static final int __ENTITY_ID = 3;

  public static final String __ENTITY_NAME = "Message";

  public static final Class<Message> __ENTITY_CLASS = Message.class;

  /**
   * Static fields initialise in declaration order. __CURSOR_FACTORY and __ID_GETTER are set before
   * __INSTANCE, so they are ready when it is created.
   */
  public static final CursorFactory __CURSOR_FACTORY = new MessageCursor.Factory();

  static final MessageIdGetter __ID_GETTER = new MessageIdGetter();

  public static final Message_ __INSTANCE = new Message_();

  /**
   * The first argument is the property id, and ids are not in declaration order. For example,
   * mediaAspectRatio is 27 but sits between 7 and 8. Code that writes or queries a field must use
   * these constants, not positions.
   */
  public static final Property uid = new Property(1, String.class, "uid", "uid");

  public static final Property type = new Property(2, byte.class, "type", "type");

  public static final Property transfer = new Property(3, byte.class, "transfer", "transfer");

  public static final Property time = new Property(4, long.class, "time", "time");

  public static final Property text = new Property(5, String.class, "text", "text");

  public static final Property extraTextSize = new Property(6, int.class, "extraTextSize", "extraTextSize");

  public static final Property mediaPath = new Property(7, String.class, "mediaPath", "mediaPath");

  public static final Property mediaAspectRatio = new Property(27, float.class, "mediaAspectRatio", "mediaAspectRatio");

  public static final Property receiverUid = new Property(8, String.class, "receiverUid", "receiverUid");

  public static final Property senderUid = new Property(10, String.class, "senderUid", "senderUid");

  public static final Property senderRank = new Property(11, int.class, "senderRank", "senderRank");

  public static final Property senderName = new Property(12, String.class, "senderName", "senderName");

  public static final Property senderBio = new Property(13, String.class, "senderBio", "senderBio");

  public static final Property senderGender = new Property(14, byte.class, "senderGender", "senderGender");

  public static final Property senderAvatars = new Property(15, List.class, "senderAvatars", "senderAvatars");

  public static final Property senderOnlineTime = new Property(16, long.class, "senderOnlineTime", "senderOnlineTime");

  public static final Property senderRankName = new Property(43, String.class, "senderRankName", "senderRankName");

  /**
   * Boxed Integer, Float and Byte properties may be null. The cursor writes them only when they
   * are set.
   */
  public static final Property senderRankColor = new Property(44, Integer.class, "senderRankColor", "senderRankColor");

  public static final Property senderCrownRatio = new Property(46, Float.class, "senderCrownRatio", "senderCrownRatio");

  public static final Property sender_id = new Property(47, String.class, "sender_id", "sender_id");

  public static final Property contactType = new Property(41, int.class, "contactType", "contactType");

  public static final Property delivery = new Property(18, byte.class, "delivery", "delivery");

  public static final Property bubble = new Property(19, byte.class, "bubble", "bubble");

  /**
   * The id property is built from its number alone, with no type or name given here.
   */
  public static final Property id = new Property(20);

  public static final Property replyUid = new Property(22, String.class, "replyUid", "replyUid");

  public static final Property replyType = new Property(26, Byte.class, "replyType", "replyType");

  public static final Property replyName = new Property(23, String.class, "replyName", "replyName");

  public static final Property replyText = new Property(24, String.class, "replyText", "replyText");

  public static final Property replyMedia = new Property(25, String.class, "replyMedia", "replyMedia");

  public static final Property replyFont = new Property(30, Byte.class, "replyFont", "replyFont");

  public static final Property replySenderUid = new Property(42, String.class, "replySenderUid", "replySenderUid");

  public static final Property edited = new Property(28, boolean.class, "edited", "edited");

  public static final Property font = new Property(29, byte.class, "font", "font");

  public static final Property textColor = new Property(31, int.class, "textColor", "textColor");

  public static final Property bubbleColorStart = new Property(32, int.class, "bubbleColorStart", "bubbleColorStart");

  public static final Property bubbleColorEnd = new Property(33, int.class, "bubbleColorEnd", "bubbleColorEnd");

  /**
   * Every property, id included, in declaration order, not id order.
   */
  public static final Property[] __ALL_PROPERTIES = new Property[] {uid, type, transfer, time, text, extraTextSize, mediaPath, mediaAspectRatio, receiverUid, senderUid, senderRank, senderName, senderBio, senderGender, senderAvatars, senderOnlineTime, senderRankName, senderRankColor, senderCrownRatio, sender_id, contactType, delivery, bubble, id, replyUid, replyType, replyName, replyText, replyMedia, replyFont, replySenderUid, edited, font, textColor, bubbleColorStart, bubbleColorEnd};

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
   * Reads the id through getId on Message. A non-Message argument fails with ClassCastException.
   */
  public static final class MessageIdGetter implements IdGetter {
    public long getId(Object object) {
        return getId((Message) object);
    }

    public long getId(Message object) {
        return object.getId();
    }
  }
}
