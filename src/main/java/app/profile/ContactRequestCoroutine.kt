/*
 * Runs RequestCoroutine inside ApiClient.refreshSession and reports the outcome to a LiveData as a
 * Resource.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Resource

internal class ContactRequestCoroutine(private val liveData: MutableLiveData<Resource<Boolean>>,
                                       private val notify: Boolean,
                                       private val items: ArrayList<Any>,
                                       private val username: String,
                                       private val count: Int,
                                       private val iteration: Byte,
                                       private val timestamp: String) {

    suspend fun run() {
        try {
            ApiClient.refreshSession { RequestCoroutine(notify, items, username, count, iteration, timestamp).run() }
            // Success is posted only after the whole session-wrapped call returns, and postValue
            // lets this run off the main thread.
            liveData.postValue(Resource.success(true))
        } catch (ex: BaseLocalizedException) {
            // Only BaseLocalizedException becomes an error Resource carrying its code, message and
            // spread args; any other exception leaves run uncaught.
            liveData.postValue(Resource.error(ex.code, ex.message, *ex.args))
        }
    }
}
