package app.profile

import app.ui.handlers.isColored
import app.ui.handlers.isPv
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.api.ApiClient
import app.api.UserApi
import app.chat.sync.ChatSocketHandler
import app.errors.BaseLocalizedException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import app.chat.sync.MessageRetryEvent
import app.core.AppContextHolder
import app.core.AppPrefs
import app.core.MessageRepository
import app.core.ObjectBoxHolder
import app.core.PrefsNameProvider
import app.livedata.UpdateLiveData
import com.google.gson.Gson
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.LottieStickerCategory
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.MessageList
import com.jalriren.chat.dating.massenger.model.entity.Message_
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.model.entity.Theme_
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.model.entity.UserList
import com.jalriren.chat.dating.massenger.model.worker.UploadVideoMsgWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.db.ContactDao
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

class ChatViewModel(savedStateHandle: SavedStateHandle) : BaseListViewModel() {

    /** The view model's dispatcher under the name its launches use. */
    private val launchContext get() = dispatcher

    @JvmField
    val contactState : MutableLiveData<ContactItem>
    val contactData:MutableLiveData<ContactItem>
        get() = contactState

    @JvmField
    val messages:MessageList
    @JvmField
    val messagesState: UpdateLiveData<Any>
    val messagesData:UpdateLiveData<Any>
        get() = messagesState

    @JvmField
    val pendingState: MutableLiveData<Array<LottieStickerCategory>>
    val pendingData:MutableLiveData<Array<LottieStickerCategory>>
        get() = pendingState
    private var loadJob: Job? = null
    private var remoteLoadJob: Job? = null

    /** The presence ticker of the started screen (ChatActivity.onStart/onStop). */
    var presenceJob: Job? = null
    /** The follow-up of the last received message; a newer message restarts it. */
    var receiveJob: Job? = null

    @JvmField
    val resourceState: MutableLiveData<Resource<*>>
    val resourceData:MutableLiveData<Resource<*>>
        get() = resourceState

    var replyTarget:Message? = null
    var editTarget:Message? = null
    /** editTarget under the name MessageMenuListener sets it by: its "forward" item edits one's own message. */
    var forwarded:Message?
        get() = editTarget
        set(value) { editTarget = value }
    /** replyTarget under the name MessageMenuListener sets it by. */
    var pendingQuote:Message?
        get() = replyTarget
        set(value) { replyTarget = value }

    /** Whether the list has been scrolled to its first position (DispatchTask kind 5 sets it). */
    class ScrollState {
        var positioned = false
    }
    @JvmField
    val scrollState = ScrollState()

    @JvmField
    var theme : Theme? = null

    @JvmField
    var cachedTheme : Theme? = null

    @JvmField
    var contact : Contact

    lateinit var currUser: OwnerUser

    private var readCount : Int = 0
    var totalMessageCount : Long = 0

    var pageIndex = 0

    val focusMsgUid : String? = savedStateHandle["focusGroupMsgUid"]

    var isDarkTheme = savedStateHandle.get<Boolean>("isDarkTheme") ?: false
    /** isDarkTheme under the name ChatActivity reads it by. */
    var isNightMode: Boolean
        get() = isDarkTheme
        set(value) { isDarkTheme = value }

    /** onRefresh under the name ChatActivity calls (its ActionCallback). */
    fun refresh() = onRefresh()

    /** getOwnerUser and sendReadStatus under the names ChatTextWatcher calls. */
    fun getOwner(): OwnerUser? = getOwnerUser()
    fun setTypingState(position: Int) = sendReadStatus(position)

