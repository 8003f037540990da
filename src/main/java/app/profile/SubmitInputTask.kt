package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.api.AuthApi
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope

/** The feedback dialog's send (ActionClickListener): the typed text goes to the server, its outcome to [result]. */
@Suppress("UNUSED_PARAMETER")
fun SubmitInputTask(result: MutableLiveData<Resource<Any>>, text: String, completion: Any?): suspend CoroutineScope.() -> Unit = {
    try {
        ApiClient.refreshSession { ApiClient.createService(AuthApi::class.java).sendFeedback(text) }
        result.postValue(Resource.success(true))
    } catch (e: BaseLocalizedException) {
        result.postValue(Resource.error(e.code, e.message, *e.args))
    }
}
