package app.profile

import app.api.ApiClient
import app.api.ChatApi

class FetchTask(
    private val mode: Int,
    private val force: Boolean,
    private val items: ArrayList<Any?>,
    private val limit: Int,
    private val keyword: String
) : suspend () -> Any? {
    /** FetchResultCoroutine's form (keyword before limit, no mode): mode 1, the one its callers leave (a guess). */
    constructor(force: Boolean, items: ArrayList<Any>, keyword: String, limit: Int) : this(1, force, ArrayList<Any?>(items), limit, keyword)

    // mode picks which ChatApi call is made with the same arguments
    override suspend fun invoke(): Any? {
        // A new ChatApi service is created on every call.
        val api = ApiClient.createService(ChatApi::class.java)
        // Any mode other than 0, 1 or 2 falls through to fetchItems.
        return when (mode) {
            0 -> api.sendItems(force, items, limit, keyword)
            1 -> api.saveItems(force, items, limit, keyword)
            2 -> api.deleteItems(force, items, limit, keyword)
            else -> api.fetchItems(force, items, limit, keyword)
        }
    }
}
