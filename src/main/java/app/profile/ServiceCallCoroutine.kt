/*
 * Picks a lock endpoint by variant number: 0 calls setPvLock, 1 calls setPvPhotoLock, and any
 * other value calls setPvRequestLock. Each call gets this coroutine's continuation and the mode,
 * and the OwnerUser response is returned.
 */
package app.profile

import app.api.ApiClient
import app.api.UserApi
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Calls one of the three lock endpoints with the given mode.
class ServiceCallCoroutine(private val variant: Int, private val mode: Byte) {
  suspend fun invokeSuspend(): Response<OwnerUser> {
    // A fresh UserApi service is created on every call.
    val userApi = ApiClient.createService(UserApi::class.java)
    return when (variant) {
      0 -> suspendCoroutineUninterceptedOrReturn { userApi.setPvLock(mode, it) }
      1 -> suspendCoroutineUninterceptedOrReturn { userApi.setPvPhotoLock(mode, it) }
      else -> suspendCoroutineUninterceptedOrReturn { userApi.setPvRequestLock(mode, it) }
    }
  }
}
