/*
 * Moves OwnerUser objects into an ObjectBox store. The Factory builds an OwnerUserCursor for a
 * transaction and cursor handle, getId reads an entity's id through the OwnerUser_ id getter, and
 * put writes every persisted property. put makes a chain of collect calls on the shared native
 * cursor handle: the first carries PUT_FLAG_FIRST, the middle ones carry no flag and add more
 * properties to the same pending record, and only the last carries PUT_FLAG_COMPLETE plus the
 * entity id. The property ids cached in the static fields tie each value to its column in the
 * OwnerUser_ model, and a property id of 0 marks a slot the store skips.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for "OwnerUser".
 */
@SuppressWarnings("unused")
public final class OwnerUserCursor extends Cursor<OwnerUser> {

    /**
     * Shared by all instances of this cursor; getId delegates to it to read an entity's id
     * directly.
     */
    private final static OwnerUser_.OwnerUserIdGetter ID_GETTER = OwnerUser_.__ID_GETTER;

    /**
     * Property ids from the OwnerUser_ model, cached once per class so put can pass plain ints to
     * the collect calls; a nullable value that is null is sent with id 0 instead of its cached id.
     */
    private final static int __ID_uid = OwnerUser_.uid.id;
    private final static int __ID_rank = OwnerUser_.rank.id;
    private final static int __ID_name = OwnerUser_.name.id;
    private final static int __ID_bio = OwnerUser_.bio.id;
    private final static int __ID_gender = OwnerUser_.gender.id;
    private final static int __ID_avatars = OwnerUser_.avatars.id;
    private final static int __ID_onlineTime = OwnerUser_.onlineTime.id;
    private final static int __ID__id = OwnerUser_._id.id;
    private final static int __ID_baseName = OwnerUser_.baseName.id;
    private final static int __ID_age = OwnerUser_.age.id;
    private final static int __ID_cityId = OwnerUser_.cityId.id;
    private final static int __ID_cityName = OwnerUser_.cityName.id;
    private final static int __ID_stateId = OwnerUser_.stateId.id;
    private final static int __ID_stateName = OwnerUser_.stateName.id;
    private final static int __ID_rankName = OwnerUser_.rankName.id;
    private final static int __ID_rankColor = OwnerUser_.rankColor.id;
    private final static int __ID_crownRatio = OwnerUser_.crownRatio.id;
    private final static int __ID_views = OwnerUser_.views.id;
    private final static int __ID_likes = OwnerUser_.likes.id;
    private final static int __ID_comments = OwnerUser_.comments.id;
    private final static int __ID_commentsEnabled = OwnerUser_.commentsEnabled.id;
    private final static int __ID_liked = OwnerUser_.liked.id;
    private final static int __ID_rankValue = OwnerUser_.rankValue.id;
    private final static int __ID_showRankValue = OwnerUser_.showRankValue.id;
    private final static int __ID_phone = OwnerUser_.phone.id;
    private final static int __ID_credit = OwnerUser_.credit.id;
    private final static int __ID_onlineListLoaderDelay = OwnerUser_.onlineListLoaderDelay.id;
    private final static int __ID_groupsLoaderDelay = OwnerUser_.groupsLoaderDelay.id;
    private final static int __ID_onlineTimeRefresherDelayStart = OwnerUser_.onlineTimeRefresherDelayStart.id;
    private final static int __ID_onlineTimeRefresherDelayEnd = OwnerUser_.onlineTimeRefresherDelayEnd.id;
    private final static int __ID_showStore = OwnerUser_.showStore.id;
    private final static int __ID_showPvLock = OwnerUser_.showPvLock.id;
    private final static int __ID_pvLock = OwnerUser_.pvLock.id;
    private final static int __ID_pvPhotoLock = OwnerUser_.pvPhotoLock.id;
    private final static int __ID_pvTextLock = OwnerUser_.pvTextLock.id;
    private final static int __ID_pvRequestLock = OwnerUser_.pvRequestLock.id;
    private final static int __ID_pvPhotoLockEnabled = OwnerUser_.pvPhotoLockEnabled.id;
    private final static int __ID_pvTextLockEnabled = OwnerUser_.pvTextLockEnabled.id;
    private final static int __ID_pvRequestLockEnabled = OwnerUser_.pvRequestLockEnabled.id;
    private final static int __ID_pvRequestNotifEnabled = OwnerUser_.pvRequestNotifEnabled.id;
    private final static int __ID_filterPvNsfw = OwnerUser_.filterPvNsfw.id;
    private final static int __ID_filterPvTextImages = OwnerUser_.filterPvTextImages.id;
    private final static int __ID_filterGroupTextImages = OwnerUser_.filterGroupTextImages.id;
    private final static int __ID_filterProfileTextImages = OwnerUser_.filterProfileTextImages.id;
    private final static int __ID_filterLockEnabled = OwnerUser_.filterLockEnabled.id;
    private final static int __ID_filterPornImages = OwnerUser_.filterPornImages.id;
    private final static int __ID_filterHentaiImages = OwnerUser_.filterHentaiImages.id;
    private final static int __ID_filterBorderlineImages = OwnerUser_.filterBorderlineImages.id;
    private final static int __ID_groupVoice = OwnerUser_.groupVoice.id;
    private final static int __ID_groupPhoto = OwnerUser_.groupPhoto.id;
    private final static int __ID_groupVideo = OwnerUser_.groupVideo.id;
    private final static int __ID_groupScreenshot = OwnerUser_.groupScreenshot.id;
    private final static int __ID_pvScreenshot = OwnerUser_.pvScreenshot.id;
    private final static int __ID_pvVideo = OwnerUser_.pvVideo.id;
    private final static int __ID_maxMsgFileSize = OwnerUser_.maxMsgFileSize.id;
    private final static int __ID_fileSizeMsg = OwnerUser_.fileSizeMsg.id;
    private final static int __ID_adminMutePv = OwnerUser_.adminMutePv.id;
    private final static int __ID_adminFire = OwnerUser_.adminFire.id;
    private final static int __ID_adminGenderCorrection = OwnerUser_.adminGenderCorrection.id;
    private final static int __ID_adminHideGroup = OwnerUser_.adminHideGroup.id;
    private final static int __ID_adminRechargeCredit = OwnerUser_.adminRechargeCredit.id;
    private final static int __ID_forceWebSocket = OwnerUser_.forceWebSocket.id;
    private final static int __ID_adminRank = OwnerUser_.adminRank.id;
    private final static int __ID_ownerRank = OwnerUser_.ownerRank.id;
    private final static int __ID_groupCopyPaste = OwnerUser_.groupCopyPaste.id;
    private final static int __ID_pvCopyPaste = OwnerUser_.pvCopyPaste.id;
    private final static int __ID_editGender = OwnerUser_.editGender.id;
    private final static int __ID_editBio = OwnerUser_.editBio.id;
    private final static int __ID_editName = OwnerUser_.editName.id;
    private final static int __ID_blocked = OwnerUser_.blocked.id;
    private final static int __ID_removeGroups = OwnerUser_.removeGroups.id;
    private final static int __ID_useBazaarPurchase = OwnerUser_.useBazaarPurchase.id;

