/*
 * ObjectBox cursor that writes Theme entities and reads their ids. put spreads a Theme's
 * properties over five collect calls on the same native cursor handle: the first is flagged as the
 * start of a put, the middle three add values, and the last, flagged complete, carries the entity
 * id and returns the id the store used, which is written back into the Theme. Property ids come
 * from Theme_, which creates this class through Factory.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ThemeCursor extends Cursor<Theme> {
   /**
    * Property ids cached at class load from Theme_; each collect call tags a value with one of
    * them to name the property it fills.
    */
   private static final Theme_.ThemeIdGetter ID_GETTER = Theme_.__ID_GETTER;
   private static final int __ID_contactUid = Theme_.contactUid.id;
   private static final int __ID_itemType = Theme_.itemType.id;
   private static final int __ID_name = Theme_.name.id;
   private static final int __ID_bg = Theme_.bg.id;
   private static final int __ID_bgDark = Theme_.bgDark.id;
   private static final int __ID_bgColor = Theme_.bgColor.id;
   private static final int __ID_bgColorDark = Theme_.bgColorDark.id;
   private static final int __ID_inputBgColor = Theme_.inputBgColor.id;
   private static final int __ID_inputBgColorDark = Theme_.inputBgColorDark.id;
   private static final int __ID_fgColor = Theme_.fgColor.id;
   private static final int __ID_fgColorDark = Theme_.fgColorDark.id;
   private static final int __ID_detailsColor = Theme_.detailsColor.id;
   private static final int __ID_detailsColorDark = Theme_.detailsColorDark.id;
   private static final int __ID_senderTextColor = Theme_.senderTextColor.id;
   private static final int __ID_senderBubbleColorStart = Theme_.senderBubbleColorStart.id;
   private static final int __ID_senderBubbleColorEnd = Theme_.senderBubbleColorEnd.id;
   private static final int __ID_receiverTextColor = Theme_.receiverTextColor.id;
   private static final int __ID_receiverBubbleColorStart = Theme_.receiverBubbleColorStart.id;
   private static final int __ID_receiverBubbleColorEnd = Theme_.receiverBubbleColorEnd.id;
   private static final int __ID_senderTextColorDark = Theme_.senderTextColorDark.id;
   private static final int __ID_senderBubbleColorStartDark = Theme_.senderBubbleColorStartDark.id;
   private static final int __ID_senderBubbleColorEndDark = Theme_.senderBubbleColorEndDark.id;
   private static final int __ID_receiverTextColorDark = Theme_.receiverTextColorDark.id;
   private static final int __ID_receiverBubbleColorStartDark = Theme_.receiverBubbleColorStartDark.id;
   private static final int __ID_receiverBubbleColorEndDark = Theme_.receiverBubbleColorEndDark.id;

   public ThemeCursor(Transaction transaction, long cursorHandle, BoxStore store) {
      super(transaction, cursorHandle, Theme_.__INSTANCE, store);
   }

   @Override
   public long getId(Theme theme) {
      return ID_GETTER.getId(theme);
   }

   @Override
   public long put(Theme theme) {
      // A null String is sent with property id 0 instead of its real id, and the collect call
      // skips any slot whose id is 0, so no value is written for that property rather than an
      // empty string.
      String contactUid = theme.getContactUid();
      byte hasContactUid;
      if(contactUid != null) {
         hasContactUid = 1;
      } else {
         hasContactUid = 0;
      }

      int contactUidId;
      if(hasContactUid != 0) {
         contactUidId = __ID_contactUid;
      } else {
         contactUidId = 0;
      }

      String name = theme.getName();
      byte hasName;
      if(name != null) {
         hasName = 1;
      } else {
         hasName = 0;
      }

      int nameId;
      if(hasName != 0) {
         nameId = __ID_name;
      } else {
         nameId = 0;
      }

      String bg = theme.getBg();
      byte hasBg;
      if(bg != null) {
         hasBg = 1;
      } else {
         hasBg = 0;
      }

      int bgId;
      if(hasBg != 0) {
         bgId = __ID_bg;
      } else {
         bgId = 0;
      }

      String bgDark = theme.getBgDark();
      byte hasBgDark;
      if(bgDark != null) {
         hasBgDark = 1;
      } else {
         hasBgDark = 0;
      }

      int bgDarkId;
      if(hasBgDark != 0) {
         bgDarkId = __ID_bgDark;
      } else {
         bgDarkId = 0;
      }

      // Flag 1 opens the put; the key is 0 because the entity id is only passed in the final call.
      // This call carries the four String properties.
      collect400000(cursor, 0L, 1, contactUidId, contactUid, nameId, name, bgId, bg, bgDarkId, bgDark);
      // Middle parts use flag 0. Each call fills six int-valued slots and sends id 0 for its
      // unused String, byte-array, float and double slots; the 21 int properties are split 6, 6, 6
      // and 3 over these three calls and the last one.
      collect313311(cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, __ID_itemType, theme.getItemType(), __ID_bgColor, theme.getBgColor(), __ID_bgColorDark, theme.getBgColorDark(), __ID_inputBgColor, theme.getInputBgColor(), __ID_inputBgColorDark, theme.getInputBgColorDark(), __ID_fgColor, theme.getFgColor(), 0, 0.0F, 0, 0.0D);
      collect313311(cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, __ID_fgColorDark, theme.getFgColorDark(), __ID_detailsColor, theme.getDetailsColor(), __ID_detailsColorDark, theme.getDetailsColorDark(), __ID_senderTextColor, theme.getSenderTextColor(), __ID_senderBubbleColorStart, theme.getSenderBubbleColorStart(), __ID_senderBubbleColorEnd, theme.getSenderBubbleColorEnd(), 0, 0.0F, 0, 0.0D);
      collect313311(cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, __ID_receiverTextColor, theme.getReceiverTextColor(), __ID_receiverBubbleColorStart, theme.getReceiverBubbleColorStart(), __ID_receiverBubbleColorEnd, theme.getReceiverBubbleColorEnd(), __ID_senderTextColorDark, theme.getSenderTextColorDark(), __ID_senderBubbleColorStartDark, theme.getSenderBubbleColorStartDark(), __ID_senderBubbleColorEndDark, theme.getSenderBubbleColorEndDark(), 0, 0.0F, 0, 0.0D);
      // Flag 2 completes the put with theme.getId() as key: 0 has the store assign a new id, a
      // nonzero id overwrites that object. The unused fourth slot is sent with id 0. Writing the
      // result back makes a later put of the same Theme update it instead of adding another.
      long id = collect004000(cursor, theme.getId(), 2, __ID_receiverTextColorDark, theme.getReceiverTextColorDark(), __ID_receiverBubbleColorStartDark, theme.getReceiverBubbleColorStartDark(), __ID_receiverBubbleColorEndDark, theme.getReceiverBubbleColorEndDark(), 0, 0L);
      theme.setId(id);
      return id;
   }

   /**
    * Lets the store build a ThemeCursor for a transaction; Theme_ keeps one instance as its cursor
    * factory.
    */
   public static final class Factory implements CursorFactory {
      @Override
      public Cursor<Theme> createCursor(Transaction transaction, long cursorHandle, BoxStore store) {
         return new ThemeCursor(transaction, cursorHandle, store);
      }
   }
}
