package viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.ObjectBoxHolder
import app.profile.ChatViewModel
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The one-to-one chat's (itemType 1) stored conversation, which ChatActivity launches as it opens:
 * posts to [result] the Contact stored for the open chat, or null while the chat has none. The
 * activity observes it with ChatObserver kind 0, which offers the chat theme button for a stored
 * chat. The continuation argument is the caller's (always null).
 */
class LoadChannelCoroutine(
    private val result: MutableLiveData<Any?>,
    private val viewModel: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stored = ObjectBoxHolder.store.boxFor(Contact::class.java)
            .query(Contact_.uid.equal(viewModel.contact.uid)).build().findFirst()
        result.postValue(stored)
    }
}
