/*
 * Describes the UploadingMessage entity to ObjectBox: its database name, entity id 6, one Property
 * per stored field, which property is the id, how to read an object's id and which factory makes
 * its cursors. The Property objects are built in a fixed order during class initialization and
 * collected into __ALL_PROPERTIES. UploadingMessageCursor copies their ids into its own static
 * fields to tag the values it writes.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.List;

public final class UploadingMessage_ implements EntityInfo {
    /**
     * Set last in the static block, after every property exists.
     */
    public static final Class<UploadingMessage> __ENTITY_CLASS;
    public static final String __DB_NAME = "UploadingMessage";
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "UploadingMessage";
    /**
     * Static initializers and the static block run in the order they appear, so the factory, id
     * getter and __INSTANCE exist before any Property is created.
     */
    public static final CursorFactory __CURSOR_FACTORY = new UploadingMessageCursor.Factory();
    static final UploadingMessageIdGetter __ID_GETTER = new UploadingMessageIdGetter();
    public static final Property __ID_PROPERTY;
    /**
     * Must stay above uid and the static block: each Property takes __INSTANCE as its entity, and
     * moving this below them would hand them null.
     */
    public static final UploadingMessage_ __INSTANCE = new UploadingMessage_();
    public static final Property[] __ALL_PROPERTIES;
    public static final Property bubble;
    public static final Property bubbleColorEnd;
    public static final Property bubbleColorStart;
    public static final Property contactType;
    public static final Property delivery;
    public static final Property edited;
    public static final Property extraTextSize;
    public static final Property font;
    public static final Property id;
    public static final Property mediaAspectRatio;
    public static final Property mediaPath;
    public static final Property receiverUid;
    public static final Property replyFont;
    public static final Property replyMedia;
    public static final Property replyName;
    public static final Property replySenderUid;
    public static final Property replyText;
    public static final Property replyType;
    public static final Property replyUid;
    public static final Property senderAvatars;
    public static final Property senderBio;
    public static final Property senderCrownRatio;
    public static final Property senderGender;
    public static final Property senderName;
    public static final Property senderOnlineTime;
    public static final Property senderRank;
    public static final Property senderRankColor;
    public static final Property senderRankName;
    public static final Property senderUid;
    public static final Property sender_id;
    public static final Property text;
    public static final Property textColor;
    public static final Property time;
    public static final Property transfer;
    public static final Property type;
    /**
     * Property arguments are the entity, the position in __ALL_PROPERTIES, the property id used by
     * the cursor, the Java type, the name, whether it is the id, and the database name. uid is
     * position 0 with id 1.
     */
    public static final Property uid = new Property(__INSTANCE, 0, 1, String.class, "uid", false, "uid");

    static {
        type = new Property(__INSTANCE, 1, 2, Byte.TYPE, "type", false, "type");
        // cls is byte.class and is reused for transfer, senderGender, delivery, bubble and font.
        Class cls = Byte.TYPE;
        transfer = new Property(__INSTANCE, 2, 3, cls, "transfer", false, "transfer");
        time = new Property(__INSTANCE, 3, 4, Long.TYPE, "time", false, "time");
        text = new Property(__INSTANCE, 4, 5, String.class, "text", false, "text");
        extraTextSize = new Property(__INSTANCE, 5, 6, Integer.TYPE, "extraTextSize", false, "extraTextSize");
        mediaPath = new Property(__INSTANCE, 6, 7, String.class, "mediaPath", false, "mediaPath");
        mediaAspectRatio = new Property(__INSTANCE, 7, 8, Float.TYPE, "mediaAspectRatio", false, "mediaAspectRatio");
        receiverUid = new Property(__INSTANCE, 8, 9, String.class, "receiverUid", false, "receiverUid");
        senderUid = new Property(__INSTANCE, 9, 10, String.class, "senderUid", false, "senderUid");
        senderRank = new Property(__INSTANCE, 10, 11, Integer.TYPE, "senderRank", false, "senderRank");
        senderName = new Property(__INSTANCE, 11, 12, String.class, "senderName", false, "senderName");
        senderBio = new Property(__INSTANCE, 12, 13, String.class, "senderBio", false, "senderBio");
        senderGender = new Property(__INSTANCE, 13, 14, cls, "senderGender", false, "senderGender");
        senderAvatars = new Property(__INSTANCE, 14, 15, List.class, "senderAvatars", false, "senderAvatars");
        senderOnlineTime = new Property(__INSTANCE, 15, 16, Long.TYPE, "senderOnlineTime", false, "senderOnlineTime");
        // From here, position and property id differ: senderRankName is position 16 but id 33, and
        // contactType is position 20 with id 17. The cursor tags values with the id, not the
        // position.
        senderRankName = new Property(__INSTANCE, 16, 33, String.class, "senderRankName", false, "senderRankName");
        senderRankColor = new Property(__INSTANCE, 17, 34, Integer.class, "senderRankColor", false, "senderRankColor");
        senderCrownRatio = new Property(__INSTANCE, 18, 36, Float.class, "senderCrownRatio", false, "senderCrownRatio");
        sender_id = new Property(__INSTANCE, 19, 37, String.class, "sender_id", false, "sender_id");
        contactType = new Property(__INSTANCE, 20, 17, Integer.TYPE, "contactType", false, "contactType");
        delivery = new Property(__INSTANCE, 21, 18, cls, "delivery", false, "delivery");
        bubble = new Property(__INSTANCE, 22, 19, cls, "bubble", false, "bubble");
        // The true flag makes this the id property, and __ID_PROPERTY points to it below.
        id = new Property(__INSTANCE, 23, 20, long.class, "id", true, "id");
        replyUid = new Property(__INSTANCE, 24, 21, String.class, "replyUid", false, "replyUid");
        // Boxed types such as Byte.class, Integer.class and Float.class mark the properties the
        // cursor writes only when they are non-null.
        replyType = new Property(__INSTANCE, 25, 22, Byte.class, "replyType", false, "replyType");
        replyName = new Property(__INSTANCE, 26, 23, String.class, "replyName", false, "replyName");
        replyText = new Property(__INSTANCE, 27, 24, String.class, "replyText", false, "replyText");
        replyMedia = new Property(__INSTANCE, 28, 25, String.class, "replyMedia", false, "replyMedia");
        replyFont = new Property(__INSTANCE, 29, 26, Byte.class, "replyFont", false, "replyFont");
        replySenderUid = new Property(__INSTANCE, 30, 27, String.class, "replySenderUid", false, "replySenderUid");
        edited = new Property(__INSTANCE, 31, 28, Boolean.TYPE, "edited", false, "edited");
        font = new Property(__INSTANCE, 32, 29, cls, "font", false, "font");
        textColor = new Property(__INSTANCE, 33, 30, Integer.TYPE, "textColor", false, "textColor");
        bubbleColorStart = new Property(__INSTANCE, 34, 31, Integer.TYPE, "bubbleColorStart", false, "bubbleColorStart");
        bubbleColorEnd = new Property(__INSTANCE, 35, 32, Integer.TYPE, "bubbleColorEnd", false, "bubbleColorEnd");
        // The array lists all 36 properties in position order, 0 through 35, so each Property's
        // position is also its index here.
        __ALL_PROPERTIES = new Property[]{uid, type, transfer, time, text, extraTextSize, mediaPath, mediaAspectRatio, receiverUid, senderUid, senderRank, senderName, senderBio, senderGender, senderAvatars, senderOnlineTime, senderRankName, senderRankColor, senderCrownRatio, sender_id, contactType, delivery, bubble, id, replyUid, replyType, replyName, replyText, replyMedia, replyFont, replySenderUid, edited, font, textColor, bubbleColorStart, bubbleColorEnd};
        __ID_PROPERTY = id;
        __ENTITY_CLASS = UploadingMessage.class;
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
        // Returns the same literal as __DB_NAME, so the two must be changed together.
        return "UploadingMessage";
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID, kept in step by hand.
        return 6;
    }

    @Override
    public Class<UploadingMessage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        // Same literal as __ENTITY_NAME.
        return "UploadingMessage";
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    public static final class UploadingMessageIdGetter implements IdGetter {
        public long getId(Object entity) {
            // Casts the untyped entity, so anything other than an UploadingMessage throws
            // ClassCastException.
            UploadingMessage uploadingMessage = (UploadingMessage) entity;
            return getId(uploadingMessage);
        }

        public long getId(UploadingMessage entity) {
            // Returns the stored id, which is 0 for an object built with the default id and not
            // yet put.
            return entity.getId();
        }
    }
}
