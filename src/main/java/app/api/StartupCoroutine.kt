package app.api

import com.jalriren.chat.dating.massenger.model.entity.Group
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.UserList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/**
 * The app's one-shot server calls, handed to ApiClient.refreshSession; kind picks the call: 1 loads
 * the blocked users, 2 the chat's sticker pages, 4 loads the main screen's groups, 5 removes the first avatar, 8 fetches the
 * owner user, 9 logs out. arity and cont are the lambda's own fields and are not read.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StartupCoroutine(arity: Int, kind: Int, cont: Any?): suspend () -> Response<out Any> = {
    when (kind) {
        1 -> suspendCoroutineUninterceptedOrReturn<Response<UserList>> { ApiClient.createService(UserApi::class.java).getBlockedUsers(it) }
        2 -> ApiClient.createService(ChatApi::class.java).getStickerCategories()
        4 -> suspendCoroutineUninterceptedOrReturn<Response<List<Group>>> { ApiClient.createService(UserApi::class.java).getGroups(it) }
        5 -> suspendCoroutineUninterceptedOrReturn<Response<Any>> { ApiClient.createService(UserApi::class.java).deleteAvatar(0, it) }
        7 -> ApiClient.createService(ChatApi::class.java).getThemes()
        8 -> suspendCoroutineUninterceptedOrReturn<Response<OwnerUser>> { ApiClient.createService(UserApi::class.java).getOwnerUser(it) }
        9 -> ApiClient.createService(AuthApi::class.java).logout()
        else -> throw IllegalArgumentException("StartupCoroutine kind $kind")
    }
}
