/*
 * Wraps one of two server calls behind a single suspend method, chosen by which constructor built
 * it. Variant 0 requests the contact profile of a stored view model, and variant 1 sends a stored
 * id list to the avatar endpoint. The variant, input and flag fields carry that choice to
 * invokeSuspend.
 */
package app.profile

import app.api.AuthApi
import app.api.ApiClient
import app.api.UserApi
import com.jalriren.chat.dating.massenger.model.entity.Profile
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

// Either loads the profile of the view model's contact or sends the avatar request for a list of ids.
class LoadUserCoroutine {
  private var variant = 0
  private var input: Any? = null
  private var flag: Boolean = false

  constructor(viewModel: ContactViewModel, refreshScore: Boolean) {
    variant = 0
    input = viewModel
    flag = refreshScore
  }

  constructor(userIds: ArrayList<String>, lock: Boolean) {
    variant = 1
    input = userIds
    flag = lock
  }

  suspend fun invokeSuspend(): Response<out Any> = when (variant) {
    // Passes this coroutine's continuation straight to getProfile, with the flag as its first
    // argument and the contact uid as its second.
    0 -> { val userApi = ApiClient.createService(UserApi::class.java); suspendCoroutineUninterceptedOrReturn<Response<Profile>> { userApi.getProfile(flag, (input as ProfileViewModel2).contact.uid, it) } }
    else -> { val authApi = ApiClient.createService(AuthApi::class.java); authApi.addAvatars(input as ArrayList<String>, flag) }
  }
}
