/*
 * Writes MessageCount entities into an ObjectBox store. The entity has one string and one long, so
 * put fits them into a single collect313311 call carrying both PUT_FLAG_FIRST and
 * PUT_FLAG_COMPLETE, with every unused slot set to id 0. The id the store returns is written back
 * to the entity. The nested Factory is the cursor factory exposed by MessageCount_.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

public final class MessageCountCursor extends Cursor<MessageCount> {
  public MessageCountCursor(io.objectbox.Transaction tx, long id, BoxStore boxStore) {
    super(tx, id, MessageCount_.__INSTANCE, boxStore);
  }

  
  private static final MessageCount_.MessageCountIdGetter ID_GETTER = MessageCount_.__ID_GETTER;

  
  private static final int __ID_contactUid = MessageCount_.contactUid.id;
  private static final int __ID_count = MessageCount_.count.id;


    @Override
    public long getId(MessageCount entity) {
    return ID_GETTER.getId(entity);
  }

  
  @Override
    public long put(MessageCount entity) {
    String contactUid = entity.getContactUid();
    // A null contactUid gives property id 0, so the string is skipped instead of stored.
    int __id1 = contactUid != null ? __ID_contactUid : 0;
    // The first and the last call at once: the entity's current id opens and completes the put in
    // one step, and a new id comes back when that id was 0.
    long __assignedId = collect313311(cursor,
            entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,__id1, contactUid,
            0, null,
            0, null,
            0, null,
            __ID_count, entity.getCount(),
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0);
    // Writing the id back makes a later put of the same object update this record instead of
    // inserting another one.
    entity.setId(__assignedId);
    return __assignedId;
  }

    public static final class Factory implements CursorFactory {
    @Override
    public Cursor<MessageCount> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStoreForEntities) {
    return new MessageCountCursor(tx, cursor, boxStoreForEntities);
  }
}
}
