/*
 * Holds one page of items plus a flag and an optional cursor string; toString prints all three.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class PagingResult<T>(
    var list: List<T> = emptyList(),
    val hasNext: Boolean = false,
    val nextCursor: String? = null
) {
    override fun toString(): String {
        return "PagingResult(list=$list, hasNext=$hasNext, nextCursor=$nextCursor)"
    }
}
