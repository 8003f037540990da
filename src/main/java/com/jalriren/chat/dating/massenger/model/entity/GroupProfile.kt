/*
 * Pairs a group with a mutable list of its member users.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class GroupProfile(
        var group: Group,
        var members: MutableList<User>
)
