package com.jalriren.chat.dating.massenger.model.entity;

import N8.a_2;
import N8.b_2;

import io.objectbox.c_2;
import io.objectbox.j_2;

public final class MessageCount_ implements c_2 {

  
  public static final String __DB_NAME = "MessageCount";

  
  /**
   * Must equal the 4 that getEntityId returns.
   */
  public static final int __ENTITY_ID = 4;

  
  public static final String __ENTITY_NAME = "MessageCount";

  
  public static final Class<MessageCount> __ENTITY_CLASS = MessageCount.class;

  
  public static final a_2 __CURSOR_FACTORY = new MessageCountCursor.Factory();

  
  static final MessageCountIdGetter __ID_GETTER = new MessageCountIdGetter();

  
  public static final MessageCount_ __INSTANCE = new MessageCount_();

  /**
   * MessageCountCursor copies from these fields once at class load.
   */
  public static final j_2 contactUid = new j_2(1, String.class, "contactUid", "contactUid");

  public static final j_2 count = new j_2(2, long.class, "count", "count");

  /**
   * The id property, built from one argument; __ID_PROPERTY and getIdProperty return it.
   */
  public static final j_2 id = new j_2(3);

  /**
   * Lists all three properties. getAllProperties returns this same array, so callers must not
   * modify it.
   */
  public static final j_2[] __ALL_PROPERTIES = new j_2[]{
    contactUid,
    count,
    id
  };

  public static final j_2 __ID_PROPERTY = id;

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

    @Override
    public int getEntityId() {
    return 4;
  }

  
  /**
   * getId(Object) casts first, so any argument that is not a MessageCount throws
   * ClassCastException.
   */
  public static final class MessageCountIdGetter implements b_2 {
        public long getId(Object object) {
      return getId((MessageCount) object);
    }

        public long getId(MessageCount object) {
      return object.getId();
    }
  }

}
