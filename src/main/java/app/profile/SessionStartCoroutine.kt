/*
 * Runs a ListSubmitTask through ApiClient.refreshSession and reports the result through
 * liveData.i. The result is success(true) on completion, or an error carrying the
 * BaseLocalizedException's code, message and args.
 */
package app.profile

import androidx.lifecycle.MutableLiveData as E_2
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Resource

class SessionStartCoroutine(
    val liveData: E_2<Resource<Boolean>>,
    val enabled: Boolean,
    val items: java.util.ArrayList<Any?>,
    val query: String
) {
    suspend operator fun invoke() {
        try {
            ApiClient.refreshSession(ListSubmitTask(enabled, items, query)::invoke)
            liveData.i(Resource.success(true))
        } catch (e: BaseLocalizedException) {
            liveData.i(Resource.error(e.code, e.message, *e.args))
        }
    }
}
