package com.jalriren.chat.dating.massenger.model.entity;

import N8.a_2;
import N8.b_2;

import io.objectbox.c_2;
import io.objectbox.j_2;

import java.util.List;

/**
 * Property metadata for Contact; ContactCursor reads its property fields and id getter from here.
 */
public final class Contact_ implements c_2 {

  
  public static final String __DB_NAME = "Contact";

  
  /**
   * Must equal the 2 that getEntityId returns.
   */
  public static final int __ENTITY_ID = 2;

  
  public static final String __ENTITY_NAME = "Contact";

  
  public static final Class<Contact> __ENTITY_CLASS = Contact.class;

  
  public static final a_2 __CURSOR_FACTORY = new ContactCursor.Factory();

  
  static final ContactIdGetter __ID_GETTER = new ContactIdGetter();

  
  public static final Contact_ __INSTANCE = new Contact_();

  /**
   * ContactCursor copies from these fields when it loads, so a change here changes what put
   * writes.
   */
  public static final j_2 uid = new j_2(23, String.class, "uid", "uid");

  public static final j_2 rank = new j_2(4, int.class, "rank", "rank");

  public static final j_2 name = new j_2(5, String.class, "name", "name");

  public static final j_2 bio = new j_2(6, String.class, "bio", "bio");

  public static final j_2 gender = new j_2(7, byte.class, "gender", "gender");

  public static final j_2 avatars = new j_2(8, List.class, "avatars", "avatars");

  public static final j_2 onlineTime = new j_2(9, long.class, "onlineTime", "onlineTime");

  public static final j_2 rankName = new j_2(28, String.class, "rankName", "rankName");

  public static final j_2 rankColor = new j_2(29, Integer.class, "rankColor", "rankColor");

  public static final j_2 crownRatio = new j_2(31, Float.class, "crownRatio", "crownRatio");

  public static final j_2 _id = new j_2(32, String.class, "_id", "_id");

  public static final j_2 message = new j_2(10, String.class, "message", "message");

  public static final j_2 messageTime = new j_2(11, long.class, "messageTime", "messageTime");

  public static final j_2 mediaPath = new j_2(12, String.class, "mediaPath", "mediaPath");

  public static final j_2 messageDelivery = new j_2(13, byte.class, "messageDelivery", "messageDelivery");

  public static final j_2 notifCount = new j_2(14, int.class, "notifCount", "notifCount");

  public static final j_2 messageType = new j_2(17, byte.class, "messageType", "messageType");

  public static final j_2 messageUid = new j_2(19, String.class, "messageUid", "messageUid");

  public static final j_2 messageFont = new j_2(24, byte.class, "messageFont", "messageFont");

  public static final j_2 messageTransfer = new j_2(26, byte.class, "messageTransfer", "messageTransfer");

  public static final j_2 muted = new j_2(20, boolean.class, "muted", "muted");

  public static final j_2 blocked = new j_2(21, boolean.class, "blocked", "blocked");

  /**
   * Unlike the others, this is built from a single argument. It is the id property that
   * __ID_PROPERTY and getIdProperty return.
   */
  public static final j_2 id = new j_2(15);

  public static final j_2 itemType = new j_2(25, int.class, "itemType", "itemType");

  /**
   * Every property, id included, appears here once. getAllProperties hands out this same array, so
   * callers must not modify it.
   */
  public static final j_2[] __ALL_PROPERTIES = new j_2[]{
    uid,
    rank,
    name,
    bio,
    gender,
    avatars,
    onlineTime,
    rankName,
    rankColor,
    crownRatio,
    _id,
    message,
    messageTime,
    mediaPath,
    messageDelivery,
    notifCount,
    messageType,
    messageUid,
    messageFont,
    messageTransfer,
    muted,
    blocked,
    id,
    itemType
  };

  public static final j_2 __ID_PROPERTY = id;

    @Override
    public Class<Contact> getEntityClass() {
    return __ENTITY_CLASS;
  }

    public String getEntityName() {
    return __ENTITY_NAME;
  }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public j_2[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

    public j_2 getIdProperty() {
    return __ID_PROPERTY;
  }

    @Override
    public b_2 getIdGetter() {
    return __ID_GETTER;
  }

    @Override
    public a_2 getCursorFactory() {
    return __CURSOR_FACTORY;
  }

    /**
     * Hard-coded rather than read from __ENTITY_ID; keep both equal.
     */
    @Override
    public int getEntityId() {
    return 2;
  }

  
  /**
   * getId(Object) casts first, so any argument that is not a Contact throws ClassCastException.
   */
  public static final class ContactIdGetter implements b_2 {
        public long getId(Object object) {
      return getId((Contact) object);
    }

        public long getId(Contact object) {
      return object.getId();
    }
  }

}
