/*
 * Describes the MessageCount entity to ObjectBox: entity id 4, three properties (contactUid, count
 * and the long id), and the id getter and cursor factory used to read and write it.
 * MessageCountCursor reads the property ids declared here. __INSTANCE is created before the
 * properties because static fields are initialized in textual order and each Property is passed
 * __INSTANCE. The EntityInfo getters only return these static values.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class MessageCount_ implements EntityInfo {

  
  public static final String __DB_NAME = "MessageCount";

  
  /**
   * Must equal the literal returned by getEntityId.
   */
  public static final int __ENTITY_ID = 4;

  
  public static final String __ENTITY_NAME = "MessageCount";

  
  public static final Class<MessageCount> __ENTITY_CLASS = MessageCount.class;

  
  public static final CursorFactory __CURSOR_FACTORY = new MessageCountCursor.Factory();

  
  static final MessageCountIdGetter __ID_GETTER = new MessageCountIdGetter();

  
  public static final MessageCount_ __INSTANCE = new MessageCount_();

  /**
   * Arguments are the owner, ordinal 0, model id 1, type, name, id flag and database name;
   * ordinals match the order in __ALL_PROPERTIES.
   */
  public static final Property<MessageCount> contactUid = new Property<>(__INSTANCE, 0, 1, String.class, "contactUid", false, "contactUid");

  public static final Property<MessageCount> count = new Property<>(__INSTANCE, 1, 2, long.class, "count", false, "count");

  /**
   * The only property flagged as the id, with ordinal 2 and model id 3.
   */
  public static final Property<MessageCount> id = new Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");

  public static final Property[] __ALL_PROPERTIES = new Property[]{
    contactUid,
    count,
    id
  };

  public static final Property __ID_PROPERTY = id;

    @Override
    public Class<MessageCount> getEntityClass() {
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
    return 4;
  }

  
  /**
   * Reads the long id of a MessageCount; the Object overload casts first and throws
   * ClassCastException for any other type.
   */
  public static final class MessageCountIdGetter implements IdGetter {
        public long getId(Object object) {
      return getId((MessageCount) object);
    }

        public long getId(MessageCount object) {
      return object.getId();
    }
  }

}
