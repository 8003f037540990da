/*
 * Stores a chat message as its own database entity by extending Message without adding fields.
 * Three construction paths meet at the full constructor. The parameterless one routes through the
 * defaults-mask constructor with every bit set, and the mask constructor swaps each flagged
 * argument for its default. The copy constructor feeds in every getter of an existing Message. The
 * full constructor checks the required reference arguments and hands all forty values to Message.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.objectbox.annotation.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the class for ObjectBox; UploadingMessage_ describes its stored properties and
 * UploadingMessageCursor writes them.
 */
@Entity
public final class UploadingMessage extends Message {
    /**
     * Mask -1 sets all 32 bits of the first mask and 255 sets the low 8 bits of the second, so all
     * forty arguments are replaced whatever is passed here. For example, transfer becomes 2,
     * senderCrownRatio 4.0f and textColor -100.
     */
    public UploadingMessage() {
        this((String) null, (byte) 0, (byte) 0, 0, (String) null, 0, (String) null, 0.0f, (String) null, (String) null, 0, (String) null, (String) null, (byte) 0, (List) null, 0, (String) null, (Integer) null, (Float) null, (String) null, 0, (byte) 0, (byte) 0, 0, (String) null, (Byte) null, (String) null, (String) null, (String) null, (Byte) null, (String) null, false, (byte) 0, 0, 0, 0, false, false, 0, 0, -1, 255, (DefaultConstructorMarker) null);
    }

    /**
     * uid, text, mediaPath, receiverUid, senderUid, senderName, senderBio and senderAvatars must
     * be non-null, and the call fails before Message is built if any is null. senderRankName,
     * sender_id, the reply fields and the boxed rank color and crown ratio may be null.
     */
    public UploadingMessage(String uid, byte type, byte transfer, long time, String text, int extraTextSize, String mediaPath, float mediaAspectRatio, String receiverUid, String senderUid, int senderRank, String senderName, String senderBio, byte senderGender, List<String> senderAvatars, long senderOnlineTime, String senderRankName, Integer senderRankColor, Float senderCrownRatio, String sender_id, int contactType, byte delivery, byte bubble, long id, String replyUid, Byte replyType, String replyName, String replyText, String replyMedia, Byte replyFont, String replySenderUid, boolean edited, byte font, int textColor, int bubbleColorStart, int bubbleColorEnd, boolean hasFade, boolean isPlaying, long playPosition, int progress) {
        super(requireParameter(uid, "uid"), type, transfer, time, requireParameter(text, "text"), extraTextSize, requireParameter(mediaPath, "mediaPath"), mediaAspectRatio, requireParameter(receiverUid, "receiverUid"), requireParameter(senderUid, "senderUid"), senderRank, requireParameter(senderName, "senderName"), requireParameter(senderBio, "senderBio"), senderGender, requireParameter(senderAvatars, "senderAvatars"), senderOnlineTime, senderRankName, senderRankColor, senderCrownRatio, sender_id, contactType, delivery, bubble, id, replyUid, replyType, replyName, replyText, replyMedia, replyFont, replySenderUid, edited, font, textColor, bubbleColorStart, bubbleColorEnd, hasFade, isPlaying, playPosition, progress);
    }

    // Runs the non-null parameter check inside a super(...) or this(...) argument list.
    private static <T> T requireParameter(T value, String name) {
        // A helper is used because no statement may run before super(...) or this(...), so the
        // check has to happen while an argument is evaluated.
        Intrinsics.checkNotNullParameter(value, name);
        return value;
    }

