/*
 * ModerationTask makes a single moderate call inside ApiClient.refreshSession and posts either
 * success or the localized error to liveData. Each subclass fixes the action string and chooses
 * which of the message, comment and profile ids go with it. The rest are sent as null, and
 * ItemsLimitTask also sends an empty report uid. Callers build a task and invoke it in a coroutine
 * scope, whose scope argument the task never reads. duration fills the same argument for every
 * action, and ItemsLimitTask uses that slot for its limit.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.api.ChatApi
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * The admin's moderation of the selected items (BaseActivity's selection menu and report screens):
 * one server call per measure, its outcome posted to liveData as ContactRequestCoroutine does.
 */
open class ModerationTask(
    private val liveData: MutableLiveData<Resource<Boolean>>,
    private val action: String,
    private val fromReport: Boolean,
    private val itemIds: List<String?>,
    private val duration: Int,
    private val messageUid: String?,
    private val commentId: String?,
    private val profileUserUid: String?,
    private val reportMessageUid: String
) : suspend CoroutineScope.() -> Unit {
    /**
     * postValue is used instead of setValue, so the result can be posted from whichever thread the
     * call resumes on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The response body is not read: reaching the success line means the call returned
            // without throwing.
            ApiClient.refreshSession {
                ApiClient.createService(ChatApi::class.java)
                    .moderate(action, fromReport, itemIds, duration, messageUid, commentId, profileUserUid, reportMessageUid)
            }
            liveData.postValue(Resource.success(true))
        } catch (ex: BaseLocalizedException) {
            // Only BaseLocalizedException is caught. Any other exception propagates to the
            // launching scope, and nothing is posted to liveData.
            liveData.postValue(Resource.error(ex.code, ex.message, *ex.args))
        }
    }
}

/**
 * The message-based actions (mute, silence, restrict) send message?.uid, which is null when no
 * message is given.
 */
class MuteItemsTask(liveData: MutableLiveData<Resource<Boolean>>, fromReport: Boolean, itemIds: List<String?>, duration: Int, message: Message?, reportMessageUid: String) :
    ModerationTask(liveData, "mute", fromReport, itemIds, duration, message?.uid, null, null, reportMessageUid)

class SilenceItemsTask(liveData: MutableLiveData<Resource<Boolean>>, fromReport: Boolean, itemIds: List<String?>, duration: Int, message: Message?, reportMessageUid: String) :
    ModerationTask(liveData, "silence", fromReport, itemIds, duration, message?.uid, null, null, reportMessageUid)

class RestrictItemsTask(liveData: MutableLiveData<Resource<Boolean>>, fromReport: Boolean, itemIds: List<String?>, duration: Int, message: Message?, reportMessageUid: String) :
    ModerationTask(liveData, "restrict", fromReport, itemIds, duration, message?.uid, null, null, reportMessageUid)

/**
 * The account-level actions (suspend, ban and both rate limits) send no message, comment or
 * profile id.
 */
class SuspendItemsTask(liveData: MutableLiveData<Resource<Boolean>>, fromReport: Boolean, itemIds: List<String?>, duration: Int, reportMessageUid: String) :
    ModerationTask(liveData, "suspend", fromReport, itemIds, duration, null, null, null, reportMessageUid)

class BanItemsTask(liveData: MutableLiveData<Resource<Boolean>>, fromReport: Boolean, itemIds: List<String?>, duration: Int, reportMessageUid: String) :
    ModerationTask(liveData, "ban", fromReport, itemIds, duration, null, null, null, reportMessageUid)

class RateLimitTask(liveData: MutableLiveData<Resource<Boolean>>, fromReport: Boolean, itemIds: List<String?>, duration: Int, reportMessageUid: String) :
    ModerationTask(liveData, "rateLimit", fromReport, itemIds, duration, null, null, null, reportMessageUid)

class CommentRateLimitTask(liveData: MutableLiveData<Resource<Boolean>>, fromReport: Boolean, itemIds: List<String?>, duration: Int, reportMessageUid: String) :
    ModerationTask(liveData, "commentRateLimit", fromReport, itemIds, duration, null, null, null, reportMessageUid)

/**
 * This is the only action that sends a comment id (null when comment is null) and the profile
 * owner's uid.
 */
class CommentBanTask(liveData: MutableLiveData<Resource<Boolean>>, fromReport: Boolean, itemIds: List<String?>, duration: Int, comment: Comment?, profileUserUid: String, reportMessageUid: String) :
    ModerationTask(liveData, "commentBan", fromReport, itemIds, duration, null, comment?.get_Id(), profileUserUid, reportMessageUid)

/** The number of items the selected users may hold. */
class ItemsLimitTask(liveData: MutableLiveData<Resource<Boolean>>, itemIds: List<String?>, limit: Int) :
    ModerationTask(liveData, "itemsLimit", false, itemIds, limit, null, null, null, "")
