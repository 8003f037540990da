/*
 * Writes Contact entities into an ObjectBox store through the native collect calls of the Cursor
 * base class. put splits the entity's properties over several calls: the first carries
 * PUT_FLAG_FIRST to start the record, the middle ones add strings, numbers and bytes, and the last
 * carries the entity's id and PUT_FLAG_COMPLETE and returns the stored id. Property ids are read
 * once from Contact_ and cached in static fields. Any nullable property whose value is null gets
 * property id 0, which tells the collect call to skip the value paired with it. The nested Factory
 * is the cursor factory that Contact_ exposes to ObjectBox.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

import java.util.List;

public final class ContactCursor extends Cursor<Contact> {
  public ContactCursor(io.objectbox.Transaction tx, long id, BoxStore boxStore) {
    super(tx, id, Contact_.__INSTANCE, boxStore);
  }

  
  /**
   * Shared id reader from Contact_, used by getId to read the entity's id.
   */
  private static final Contact_.ContactIdGetter ID_GETTER = Contact_.__ID_GETTER;

  
  /**
   * Each constant is the model id of a Contact property as declared in Contact_ (uid is 23), and
   * it is the key the collect calls use to name a column.
   */
  private static final int __ID_uid = Contact_.uid.id;
  private static final int __ID_rank = Contact_.rank.id;
  private static final int __ID_name = Contact_.name.id;
  private static final int __ID_bio = Contact_.bio.id;
  private static final int __ID_gender = Contact_.gender.id;
  private static final int __ID_avatars = Contact_.avatars.id;
  private static final int __ID_onlineTime = Contact_.onlineTime.id;
  private static final int __ID_rankName = Contact_.rankName.id;
  private static final int __ID_rankColor = Contact_.rankColor.id;
  private static final int __ID_crownRatio = Contact_.crownRatio.id;
  private static final int __ID__id = Contact_._id.id;
  private static final int __ID_message = Contact_.message.id;
  private static final int __ID_messageTime = Contact_.messageTime.id;
  private static final int __ID_mediaPath = Contact_.mediaPath.id;
  private static final int __ID_messageDelivery = Contact_.messageDelivery.id;
  private static final int __ID_notifCount = Contact_.notifCount.id;
  private static final int __ID_messageType = Contact_.messageType.id;
  private static final int __ID_messageUid = Contact_.messageUid.id;
  private static final int __ID_messageFont = Contact_.messageFont.id;
  private static final int __ID_messageTransfer = Contact_.messageTransfer.id;
  private static final int __ID_muted = Contact_.muted.id;
  private static final int __ID_blocked = Contact_.blocked.id;
  private static final int __ID_itemType = Contact_.itemType.id;


    @Override
    public long getId(Contact entity) {
    return ID_GETTER.getId(entity);
  }

  
  @Override
    public long put(Contact entity) {
    // Avatars go first and alone because the string-list call is the only one that takes a list;
    // this call also opens the put with PUT_FLAG_FIRST.
    List<String> avatars = entity.getAvatars();
    int __id8 = avatars != null ? __ID_avatars : 0;
            collectStringList(cursor,
            0, PUT_FLAG_FIRST,__id8,avatars);
    String uid = entity.getUid();
    // The same pattern holds for every nullable field: if uid is null, __id1 becomes 0 and the
    // paired null value is ignored.
    int __id1 = uid != null ? __ID_uid : 0;
    String name = entity.getName();
    int __id3 = name != null ? __ID_name : 0;
    String bio = entity.getBio();
    int __id4 = bio != null ? __ID_bio : 0;
    String rankName = entity.getRankName();
    int __id10 = rankName != null ? __ID_rankName : 0;
            collect400000(cursor,
            0, 0,
            __id1, uid,__id3, name,__id4, bio,__id10,rankName);
    String _id = entity.get_id();
    int __id12 = _id != null ? __ID__id : 0;
    String message = entity.getMessage();
    int __id13 = message != null ? __ID_message : 0;
    String mediaPath = entity.getMediaPath();
    int __id15 = mediaPath != null ? __ID_mediaPath : 0;
    String messageUid = entity.getMessageUid();
    int __id20 = messageUid != null ? __ID_messageUid : 0;
            collect400000(cursor,
            0, 0,
            __id12, _id,__id13, message,__id15,mediaPath,__id20,messageUid);
    Integer rankColor = entity.getRankColor();
    int __id11 = rankColor != null ? __ID_rankColor : 0;
    Float crownRatio = entity.getCrownRatio();
    int __id30 = crownRatio != null ? __ID_crownRatio : 0;
            // Only the numeric slots are used here; boxed rankColor and crownRatio are unboxed
            // only when non-null, otherwise unboxing would throw. For example, a null crownRatio
            // gives __id30 0 with 0.0F as a placeholder.
            collect313311(cursor,
            0, 0,
            0, null, 0, null, 0, null, 0, null,
            __ID_onlineTime, entity.getOnlineTime(), __ID_messageTime, entity.getMessageTime(), __ID_rank, entity.getRank(),
            __id11, __id11 != 0 ? rankColor.intValue() : 0, __ID_notifCount, entity.getNotifCount(), __ID_itemType, entity.getItemType(),
            __id30, __id30 != 0 ? crownRatio.floatValue() : 0.0F, 0, 0.0);
    // The byte-typed properties are passed as int values, four per call.
    collect004000(cursor,
            0,0,
            __ID_gender, entity.getGender(), __ID_messageDelivery, entity.getMessageDelivery(), __ID_messageType, entity.getMessageType(),
            __ID_messageFont, entity.getMessageFont());
    // Closing call: it carries the entity's current id and PUT_FLAG_COMPLETE, writes booleans as 1
    // or 0, and returns the id the store used, which is a newly assigned one when the entity's id
    // was 0.
    long __id19 = collect004000(cursor,
            entity.getId(), PUT_FLAG_COMPLETE,__ID_messageTransfer, entity.getMessageTransfer(), __ID_muted, entity.getMuted() ? 1 : 0, __ID_blocked, entity.getBlocked() ? 1 : 0,
            0,0);
    // Writing the id back makes later puts of the same object update this record instead of
    // inserting a new one.
    entity.setId(__id19);
    return __id19;
  }

    /**
     * Creates a ContactCursor for a given transaction and native cursor handle; Contact_ hands
     * this factory to ObjectBox.
     */
    public static final class Factory implements CursorFactory {
    @Override
    public Cursor<Contact> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStoreForEntities) {
    return new ContactCursor(tx, cursor, boxStoreForEntities);
  }
}
}