    // Each set bit in the two masks replaces the matching argument with its default value.
    public UploadingMessage(String uid, byte type, byte transfer, long time, String text, int extraTextSize, String mediaPath, float mediaAspectRatio, String receiverUid, String senderUid, int senderRank, String senderName, String senderBio, byte senderGender, List senderAvatars, long senderOnlineTime, String senderRankName, Integer senderRankColor, Float senderCrownRatio, String sender_id, int contactType, byte delivery, byte bubble, long id, String replyUid, Byte replyType, String replyName, String replyText, String replyMedia, Byte replyFont, String replySenderUid, boolean edited, byte font, int textColor, int bubbleColorStart, int bubbleColorEnd, boolean hasFade, boolean isPlaying, long playPosition, int progress, int defaultsMask, int defaultsMask2, DefaultConstructorMarker marker) {
        // Bit n of defaultsMask stands for the nth parameter, from uid at bit 0 to edited at the
        // sign bit (Integer.MIN_VALUE), and defaultsMask2 bits 0 to 7 cover font through progress.
        // For example, defaultsMask 4 only swaps transfer for 2. Defaults are empty strings, null
        // reply fields, 1 for senderRank, senderGender and contactType, 2 for delivery, 4 for
        // bubble, -100 for the three colors, and a new empty list per call for senderAvatars. The
        // marker argument is never read.
        this((defaultsMask & 1) != 0 ? "" : uid, (defaultsMask & 2) != 0 ? 0 : type, (defaultsMask & 4) != 0 ? 2 : transfer, (defaultsMask & 8) != 0 ? 0 : time, (defaultsMask & 16) != 0 ? "" : text, (defaultsMask & 32) != 0 ? 0 : extraTextSize, (defaultsMask & 64) != 0 ? "" : mediaPath, (defaultsMask & 128) != 0 ? 1.0f : mediaAspectRatio, (defaultsMask & 256) != 0 ? "" : receiverUid, (defaultsMask & 512) != 0 ? "" : senderUid, (defaultsMask & 1024) != 0 ? 1 : senderRank, (defaultsMask & 2048) != 0 ? "" : senderName, (defaultsMask & 4096) != 0 ? "" : senderBio, (defaultsMask & 8192) != 0 ? 1 : senderGender, (defaultsMask & 16384) != 0 ? new ArrayList() : senderAvatars, (defaultsMask & 32768) != 0 ? 0 : senderOnlineTime, (defaultsMask & 65536) != 0 ? "" : senderRankName, (defaultsMask & 131072) != 0 ? Integer.valueOf(0) : senderRankColor, (defaultsMask & 262144) != 0 ? Float.valueOf(4.0f) : senderCrownRatio, (defaultsMask & 524288) != 0 ? "" : sender_id, (defaultsMask & 1048576) != 0 ? 1 : contactType, (defaultsMask & 2097152) != 0 ? 2 : delivery, (defaultsMask & 4194304) != 0 ? 4 : bubble, (defaultsMask & 8388608) != 0 ? 0 : id, (defaultsMask & 16777216) != 0 ? null : replyUid, (defaultsMask & 33554432) != 0 ? null : replyType, (defaultsMask & 67108864) != 0 ? null : replyName, (defaultsMask & 134217728) != 0 ? null : replyText, (defaultsMask & 268435456) != 0 ? null : replyMedia, (defaultsMask & 536870912) != 0 ? null : replyFont, (defaultsMask & 1073741824) != 0 ? null : replySenderUid, (defaultsMask & Integer.MIN_VALUE) != 0 ? false : edited, (defaultsMask2 & 1) != 0 ? 0 : font, (defaultsMask2 & 2) != 0 ? -100 : textColor, (defaultsMask2 & 4) != 0 ? -100 : bubbleColorStart, (defaultsMask2 & 8) != 0 ? -100 : bubbleColorEnd, (defaultsMask2 & 16) != 0 ? false : hasFade, (defaultsMask2 & 32) != 0 ? false : isPlaying, (defaultsMask2 & 64) != 0 ? 0 : playPosition, (defaultsMask2 & 128) != 0 ? 0 : progress);
    }

    public UploadingMessage(Message message) {
        // A null message fails at the check named "m" before any getter runs. The read values then
        // go through the full constructor's non-null checks again, and the id is carried over
        // unchanged.
        this(requireParameter(message, "m").getUid(), message.getType(), message.getTransfer(), message.getTime(), message.getText(), message.getExtraTextSize(), message.getMediaPath(), message.getMediaAspectRatio(), message.getReceiverUid(), message.getSenderUid(), message.getSenderRank(), message.getSenderName(), message.getSenderBio(), message.getSenderGender(), message.getSenderAvatars(), message.getSenderOnlineTime(), message.getSenderRankName(), message.getSenderRankColor(), message.getSenderCrownRatio(), message.getSender_id(), message.getContactType(), message.getDelivery(), message.getBubble(), message.getId(), message.getReplyUid(), message.getReplyType(), message.getReplyName(), message.getReplyText(), message.getReplyMedia(), message.getReplyFont(), message.getReplySenderUid(), message.getEdited(), message.getFont(), message.getTextColor(), message.getBubbleColorStart(), message.getBubbleColorEnd(), message.getHasFade(), message.isPlaying(), message.getPlayPosition(), message.getProgress());
    }
}
