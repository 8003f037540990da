package app.core

import com.jalriren.chat.dating.massenger.model.entity.OwnerUser

/**
 * The signed-in owner: kept in ObjectBox at id 1 (OwnerUser.ID_CURR_USER), with the values the
 * background loops read mirrored here when the owner loads or signs in.
 */
object SessionManager {
    var uid: String = ""
    var groupsLoaderDelay: Long = OwnerUser.DELAY_GROUPS_LOADER
    var onlineTimeRefresherDelayStart: Long = OwnerUser.DELAY_ONLINE_TIME_REFRESHER_START
    var onlineTimeRefresherDelayEnd: Long = OwnerUser.DELAY_ONLINE_TIME_REFRESHER_END
    var pvRequestNotifEnabled: Boolean = true

    const val oneSecond = 1000L

    /** The groups list reloads at the owner's groups-loader delay. */
    val pollInterval: Long get() = groupsLoaderDelay

    /** Online times tick on at the refresher's start delay. */
    val heartbeatInterval: Long get() = onlineTimeRefresherDelayStart

    fun getIdleDelay(): Long = onlineTimeRefresherDelayEnd

    fun getRetryDelay(): Long = onlineTimeRefresherDelayStart

    /** An owner has signed in. */
    fun isActive(): Boolean = uid.isNotEmpty()

    /** The stored owner, or null before sign-in. */
    fun currentUser(): OwnerUser? = ObjectBoxHolder.store.boxFor(OwnerUser::class.java).get(OwnerUser.ID_CURR_USER)

    /** currentUser() and save(user) under the names ProfileAvatarLoader calls. */
    fun getOwnerUser(): OwnerUser? = currentUser()
    fun serialize(user: OwnerUser) = save(user)

    /** Stores the owner at id 1. */
    fun save(user: OwnerUser) {
        user.id = OwnerUser.ID_CURR_USER
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(user)
    }
}
