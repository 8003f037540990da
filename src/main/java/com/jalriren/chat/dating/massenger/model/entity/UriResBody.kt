/*
 * Wraps a single mutable uri string in one object.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class UriResBody(var uri: String)
