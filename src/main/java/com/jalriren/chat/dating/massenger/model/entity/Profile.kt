/*
 * Pairs an owner user with a list of users, both defaulting to new or empty values.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class Profile(
    var user: OwnerUser = OwnerUser(),
    var lastViewers: List<User> = emptyList()
)
