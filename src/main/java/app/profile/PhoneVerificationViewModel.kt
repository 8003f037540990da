package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.massenger.model.entity.Resource
import app.ui.handlers.ActivityCallback
import kotlinx.coroutines.launch

open class PhoneVerificationViewModel : BaseViewModel() {
  private val mutableResult = MutableLiveData<Resource<Any>>()
  val result: MutableLiveData<Resource<Any>> = mutableResult

  fun requestCode(phone: String, callback: ActivityCallback) {
    // Loading is set before launching, so observers see it before any value the coroutine posts.
    mutableResult.value = Resource.loading()
    viewModelScope.launch(launchContext) { RequestCodeCoroutine(callback, this@PhoneVerificationViewModel, phone).invoke() }
  }
}
