/*
 * Fetches data for the chat view model's current contact, chosen by mode. Mode 0 requests group
 * info, and any other value fetches the contact by uid. The return type is Any because the
 * branches return different response types.
 */
package app.profile

import app.api.ApiClient
import app.api.ContactApi
import app.api.UserApi
import com.jalriren.chat.dating.massenger.model.entity.Group
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class UserFetchCoroutine(
    val owner: ChatViewModel,
    val mode: Int
) {
    suspend operator fun invoke(): Any {
        return when (mode) {
            // getGroupInfo receives the continuation directly as its last argument, along with the
            // contact's uid and its isPvGroup flag.
            0 -> suspendCoroutineUninterceptedOrReturn<Response<Group>> { ApiClient.createService(UserApi::class.java).getGroupInfo(
                owner.getContact().uid,
                owner.getContact().isPvGroup(),
                it
            ) }
            // Modes 1 and else make the same call, so any mode other than 0 behaves identically.
            1 -> ApiClient.createService(ContactApi::class.java).fetchContact(owner.getContact().uid)
            else -> ApiClient.createService(ContactApi::class.java).fetchContact(owner.getContact().uid)
        }
    }
}
