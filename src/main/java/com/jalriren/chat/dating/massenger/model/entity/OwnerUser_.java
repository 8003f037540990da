/*
 * Describes the OwnerUser entity to ObjectBox: one static Property per stored field, plus the
 * entity's name, numeric id, Java class, cursor factory and id getter. Everything is static and
 * built once when the class loads, and each EntityInfo method below hands back one of those shared
 * objects. The property array, the id property and the id getter together let ObjectBox map
 * OwnerUser fields to stored values and read an object's id. Because static fields initialize in
 * source order, the declaration order of the singleton, the properties and the arrays that collect
 * them matters.
 */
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
     * Shared singleton that every Property below names as its owning entity. It must stay declared
     * above them, since a Property built before it would capture null.
     */
    public static final OwnerUser_ __INSTANCE = new OwnerUser_();

    /**
     * Property arguments are: owning entity, ordinal, property id, Java type, field name, whether
     * it is the id, and database name. Ordinals run 0 to 72 in the same order as __ALL_PROPERTIES.
     * Property ids are all distinct but not in declaration order, e.g. baseName has ordinal 8 and
     * id 62, and age has ordinal 9 and id 57.
     */
    public static final Property<OwnerUser> uid = new Property<>(__INSTANCE, 0, 1, String.class, "uid", false, "uid");
    public static final Property<OwnerUser> rank = new Property<>(__INSTANCE, 1, 2, int.class, "rank", false, "rank");
    public static final Property<OwnerUser> name = new Property<>(__INSTANCE, 2, 3, String.class, "name", false, "name");
    public static final Property<OwnerUser> bio = new Property<>(__INSTANCE, 3, 4, String.class, "bio", false, "bio");
    public static final Property<OwnerUser> gender = new Property<>(__INSTANCE, 4, 5, byte.class, "gender", false, "gender");
    /**
     * Declared with the raw List type, so this metadata records no element type for the avatars.
     */
    public static final Property<OwnerUser> avatars = new Property<>(__INSTANCE, 5, 6, List.class, "avatars", false, "avatars");
    public static final Property<OwnerUser> onlineTime = new Property<>(__INSTANCE, 6, 7, long.class, "onlineTime", false, "onlineTime");
    public static final Property<OwnerUser> _id = new Property<>(__INSTANCE, 7, 8, String.class, "_id", false, "_id");
    public static final Property<OwnerUser> baseName = new Property<>(__INSTANCE, 8, 62, String.class, "baseName", false, "baseName");
    public static final Property<OwnerUser> age = new Property<>(__INSTANCE, 9, 57, int.class, "age", false, "age");
    public static final Property<OwnerUser> cityId = new Property<>(__INSTANCE, 10, 58, int.class, "cityId", false, "cityId");
    public static final Property<OwnerUser> cityName = new Property<>(__INSTANCE, 11, 59, String.class, "cityName", false, "cityName");
    public static final Property<OwnerUser> stateId = new Property<>(__INSTANCE, 12, 60, int.class, "stateId", false, "stateId");
    public static final Property<OwnerUser> stateName = new Property<>(__INSTANCE, 13, 61, String.class, "stateName", false, "stateName");
    public static final Property<OwnerUser> rankName = new Property<>(__INSTANCE, 14, 34, String.class, "rankName", false, "rankName");
    /**
     * rankColor and crownRatio use the boxed Integer and Float types, unlike the other numeric
     * properties, so these two fields can hold null.
     */
    public static final Property<OwnerUser> rankColor = new Property<>(__INSTANCE, 15, 35, Integer.class, "rankColor", false, "rankColor");
    public static final Property<OwnerUser> crownRatio = new Property<>(__INSTANCE, 16, 37, Float.class, "crownRatio", false, "crownRatio");
    public static final Property<OwnerUser> views = new Property<>(__INSTANCE, 17, 65, long.class, "views", false, "views");
    public static final Property<OwnerUser> likes = new Property<>(__INSTANCE, 18, 66, long.class, "likes", false, "likes");
    public static final Property<OwnerUser> comments = new Property<>(__INSTANCE, 19, 77, long.class, "comments", false, "comments");
    public static final Property<OwnerUser> commentsEnabled = new Property<>(__INSTANCE, 20, 78, boolean.class, "commentsEnabled", false, "commentsEnabled");
    public static final Property<OwnerUser> liked = new Property<>(__INSTANCE, 21, 79, boolean.class, "liked", false, "liked");
    public static final Property<OwnerUser> rankValue = new Property<>(__INSTANCE, 22, 67, long.class, "rankValue", false, "rankValue");
    public static final Property<OwnerUser> showRankValue = new Property<>(__INSTANCE, 23, 80, boolean.class, "showRankValue", false, "showRankValue");
    public static final Property<OwnerUser> phone = new Property<>(__INSTANCE, 24, 9, String.class, "phone", false, "phone");
    public static final Property<OwnerUser> credit = new Property<>(__INSTANCE, 25, 10, int.class, "credit", false, "credit");
    public static final Property<OwnerUser> onlineListLoaderDelay = new Property<>(__INSTANCE, 26, 11, long.class, "onlineListLoaderDelay", false, "onlineListLoaderDelay");
    public static final Property<OwnerUser> groupsLoaderDelay = new Property<>(__INSTANCE, 27, 12, long.class, "groupsLoaderDelay", false, "groupsLoaderDelay");
    public static final Property<OwnerUser> onlineTimeRefresherDelayStart = new Property<>(__INSTANCE, 28, 13, long.class, "onlineTimeRefresherDelayStart", false, "onlineTimeRefresherDelayStart");
    public static final Property<OwnerUser> onlineTimeRefresherDelayEnd = new Property<>(__INSTANCE, 29, 14, long.class, "onlineTimeRefresherDelayEnd", false, "onlineTimeRefresherDelayEnd");
    public static final Property<OwnerUser> showStore = new Property<>(__INSTANCE, 30, 15, boolean.class, "showStore", false, "showStore");
    public static final Property<OwnerUser> showPvLock = new Property<>(__INSTANCE, 31, 16, boolean.class, "showPvLock", false, "showPvLock");
    /**
     * The pv lock properties are stored as byte, while their matching *Enabled properties below
     * are separate boolean fields.
     */
    public static final Property<OwnerUser> pvLock = new Property<>(__INSTANCE, 32, 17, byte.class, "pvLock", false, "pvLock");
    public static final Property<OwnerUser> pvPhotoLock = new Property<>(__INSTANCE, 33, 33, byte.class, "pvPhotoLock", false, "pvPhotoLock");
    public static final Property<OwnerUser> pvTextLock = new Property<>(__INSTANCE, 34, 48, byte.class, "pvTextLock", false, "pvTextLock");
    public static final Property<OwnerUser> pvRequestLock = new Property<>(__INSTANCE, 35, 51, byte.class, "pvRequestLock", false, "pvRequestLock");
    public static final Property<OwnerUser> pvPhotoLockEnabled = new Property<>(__INSTANCE, 36, 42, boolean.class, "pvPhotoLockEnabled", false, "pvPhotoLockEnabled");
    public static final Property<OwnerUser> pvTextLockEnabled = new Property<>(__INSTANCE, 37, 49, boolean.class, "pvTextLockEnabled", false, "pvTextLockEnabled");
    public static final Property<OwnerUser> pvRequestLockEnabled = new Property<>(__INSTANCE, 38, 52, boolean.class, "pvRequestLockEnabled", false, "pvRequestLockEnabled");
    public static final Property<OwnerUser> pvRequestNotifEnabled = new Property<>(__INSTANCE, 39, 53, boolean.class, "pvRequestNotifEnabled", false, "pvRequestNotifEnabled");
    public static final Property<OwnerUser> filterPvNsfw = new Property<>(__INSTANCE, 40, 43, boolean.class, "filterPvNsfw", false, "filterPvNsfw");
    public static final Property<OwnerUser> filterPvTextImages = new Property<>(__INSTANCE, 41, 63, boolean.class, "filterPvTextImages", false, "filterPvTextImages");
    public static final Property<OwnerUser> filterGroupTextImages = new Property<>(__INSTANCE, 42, 64, boolean.class, "filterGroupTextImages", false, "filterGroupTextImages");
    public static final Property<OwnerUser> filterProfileTextImages = new Property<>(__INSTANCE, 43, 68, boolean.class, "filterProfileTextImages", false, "filterProfileTextImages");
    public static final Property<OwnerUser> filterLockEnabled = new Property<>(__INSTANCE, 44, 69, boolean.class, "filterLockEnabled", false, "filterLockEnabled");
    public static final Property<OwnerUser> filterPornImages = new Property<>(__INSTANCE, 45, 70, boolean.class, "filterPornImages", false, "filterPornImages");
    public static final Property<OwnerUser> filterHentaiImages = new Property<>(__INSTANCE, 46, 71, boolean.class, "filterHentaiImages", false, "filterHentaiImages");
    public static final Property<OwnerUser> filterBorderlineImages = new Property<>(__INSTANCE, 47, 72, boolean.class, "filterBorderlineImages", false, "filterBorderlineImages");
    public static final Property<OwnerUser> groupVoice = new Property<>(__INSTANCE, 48, 19, boolean.class, "groupVoice", false, "groupVoice");
    public static final Property<OwnerUser> groupPhoto = new Property<>(__INSTANCE, 49, 20, boolean.class, "groupPhoto", false, "groupPhoto");
    public static final Property<OwnerUser> groupVideo = new Property<>(__INSTANCE, 50, 27, boolean.class, "groupVideo", false, "groupVideo");
    public static final Property<OwnerUser> groupScreenshot = new Property<>(__INSTANCE, 51, 22, boolean.class, "groupScreenshot", false, "groupScreenshot");
    public static final Property<OwnerUser> pvScreenshot = new Property<>(__INSTANCE, 52, 23, boolean.class, "pvScreenshot", false, "pvScreenshot");
    public static final Property<OwnerUser> pvVideo = new Property<>(__INSTANCE, 53, 28, boolean.class, "pvVideo", false, "pvVideo");
    /**
     * maxMsgFileSize is a long, while fileSizeMsg below is a separate String property.
     */
    public static final Property<OwnerUser> maxMsgFileSize = new Property<>(__INSTANCE, 54, 31, long.class, "maxMsgFileSize", false, "maxMsgFileSize");
    public static final Property<OwnerUser> fileSizeMsg = new Property<>(__INSTANCE, 55, 32, String.class, "fileSizeMsg", false, "fileSizeMsg");
    public static final Property<OwnerUser> adminMutePv = new Property<>(__INSTANCE, 56, 24, boolean.class, "adminMutePv", false, "adminMutePv");
    public static final Property<OwnerUser> adminFire = new Property<>(__INSTANCE, 57, 25, boolean.class, "adminFire", false, "adminFire");
    public static final Property<OwnerUser> adminGenderCorrection = new Property<>(__INSTANCE, 58, 26, boolean.class, "adminGenderCorrection", false, "adminGenderCorrection");
    public static final Property<OwnerUser> adminHideGroup = new Property<>(__INSTANCE, 59, 39, boolean.class, "adminHideGroup", false, "adminHideGroup");
    public static final Property<OwnerUser> adminRechargeCredit = new Property<>(__INSTANCE, 60, 73, boolean.class, "adminRechargeCredit", false, "adminRechargeCredit");
    public static final Property<OwnerUser> forceWebSocket = new Property<>(__INSTANCE, 61, 21, boolean.class, "forceWebSocket", false, "forceWebSocket");
    public static final Property<OwnerUser> adminRank = new Property<>(__INSTANCE, 62, 38, int.class, "adminRank", false, "adminRank");
    public static final Property<OwnerUser> ownerRank = new Property<>(__INSTANCE, 63, 56, int.class, "ownerRank", false, "ownerRank");
    public static final Property<OwnerUser> groupCopyPaste = new Property<>(__INSTANCE, 64, 44, boolean.class, "groupCopyPaste", false, "groupCopyPaste");
    public static final Property<OwnerUser> pvCopyPaste = new Property<>(__INSTANCE, 65, 45, boolean.class, "pvCopyPaste", false, "pvCopyPaste");
    public static final Property<OwnerUser> editGender = new Property<>(__INSTANCE, 66, 47, boolean.class, "editGender", false, "editGender");
    public static final Property<OwnerUser> editBio = new Property<>(__INSTANCE, 67, 74, boolean.class, "editBio", false, "editBio");
    public static final Property<OwnerUser> editName = new Property<>(__INSTANCE, 68, 75, boolean.class, "editName", false, "editName");
    public static final Property<OwnerUser> blocked = new Property<>(__INSTANCE, 69, 50, boolean.class, "blocked", false, "blocked");
    public static final Property<OwnerUser> removeGroups = new Property<>(__INSTANCE, 70, 54, boolean.class, "removeGroups", false, "removeGroups");
    public static final Property<OwnerUser> useBazaarPurchase = new Property<>(__INSTANCE, 71, 76, boolean.class, "useBazaarPurchase", false, "useBazaarPurchase");
    /**
     * The only property with the id flag (sixth argument) set to true; it is a long, and both
     * __ID_PROPERTY and OwnerUserIdGetter refer to it.
     */
    public static final Property<OwnerUser> id = new Property<>(__INSTANCE, 72, 18, long.class, "id", true, "id");
    public static final Class<OwnerUser> __ENTITY_CLASS = OwnerUser.class;
    public static final String __DB_NAME = "OwnerUser";
    /**
     * Must match the literal that getEntityId returns; the two have to be changed together.
     */
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "OwnerUser";
    /**
     * Holds all 73 properties, each at the index equal to its ordinal. It must stay below the
     * property fields, because it reads them during static initialization.
     */
    public static final Property<OwnerUser>[] __ALL_PROPERTIES = new Property[]{uid, rank, name, bio, gender, avatars, onlineTime, _id, baseName, age, cityId, cityName, stateId, stateName, rankName, rankColor, crownRatio, views, likes, comments, commentsEnabled, liked, rankValue, showRankValue, phone, credit, onlineListLoaderDelay, groupsLoaderDelay, onlineTimeRefresherDelayStart, onlineTimeRefresherDelayEnd, showStore, showPvLock, pvLock, pvPhotoLock, pvTextLock, pvRequestLock, pvPhotoLockEnabled, pvTextLockEnabled, pvRequestLockEnabled, pvRequestNotifEnabled, filterPvNsfw, filterPvTextImages, filterGroupTextImages, filterProfileTextImages, filterLockEnabled, filterPornImages, filterHentaiImages, filterBorderlineImages, groupVoice, groupPhoto, groupVideo, groupScreenshot, pvScreenshot, pvVideo, maxMsgFileSize, fileSizeMsg, adminMutePv, adminFire, adminGenderCorrection, adminHideGroup, adminRechargeCredit, forceWebSocket, adminRank, ownerRank, groupCopyPaste, pvCopyPaste, editGender, editBio, editName, blocked, removeGroups, useBazaarPurchase, id};
    /**
     * Points at the same object as id, so the two can never disagree.
     */
    public static final Property<OwnerUser> __ID_PROPERTY = id;
    /**
     * One shared factory from OwnerUserCursor, which ObjectBox uses to create the cursors that
     * read and write OwnerUser objects.
     */
    public static final CursorFactory<OwnerUser> __CURSOR_FACTORY = new OwnerUserCursor.Factory();
    /**
     * Package-private shared instance; getIdGetter returns it to callers.
     */
    static final OwnerUserIdGetter __ID_GETTER = new OwnerUserIdGetter();

    @Override
    public Property<OwnerUser>[] getAllProperties() {
        // Returns the shared array itself, not a copy, so writing into it would change what every
        // caller sees.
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
        // Returns 5 directly instead of reading __ENTITY_ID; both hold the same value.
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

    /**
     * Reads the id through OwnerUser.getId(). Passing a null object causes a NullPointerException.
     */
    public final static class OwnerUserIdGetter implements IdGetter<OwnerUser> {

        @Override
        public long getId(OwnerUser object) {
            return object.getId();
        }
    }
}
