package app.profile

import app.api.ApiClient
import app.api.UserApi

// Calls one of the three lock endpoints with the given mode.
class ServiceCallCoroutine(private val variant: Int, private val mode: Byte) {
  suspend fun invokeSuspend(): Any {
    val userApi = ApiClient.createService(UserApi::class.java)
    // Variant 0 sets the pv lock and 1 the photo lock; any other value sets the request lock.
    return when (variant) {
      0 -> userApi.setPvLock(mode)
      1 -> userApi.setPvPhotoLock(mode)
      else -> userApi.setPvRequestLock(mode)
    }
  }
}
