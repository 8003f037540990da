/*
 * ObjectBox entity holding a count per contact uid; an id of 0 lets ObjectBox assign one on put.
 */
package com.jalriren.chat.dating.massenger.model.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class MessageCount(
        var contactUid: String,
        var count: Long,
        @Id var id: Long = 0
)
