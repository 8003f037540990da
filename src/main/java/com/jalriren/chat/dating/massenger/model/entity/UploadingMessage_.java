package com.jalriren.chat.dating.massenger.model.entity;

import N8.a_2;
import N8.b_2;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.List;

/**
 * Property metadata for UploadingMessage: ids, types and names, plus the entity id 6 and the db
 * name.
 */
public final class UploadingMessage_ implements EntityInfo {
    public static final Class<UploadingMessage> __ENTITY_CLASS;
    public static final String __DB_NAME = "UploadingMessage";
    /**
     * getEntityId() returns the literal 6 and getDbName()/getEntityName() return literals. They
     * must stay equal to these constants.
     */
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "UploadingMessage";
    /**
     * Creating Factory does not initialize UploadingMessageCursor. So its __ID_ fields, which read
     * the properties below, are read only after this class has finished initializing.
     */
    public static final a_2 __CURSOR_FACTORY = new UploadingMessageCursor.Factory();
    static final UploadingMessageIdGetter __ID_GETTER = new UploadingMessageIdGetter();
    public static final Property __ID_PROPERTY;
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
     * Static initializers run in textual order, so uid is set before the static block. __INSTANCE,
     * above, is built while all properties are still null.
     */
    public static final Property uid = new Property(1, String.class, "uid", "uid");

    static {
        type = new Property(2, Byte.TYPE, "type", "type");
        // cls is Byte.TYPE and is reused for transfer, senderGender, delivery, bubble and font.
        Class cls = Byte.TYPE;
        transfer = new Property(3, cls, "transfer", "transfer");
        time = new Property(4, Long.TYPE, "time", "time");
        text = new Property(5, String.class, "text", "text");
        extraTextSize = new Property(6, Integer.TYPE, "extraTextSize", "extraTextSize");
        mediaPath = new Property(7, String.class, "mediaPath", "mediaPath");
        mediaAspectRatio = new Property(8, Float.TYPE, "mediaAspectRatio", "mediaAspectRatio");
        receiverUid = new Property(9, String.class, "receiverUid", "receiverUid");
        senderUid = new Property(10, String.class, "senderUid", "senderUid");
        senderRank = new Property(11, Integer.TYPE, "senderRank", "senderRank");
        senderName = new Property(12, String.class, "senderName", "senderName");
        senderBio = new Property(13, String.class, "senderBio", "senderBio");
        senderGender = new Property(14, cls, "senderGender", "senderGender");
        senderAvatars = new Property(15, List.class, "senderAvatars", "senderAvatars");
        senderOnlineTime = new Property(16, Long.TYPE, "senderOnlineTime", "senderOnlineTime");
        // These numbers are not in field order. 33, 34, 36 and 37 sit between 16 and 17, and 35 is
        // not used. Leave existing numbers unchanged when adding properties.
        senderRankName = new Property(33, String.class, "senderRankName", "senderRankName");
        senderRankColor = new Property(34, Integer.class, "senderRankColor", "senderRankColor");
        senderCrownRatio = new Property(36, Float.class, "senderCrownRatio", "senderCrownRatio");
        sender_id = new Property(37, String.class, "sender_id", "sender_id");
        contactType = new Property(17, Integer.TYPE, "contactType", "contactType");
        delivery = new Property(18, cls, "delivery", "delivery");
        bubble = new Property(19, cls, "bubble", "bubble");
        // The single-argument form is used only for id, which becomes __ID_PROPERTY below.
        id = new Property(20);
        replyUid = new Property(21, String.class, "replyUid", "replyUid");
        replyType = new Property(22, Byte.class, "replyType", "replyType");
        replyName = new Property(23, String.class, "replyName", "replyName");
        replyText = new Property(24, String.class, "replyText", "replyText");
        replyMedia = new Property(25, String.class, "replyMedia", "replyMedia");
        replyFont = new Property(26, Byte.class, "replyFont", "replyFont");
        replySenderUid = new Property(27, String.class, "replySenderUid", "replySenderUid");
        edited = new Property(28, Boolean.TYPE, "edited", "edited");
        font = new Property(29, cls, "font", "font");
        textColor = new Property(30, Integer.TYPE, "textColor", "textColor");
        bubbleColorStart = new Property(31, Integer.TYPE, "bubbleColorStart", "bubbleColorStart");
        bubbleColorEnd = new Property(32, Integer.TYPE, "bubbleColorEnd", "bubbleColorEnd");
        // The array follows constructor parameter order, not number order, and holds 36 entries
        // with id at index 23. hasFade, isPlaying, playPosition and progress have no Property, and
        // the cursor never writes them.
        __ALL_PROPERTIES = new Property[]{uid, type, transfer, time, text, extraTextSize, mediaPath, mediaAspectRatio, receiverUid, senderUid, senderRank, senderName, senderBio, senderGender, senderAvatars, senderOnlineTime, senderRankName, senderRankColor, senderCrownRatio, sender_id, contactType, delivery, bubble, id, replyUid, replyType, replyName, replyText, replyMedia, replyFont, replySenderUid, edited, font, textColor, bubbleColorStart, bubbleColorEnd};
        __ID_PROPERTY = id;
        __ENTITY_CLASS = UploadingMessage.class;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public a_2 getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "UploadingMessage";
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    @Override
    public Class<UploadingMessage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "UploadingMessage";
    }

    @Override
    public b_2 getIdGetter() {
        return __ID_GETTER;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    public static final class UploadingMessageIdGetter implements b_2 {
        /**
         * Any entity that is not an UploadingMessage fails with ClassCastException.
         */
        public long getId(Object entity) {
            UploadingMessage uploadingMessage = (UploadingMessage) entity;
            return getId(uploadingMessage);
        }

        public long getId(UploadingMessage entity) {
            return entity.getId();
        }
    }
}
