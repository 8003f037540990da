package app.chat.tasks

import app.api.ApiClient
import app.api.MessageApi
import app.datastore.AppDataStore
import app.datastore.DataStoreException
import app.profile.ChatViewModel
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.UriResBody
import com.jalriren.chat.dating.massenger.model.worker.UploadVideoMsgWorker
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import retrofit2.Response

// Sends the worker's uploaded message to the contact.
suspend fun sendContactVideo(
    contact: Contact,
    worker: UploadVideoMsgWorker,
    audioMsgEvent: MultipartBody.Part?,
    textMsgEvent: MultipartBody.Part?
): Response<UriResBody> {
    // This path allows a 3600 timeout, against 60 in sendChatVideo; both send the same fields with
    // the same fixed false flag.
    return ApiClient.createService(MessageApi::class.java, timeoutSeconds = 3600L)
        .sendUploadedMessage(
            contact.uid, worker.message.senderUid, worker.message.uid, worker.message.type,
            contact.isGroup(), false, audioMsgEvent, textMsgEvent
        )
}

// Sends the referenced message to the chat's contact.
suspend fun sendChatVideo(
    chat: ChatViewModel,
    msgRef: Ref.ObjectRef<Message>,
    audioMsgEvent: MultipartBody.Part?,
    textMsgEvent: MultipartBody.Part?
): Any? {
    val api = ApiClient.createService(
        MessageApi::class.java,
        timeoutSeconds = 60L
    )
    return api.sendUploadedMessage(
        chat.contact.uid,
        msgRef.element.senderUid,
        msgRef.element.uid,
        msgRef.element.type,
        chat.contact.isGroup(),
        false,
        audioMsgEvent,
        textMsgEvent
    )
}

// Reads the stored data and its version; on a DataStoreException the current data is written back instead.
suspend fun loadCounter(
    store: AppDataStore,
    defaultIndex: Ref.ObjectRef<Any?>,
    count: Ref.IntRef
) {
    try {
        // If readData throws, defaultIndex keeps its earlier value, and that value is what gets
        // written back.
        defaultIndex.element = store.readData()
        count.element = store.versionCounter().getVersion()
    } catch (e: DataStoreException) {
        // count takes the value writeData returns, not a version read from the counter.
        count.element = store.writeData(defaultIndex.element, true)
    }
}

// Applies the transform to the current data in the given context and writes the result if it changed.
suspend fun syncSettings(
    store: AppDataStore,
    provider: CoroutineContext,
    option: suspend (Any?) -> Any?
): Any? {
    val ref = store.readDataAndUpdateCache(true)
    val latest = withContext(provider) { option(ref.value) }
    // This hash check runs before the equality test. A transform that mutated ref.value in place
    // would make it equal to latest, and the change would silently go unwritten.
    if ((ref.value?.hashCode() ?: 0) != ref.valueHashCode) {
        throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
    // Nothing is written when the transform returns an equal value, but latest is returned either
    // way.
    if (ref.value != latest) {
        store.writeData(latest, true)
    }
    return latest
}
