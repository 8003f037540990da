/*
 * Runs an UpdateStatusTask, built from the caller's list, position and optional text, through
 * ApiClient.refreshSession and reports the outcome in a Boolean Resource LiveData. A
 * BaseLocalizedException becomes an error with its code, message and spread arguments, and any
 * other exception is not caught here.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Resource
import java.util.ArrayList

class UpdateStatusCoroutine(
    private val liveData: MutableLiveData<Resource<Boolean>>,
    private val isEnabled: Boolean,
    private val items: ArrayList<Any?>,
    private val position: Int,
    private val text: String?,
) {
    suspend operator fun invoke() {
        try {
            ApiClient.refreshSession(
                UpdateStatusTask(
                    isEnabled,
                    items,
                    position,
                    text
                )
            )
            liveData.value = Resource.success(true)
        } catch (ex: BaseLocalizedException) {
            liveData.value = Resource.error(ex.code, ex.message, *ex.args)
        }

    }
}
