package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "OwnerUser".
 */
public final class OwnerUser_ implements EntityInfo<OwnerUser> {

    /**
     * The first argument is the property id, not a position, so ids run out of order and with
     * gaps. ObjectBox matches stored values by these ids, so an id must stay with its property and
     * never be given to another one.
     */
    public static final Property<OwnerUser> uid = new Property<>(1, String.class, "uid", "uid");
    public static final Property<OwnerUser> rank = new Property<>(2, int.class, "rank", "rank");
    public static final Property<OwnerUser> name = new Property<>(3, String.class, "name", "name");
    public static final Property<OwnerUser> bio = new Property<>(4, String.class, "bio", "bio");
    /**
     * gender and the pv*Lock properties are stored as byte, so their values must fit in -128..127.
     */
    public static final Property<OwnerUser> gender = new Property<>(5, byte.class, "gender", "gender");
    public static final Property<OwnerUser> avatars = new Property<>(6, List.class, "avatars", "avatars");
    public static final Property<OwnerUser> onlineTime = new Property<>(7, long.class, "onlineTime", "onlineTime");
    public static final Property<OwnerUser> _id = new Property<>(8, String.class, "_id", "_id");
    public static final Property<OwnerUser> baseName = new Property<>(62, String.class, "baseName", "baseName");
    public static final Property<OwnerUser> age = new Property<>(57, int.class, "age", "age");
    public static final Property<OwnerUser> cityId = new Property<>(58, int.class, "cityId", "cityId");
    public static final Property<OwnerUser> cityName = new Property<>(59, String.class, "cityName", "cityName");
    public static final Property<OwnerUser> stateId = new Property<>(60, int.class, "stateId", "stateId");
    public static final Property<OwnerUser> stateName = new Property<>(61, String.class, "stateName", "stateName");
    public static final Property<OwnerUser> rankName = new Property<>(34, String.class, "rankName", "rankName");
    /**
     * rankColor and crownRatio use boxed Integer and Float, unlike the primitive properties around
     * them, so they can hold null.
     */
    public static final Property<OwnerUser> rankColor = new Property<>(35, Integer.class, "rankColor", "rankColor");
    public static final Property<OwnerUser> crownRatio = new Property<>(37, Float.class, "crownRatio", "crownRatio");
    public static final Property<OwnerUser> views = new Property<>(65, long.class, "views", "views");
    public static final Property<OwnerUser> likes = new Property<>(66, long.class, "likes", "likes");
    public static final Property<OwnerUser> comments = new Property<>(77, long.class, "comments", "comments");
    public static final Property<OwnerUser> commentsEnabled = new Property<>(78, boolean.class, "commentsEnabled", "commentsEnabled");
    public static final Property<OwnerUser> liked = new Property<>(79, boolean.class, "liked", "liked");
    public static final Property<OwnerUser> rankValue = new Property<>(67, long.class, "rankValue", "rankValue");
    public static final Property<OwnerUser> showRankValue = new Property<>(80, boolean.class, "showRankValue", "showRankValue");
    public static final Property<OwnerUser> phone = new Property<>(9, String.class, "phone", "phone");
    public static final Property<OwnerUser> credit = new Property<>(10, int.class, "credit", "credit");
    public static final Property<OwnerUser> onlineListLoaderDelay = new Property<>(11, long.class, "onlineListLoaderDelay", "onlineListLoaderDelay");
    public static final Property<OwnerUser> groupsLoaderDelay = new Property<>(12, long.class, "groupsLoaderDelay", "groupsLoaderDelay");
    public static final Property<OwnerUser> onlineTimeRefresherDelayStart = new Property<>(13, long.class, "onlineTimeRefresherDelayStart", "onlineTimeRefresherDelayStart");
    public static final Property<OwnerUser> onlineTimeRefresherDelayEnd = new Property<>(14, long.class, "onlineTimeRefresherDelayEnd", "onlineTimeRefresherDelayEnd");
    public static final Property<OwnerUser> showStore = new Property<>(15, boolean.class, "showStore", "showStore");
    public static final Property<OwnerUser> showPvLock = new Property<>(16, boolean.class, "showPvLock", "showPvLock");
    public static final Property<OwnerUser> pvLock = new Property<>(17, byte.class, "pvLock", "pvLock");
    public static final Property<OwnerUser> pvPhotoLock = new Property<>(33, byte.class, "pvPhotoLock", "pvPhotoLock");
    public static final Property<OwnerUser> pvTextLock = new Property<>(48, byte.class, "pvTextLock", "pvTextLock");
    public static final Property<OwnerUser> pvRequestLock = new Property<>(51, byte.class, "pvRequestLock", "pvRequestLock");
    public static final Property<OwnerUser> pvPhotoLockEnabled = new Property<>(42, boolean.class, "pvPhotoLockEnabled", "pvPhotoLockEnabled");
    public static final Property<OwnerUser> pvTextLockEnabled = new Property<>(49, boolean.class, "pvTextLockEnabled", "pvTextLockEnabled");
    public static final Property<OwnerUser> pvRequestLockEnabled = new Property<>(52, boolean.class, "pvRequestLockEnabled", "pvRequestLockEnabled");
    public static final Property<OwnerUser> pvRequestNotifEnabled = new Property<>(53, boolean.class, "pvRequestNotifEnabled", "pvRequestNotifEnabled");
    public static final Property<OwnerUser> filterPvNsfw = new Property<>(43, boolean.class, "filterPvNsfw", "filterPvNsfw");
    public static final Property<OwnerUser> filterPvTextImages = new Property<>(63, boolean.class, "filterPvTextImages", "filterPvTextImages");
    public static final Property<OwnerUser> filterGroupTextImages = new Property<>(64, boolean.class, "filterGroupTextImages", "filterGroupTextImages");
    public static final Property<OwnerUser> filterProfileTextImages = new Property<>(68, boolean.class, "filterProfileTextImages", "filterProfileTextImages");
    public static final Property<OwnerUser> filterLockEnabled = new Property<>(69, boolean.class, "filterLockEnabled", "filterLockEnabled");
    public static final Property<OwnerUser> filterPornImages = new Property<>(70, boolean.class, "filterPornImages", "filterPornImages");
    public static final Property<OwnerUser> filterHentaiImages = new Property<>(71, boolean.class, "filterHentaiImages", "filterHentaiImages");
    public static final Property<OwnerUser> filterBorderlineImages = new Property<>(72, boolean.class, "filterBorderlineImages", "filterBorderlineImages");
    public static final Property<OwnerUser> groupVoice = new Property<>(19, boolean.class, "groupVoice", "groupVoice");
    public static final Property<OwnerUser> groupPhoto = new Property<>(20, boolean.class, "groupPhoto", "groupPhoto");
    public static final Property<OwnerUser> groupVideo = new Property<>(27, boolean.class, "groupVideo", "groupVideo");
    public static final Property<OwnerUser> groupScreenshot = new Property<>(22, boolean.class, "groupScreenshot", "groupScreenshot");
    public static final Property<OwnerUser> pvScreenshot = new Property<>(23, boolean.class, "pvScreenshot", "pvScreenshot");
    public static final Property<OwnerUser> pvVideo = new Property<>(28, boolean.class, "pvVideo", "pvVideo");
    public static final Property<OwnerUser> maxMsgFileSize = new Property<>(31, long.class, "maxMsgFileSize", "maxMsgFileSize");
    public static final Property<OwnerUser> fileSizeMsg = new Property<>(32, String.class, "fileSizeMsg", "fileSizeMsg");
    public static final Property<OwnerUser> adminMutePv = new Property<>(24, boolean.class, "adminMutePv", "adminMutePv");
    public static final Property<OwnerUser> adminFire = new Property<>(25, boolean.class, "adminFire", "adminFire");
    public static final Property<OwnerUser> adminGenderCorrection = new Property<>(26, boolean.class, "adminGenderCorrection", "adminGenderCorrection");
    public static final Property<OwnerUser> adminHideGroup = new Property<>(39, boolean.class, "adminHideGroup", "adminHideGroup");
    public static final Property<OwnerUser> adminRechargeCredit = new Property<>(73, boolean.class, "adminRechargeCredit", "adminRechargeCredit");
    public static final Property<OwnerUser> forceWebSocket = new Property<>(21, boolean.class, "forceWebSocket", "forceWebSocket");
    public static final Property<OwnerUser> adminRank = new Property<>(38, int.class, "adminRank", "adminRank");
    public static final Property<OwnerUser> ownerRank = new Property<>(56, int.class, "ownerRank", "ownerRank");
    public static final Property<OwnerUser> groupCopyPaste = new Property<>(44, boolean.class, "groupCopyPaste", "groupCopyPaste");
    public static final Property<OwnerUser> pvCopyPaste = new Property<>(45, boolean.class, "pvCopyPaste", "pvCopyPaste");
    public static final Property<OwnerUser> editGender = new Property<>(47, boolean.class, "editGender", "editGender");
    public static final Property<OwnerUser> editBio = new Property<>(74, boolean.class, "editBio", "editBio");
    public static final Property<OwnerUser> editName = new Property<>(75, boolean.class, "editName", "editName");
    public static final Property<OwnerUser> blocked = new Property<>(50, boolean.class, "blocked", "blocked");
    public static final Property<OwnerUser> removeGroups = new Property<>(54, boolean.class, "removeGroups", "removeGroups");
    public static final Property<OwnerUser> useBazaarPurchase = new Property<>(76, boolean.class, "useBazaarPurchase", "useBazaarPurchase");
    /**
     * The id property is built from its id alone, without a type or name. It is also the only
     * property that __ID_PROPERTY and getIdProperty point to.
     */
    public static final Property<OwnerUser> id = new Property<>(18);
    public static final Class<OwnerUser> __ENTITY_CLASS = OwnerUser.class;
    public static final String __DB_NAME = "OwnerUser";
    /**
     * getEntityId returns the literal 5 rather than this constant, so a change here must be made
     * there too.
     */
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "OwnerUser";
    /**
     * This array must stay below every property field it names. Static fields initialize in
     * textual order, so if the array moved higher it would hold nulls. It lists each property
     * once, with id last. A property left out of it is not part of this entity info.
     */
    public static final Property<OwnerUser>[] __ALL_PROPERTIES = new Property[]{uid, rank, name, bio, gender, avatars, onlineTime, _id, baseName, age, cityId, cityName, stateId, stateName, rankName, rankColor, crownRatio, views, likes, comments, commentsEnabled, liked, rankValue, showRankValue, phone, credit, onlineListLoaderDelay, groupsLoaderDelay, onlineTimeRefresherDelayStart, onlineTimeRefresherDelayEnd, showStore, showPvLock, pvLock, pvPhotoLock, pvTextLock, pvRequestLock, pvPhotoLockEnabled, pvTextLockEnabled, pvRequestLockEnabled, pvRequestNotifEnabled, filterPvNsfw, filterPvTextImages, filterGroupTextImages, filterProfileTextImages, filterLockEnabled, filterPornImages, filterHentaiImages, filterBorderlineImages, groupVoice, groupPhoto, groupVideo, groupScreenshot, pvScreenshot, pvVideo, maxMsgFileSize, fileSizeMsg, adminMutePv, adminFire, adminGenderCorrection, adminHideGroup, adminRechargeCredit, forceWebSocket, adminRank, ownerRank, groupCopyPaste, pvCopyPaste, editGender, editBio, editName, blocked, removeGroups, useBazaarPurchase, id};
    /**
     * This follows the same ordering rule: declared above id, it would be null.
     */
    public static final Property<OwnerUser> __ID_PROPERTY = id;
    public static final OwnerUser_ __INSTANCE = new OwnerUser_();
    public static final CursorFactory<OwnerUser> __CURSOR_FACTORY = new OwnerUserCursor.Factory();
    static final OwnerUserIdGetter __ID_GETTER = new OwnerUserIdGetter();

    /**
     * This returns the shared static array itself, so a caller writing into it changes it for
     * every user of this class.
     */
    @Override
    public Property<OwnerUser>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<OwnerUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<OwnerUser> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<OwnerUser> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<OwnerUser> getIdProperty() {
        return __ID_PROPERTY;
    }

    public final static class OwnerUserIdGetter implements IdGetter<OwnerUser> {

        /**
         * object must not be null. A null makes the getId call throw NullPointerException.
         */
        @Override
        public long getId(OwnerUser object) {
            return object.getId();
        }
    }
}
