package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.api.ContactApi
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Resource

/**
 * ContactRequestTask's private request to plain contacts: the server is asked to send each of them a
 * PV request; the outcome is posted as the other selection tasks post theirs.
 */
suspend fun sendPrivateRequest(viewModel: UserViewModel, result: MutableLiveData<Resource<Nothing>>, contacts: List<Contact>) {
    try {
        ApiClient.refreshSession { ApiClient.createService(ContactApi::class.java).sendPrivateRequest(ArrayList(contacts.map { it.uid })) }
        result.postValue(Resource(Resource.Status.SUCCESS))
    } catch (e: BaseLocalizedException) {
        result.postValue(Resource.error(e.code, e.message, *e.args))
    }
}
