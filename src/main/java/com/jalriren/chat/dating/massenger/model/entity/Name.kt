/*
 * Holds a name text and gender byte; JvmOverloads adds Java constructors for the defaults.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class Name @JvmOverloads constructor(
    var text: String = "",

    var gender: Byte = 1
) : Item() {
}
