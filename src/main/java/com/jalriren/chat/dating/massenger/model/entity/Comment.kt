/*
 * Holds a profile comment or reply with a snapshot of its author, and turns that author data into
 * User or Contact objects. Equality compares every field except userUid and hasFade, including the
 * transient flags replying and deletable, while the hash uses only _id.
 */
package com.jalriren.chat.dating.massenger.model.entity

import app.core.AppContextHolder

/**
 * A comment in profile or a reply in comment.
 */
data class Comment(
    val _id: String = "",
    val replyOf_id: String? = null,
    val profileUser_id: String = "",
    val user_id: String = "",
    val userUid: String = "",
    val userName: String = "",
    val userAvatar: String = "",
    val userRank: Int = 1,
    val userRankName: String? = "",
    val userRankColor: Int? = 0,
    val userCrownRatio: Float? = 4F,
    var text: String = "",
    val likes: Int = 0,
    var replies: Int = 0,
    val time: Long = 0,
    var liked: Boolean = false,
    @Transient
    var replying: Boolean = false,
    @Transient
    var deletable: Boolean = false,
    @Transient
    var hasFade: Boolean = false
) : Item() {
    /**
     * Two comments with the same _id but different text or counts are unequal yet share a hash
     * code, which keeps hashing consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is Comment && _id == other._id &&
            time == other.time && replies == other.replies &&
            replying == other.replying && text == other.text &&
            liked == other.liked && user_id == other.user_id &&
            userName == other.userName && userAvatar == other.userAvatar &&
            userRank == other.userRank && userRankName == other.userRankName &&
            userRankColor == other.userRankColor &&
            userCrownRatio == other.userCrownRatio && likes == other.likes &&
            replyOf_id == other.replyOf_id &&
            profileUser_id == other.profileUser_id && deletable == other.deletable
    }

    /**
     * Returns the author's uid, not the comment's _id, so all comments by one author share it;
     * get_Id likewise returns the author's user_id.
     */
    override fun getUniqueId(): String {
        return userUid
    }

    override fun get_Id(): String? {
        return user_id
    }

    override fun hashCode(): Int {
        return _id.hashCode()
    }

    fun userAvatar(): String? {
        // An empty avatar path yields null instead of the bare CDN prefix; otherwise the stored
        // path is appended to the CDN base.
        return if (userAvatar.isNotEmpty()) AppContextHolder.getCastCdnUrl() + userAvatar else null
    }

    fun getUser(): User {
        // A blank avatar becomes an empty list, otherwise a one-element list holding the raw path
        // without the CDN prefix.
        return User(
            userUid, userRank, userName, "", 1,
            if (userAvatar.isNotEmpty()) listOf(userAvatar) else emptyList(),
            0, user_id,
            rankName = userRankName, rankColor = userRankColor, crownRatio = userCrownRatio
        )
    }

    fun getContact(): Contact {
        return Contact(
            userUid, userRank, userName, "", 1,
            if (userAvatar.isNotEmpty()) listOf(userAvatar) else emptyList(),
            0, userRankName, userRankColor, userCrownRatio, user_id, "", 0, "",
            itemType = 1
        )
    }

    companion object {
        const val TIME_LOADING = -1L
        const val REPLIES_LOADING = -1
        const val REPLIES_CLOSE = -2
    }
}