    /** Names ChatActionHandler and ChatCallbackDispatcher use for the same members. */
    var replyingTo: Message?
        get() = replyTarget
        set(value) { replyTarget = value }
    var editingMessage: Message?
        get() = editTarget
        set(value) { editTarget = value }
    val chatTheme: Theme? get() = theme
    var replyMessage: Message?
        get() = replyTarget
        set(value) { replyTarget = value }
    @get:JvmName("ownerUserOrNull")
    val ownerUser: OwnerUser? get() = getOwnerUser()
    fun currentUser(): OwnerUser? = getOwnerUser()
    fun loadMore() = loadGroupInfo()
    suspend fun uploadMessage(msg: Message): Message = prepareOutgoing(msg)
    fun getMessages(): MessageList = messages
    fun getTheme(): Theme? = theme
    /** updateTheme under the name ThemeResourceObserver (the chat theme list) calls. */
    fun setTheme(value: Theme) = updateTheme(value)
    fun setCachedTheme(value: Theme?) { cachedTheme = value }
    suspend fun sendMessage(msg: Message) = dispatchMessage(msg)
    suspend fun loadMessages(orderAfterKey: String? = null, focusMsgUid: String? = null): MessageList =
        loadMessagesBefore(orderAfterKey, focusMsgUid)

    init {
        // A missing "contact" argument falls back to an empty Contact.
        contact = savedStateHandle.get<Contact>("contact") ?: Contact()
        val loadGroupInfoRemote = savedStateHandle.get<Boolean>("loadGroupInfoRemote") ?: false

        contactState = MutableLiveData<ContactItem>(ContactWithTypeItem(contact, null))

        // placeholder row shown until the first page is loaded
        val msg = Message("56", 56, 2)
        messages = MessageList().also{it.addFirst(msg)}
        // Private chats publish nothing at first. Other contacts publish the list holding only the
        // placeholder row right away.
        val msgWithSubtitle = if(contact.isUser()){
            null
        } else{
            MessageListToggleItem(messages, false)
        }
        messagesState = UpdateLiveData<Any>(msgWithSubtitle)
        pendingState = MutableLiveData()
        resourceState = MutableLiveData()

        // This is shared companion state, so the most recently created ViewModel overwrites it.
        currentContactUid = contact.uid

        launchLoad()

        viewModelScope.launch(launchContext) { loadMessagesBefore(null, focusMsgUid) }
        if (contact.isPvGroup()) viewModelScope.launch(launchContext) { ChatSocketHandler.loadGroupMembers(contact.uid) }
        viewModelScope.launch(launchContext) { loadTheme() }
        viewModelScope.launch(launchContext) { loadCurrentUser() }
        // The socket's contact and message events reach the open conversation.
        viewModelScope.launch(launchContext) { EventCollectLambda(this@ChatViewModel)() }
        viewModelScope.launch(launchContext) { ChatSocketHandler.messageEvents.collect(ChatEventHandler(this@ChatViewModel, 1)) }
        // The emoji popup and its sticker pages are built once these arrive (pendingData). Its call
        // holds the main thread, so it comes after the collectors: a group's first page, answered
        // meanwhile, is not emitted before anything collects it.
        viewModelScope.launch(launchContext) { loadStickerCategories(this@ChatViewModel) }
        ChatSocketHandler.connectSocket()
        if (contact.isGroup()){
            // This runs in App.appScope, not viewModelScope, so it is not cancelled when this
            // ViewModel is cleared.
            App.applicationScope.launch(dispatcher) { ChatSocketHandler.requestJoinGroup(contact.uid) }
        }
        // Remote group info is requested only when the caller asks for it and the contact is not a
        // private user.
        if(loadGroupInfoRemote && !contact.isUser()){
            viewModelScope.launch(launchContext) { loadGroupInfo() }
        }
    }

    private fun loadTheme() {
        val found = ObjectBoxHolder.store.boxFor(Theme::class.java)
            .query(Theme_.contactUid.equal(contact.uid)).build().findFirst()
        theme = found
        cachedTheme = found
    }

    private fun loadCurrentUser() {
        // first() throws when no OwnerUser is stored. currUser is lateinit, so prepareOutgoing and
        // loadMessagePage fail until this has run.
        currUser = ObjectBoxHolder.store.boxFor(OwnerUser::class.java).all.first()
    }

