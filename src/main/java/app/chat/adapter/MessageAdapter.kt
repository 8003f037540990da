/*
 * Feeds a chat RecyclerView through ListAdapter, picking a holder and layout for each message from
 * a signed view type and binding it either in full or by payload. Holders read styling values,
 * typefaces, a shared ExoPlayer and coroutine helpers through the adapter's lazy fields, which are
 * filled on first read. New lists come in through submitMessages or submitMessagesWithCallback,
 * which copy them before DIFF_CALLBACK diffs them. Binding the top row once posts a scroll action,
 * and scrollToUid finds a message by uid, scrolls to it and re-binds it with a fade payload.
 * onViewRecycled releases the animation, player listener or work observers that a row leaving the
 * screen still holds.
 */
package app.chat.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.player.ActionRunnable
import app.audio.player.PositionRunnable
import app.setup.ModuleProvider
import app.ui.handlers.ActivityCallback
import app.ui.handlers.ChatActionHandler
import app.ui.handlers.ChatActivityHandler
import app.ui.handlers.ChatCallbackDispatcher
import app.ui.handlers.MessageMenuListener
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.view.ChatActivity
import com.jalriren.chat.dating.massenger.view.component.SpeedyLinearLayoutManager
import androidx.media3.exoplayer.ExoPlayer
import media.ExoController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex

/**
 * The activity serves as the layout inflater's context and as the lifecycle owner in
 * onViewRecycled; recyclerView is where the scroll runnables are posted and whose layout manager
 * scrollToUid drives.
 */
