package app.profile

import app.api.ApiClient
import app.api.UserApi
import com.jalriren.chat.dating.massenger.model.entity.UserList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/**
 * The main screen's online-user calls, handed to ApiClient.refreshSession; kind 3 loads the users
 * online now, matching query when it is not null. cont is the lambda's own field and is not read.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ContactsRequest(query: String?, cont: Any?, kind: Int): suspend () -> Response<out Any> = {
    when (kind) {
        3 -> suspendCoroutineUninterceptedOrReturn<Response<UserList>> { ApiClient.createService(UserApi::class.java).getOnlineUsers(query, it) }
        else -> throw IllegalArgumentException("ContactsRequest kind $kind")
    }
}