    suspend fun dispatchMessage(msg: Message) {
        if (contact.isUser()) {
            if (msg.edited) ChatSocketHandler.handleMessageEdited(contact, msg)
            else ChatSocketHandler.saveContactMessage(msg, contact, 0L)
        } else if (contact.isGroup()) {
            ChatSocketHandler.handleGroupMessage(msg)
        }
    }

    suspend fun prepareOutgoing(msg: Message): Message {
        msg.uid = UUID.randomUUID().toString()
        msg.transfer = 1
        msg.time = System.currentTimeMillis()
        msg.receiverUid = contact.uid
        msg.sender = currUser.user
        msg.contactType = contact.itemType

        val context = AppContextHolder.appContext
        val sharedPref = context.getSharedPreferences(
            PrefsNameProvider.name(context), Context.MODE_PRIVATE)
        val fontIndex = sharedPref.getString("pref_message_font", "0")
        // A stored value that is not a number makes toByte throw NumberFormatException.
        msg.font = (fontIndex ?: "0").toByte()

        // -100 is the value used when no color preference is set.
        msg.textColor = AppPrefs.prefs.getInt("messageTextColor", -100)
        msg.bubbleColorStart = AppPrefs.prefs.getInt("messageBubbleStartColor", -100)
        msg.bubbleColorEnd = AppPrefs.prefs.getInt("messageBubbleEndColor", -100)

        replyTarget?.also { reply ->
            msg.replyUid = reply.uid
            msg.replyType = reply.type
            msg.replyName = reply.senderName
            msg.replyText = reply.text
            msg.replyMedia = reply.mediaPath
            msg.replyFont = reply.font
            msg.replySenderUid = reply.senderUid
        }

        addMessage(msg)
        // Cleared only after addMessage, so the reply fields above are copied first and the next
        // message is not a reply.
        replyTarget = null
        return msg
    }

