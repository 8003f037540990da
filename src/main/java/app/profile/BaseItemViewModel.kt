package app.profile

import androidx.lifecycle.MutableLiveData
import com.jalriren.chat.dating.massenger.model.entity.Resource

/** The view model loginChat reports to: listState holds the chat login's outcome. */
open class BaseItemViewModel : BaseViewModel() {
    val listState = MutableLiveData<Resource<Boolean>>()
}
