/*
 * Calls ChatApi.fetchUsers with false, the given items, the item value and an empty string, and
 * returns the raw response.
 */
package app.profile

import app.api.ApiClient
import app.api.ChatApi
import retrofit2.Response
import com.jalriren.chat.dating.massenger.model.entity.Item

internal suspend fun UserListLoadJob(item: Int, items: ArrayList<Item>): Response<Any> {
    return ApiClient.createService(ChatApi::class.java).fetchUsers(
        false,
        items,
        item,
        ""
    )
}
