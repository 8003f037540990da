/*
 * Carries a text and a credit count, defaulting to empty and zero.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class CommentScreenshotResBody(val text: String = "", val credit: Int = 0)
