/*
 * Holds the live-data result of a phone login and starts a verification code request on the
 * model's dispatcher.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.LoginResult
import kotlinx.coroutines.launch

open class PhoneVerificationViewModel : BaseViewModel() {
  private val mutableResult = MutableLiveData<Resource<Any>>()
  val loginResult: MutableLiveData<Resource<Any>> = mutableResult

  fun requestCode(phone: String, callback: ((LoginResult) -> Unit)?) {
    // Loading is set synchronously before the coroutine is launched, so observers see it before
    // any result LoginCoroutine posts.
    mutableResult.value = Resource.loading()
    viewModelScope.launch(dispatcher) { LoginCoroutine(callback, this@PhoneVerificationViewModel, phone).invoke() }
  }
}
