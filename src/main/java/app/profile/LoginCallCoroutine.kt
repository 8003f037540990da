/*
 * Each function creates an ApiClient service and makes one request. loginCall logs in by phone
 * with a code or a password, and sendItems posts chat items after the given previous item id.
 */
package app.profile

import app.api.ApiClient
import app.api.AuthApi
import app.api.ChatApi
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.User

suspend fun loginCall(
    phone: String,
    isPassword: Boolean,
    code: String,
): User {
    val api = ApiClient.createService(AuthApi::class.java)
    return api.login(
        phone = phone.toString().trim(),
        code = code.toString().trim(),
        codeOrPass = (if (isPassword) 1 else 2).toByte()
    )
}

suspend fun sendItems(
    isPrivate: Boolean,
    items: ArrayList<ApiRequest.SendItem>,
    idPrevItem: String,
): PagingResult<Item> {
    val api = ApiClient.createService(ChatApi::class.java)
    return api.sendItems(isPrivate = isPrivate, items = items, idItemFrom = idPrevItem)
}
