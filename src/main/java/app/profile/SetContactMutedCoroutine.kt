/*
 * Sends a mute or unmute request through ApiClient.refreshSession and passes the outcome to result
 * as a Boolean Resource.
 */
package app.profile

import androidx.lifecycle.E_2
import app.errors.BaseLocalizedException
import app.api.ApiClient

import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Resource

import java.util.ArrayList

suspend fun setContactMuted(
    result: E_2<Resource<Boolean>>,
    mute: Boolean,
    uids: ArrayList<String>,
    muteMinutes: Int,
    contact: Message,
    description: String
) {
    try {
        ApiClient.refreshSession(MessageSendRequest(mute, uids, muteMinutes, contact, description, null, 1))
        // success(true) is passed only after the request returns without throwing; the request's
        // own return value is not used.
        result.i(
            Resource.success(true),
        )
    } catch (e: BaseLocalizedException) {
        result.i(
            Resource.error(
                e.code,
                e.message,
                *e.args,
            ),
        )
    }
}
