/*
 * Runs a ListUpdateTask, with 2 as its last argument, through ApiClient.refreshSession. It reports
 * through liveData.i either success(true) or an error built from the exception's code, message and
 * args.
 */
package app.profile

import androidx.lifecycle.MutableLiveData as E_2
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Resource

class ResourceEmitCoroutine(
    val liveData: E_2<Resource<Boolean>>,
    val enabled: Boolean,
    val items: ArrayList<Any?>,
    val type: Int,
    val query: String
) {
    suspend operator fun invoke() {
        try {
            ApiClient.refreshSession(ListUpdateTask(enabled, items, type, query, 2)::invoke)
            liveData.i(Resource.success(true))
        } catch (e: BaseLocalizedException) {
            liveData.i(Resource.error(e.code, e.message, *e.args))
        }
    }
}
