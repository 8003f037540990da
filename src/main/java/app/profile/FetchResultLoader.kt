/*
 * Runs a mode-0 FetchTask, which calls ChatApi.sendItems, through ApiClient.refreshSession and
 * reports success as true. A BaseLocalizedException becomes an error resource carrying its
 * message, code and arguments.
 */
package app.profile

import app.api.ApiClient
import com.jalriren.chat.dating.massenger.model.entity.Resource
import androidx.lifecycle.MutableLiveData
import app.errors.BaseLocalizedException

class FetchResultLoader(
    private val liveData: MutableLiveData<Resource<Any?>>,
    private val refresh: Boolean,
    private val items: ArrayList<Any?>,
    private val limit: Int,
    private val keyword: String
) {
    suspend fun run() {
        try {
            ApiClient.refreshSession(FetchTask(0, refresh, items, limit, keyword))
            liveData.i(Resource.success(true))
        } catch (e: BaseLocalizedException) {
            liveData.i(Resource.error(message = e.message, code = e.code, arg1 = *e.args))
        }
    }
}