    fun scheduleVideoUpload(msg: Message) {
        val jsonMapper = Gson()
        val data = Data.Builder()
            .putString("messageJson", jsonMapper.toJson(msg))
            .putString("contactJson", jsonMapper.toJson(contact))
            .build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        try {
            // The work id is the message uid. A uid that isn't UUID-formatted makes fromString
            // throw IllegalArgumentException, which is caught below, and then no upload is queued.
            val request = OneTimeWorkRequest.Builder(UploadVideoMsgWorker::class.java)
                .setId(UUID.fromString(msg.uid))
                .setInputData(data)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setConstraints(constraints)
                .build()

            WorkManager.getInstance(AppContextHolder.appContext).enqueue(request)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun updateTheme(newTheme: Theme){
        viewModelScope.launch(launchContext) {
            // The theme is saved first (SaveThemeTask reads the current one's row to replace it):
            // stored for the contact, sent to it as a type-64 message, and the chat reloaded with it.
            SaveThemeTask(this@ChatViewModel, newTheme).invoke()
            // cachedTheme keeps the stored entity that is removed when a
            // type-64 message is deleted.
            theme = newTheme
        }
    }

    /**
     * Read status is sent only for private contacts. For groups this does nothing.
     */
    fun sendReadStatus(position: Int) {
        if (contact.isUser()) {
            ChatSocketHandler.sendReadStatus(position, contact.uid, "")
        }

    }

    fun setContactUser(user: User, onlineStatus: Byte?){
        contact.user = user
        contactState.value = ContactWithTypeItem(contact, onlineStatus)
        if (messages.isNotEmpty()){
            val first = messages.first
            // Only a type-52 first row is refreshed. It is replaced by a copy that carries the new
            // contact user.
            if(first.type.toInt()==52){
                val updatedProfile = first.copy()
                updatedProfile.sender = contact.user
                messages[0] = updatedProfile
                messagesState.publish(MessageListToggleItem(messages, false))
            }
        }
    }

    fun updateMessage(msg: Message){
        val theme = getColoredTheme()
        if(theme!=null){
            // transfer 1 marks an outgoing message, the value prepareOutgoing sets. Here msg is
            // recolored in place, unlike addMessage, which themes a copy.
            if(msg.transfer.toInt()==1){
                msg.textColor = theme.senderTextColor()
                msg.bubbleColorStart = theme.senderBubbleColorStart()
                msg.bubbleColorEnd = theme.senderBubbleColorEnd()
            }
            else{
                msg.textColor = theme.receiverTextColor()
                msg.bubbleColorStart = theme.receiverBubbleColorStart()
                msg.bubbleColorEnd = theme.receiverBubbleColorEnd()
            }
        }
        val list = messages
        val updated = list.updateMessage(msg)
        if(updated) messagesState.publish(MessageListToggleItem(list, false))
    }

    /** A block or unblock of the open contact: its stored state is read again and the contact shown with [type]. */
    fun updateBlockState(type: Int) {
        ContactDao.getByUids(arrayOf(contact.uid)).firstOrNull()?.let { contact.blocked = it.blocked }
        contactState.value = ContactWithTypeItem(contact, type.toByte())
    }

    fun updateDelivery(msg: Message, isOnline: Boolean) {
        val list = messages
        val updated = list.updateMessageTimeAndDelivery(msg)
        if (updated) messagesState.publish(MessageListToggleItem(list, isOnline))
    }

    override fun onStart(){
        if(contact.isGroup()) App.applicationScope.launch(dispatcher) { ChatSocketHandler.requestJoinGroup(contact.uid) }
    }

    override fun onRefresh(){
        if(contact.isGroup()){
            App.applicationScope.launch(dispatcher) { ChatSocketHandler.requestJoinGroup(contact.uid) }
        }
    }

    // appends a message, drops a trailing type-54 row and applies the chat theme colors to private messages
    fun addMessage(msg: Message){
        val list = messages
        // Only one trailing type-54 row is dropped before appending.
        if(list.isNotEmpty() && list.last.type.toInt()==54){
            list.removeLast()
        }
        val isReceived = msg.transfer.toInt()==2
        val theme = getColoredTheme()
        if (msg.isPv() && theme!=null){
            // A copy is themed, so the caller's msg keeps its own colors while the list holds the
            // themed one.
            val themedMsg = if (isReceived){
                msg.copy(
                    textColor = theme.receiverTextColor(),
                    bubbleColorStart = theme.receiverBubbleColorStart(),
                    bubbleColorEnd = theme.receiverBubbleColorEnd()
                )
            } else{
                msg.copy(
                    textColor = theme.senderTextColor(),
                    bubbleColorStart = theme.senderBubbleColorStart(),
                    bubbleColorEnd = theme.senderBubbleColorEnd()
                )
            }
            list.addMessageLast(themedMsg)
        }
        else{
            list.addMessageLast(msg)
        }
        messagesState.publish(MessageListFlagsItem(list, isReceived, msg.isPv()&&isReceived))
    }

    fun getContact() : Contact{
        return contact
    }

    /** getColoredTheme and getThemeColor under the names ChatActivity reads them by. */
    fun customTheme() : Theme? = getColoredTheme()
    fun themeColor(textType: Theme.Type, fallback: Int? = null): Int = getThemeColor(textType, fallback)

    fun getColoredTheme() : Theme? {
        return if(theme?.isColored == true) theme else null
    }

    fun getThemeColor(textType: Theme.Type, fallback: Int? = null): Int {
        // The fallback is used only when there is no colored theme. Without a fallback, theme must
        // be non-null or the !! below throws.
        return if(fallback!=null && getColoredTheme()==null){
            fallback
        } else {
            when(textType){
                Theme.Type.BG->theme!!.bgColor()
                Theme.Type.FG->theme!!.fgColor()
                Theme.Type.INPUT->theme!!.inputBgColor()
                Theme.Type.DETAILS->theme!!.detailsColor()
            }
        }
    }

    fun loadGroupInfo(forSubscriptionUid: Int? = null, countryCode: String? = null){
        if(contact.isGroup()) {
            if (forSubscriptionUid != null) {
                // The single placeholder user carries the subscription uid both as uid and as
                // itemType.
                val f = User(forSubscriptionUid.toString()).also {
                    it.itemType = forSubscriptionUid
                }
                val subscribers = UserList().also { it.add(f) }
                val loading = Resource.loading(subscribers)
                // postValue is used so this can be called off the main thread.
                resourceState.postValue(loading)
            }
            viewModelScope.launch(launchContext) { ChatSocketHandler.loadGroupInfo(contact.uid, countryCode) }
        } else {
            // A call for a non-group contact always reports an error.
            resourceState.postValue(Resource.error<Any>(R.string.error_occurred, null))
        }
    }

    /**
     * The group's members for the open chat, under the name loadGroupInfo calls their load by: the
     * members whose name holds the search text (all for none) from user/groupMembers, published as
     * the resource the members sheet shows (ChatResourceObserver kind 2), or the error.
     */
    private suspend fun ChatSocketHandler.loadGroupInfo(groupUid: String, search: String?) {
        resourceState.value = try {
            val members = ApiClient.refreshSession {
                suspendCoroutineUninterceptedOrReturn<Response<List<User>>> {
                    ApiClient.createService(UserApi::class.java).getGroupMembers(groupUid, search ?: "", it)
                }
            }
            Resource.success(UserList().also { it.addAll(members) })
        } catch (e: BaseLocalizedException) {
            Resource.error<Any>(e.code, e.message, *e.args)
        }
    }

    fun onMessageActionResult(
        result: MessageRetryEvent,
        titleRes: Int? = null,
        messageRes: Int? = null,
        vararg formatArgs: Any?,
        buttonRes: Int? = null
    ) {
        val message = result.message
        if (result.isGroup) {
            // removing a type-64 message also removes the theme stored for this contact
            if (message.type.toInt() == 64) {
                // Without a loaded entity, every Theme row for this contact uid is deleted by
                // query.
                val removedTheme = cachedTheme
                if (removedTheme == null) {
                    ObjectBoxHolder.store.boxFor(Theme::class.java)
                        .query(Theme_.contactUid.equal(contact.uid)).build().remove()
                } else {
                    ObjectBoxHolder.store.boxFor(Theme::class.java).remove(removedTheme)
                }
                // The stored last message is removed as well, but only if it is also type 64.
                val lastMessage = MessageRepository.findLatestConversationMessage(currUser.uid, contact.uid)
                if (lastMessage != null && lastMessage.type.toInt() == 64) {
                    MessageRepository.deleteMessage(lastMessage.id)
                }
            }
            // Removed from the in-memory list whatever its type.
            messages.removeByUid(message.uid)
        }
        messagesState.publish(
            MessageListDialogItem(
                messages, message.type, result.title, result.text, result.action, result.extraData,
                result.isGroup, result.status, result.onlyRead, result.participantUid,
                titleRes ?: 2131951844,
                messageRes ?: 2131951844,
                buttonRes ?: 2131951844, 2131951844, *formatArgs
            )
        )
    }

    suspend fun loadMessagesBefore(orderAfterKey: String? = null, focusMsgUid: String? = null): MessageList {
        val list = messages
        var beforeUid = orderAfterKey
        // A type-56 first row is the placeholder and gives no key. An explicit orderAfterKey
        // always wins.
        if (!list.isEmpty() && list.first.type.toInt() != 56 && beforeUid == null) {
            val firstItem = list.first
            // A non-chat first row is skipped in favour of the next row, but only when a second
            // row exists.
            beforeUid = (if (!firstItem.isChatMessage && list.size >= 2) list[1] else firstItem).uid
        }
        ChatSocketHandler.requestGroupMessageList(contact.uid, beforeUid ?: "", focusMsgUid ?: "")
        return list
    }

    fun launchLoad(force:Boolean = false, background:Boolean = false) : Job {
        // MessageListLoader counts the chat's stored messages (and loads the owner and theme)
        // before it pages them in. A group keeps no messages here: as it opens, its page comes from
        // the server (init's loadMessagesBefore); a reload asks the server again through the loader.
        return viewModelScope.async(launchContext) {
            if (contact.isUser() || force) MessageListLoader(this@ChatViewModel, force, background).load() else messages
        }
    }

    fun loadMessagePage(force:Boolean, background:Boolean): MessageList {
        val list = messages
        try {
            // list.first throws on an empty list; the catch below then returns a new empty
            // MessageList and nothing is published.
            if(list.first.type.toInt()==56) list.removeFirst()
            if(force){
                list.clear()
                readCount = 0
            }

            // With no messages counted, the page holds only the profile row and reports no more
            // local messages.
            if (totalMessageCount <= 0L) {
                list.addProfileMessage(contact)
                messagesState.value = MessageListFocusItem(messages, false, null, 0, false, null, 60)
                return list
            }

            // Worked example with 120 stored messages: page 1 gives start 70, offset 70 and limit
            // 50, so the newest 50. Page 3 gives start -30, so offset 0 and limit 20, which are
            // the oldest 20.
            pageIndex++
            val start = totalMessageCount - pageIndex*50L
            val hasMoreLocal = start > 0
            val startPivot = max(start, 0L)
            // A negative start shrinks the last page to the rows left before offset 0.
            val limit = min(start+50L, 50L)

            val pageMessages = if(contact.isUser()) {
                val currUserUid = currUser.uid
                val contactUid = contact.uid
                // messages sent to the contact, or sent by the contact to the current user
                val query = ObjectBoxHolder.store.boxFor(Message::class.java).query(
                    Message_.receiverUid.equal(contactUid)
                        .or(Message_.receiverUid.equal(currUserUid).and(Message_.senderUid.equal(contactUid)))
                ).build()
                query.find(startPivot, limit)
            } else if(contact.isPvGroup()){
                val roomUid = contact.uid
                val query = ObjectBoxHolder.store.boxFor(Message::class.java)
                    .query(Message_.receiverUid.equal(roomUid)).build()
                query.find(startPivot, limit)
            } else emptyList()

            readCount += list.addReadMessages(
                pageMessages,
                if(hasMoreLocal) null else contact,
                getColoredTheme()
            )
            // When the count reaches pageIndex*50, the next page loads at once, and in the
            // foreground.
            if (readCount.toLong()>=pageIndex*50L){
                return loadMessagePage(false, false)
            }
            else {
                messagesState.value = MessageListFocusItem(
                    list, hasMoreLocal, null, readCount,
                    readCount.toLong()>=(pageIndex-1)*50L && readCount.toLong()<pageIndex*50L,
                    background || theme!=null && pageIndex==1, 4
                )
            }

            return list
        } catch (e: Exception){
            e.printStackTrace()
            return MessageList()
        }
    }

    companion object {
        var isForeground: Boolean = false
        /** isForeground under the name ChatActivity sets it by. */
        var isChatVisible: Boolean
            get() = isForeground
            set(value) { isForeground = value }

        var currentContactUid: String = ""

        /**
         * dispatchMessage as the static entry its compiled continuation (MessageContinuation)
         * re-enters. That re-entry passes no message, so it sends nothing.
         */
        /**
         * After a theme is saved (SaveThemeTask): the chat reloads from the store, launchLoad(force =
         * true) with [defaults]' bits marking the arguments left to their defaults (2: background).
         * The page it publishes (MessageListFocusItem) applies the stored theme on screen
         * (ChatActivityHandler kind 7), as on opening the chat.
         */
        @JvmStatic
        fun postStatus(viewModel: ChatViewModel, defaults: Int) {
            viewModel.launchLoad(true, (defaults and 2) == 0)
        }

        @JvmStatic
        suspend fun handleMessage(viewModel: ChatViewModel, msg: Message?) {
            if (msg != null) viewModel.dispatchMessage(msg)
        }
    }
}
