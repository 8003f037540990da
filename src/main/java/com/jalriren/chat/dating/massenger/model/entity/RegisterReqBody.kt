/*
 * Registration request body: the user's name, gender, age, city and state, plus device, OS and
 * market details.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class RegisterReqBody(
    val name: String,
    val gender: Byte,
    val age: Int,
    val cityId: Int,
    val cityName: String,
    val stateId: Int,
    val stateName: String,
    val androidId: String,
    val osVersion: String,
    val apiLevel: Int,
    val device: String,
    val model: String,
    val product: String,
    val market: String
)
