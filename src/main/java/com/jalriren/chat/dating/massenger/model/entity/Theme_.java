/*
 * ObjectBox metadata for the Theme entity: its stored name, entity id 8, entity class, cursor
 * factory, id getter and one Property per persisted field. Each Property records the owning info
 * object, its position in __ALL_PROPERTIES, its model property id, its Java type, its name,
 * whether it is the id, and its stored name. ThemeCursor reads the model ids from these Property
 * objects when writing, so they tie Theme's fields to stored data.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Theme_ implements EntityInfo {
   public static final String __DB_NAME = "Theme";
   public static final int __ENTITY_ID = 8;
   public static final String __ENTITY_NAME = "Theme";
   public static final Class<Theme> __ENTITY_CLASS = Theme.class;
   public static final CursorFactory __CURSOR_FACTORY = new ThemeCursor.Factory();
   static final ThemeIdGetter __ID_GETTER = new ThemeIdGetter();
   /**
    * Must stay above the Property fields: static initializers run in textual order and each
    * Property is given __INSTANCE, so moving this line below them would hand them null.
    */
   public static final Theme_ __INSTANCE = new Theme_();
   /**
    * Position 0 and model id 21, with the id flag true; __ID_PROPERTY points at this same object.
    */
   public static final Property id = new Property(__INSTANCE, 0, 21, long.class, "id", true, "id");
   public static final Property<Theme> contactUid = new Property<>(__INSTANCE, 1, 1, String.class, "contactUid", false, "contactUid");
   /**
    * Assigned in the static block below, which runs after all field initializers above, __INSTANCE
    * included.
    */
   public static final Property itemType;
   public static final Property name;
   public static final Property bg;
   public static final Property bgDark;
   public static final Property bgColor;
   public static final Property bgColorDark;
   public static final Property inputBgColor;
   public static final Property inputBgColorDark;
   public static final Property fgColor;
   public static final Property fgColorDark;
   public static final Property detailsColor;
   public static final Property detailsColorDark;
   public static final Property senderTextColor;
   public static final Property senderBubbleColorStart;
   public static final Property senderBubbleColorEnd;
   public static final Property receiverTextColor;
   public static final Property receiverBubbleColorStart;
   public static final Property receiverBubbleColorEnd;
   public static final Property senderTextColorDark;
   public static final Property senderBubbleColorStartDark;
   public static final Property senderBubbleColorEndDark;
   public static final Property receiverTextColorDark;
   public static final Property receiverBubbleColorStartDark;
   public static final Property receiverBubbleColorEndDark;
   public static final Property[] __ALL_PROPERTIES;
   public static final Property __ID_PROPERTY;

   static {
      // Integer.TYPE is the primitive int class, so itemType and the 20 color properties are
      // declared as int rather than Integer.
      Class intType = Integer.TYPE;
      // The second argument is the property's position and runs 2 to 25 in order; the third is its
      // model id, which follows no such order (itemType 26, inputBgColor 22), and changing it
      // changes the id ThemeCursor tags that field's value with.
      itemType = new Property(__INSTANCE, 2, 26, intType, "itemType", false, "itemType");
      name = new Property(__INSTANCE, 3, 2, String.class, "name", false, "name");
      bg = new Property(__INSTANCE, 4, 3, String.class, "bg", false, "bg");
      bgDark = new Property(__INSTANCE, 5, 4, String.class, "bgDark", false, "bgDark");
      bgColor = new Property(__INSTANCE, 6, 5, intType, "bgColor", false, "bgColor");
      bgColorDark = new Property(__INSTANCE, 7, 6, intType, "bgColorDark", false, "bgColorDark");
      inputBgColor = new Property(__INSTANCE, 8, 22, intType, "inputBgColor", false, "inputBgColor");
      inputBgColorDark = new Property(__INSTANCE, 9, 23, intType, "inputBgColorDark", false, "inputBgColorDark");
      fgColor = new Property(__INSTANCE, 10, 7, intType, "fgColor", false, "fgColor");
      fgColorDark = new Property(__INSTANCE, 11, 8, intType, "fgColorDark", false, "fgColorDark");
      detailsColor = new Property(__INSTANCE, 12, 24, intType, "detailsColor", false, "detailsColor");
      detailsColorDark = new Property(__INSTANCE, 13, 25, intType, "detailsColorDark", false, "detailsColorDark");
      senderTextColor = new Property(__INSTANCE, 14, 9, intType, "senderTextColor", false, "senderTextColor");
      senderBubbleColorStart = new Property(__INSTANCE, 15, 10, intType, "senderBubbleColorStart", false, "senderBubbleColorStart");
      senderBubbleColorEnd = new Property(__INSTANCE, 16, 11, intType, "senderBubbleColorEnd", false, "senderBubbleColorEnd");
      receiverTextColor = new Property(__INSTANCE, 17, 12, intType, "receiverTextColor", false, "receiverTextColor");
      receiverBubbleColorStart = new Property(__INSTANCE, 18, 13, intType, "receiverBubbleColorStart", false, "receiverBubbleColorStart");
      receiverBubbleColorEnd = new Property(__INSTANCE, 19, 14, intType, "receiverBubbleColorEnd", false, "receiverBubbleColorEnd");
      senderTextColorDark = new Property(__INSTANCE, 20, 15, intType, "senderTextColorDark", false, "senderTextColorDark");
      senderBubbleColorStartDark = new Property(__INSTANCE, 21, 16, intType, "senderBubbleColorStartDark", false, "senderBubbleColorStartDark");
      senderBubbleColorEndDark = new Property(__INSTANCE, 22, 17, intType, "senderBubbleColorEndDark", false, "senderBubbleColorEndDark");
      receiverTextColorDark = new Property(__INSTANCE, 23, 18, intType, "receiverTextColorDark", false, "receiverTextColorDark");
      receiverBubbleColorStartDark = new Property(__INSTANCE, 24, 19, intType, "receiverBubbleColorStartDark", false, "receiverBubbleColorStartDark");
      receiverBubbleColorEndDark = new Property(__INSTANCE, 25, 20, intType, "receiverBubbleColorEndDark", false, "receiverBubbleColorEndDark");
      // Order matches each Property's position argument, so index i holds the property whose
      // second constructor argument is i, from id at 0 to receiverBubbleColorEndDark at 25.
      __ALL_PROPERTIES = new Property[]{id, contactUid, itemType, name, bg, bgDark, bgColor, bgColorDark, inputBgColor, inputBgColorDark, fgColor, fgColorDark, detailsColor, detailsColorDark, senderTextColor, senderBubbleColorStart, senderBubbleColorEnd, receiverTextColor, receiverBubbleColorStart, receiverBubbleColorEnd, senderTextColorDark, senderBubbleColorStartDark, senderBubbleColorEndDark, receiverTextColorDark, receiverBubbleColorStartDark, receiverBubbleColorEndDark};
      __ID_PROPERTY = id;
   }

   @Override
   public Property[] getAllProperties() {
      return __ALL_PROPERTIES;
   }

   @Override
   public CursorFactory getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   @Override
   public String getDbName() {
      // Returns a literal rather than __DB_NAME, so the two must be changed together; getEntityId
      // and getEntityName repeat their constants the same way.
      return "Theme";
   }

   @Override
   public Class<Theme> getEntityClass() {
      return __ENTITY_CLASS;
   }

   @Override
   public int getEntityId() {
      return 8;
   }

   public String getEntityName() {
      return "Theme";
   }

   @Override
   public IdGetter getIdGetter() {
      return __ID_GETTER;
   }

   public Property getIdProperty() {
      return __ID_PROPERTY;
   }

   public static final class ThemeIdGetter implements IdGetter {
      public long getId(Theme theme) {
         return theme.getId();
      }

      /**
       * Object overload: casts and delegates, so a non-Theme argument throws ClassCastException.
       */
      public long getId(Object entity) {
         return this.getId((Theme)entity);
      }
   }
}
