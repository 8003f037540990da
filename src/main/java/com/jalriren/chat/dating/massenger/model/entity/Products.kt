/*
 * Holds a key, a token and credit products; getAllSkus returns each credit's sku in list order.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class Products(
    val publicKey: String = "",
    val purchaseToken: String = "",
    val credits: List<Product> = emptyList()
) {
    fun getAllSkus(): List<String> {
        val result = mutableListOf<String>()

        for (i in credits.indices)
            result.add(credits[i].sku)

        return result
    }
}