    /**
     * Binds the cursor to the transaction and native cursor handle it was opened with, and to the
     * OwnerUser_ entity metadata that describes its properties.
     */
    public OwnerUserCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
        super(tx, cursorHandle, OwnerUser_.__INSTANCE, boxStoreForEntities);
    }

    /**
     * Lets the store create OwnerUserCursor instances on demand for a given transaction;
     * createCursor keeps no state, so one factory can serve any number of cursors.
     */
    public static final class Factory implements CursorFactory<OwnerUser> {
        @Override
        public Cursor<OwnerUser> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new OwnerUserCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    @Override
    public long getId(OwnerUser entity) {
        // Returns the entity's id via ID_GETTER without touching the native cursor.
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the properties in batches; the last batch completes the put and yields the assigned id.
     */
    @Override
    public long put(OwnerUser entity) {
        // The avatars list is written first because this is the only call with PUT_FLAG_FIRST,
        // which opens the record that every later collect call appends to; moving another call
        // ahead of it would break that order.
        List<String> avatars = entity.getAvatars();
        // Passing property id 0 when the list is null makes the store skip the avatars slot; the
        // same id-0 pattern guards every nullable value below.
        int __id6 = avatars != null ? __ID_avatars : 0;
        Cursor.collectStringList(cursor, 0, Cursor.PUT_FLAG_FIRST, __id6, avatars);

        String uid = entity.getUid();
        int __id2 = uid != null ? __ID_uid : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;
        String bio = entity.getBio();
        int __id5 = bio != null ? __ID_bio : 0;
        String _id = entity.get_id();
        int __id11 = _id != null ? __ID__id : 0;

        // collect400000 takes four string slots and nothing else; with key 0 and no flags it only
        // adds uid, name, bio and _id to the pending record.
        collect400000(cursor, 0, 0,
                __id2, uid,
                __id4, name,
                __id5, bio,
                __id11, _id);

        String baseName = entity.getBaseName();
        int __id9 = baseName != null ? __ID_baseName : 0;
        String cityName = entity.getCityName();
        int __id12 = cityName != null ? __ID_cityName : 0;
        String stateName = entity.getStateName();
        int __id14 = stateName != null ? __ID_stateName : 0;
        String rankName = entity.getRankName();
        int __id15 = rankName != null ? __ID_rankName : 0;

        collect400000(cursor, 0, 0,
                __id9, baseName,
                __id12, cityName,
                __id14, stateName,
                __id15, rankName);

        String phone = entity.getPhone();
        int __id25 = phone != null ? __ID_phone : 0;
        String fileSizeMsg = entity.getFileSizeMsg();
        int __id56 = fileSizeMsg != null ? __ID_fileSizeMsg : 0;
        // crownRatio is boxed, so its id doubles as a null flag: for a null Float, __id17 is 0 and
        // the float slot below gets 0.0F without calling floatValue, which would throw
        // NullPointerException on null.
        Float crownRatio = entity.getCrownRatio();
        int __id17 = crownRatio != null ? __ID_crownRatio : 0;

        // collect313311 has fixed slots: three strings, one byte array, three longs, three ints,
        // one float and one double. Here phone and fileSizeMsg fill two string slots, the third
        // string and the byte array are blank (id 0, null), onlineTime, views and likes take the
        // long slots, rank, age and cityId the int slots, crownRatio the float slot, and the
        // double slot is unused.
        collect313311(cursor, 0, 0,
                __id25, phone, __id56, fileSizeMsg,
                0, null, 0, null,
                __ID_onlineTime, entity.getOnlineTime(),
                __ID_views, entity.getViews(),
                __ID_likes, entity.getLikes(),
                __ID_rank, entity.getRank(),
                __ID_age, entity.getAge(),
                __ID_cityId, entity.getCityId(),
                __id17, __id17 != 0 ? crownRatio.floatValue() : 0.0F,
                0, 0.0);

        // Same null guard as crownRatio: a null rankColor sends id 0 and value 0 instead of
        // calling intValue on null.
        Integer rankColor = entity.getRankColor();
        int __id16 = rankColor != null ? __ID_rankColor : 0;

        // From here on only numeric slots carry data, and every string and byte-array slot gets id
        // 0 and null. comments, rankValue and onlineListLoaderDelay fill the long slots; stateId,
        // rankColor and credit fill the int slots.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_comments, entity.getComments(),
                __ID_rankValue, entity.getRankValue(),
                __ID_onlineListLoaderDelay, entity.getOnlineListLoaderDelay(),
                __ID_stateId, entity.getStateId(),
                __id16, __id16 != 0 ? rankColor.intValue() : 0,
                __ID_credit, entity.getCredit(),
                0, 0.0F, 0, 0.0);

        // Loader delays and rank values plus gender, split three and three across the long and int
        // slots.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_groupsLoaderDelay, entity.getGroupsLoaderDelay(),
                __ID_onlineTimeRefresherDelayStart, entity.getOnlineTimeRefresherDelayStart(),
                __ID_onlineTimeRefresherDelayEnd, entity.getOnlineTimeRefresherDelayEnd(),
                __ID_adminRank, entity.getAdminRank(),
                __ID_ownerRank, entity.getOwnerRank(),
                __ID_gender, entity.getGender(),
                0, 0.0F, 0, 0.0);

        // commentsEnabled is a boolean and the call has no boolean slot, so it is stored in an int
        // slot as 1 or 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_maxMsgFileSize, entity.getMaxMsgFileSize(),
                __ID_pvLock, entity.getPvLock(),
                __ID_pvPhotoLock, entity.getPvPhotoLock(),
                __ID_pvTextLock, entity.getPvTextLock(),
                __ID_pvRequestLock, entity.getPvRequestLock(),
                __ID_commentsEnabled, entity.getCommentsEnabled() ? 1 : 0,
                0, 0.0F, 0, 0.0);

        // From here on booleans fill all six numeric slots: the first three as 1L or 0L for the
        // long slots, the last three as 1 or 0 for the int slots. For example, liked true and
        // showPvLock false write 1L and 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_liked, entity.getLiked() ? 1L : 0L,
                __ID_showRankValue, entity.getShowRankValue() ? 1L : 0L,
                __ID_showStore, entity.getShowStore() ? 1L : 0L,
                __ID_showPvLock, entity.getShowPvLock() ? 1 : 0,
                __ID_pvPhotoLockEnabled, entity.getPvPhotoLockEnabled() ? 1 : 0,
                __ID_pvTextLockEnabled, entity.getPvTextLockEnabled() ? 1 : 0,
                0, 0.0F, 0, 0.0);

        // Same boolean layout, covering the pv request settings and the first filter flags.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_pvRequestLockEnabled, entity.getPvRequestLockEnabled() ? 1L : 0L,
                __ID_pvRequestNotifEnabled, entity.getPvRequestNotifEnabled() ? 1L : 0L,
                __ID_filterPvNsfw, entity.getFilterPvNsfw() ? 1L : 0L,
                __ID_filterPvTextImages, entity.getFilterPvTextImages() ? 1 : 0,
                __ID_filterGroupTextImages, entity.getFilterGroupTextImages() ? 1 : 0,
                __ID_filterProfileTextImages, entity.getFilterProfileTextImages() ? 1 : 0,
                0, 0.0F, 0, 0.0);

        // The batch a property lands in does not matter to the store, as long as each value stays
        // beside its own id and sits in a slot of matching type.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_filterLockEnabled, entity.getFilterLockEnabled() ? 1L : 0L,
                __ID_filterPornImages, entity.getFilterPornImages() ? 1L : 0L,
                __ID_filterHentaiImages, entity.getFilterHentaiImages() ? 1L : 0L,
                __ID_filterBorderlineImages, entity.getFilterBorderlineImages() ? 1 : 0,
                __ID_groupVoice, entity.getGroupVoice() ? 1 : 0,
                __ID_groupPhoto, entity.getGroupPhoto() ? 1 : 0,
                0, 0.0F, 0, 0.0);

        // Group and pv media flags plus two admin flags, again three as longs and three as ints.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_groupVideo, entity.getGroupVideo() ? 1L : 0L,
                __ID_groupScreenshot, entity.getGroupScreenshot() ? 1L : 0L,
                __ID_pvScreenshot, entity.getPvScreenshot() ? 1L : 0L,
                __ID_pvVideo, entity.getPvVideo() ? 1 : 0,
                __ID_adminMutePv, entity.getAdminMutePv() ? 1 : 0,
                __ID_adminFire, entity.getAdminFire() ? 1 : 0,
                0, 0.0F, 0, 0.0);

        // Remaining admin and copy-paste flags; forceWebSocket shares the int slots with the
        // copy-paste flags.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_adminGenderCorrection, entity.getAdminGenderCorrection() ? 1L : 0L,
                __ID_adminHideGroup, entity.getAdminHideGroup() ? 1L : 0L,
                __ID_adminRechargeCredit, entity.getAdminRechargeCredit() ? 1L : 0L,
                __ID_forceWebSocket, entity.getForceWebSocket() ? 1 : 0,
                __ID_groupCopyPaste, entity.getGroupCopyPaste() ? 1 : 0,
                __ID_pvCopyPaste, entity.getPvCopyPaste() ? 1 : 0,
                0, 0.0F, 0, 0.0);

        // The final call passes the entity's current id and PUT_FLAG_COMPLETE, which commits the
        // whole pending record and returns the id it was stored under; in ObjectBox an id of 0
        // asks for a new id to be assigned, while a nonzero id overwrites that object.
        long __assignedId = collect313311(cursor, entity.getId(), Cursor.PUT_FLAG_COMPLETE,
                0, null, 0, null,
                0, null, 0, null,
                __ID_editGender, entity.getEditGender() ? 1L : 0L,
                __ID_editBio, entity.getEditBio() ? 1L : 0L,
                __ID_editName, entity.getEditName() ? 1L : 0L,
                __ID_blocked, entity.getBlocked() ? 1 : 0,
                __ID_removeGroups, entity.getRemoveGroups() ? 1 : 0,
                __ID_useBazaarPurchase, entity.getUseBazaarPurchase() ? 1 : 0,
                0, 0.0F, 0, 0.0);

        // Writing the assigned id back means a later put of the same object updates its record
        // instead of inserting another one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
