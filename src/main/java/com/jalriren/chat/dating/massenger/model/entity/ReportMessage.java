/*
 * Message subtype that adds report data to the base message fields: a reporter User, a report
 * reference, name-changed, photo-deleted and muted flags, an admin action, and group and message
 * uids. Instances come from the full 48-argument constructor, either directly or through the
 * bitmask constructor that swaps in defaults, which the no-argument constructor calls with every
 * bit set. copy rebuilds the base fields from its arguments while carrying this instance's report
 * fields over unchanged, and equals adds the report fields to the base comparison. Kotlin's
 * Intrinsics checks enforce the non-null rules on reference parameters.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ReportMessage extends Message {
   public static final byte STATUS_PROFILE_PHOTO_DELETE = -1;
   public static final byte STATUS_PROFILE_PHOTO_RELEASE = 0;
   public static final byte STATUS_PROFILE_PHOTO_RESTORE = 1;
   /**
    * Created once at class load; it holds no state, so every access shares this one empty
    * instance.
    */
   public static final ReportMessage.Companion Companion = new ReportMessage.Companion((DefaultConstructorMarker)null);
   /**
    * Report-specific state: none of it is passed to the Message constructor, so only this class's
    * copy and equals carry or compare it.
    */
   private String adminAction;
   private String groupUid;
   private String messageUid;
   private boolean muted;
   private boolean nameChanged;
   private boolean photoDeleted;
   private String reportReference;
   /**
    * Kept non-null by the checks in the main constructor and setReporterUser; the no-argument
    * constructor supplies a new User.
    */
   private User reporterUser;

   public ReportMessage() {
      // mask0 = -1 sets all 32 bits and mask1 = 65535 sets the low 16, covering all 48 arguments,
      // so every null or zero passed here is replaced: uid, text and the other non-null strings
      // become empty, type 2, ratio 1.0, member 1, role 1, position 4.0, the three color ints
      // -100, senderAvatars a new ArrayList and reporterUser a new User, while reportReference,
      // adminAction, groupUid and messageUid stay null.
      this(null, (byte)0, (byte)0, 0L, null, 0, null, 0.0F, null, null, 0, null, null, (byte)0, null, 0L, null, null, null, null, 0, (byte)0, (byte)0, 0L, null, null, null, null, null, null, null, false, (byte)0, 0, 0, 0, false, false, 0L, 0, null, null, false, false, false, null, null, null, -1, 65535, null);
   }

   /**
    * Builds a new ReportMessage whose base fields come from the arguments and whose eight report
    * fields come from this instance, so copying through the Message signature keeps the report
    * data. reporterUser is passed as the same object reference, so changes made inside that User
    * show through both instances. The eight checks fail with an exception naming the parameter
    * before anything is built.
    */
   @Override
   public Message copy(String uid, byte status, byte type, long timeStamp, String text, int lastMessageId, String mediaPath, float ratio, String receiverUid, String senderUid, int member, String senderName, String senderBio, byte role, List<String> senderAvatars, long readTimes, String voiceSender, Integer currentPlayLocation, Float position, String userJson, int messageDeleted, byte unreadMessage, byte replayKeyboard, long chatId, String lastMessageUid, Byte isRead, String senderAlias, String receiverName, String senderPhoneNumber, Byte senderAvatarBlurred, String receiverPhoneNumber, boolean alert, byte isPartner, int touColorIntValue, int otherColor, int color6, boolean e2eEncrypted, boolean isDeleted, long videoDuration, int threadId) {
      Intrinsics.checkNotNullParameter(uid, "uid");
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(mediaPath, "mediaPath");
      Intrinsics.checkNotNullParameter(receiverUid, "receiverUid");
      Intrinsics.checkNotNullParameter(senderUid, "senderUid");
      Intrinsics.checkNotNullParameter(senderName, "senderName");
      Intrinsics.checkNotNullParameter(senderBio, "senderBio");
      Intrinsics.checkNotNullParameter(senderAvatars, "senderAvatars");
      return new ReportMessage(uid, status, type, timeStamp, text, lastMessageId, mediaPath, ratio, receiverUid, senderUid, member, senderName, senderBio, role, senderAvatars, readTimes, voiceSender, currentPlayLocation, position, userJson, messageDeleted, unreadMessage, replayKeyboard, chatId, lastMessageUid, isRead, senderAlias, receiverName, senderPhoneNumber, senderAvatarBlurred, receiverPhoneNumber, alert, isPartner, touColorIntValue, otherColor, color6, e2eEncrypted, isDeleted, videoDuration, threadId, this.reporterUser, this.reportReference, this.nameChanged, this.photoDeleted, this.muted, this.adminAction, this.groupUid, this.messageUid);
   }

   /**
    * Equal only when the base comparison passes, other is a ReportMessage and all eight report
    * fields match; Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so the
    * reporterUser test depends on User.equals.
    */
   @Override
   public boolean equals(Object other) {
      // The base comparison runs first; the instanceof branch after it is what guards the cast
      // below, whatever the base comparison accepts.
      if(!super.equals(other)) {
         return false;
      } else if(!(other instanceof ReportMessage)) {
         return false;
      } else {
         User reporterUser = this.reporterUser;
         ReportMessage message = (ReportMessage)other;
         if(!Intrinsics.areEqual(reporterUser, message.reporterUser)) {
            return false;
         } else if(!Intrinsics.areEqual(this.reportReference, message.reportReference)) {
            return false;
         } else if(this.nameChanged != message.nameChanged) {
            return false;
         } else if(this.photoDeleted != message.photoDeleted) {
            return false;
         } else if(this.muted != message.muted) {
            return false;
         } else if(!Intrinsics.areEqual(this.adminAction, message.adminAction)) {
            return false;
         } else if(!Intrinsics.areEqual(this.groupUid, message.groupUid)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.messageUid, message.messageUid);
         }
      }
   }

   public final String getAdminAction() {
      return this.adminAction;
   }

   public final String getGroupUid() {
      return this.groupUid;
   }

   public final String getMessageUid() {
      return this.messageUid;
   }

   public final boolean getMuted() {
      return this.muted;
   }

   public final boolean getNameChanged() {
      return this.nameChanged;
   }

   public final boolean getPhotoDeleted() {
      return this.photoDeleted;
   }

   public final String getReportReference() {
      return this.reportReference;
   }

   public final User getReporterUser() {
      return this.reporterUser;
   }

   /**
    * This and the other String setters accept null, unlike setReporterUser; equals then matches
    * the field only against another null.
    */
   public final void setAdminAction(String adminAction) {
      this.adminAction = adminAction;
   }

   public final void setGroupUid(String groupUid) {
      this.groupUid = groupUid;
   }

   public final void setMessageUid(String messageUid) {
      this.messageUid = messageUid;
   }

   public final void setMuted(boolean muted) {
      this.muted = muted;
   }

   public final void setNameChanged(boolean nameChanged) {
      this.nameChanged = nameChanged;
   }

   public final void setPhotoDeleted(boolean photoDeleted) {
      this.photoDeleted = photoDeleted;
   }

   public final void setReportReference(String reportReference) {
      this.reportReference = reportReference;
   }

   public final void setReporterUser(User reporterUser) {
      // Throws before assigning if reporterUser is null; the label passed is used only in the
      // exception message.
      Intrinsics.checkNotNullParameter(reporterUser, "<set-?>");
      this.reporterUser = reporterUser;
   }

   /**
    * Main constructor; the other two end up here. Java requires the super call first, so the null
    * checks below run only after Message has already received the values; a null among the eight
    * checked references still ends construction with an exception. Report fields are stored as the
    * references given.
    */
   public ReportMessage(String uid, byte status, byte type, long timeStamp, String text, int lastMessageId, String mediaPath, float ratio, String receiverUid, String senderUid, int member, String senderName, String senderBio, byte role, List<String> senderAvatars, long readTimes, String voiceSender, Integer currentPlayLocation, Float position, String userJson, int messageDeleted, byte unreadMessage, byte replayKeyboard, long chatId, String lastMessageUid, Byte isRead, String senderAlias, String receiverName, String senderPhoneNumber, Byte senderAvatarBlurred, String receiverPhoneNumber, boolean alert, byte isPartner, int touColorIntValue, int otherColor, int color6, boolean e2eEncrypted, boolean isDeleted, long videoDuration, int threadId, User reporterUser, String reportReference, boolean nameChanged, boolean photoDeleted, boolean muted, String adminAction, String groupUid, String messageUid) {
      super(uid, status, type, timeStamp, text, lastMessageId, mediaPath, ratio, receiverUid, senderUid, member, senderName, senderBio, role, senderAvatars, readTimes, voiceSender, currentPlayLocation, position, userJson, messageDeleted, unreadMessage, replayKeyboard, chatId, lastMessageUid, isRead, senderAlias, receiverName, senderPhoneNumber, senderAvatarBlurred, receiverPhoneNumber, alert, isPartner, touColorIntValue, otherColor, color6, e2eEncrypted, isDeleted, videoDuration, threadId);
      Intrinsics.checkNotNullParameter(uid, "uid");
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(mediaPath, "mediaPath");
      Intrinsics.checkNotNullParameter(receiverUid, "receiverUid");
      Intrinsics.checkNotNullParameter(senderUid, "senderUid");
      Intrinsics.checkNotNullParameter(senderName, "senderName");
      Intrinsics.checkNotNullParameter(senderBio, "senderBio");
      Intrinsics.checkNotNullParameter(senderAvatars, "senderAvatars");
      Intrinsics.checkNotNullParameter(reporterUser, "reporterUser");
      this.reporterUser = reporterUser;
      this.reportReference = reportReference;
      this.nameChanged = nameChanged;
      this.photoDeleted = photoDeleted;
      this.muted = muted;
      this.adminAction = adminAction;
      this.groupUid = groupUid;
      this.messageUid = messageUid;
   }

   // Each set bit in mask0/mask1 replaces the matching argument with its default value.
   public ReportMessage(String uid, byte status, byte type, long timeStamp, String text, int lastMessageId, String mediaPath, float ratio, String receiverUid, String senderUid, int member, String senderName, String senderBio, byte role, List senderAvatars, long readTimes, String voiceSender, Integer currentPlayLocation, Float position, String userJson, int messageDeleted, byte unreadMessage, byte replayKeyboard, long chatId, String lastMessageUid, Byte isRead, String senderAlias, String receiverName, String senderPhoneNumber, Byte senderAvatarBlurred, String receiverPhoneNumber, boolean alert, byte isPartner, int touColorIntValue, int otherColor, int color6, boolean e2eEncrypted, boolean isDeleted, long videoDuration, int threadId, User reporterUser, String reportReference, boolean nameChanged, boolean photoDeleted, boolean muted, String adminAction, String groupUid, String messageUid, int mask0, int mask1, DefaultConstructorMarker marker) {
      // Bit n of mask0 stands for argument n counting from uid at 0 to alert at 0x80000000; bit n
      // of mask1 stands for argument 32 + n, from isPartner at 1 to messageUid at 0x8000. For
      // example mask0 = 0x14 and mask1 = 0x100 replace text with "", type with 2 and reporterUser
      // with a new User, passing every other argument through. userJson and color6 use the
      // inverted test (== 0 keeps the argument) with the same effect. The marker is never read.
      this((mask0 & 1) != 0 ? "" : uid, (mask0 & 2) != 0 ? (byte)0 : status, (mask0 & 4) != 0 ? (byte)2 : type,
            (mask0 & 8) != 0 ? 0L : timeStamp, (mask0 & 0x10) != 0 ? "" : text, (mask0 & 0x20) != 0 ? 0 : lastMessageId,
            (mask0 & 0x40) != 0 ? "" : mediaPath, (mask0 & 0x80) != 0 ? 1.0F : ratio, (mask0 & 0x100) != 0 ? "" : receiverUid,
            (mask0 & 0x200) != 0 ? "" : senderUid, (mask0 & 0x400) != 0 ? 1 : member, (mask0 & 0x800) != 0 ? "" : senderName,
            (mask0 & 0x1000) != 0 ? "" : senderBio, (mask0 & 0x2000) != 0 ? (byte)1 : role,
            (mask0 & 0x4000) != 0 ? new ArrayList() : senderAvatars, (mask0 & 0x8000) != 0 ? 0L : readTimes,
            (mask0 & 0x10000) != 0 ? "" : voiceSender, (mask0 & 0x20000) != 0 ? Integer.valueOf(0) : currentPlayLocation,
            (mask0 & 0x40000) != 0 ? Float.valueOf(4.0F) : position, (mask0 & 0x80000) == 0 ? userJson : "",
            (mask0 & 0x100000) != 0 ? 1 : messageDeleted, (mask0 & 0x200000) != 0 ? (byte)2 : unreadMessage,
            (mask0 & 0x400000) != 0 ? (byte)4 : replayKeyboard, (mask0 & 0x800000) != 0 ? 0L : chatId,
            (mask0 & 0x1000000) != 0 ? null : lastMessageUid, (mask0 & 0x2000000) != 0 ? null : isRead,
            (mask0 & 0x4000000) != 0 ? null : senderAlias, (mask0 & 0x8000000) != 0 ? null : receiverName,
            (mask0 & 0x10000000) != 0 ? null : senderPhoneNumber, (mask0 & 0x20000000) != 0 ? null : senderAvatarBlurred,
            (mask0 & 0x40000000) != 0 ? null : receiverPhoneNumber, (mask0 & 0x80000000) != 0 ? false : alert,
            (mask1 & 1) != 0 ? (byte)0 : isPartner, (mask1 & 2) != 0 ? -100 : touColorIntValue,
            (mask1 & 4) != 0 ? -100 : otherColor, (mask1 & 8) == 0 ? color6 : -100, (mask1 & 0x10) != 0 ? false : e2eEncrypted,
            (mask1 & 0x20) != 0 ? false : isDeleted, (mask1 & 0x40) != 0 ? 0L : videoDuration, (mask1 & 0x80) != 0 ? 0 : threadId,
            (mask1 & 0x100) != 0
                  ? new User() : reporterUser,
            (mask1 & 0x200) != 0 ? null : reportReference, (mask1 & 0x400) != 0 ? false : nameChanged,
            (mask1 & 0x800) != 0 ? false : photoDeleted, (mask1 & 0x1000) != 0 ? false : muted,
            (mask1 & 0x2000) != 0 ? null : adminAction, (mask1 & 0x4000) != 0 ? null : groupUid,
            (mask1 & 0x8000) != 0 ? null : messageUid);
   }

   /**
    * Holder with no members; the public constructor takes a DefaultConstructorMarker only so its
    * signature differs from the private one, which it calls.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
