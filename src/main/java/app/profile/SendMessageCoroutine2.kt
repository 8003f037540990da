/*
 * Sends a message by passing a MessageSendRequest, built from the caller's list, position, message
 * and text, to ApiClient.refreshSession. The outcome is reported as a Boolean Resource: success
 * sets true, and a BaseLocalizedException becomes an error with its code, message and format
 * arguments. Any other exception propagates to the caller.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Resource
import java.util.ArrayList

class SendMessageCoroutine2(
    private val liveData: MutableLiveData<Resource<Boolean>>,
    private val isEnabled: Boolean,
    private val items: ArrayList<Any?>,
    private val position: Int,
    private val message: Message,
    private val text: String,
) {
    suspend operator fun invoke() {
        try {
            ApiClient.refreshSession(
                MessageSendRequest(
                    isEnabled,
                    items,
                    position,
                    message,
                    text
                )
            )
            liveData.value = Resource.success(true)
        } catch (ex: BaseLocalizedException) {
            liveData.value = Resource.error(ex.code, ex.message, *ex.args)
        }

    }
}
