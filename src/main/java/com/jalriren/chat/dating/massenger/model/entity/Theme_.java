package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox metadata for Theme. ThemeCursor reads the property ids declared here, so a change to
 * an id changes which stored property put writes.
 */
public final class Theme_ implements EntityInfo {
   public static final String __DB_NAME = "Theme";
   public static final int __ENTITY_ID = 8;
   public static final String __ENTITY_NAME = "Theme";
   public static final Class<Theme> __ENTITY_CLASS = Theme.class;
   public static final CursorFactory __CURSOR_FACTORY = new ThemeCursor.Factory();
   static final ThemeIdGetter __ID_GETTER = new ThemeIdGetter();
   public static final Theme_ __INSTANCE = new Theme_();
   /**
    * The id property. It is listed first in __ALL_PROPERTIES and returned by getIdProperty.
    */
   public static final Property id = new Property(21);
   public static final Property contactUid = new Property(1, String.class, "contactUid", "contactUid");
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
      Class intType = Integer.TYPE;
      // Property ids do not follow declaration order: itemType is 26, inputBgColor is 22 and 23,
      // detailsColor is 24 and 25. Keep each id attached to its property rather than renumbering
      // by position.
      itemType = new Property(26, intType, "itemType", "itemType");
      name = new Property(2, String.class, "name", "name");
      bg = new Property(3, String.class, "bg", "bg");
      bgDark = new Property(4, String.class, "bgDark", "bgDark");
      bgColor = new Property(5, intType, "bgColor", "bgColor");
      bgColorDark = new Property(6, intType, "bgColorDark", "bgColorDark");
      inputBgColor = new Property(22, intType, "inputBgColor", "inputBgColor");
      inputBgColorDark = new Property(23, intType, "inputBgColorDark", "inputBgColorDark");
      fgColor = new Property(7, intType, "fgColor", "fgColor");
      fgColorDark = new Property(8, intType, "fgColorDark", "fgColorDark");
      detailsColor = new Property(24, intType, "detailsColor", "detailsColor");
      detailsColorDark = new Property(25, intType, "detailsColorDark", "detailsColorDark");
      senderTextColor = new Property(9, intType, "senderTextColor", "senderTextColor");
      senderBubbleColorStart = new Property(10, intType, "senderBubbleColorStart", "senderBubbleColorStart");
      senderBubbleColorEnd = new Property(11, intType, "senderBubbleColorEnd", "senderBubbleColorEnd");
      receiverTextColor = new Property(12, intType, "receiverTextColor", "receiverTextColor");
      receiverBubbleColorStart = new Property(13, intType, "receiverBubbleColorStart", "receiverBubbleColorStart");
      receiverBubbleColorEnd = new Property(14, intType, "receiverBubbleColorEnd", "receiverBubbleColorEnd");
      senderTextColorDark = new Property(15, intType, "senderTextColorDark", "senderTextColorDark");
      senderBubbleColorStartDark = new Property(16, intType, "senderBubbleColorStartDark", "senderBubbleColorStartDark");
      senderBubbleColorEndDark = new Property(17, intType, "senderBubbleColorEndDark", "senderBubbleColorEndDark");
      receiverTextColorDark = new Property(18, intType, "receiverTextColorDark", "receiverTextColorDark");
      receiverBubbleColorStartDark = new Property(19, intType, "receiverBubbleColorStartDark", "receiverBubbleColorStartDark");
      receiverBubbleColorEndDark = new Property(20, intType, "receiverBubbleColorEndDark", "receiverBubbleColorEndDark");
      // There are 26 entries: the id, 4 strings and 21 ints. Every declared property must appear
      // here.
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
      // This literal duplicates __DB_NAME, so change both together.
      return "Theme";
   }

   @Override
   public Class<Theme> getEntityClass() {
      return __ENTITY_CLASS;
   }

   @Override
   public int getEntityId() {
      // This literal duplicates __ENTITY_ID (8), so change both together.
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

      public long getId(Object entity) {
         // Any entity that is not a Theme throws ClassCastException here.
         return this.getId((Theme)entity);
      }
   }
}