class MessageAdapter(
    @JvmField val activity: ChatActivity,
    @JvmField
    val recyclerView: RecyclerView
) : ListAdapter<Any, ViewHolder>(DIFF_CALLBACK) {

    /**
     * Only its presence is checked here: bindMessage posts the first-bind scroll action only while
     * this is non-null.
     */
    @JvmField
    var scrollCallback: ChatActionHandler? = null
    @JvmField
    var fadeCallback: ChatActivityHandler? = null
    @JvmField
    var replyCallback: MessageMenuListener? = null
    @JvmField
    var typingCallback: ChatCallbackDispatcher? = null
    @JvmField
    var selectionCallback: ChatActivityHandler? = null
    /**
     * Set by the first bind of position 0 when there are more than two items, so that scroll is
     * posted at most once. Nothing in this class sets it back to false.
     */
    @JvmField
    var scrollScheduled = false
    @JvmField
    var owner: OwnerUser? = null
    @JvmField
    var theme: Theme? = null
    /**
     * Starts at -1, which no adapter position can equal.
     */
    @JvmField
    var highlightedPosition = -1

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these values must be read from one thread only.
     * Each one is computed on its first getValue and then reused for the life of the adapter.
     */
    @JvmField val avatarLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 10) as () -> Int)
    @JvmField val nameLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 2) as () -> Int)
    @JvmField val timeLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 12) as () -> Float)
    @JvmField val statusLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 14) as () -> String)
    @JvmField val counterLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 15) as () -> String)
    @JvmField val dateLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 16) as () -> String)
    @JvmField val iconLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 17) as () -> String)
    @JvmField val badgeLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 18) as () -> String)
    @JvmField val replyLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 20) as () -> Int)
    @JvmField val quoteLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 21) as () -> ColorStateList)
    @JvmField val mediaLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 19) as () -> ColorStateList)
    @JvmField val linkLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 22) as () -> ColorStateList)
    @JvmField val regularTypeface = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 23) as () -> Typeface)
    @JvmField val mediumTypeface = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 24) as () -> Typeface)
    @JvmField val boldTypeface = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 25) as () -> Typeface)
    @JvmField val italicTypeface = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 26) as () -> Typeface)
    @JvmField val lightTypeface = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 27) as () -> Typeface)
    @JvmField val condensedTypeface = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 28) as () -> Typeface)
    @JvmField val widthLazyA = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 0) as () -> Int)
    @JvmField val widthLazyB = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 1) as () -> Int)
    @JvmField val widthLazyC = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 3) as () -> Int)
    @JvmField val transferEndColorLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 4) as () -> Int)
    @JvmField val startColorLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 5) as () -> Int)
    @JvmField val endColorLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 6) as () -> Int)
    @JvmField val sizeLazyG = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 7) as () -> Int)
    @JvmField val sizeLazyH = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 8) as () -> Int)
    @JvmField val transferTintLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 9) as () -> ColorStateList)
    @JvmField val defaultTintLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 11) as () -> ColorStateList)
    @JvmField val dispatcherLazy = lazy(LazyThreadSafetyMode.NONE, ModuleProvider(6) as () -> CoroutineDispatcher)
    @JvmField val mutexLazy = lazy(LazyThreadSafetyMode.NONE, ModuleProvider(7) as () -> Mutex)
    // One player for all voice rows of this adapter (AudioController reads it).
    @JvmField val exoPlayerLazy = lazy(LazyThreadSafetyMode.NONE, ThemeValueProvider(this, 13) as () -> ExoPlayer)

    // Names the holders read the adapter's values under.
    val defaultName get() = nameLazy
    /**
     * Exposes the same widthLazyC value to Java under a name that does not clash with the
     * getPrimaryWidth() method below.
     */
    @get:JvmName("primaryWidthValue")
    val primaryWidth: Int get() = getPrimaryWidth(this)
    fun getPrimaryWidth(): Int = getPrimaryWidth(this)
    /**
     * Returns the widthLazyC value, the same number as getPrimaryWidth().
     */
    fun primaryColor(): Int = getPrimaryWidth(this)
    fun getSecondaryWidth(): Int = getSecondaryWidth(this)
    fun getTertiaryWidth(): Int = getTertiaryWidth(this)

    /**
     * A null item falls back to an empty Message. The type is transfer + type, negated when the
     * message has a reply, so a sum of 2 gives 2 without a reply and -2 with one.
     * onCreateViewHolder relies on that sign to pick the matching layout.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getMessage(position) ?: Message()
        return if (message.hasReply()) {
            -(message.transfer + message.type)
        } else {
            message.transfer + message.type
        }
    }

    /**
     * Full bind with no payloads. Every holder must be a MessageViewHolder2 for this cast to
     * succeed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindMessage(holder as MessageViewHolder2, position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        val vh = holder as MessageViewHolder2
        // An empty payload list means a full rebind. Any payload, such as the byte 4 that
        // scrollToUid sends, only updates the already bound row through bindPayloads.
        if (payloads.isEmpty()) {
            bindMessage(vh, position)
        } else {
            vh.bindPayloads(getMessage(position) ?: Message(), payloads, true)
        }
    }

    /**
     * Each view type maps to a holder and a layout. For most holder kinds the negative type passes
     * true and the positive type passes false, so the sign set by getItemViewType reaches the
     * holder. A type with no case falls back to a plain TextMessageViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            -22 -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558549, parent, false), true, 0)
            -21 -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558551, parent, false), true, 0)
            -18 -> ChatImageHolder(this, LayoutInflater.from(activity).inflate(2131558531, parent, false), true)
            -17 -> ChatImageHolder(this, LayoutInflater.from(activity).inflate(2131558533, parent, false), true)
            17 -> ChatImageHolder(this, LayoutInflater.from(activity).inflate(2131558532, parent, false), false)
            18 -> ChatImageHolder(this, LayoutInflater.from(activity).inflate(2131558530, parent, false), false)
            21 -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558550, parent, false), false, 0)
            22 -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558548, parent, false), false, 0)
            66, 65 -> ReplyMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558525, parent, false))
            -112 -> LottieMessageHolder(this, LayoutInflater.from(activity).inflate(2131558539, parent, false), 4)
            -110 -> ImageMessageHolder2(this, LayoutInflater.from(activity).inflate(2131558545, parent, false), 4)
            -108 -> VideoMessageHolder(this, LayoutInflater.from(activity).inflate(2131558547, parent, false), 4)
            -106 -> BaseMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558537, parent, false), 4)
            -104 -> StickerMessageHolder2(this, LayoutInflater.from(activity).inflate(2131558542, parent, false), 4)
            52 -> ReplyMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558525, parent, false))
            60 -> MessageViewHolder2(LayoutInflater.from(activity).inflate(2131558576, parent, false))
            61 -> ReplyMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558525, parent, false))
            62 -> ReplyMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558525, parent, false))
            54 -> UserMessageHolder(this, LayoutInflater.from(activity).inflate(2131558534, parent, false), 0)
            56 -> TypingMessageHolder(this, LayoutInflater.from(activity).inflate(2131558552, parent, false))
            // This type shares its layout with type 60, but its height is set to -1,
            // ViewGroup.LayoutParams.MATCH_PARENT, so the row fills the list's height.
            58 -> {
                val view = LayoutInflater.from(activity).inflate(2131558576, parent, false)
                view.layoutParams.height = -1
                MessageViewHolder2(view)
            }
            102 -> SenderMessageHolder(this, LayoutInflater.from(activity).inflate(2131558543, parent, false))
            104 -> StickerMessageHolder2(this, LayoutInflater.from(activity).inflate(2131558541, parent, false), 6)
            106 -> BaseMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558536, parent, false), 6)
            108 -> VideoMessageHolder(this, LayoutInflater.from(activity).inflate(2131558546, parent, false), 6)
            110 -> ImageMessageHolder2(this, LayoutInflater.from(activity).inflate(2131558544, parent, false), 6)
            112 -> LottieMessageHolder(this, LayoutInflater.from(activity).inflate(2131558538, parent, false), 6)
            114 -> ReportMessageHolder(this, LayoutInflater.from(activity).inflate(2131558540, parent, false))
            116 -> UserMessageHolder(this, LayoutInflater.from(activity).inflate(2131558535, parent, false), 1)
            -8 -> MediaMessageHolder(this, LayoutInflater.from(activity).inflate(2131558554, parent, false), true)
            -7 -> MediaMessageHolder(this, LayoutInflater.from(activity).inflate(2131558556, parent, false), true)
            -6 -> AudioController(this, LayoutInflater.from(activity).inflate(2131558558, parent, false), true)
            -5 -> AudioController(this, LayoutInflater.from(activity).inflate(2131558560, parent, false), true)
            -4 -> ImageMessageHolder(this, LayoutInflater.from(activity).inflate(2131558527, parent, false), true)
            -3 -> ImageMessageHolder(this, LayoutInflater.from(activity).inflate(2131558529, parent, false), true)
            -2 -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558549, parent, false), true, 2)
            -1 -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558551, parent, false), true, 2)
            1 -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558550, parent, false), false, 2)
            2 -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558548, parent, false), false, 2)
            3 -> ImageMessageHolder(this, LayoutInflater.from(activity).inflate(2131558528, parent, false), false)
            4 -> ImageMessageHolder(this, LayoutInflater.from(activity).inflate(2131558526, parent, false), false)
            5 -> AudioController(this, LayoutInflater.from(activity).inflate(2131558559, parent, false), false)
            6 -> AudioController(this, LayoutInflater.from(activity).inflate(2131558557, parent, false), false)
            7 -> MediaMessageHolder(this, LayoutInflater.from(activity).inflate(2131558555, parent, false), false)
            8 -> MediaMessageHolder(this, LayoutInflater.from(activity).inflate(2131558553, parent, false), false)
            else -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558548, parent, false))
        }
    }

    /**
     * Runs before a holder is reused for another item. It releases work tied to the old item so
     * that it cannot update the row once new data is bound.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        val vh = holder as MessageViewHolder2
        when {
            vh is ChatImageHolder -> {
                val view = vh.stickerView
                view.stopAnimation()
            }
            // The player is shared by all voice rows, so the recycled holder must cancel its
            // progress job and remove itself as a listener. Otherwise it keeps receiving playback
            // events meant for another row.
            vh is AudioController -> {
                val holder2 = vh.playerController
                holder2.progressJob?.cancel(null)
                (holder2.player as ExoController).removeListener(holder2)
            }
            // Uses the message uid as a WorkManager work id and removes the activity's observers
            // from that work's LiveData. getMessage returns null for an out-of-range position, and
            // a uid that is not a UUID makes fromString throw, which the catch logs.
            vh is MediaMessageHolder -> {
                try {
                    val msg = vh.adapter3.getMessage(vh.getAdapterPosition())
                    if (msg != null) {
                        val ctx = vh.adapter3.activity
                        val workManager = WorkManager.getInstance(ctx)
                        val uuid = java.util.UUID.fromString(msg.uid)
                        val live = workManager.getWorkInfoByIdLiveData(uuid)
                        live.removeObservers(ctx)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Maps a style byte to a typeface and a scale factor. For example, 3 gives the italic typeface
     * with 1.44f, while null or any byte outside 0..5 gives the regular typeface with 1.0f.
     */
    fun getTypefacePair(style: Byte?): android.util.Pair<Typeface, Float> {
        return when (style) {
            0.toByte() -> android.util.Pair(regularTypeface.getValue() as Typeface, 1.0f)
            1.toByte() -> android.util.Pair(mediumTypeface.getValue() as Typeface, 1.17f)
            2.toByte() -> android.util.Pair(boldTypeface.getValue() as Typeface, 1.22f)
            3.toByte() -> android.util.Pair(italicTypeface.getValue() as Typeface, 1.44f)
            4.toByte() -> android.util.Pair(lightTypeface.getValue() as Typeface, 1.14f)
            5.toByte() -> android.util.Pair(condensedTypeface.getValue() as Typeface, 1.5f)
            else -> android.util.Pair(regularTypeface.getValue() as Typeface, 1.0f)
        }
    }

    /** Downloads the voice message when needed and draws its waveform into the holder. */
    suspend fun loadAudio(message: Message, holder: AudioController) = AudioCacheJob(message, this, holder).run()

    /**
     * Only an out-of-range position is turned into null. An item that is not a Message still
     * throws from the cast.
     */
    fun getMessage(position: Int): Message? {
        return try {
            getItem(position) as Message?
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A missing item is bound as an empty Message rather than skipped. The scroll check runs after
     * the bind, and posting the ActionRunnable delays it until the current layout pass has
     * finished.
     */
    fun bindMessage(holder: MessageViewHolder2, position: Int) {
        val message = getMessage(position) ?: Message()
        holder.bindMessage(message, true)
        // The flag is set even when scrollCallback is null, so a callback attached after that
        // first top-row bind never triggers this scroll.
        if (position <= 0 && !scrollScheduled && getItemCount() > 2) {
            scrollScheduled = true
            if (scrollCallback != null) {
                recyclerView.post(ActionRunnable(9, this))
            }
        }
    }

    /**
     * A null list is ignored. Copying into a new ArrayList gives the differ a fresh instance each
     * time, since ListAdapter ignores a resubmitted identical list, and it keeps later changes to
     * the caller's list out of the diff.
     */
    fun submitMessages(messages: List<Any>?) {
        try {
            if (messages != null) {
                ArrayList(messages).also { submitList(it, null) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The callback runs once ListAdapter has committed the new list. When messages is null nothing
     * is submitted and the callback never runs.
     */
    fun submitMessagesWithCallback(messages: List<Any>?, callback: Runnable?) {
        try {
            messages?.let { ArrayList(it) }?.let { submitList(it, callback) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK: PlaceDiffCallback = PlaceDiffCallback(4)

        @JvmStatic
        fun getPrimaryWidth(adapter: MessageAdapter): Int {
            return (adapter.widthLazyC.getValue() as Number).toInt()
        }

        /**
         * Reads widthLazyB.
         */
        @JvmStatic
        fun getSecondaryWidth(adapter: MessageAdapter): Int {
            return (adapter.widthLazyB.getValue() as Number).toInt()
        }

        /**
         * Reads widthLazyA.
         */
        @JvmStatic
        fun getTertiaryWidth(adapter: MessageAdapter): Int {
            return (adapter.widthLazyA.getValue() as Number).toInt()
        }

        @JvmStatic
        fun measureBubble(adapter: MessageAdapter, message: Message): Triple<Float, Float, Boolean> {
            var width = 15.0f + message.extraTextSize
            var height = 22.0f + message.extraTextSize
            val text = message.text
            var hasUnicode = false
            for (i in text.indices) {
                if (text[i].toInt() < 2000) {
                    hasUnicode = true
                    break
                }
            }
            // Text made only of characters from U+07D0 upwards is sized by its length
            if (!hasUnicode) {
                height = Math.max(height, 36.0f + message.extraTextSize - (message.text.length - 1))
                width = height * 0.67f
            }
            return Triple(width, height, hasUnicode)
        }

        // Returns null once the message is found, otherwise the uid of the first chat message in the list
        @JvmStatic
        fun scrollToUid(adapter: MessageAdapter, uid: String?, smooth: Boolean): String? {
            val recycler = adapter.recyclerView
            try {
                val list = adapter.currentList
                val size = list.size
                var prevUid: String? = null
                for (i in size - 1 downTo 0) {
                    val message = list[i] as Message
                    if (message.isChatMessage()) {
                        prevUid = message.uid
                    }
                    if (uid == message.uid) {
                        val layoutManager = recycler.getLayoutManager()
                        // The scroll is smooth only when the target is fewer than 50 items from
                        // the end. With 120 items, index 80 is 39 away and scrolls smoothly, while
                        // index 50 is 69 away and jumps through DispatchRunnable. Fast scrolling
                        // is switched on before the smooth post.
                        if (smooth && size - 1 - i < 50) {
                            if (layoutManager is SpeedyLinearLayoutManager) {
                                layoutManager.fastScroll = true
                                layoutManager.onScrollStopped = ActivityCallback(5, layoutManager)
                            }
                            recycler.post(PositionRunnable(i, 2, adapter))
                        } else if (layoutManager is LinearLayoutManager) {
                            recycler.post(DispatchRunnable(i, 1, layoutManager, adapter))
                        }
                        // The fade flag is set on the list item itself, and the byte payload sends
                        // the row through bindPayloads instead of a full bind.
                        message.setHasFade(true)
                        adapter.notifyItemChanged(i, 4.toByte())
                        return null
                    }
                }
                return prevUid
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
