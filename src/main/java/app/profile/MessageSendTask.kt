/*
 * Runs a direct-message send (variant 0) under ApiClient.refreshSession and reports the outcome
 * into the given LiveData as a Resource.
 */
package app.profile

import app.api.ApiClient
import app.errors.BaseLocalizedException
import androidx.lifecycle.MutableLiveData
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope

class MessageSendTask(
    private val liveData: MutableLiveData<Resource<Boolean>>,
    private val enabled: Boolean,
    private val items: ArrayList<Any>,
    private val position: Int,
    private val message: Message,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Success is published only after the request returns without throwing; the response
            // value itself is not read.
            ApiClient.refreshSession(MessageSendRequest(enabled, items, position, message, text, 0))
            liveData.value = Resource.success(true)
        } catch (e: BaseLocalizedException) {
            liveData.value = Resource.error(e.code, e.message, *e.args)
        }
    }
}
