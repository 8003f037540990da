/*
 * Follows the same reporting pattern as ContactRequestCoroutine, but hands a FetchTask object to
 * ApiClient.refreshSession instead of a lambda, and sends no iteration or timestamp.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Resource

internal class FetchResultCoroutine(private val liveData: MutableLiveData<Resource<Boolean>>,
                                    private val notify: Boolean,
                                    private val items: ArrayList<Any>,
                                    private val username: String,
                                    private val count: Int) {

    suspend fun run() {
        try {
            ApiClient.refreshSession(FetchTask(notify, items, username, count))
            liveData.postValue(Resource.success(true))
        } catch (ex: BaseLocalizedException) {
            // Exceptions other than BaseLocalizedException propagate out of run without posting
            // anything.
            liveData.postValue(Resource.error(ex.code, ex.message, *ex.args))
        }
    }
}
