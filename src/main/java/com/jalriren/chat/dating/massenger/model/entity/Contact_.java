/*
 * Describes the Contact entity to ObjectBox: its names, entity id 2, its 24 properties, which
 * property is the id, and the id getter and cursor factory used to read and write it.
 * ContactCursor reads the property ids declared here, so the two classes must agree. Static fields
 * are initialized in textual order, and __INSTANCE is created before the properties because each
 * Property constructor is passed __INSTANCE. If the properties came first, they would receive
 * null. The EntityInfo getters only return the static values declared here.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.List;

public final class Contact_ implements EntityInfo {

  
  /**
   * The database name matches the entity name.
   */
  public static final String __DB_NAME = "Contact";

  
  /**
   * Must equal the literal returned by getEntityId.
   */
  public static final int __ENTITY_ID = 2;

  
  public static final String __ENTITY_NAME = "Contact";

  
  public static final Class<Contact> __ENTITY_CLASS = Contact.class;

  
  public static final CursorFactory __CURSOR_FACTORY = new ContactCursor.Factory();

  
  static final ContactIdGetter __ID_GETTER = new ContactIdGetter();

  
  public static final Contact_ __INSTANCE = new Contact_();

  /**
   * Property arguments are the owning entity info, ordinal index, model id, Java type, field name,
   * id flag and database name. uid has ordinal 0, which matches its position in __ALL_PROPERTIES,
   * and model id 23, which ContactCursor passes to the collect calls.
   */
  public static final Property<Contact> uid = new Property<>(__INSTANCE, 0, 23, String.class, "uid", false, "uid");

  public static final Property<Contact> rank = new Property<>(__INSTANCE, 1, 4, int.class, "rank", false, "rank");

  public static final Property<Contact> name = new Property<>(__INSTANCE, 2, 5, String.class, "name", false, "name");

  public static final Property<Contact> bio = new Property<>(__INSTANCE, 3, 6, String.class, "bio", false, "bio");

  public static final Property<Contact> gender = new Property<>(__INSTANCE, 4, 7, byte.class, "gender", false, "gender");

  public static final Property<Contact> avatars = new Property<>(__INSTANCE, 5, 8, List.class, "avatars", false, "avatars");

  public static final Property<Contact> onlineTime = new Property<>(__INSTANCE, 6, 9, long.class, "onlineTime", false, "onlineTime");

  public static final Property<Contact> rankName = new Property<>(__INSTANCE, 7, 28, String.class, "rankName", false, "rankName");

  /**
   * Boxed Integer and Float types, here and for crownRatio, mark properties that may be null;
   * ContactCursor skips them when they are null.
   */
  public static final Property<Contact> rankColor = new Property<>(__INSTANCE, 8, 29, Integer.class, "rankColor", false, "rankColor");

  public static final Property<Contact> crownRatio = new Property<>(__INSTANCE, 9, 31, Float.class, "crownRatio", false, "crownRatio");

  public static final Property<Contact> _id = new Property<>(__INSTANCE, 10, 32, String.class, "_id", false, "_id");

  public static final Property<Contact> message = new Property<>(__INSTANCE, 11, 10, String.class, "message", false, "message");

  public static final Property<Contact> messageTime = new Property<>(__INSTANCE, 12, 11, long.class, "messageTime", false, "messageTime");

  public static final Property<Contact> mediaPath = new Property<>(__INSTANCE, 13, 12, String.class, "mediaPath", false, "mediaPath");

  public static final Property<Contact> messageDelivery = new Property<>(__INSTANCE, 14, 13, byte.class, "messageDelivery", false, "messageDelivery");

  public static final Property<Contact> notifCount = new Property<>(__INSTANCE, 15, 14, int.class, "notifCount", false, "notifCount");

  public static final Property<Contact> messageType = new Property<>(__INSTANCE, 16, 17, byte.class, "messageType", false, "messageType");

  public static final Property<Contact> messageUid = new Property<>(__INSTANCE, 17, 19, String.class, "messageUid", false, "messageUid");

  public static final Property<Contact> messageFont = new Property<>(__INSTANCE, 18, 24, byte.class, "messageFont", false, "messageFont");

  public static final Property<Contact> messageTransfer = new Property<>(__INSTANCE, 19, 26, byte.class, "messageTransfer", false, "messageTransfer");

  public static final Property<Contact> muted = new Property<>(__INSTANCE, 20, 20, boolean.class, "muted", false, "muted");

  public static final Property<Contact> blocked = new Property<>(__INSTANCE, 21, 21, boolean.class, "blocked", false, "blocked");

  /**
   * The only property whose id flag is true; it is stored as a long and is also exposed as
   * __ID_PROPERTY.
   */
  public static final Property<Contact> id = new Property<>(__INSTANCE, 22, 15, long.class, "id", true, "id");

  public static final Property<Contact> itemType = new Property<>(__INSTANCE, 23, 25, int.class, "itemType", false, "itemType");

  /**
   * Array order follows each property's ordinal, from 0 for uid to 23 for itemType, so reordering
   * it would break that match.
   */
  public static final Property[] __ALL_PROPERTIES = new Property[]{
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

  public static final Property __ID_PROPERTY = id;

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
    public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

    public Property getIdProperty() {
    return __ID_PROPERTY;
  }

    @Override
    public IdGetter getIdGetter() {
    return __ID_GETTER;
  }

    @Override
    public CursorFactory getCursorFactory() {
    return __CURSOR_FACTORY;
  }

    @Override
    public int getEntityId() {
    // Returns a literal instead of __ENTITY_ID, so both must be changed together.
    return 2;
  }

  
  /**
   * Reads the long id of a Contact; the Object overload casts first and throws ClassCastException
   * for any other type.
   */
  public static final class ContactIdGetter implements IdGetter {
        public long getId(Object object) {
      return getId((Contact) object);
    }

        public long getId(Contact object) {
      return object.getId();
    }
  }

}
