package app.chat.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.player.ActionRunnable
import app.audio.player.PositionRunnable
import app.core.LazyFactory
import app.setup.ModuleProvider
import app.ui.handlers.ActivityCallback
import app.ui.handlers.ChatActionHandler
import app.ui.handlers.ChatActivityHandler
import app.ui.handlers.ChatCallbackDispatcher
import app.ui.handlers.MessageMenuListener
import base.LazyMode
import base.ValueTriple
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.view.ChatActivity
import com.jalriren.chat.dating.massenger.view.component.SpeedyLinearLayoutManager
import media.ExoController
import recycler.RecyclerAdapter
import recycler.ViewHolder
import work.WorkCanceller

class MessageAdapter(
    val activity: ChatActivity,
    val recyclerView: RecyclerView
) : RecyclerAdapter<Any, ViewHolder>(DIFF_CALLBACK) {

    var scrollCallback: ChatActionHandler? = null
    var fadeCallback: ChatActivityHandler? = null
    var replyCallback: MessageMenuListener? = null
    var typingCallback: ChatCallbackDispatcher? = null
    var selectionCallback: ChatActivityHandler? = null
    var scrollScheduled = false
    var owner: OwnerUser? = null
    var theme: Theme? = null
    var highlightedPosition = -1

    val avatarLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 10))
    val nameLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 2))
    val timeLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 12))
    val statusLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 14))
    val counterLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 15))
    val dateLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 16))
    val iconLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 17))
    val badgeLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 18))
    val replyLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 20))
    val quoteLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 21))
    val mediaLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 19))
    val linkLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 22))
    val regularTypeface = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 23))
    val mediumTypeface = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 24))
    val boldTypeface = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 25))
    val italicTypeface = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 26))
    val lightTypeface = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 27))
    val condensedTypeface = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 28))
    val widthLazyA = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 0))
    val widthLazyB = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 1))
    val widthLazyC = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 3))
    val sizeLazyD = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 4))
    val sizeLazyE = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 5))
    val sizeLazyF = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 6))
    val sizeLazyG = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 7))
    val sizeLazyH = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 8))
    val sizeLazyI = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 9))
    val sizeLazyJ = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 11))
    val emptyLazyQ = LazyFactory.create(LazyMode.NONE, ModuleProvider(6))
    val emptyLazyR = LazyFactory.create(LazyMode.NONE, ModuleProvider(7))
    val colorLazy = LazyFactory.create(LazyMode.NONE, ThemeValueProvider(this, 13))

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position falls back to a blank Message instead of throwing.
        val message = getMessage(position) ?: Message()
        // Reply messages get the negated code, so one message kind maps to two view types. For
        // example, transfer 100 and type 4 give 104 without a reply and -104 with one. A sum of 0
        // stays 0 either way.
        return if (message.hasReply()) {
            -(message.transfer + message.type)
        } else {
            message.transfer + message.type
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every holder created below must extend MessageViewHolder2, because binding and recycling
        // cast to it.
        bindMessage(holder as MessageViewHolder2, position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        val vh = holder as MessageViewHolder2
        // An empty payload list means a full rebind, as RecyclerView requires.
        if (payloads.isEmpty()) {
            bindMessage(vh, position)
        } else {
            vh.bindPayloads(getMessage(position) ?: Message(), payloads, true)
        }
    }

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
            -104 -> ReportTextMessageHolder(this, LayoutInflater.from(activity).inflate(2131558542, parent, false), 4)
            52 -> ReplyMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558525, parent, false))
            60 -> MessageViewHolder2(LayoutInflater.from(activity).inflate(2131558576, parent, false))
            61 -> ReplyMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558525, parent, false))
            62 -> ReplyMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558525, parent, false))
            54 -> UserMessageHolder(this, LayoutInflater.from(activity).inflate(2131558534, parent, false), 0)
            56 -> TypingMessageHolder(this, LayoutInflater.from(activity).inflate(2131558552, parent, false))
            58 -> {
                val view = LayoutInflater.from(activity).inflate(2131558576, parent, false)
                // -1 is MATCH_PARENT, so this variant fills the list height. Type 60 inflates the
                // same layout at its own height.
                view.layoutParams.height = -1
                MessageViewHolder2(view)
            }
            102 -> SenderMessageHolder(this, LayoutInflater.from(activity).inflate(2131558543, parent, false))
            104 -> ReportTextMessageHolder(this, LayoutInflater.from(activity).inflate(2131558541, parent, false), 6)
            106 -> BaseMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558536, parent, false), 6)
            108 -> VideoMessageHolder(this, LayoutInflater.from(activity).inflate(2131558546, parent, false), 6)
            110 -> ImageMessageHolder2(this, LayoutInflater.from(activity).inflate(2131558544, parent, false), 6)
            112 -> LottieMessageHolder(this, LayoutInflater.from(activity).inflate(2131558538, parent, false), 6)
            114 -> ReportMessageHolder(this, LayoutInflater.from(activity).inflate(2131558540, parent, false))
            116 -> UserMessageHolder(this, LayoutInflater.from(activity).inflate(2131558535, parent, false), 1)
            -8 -> MediaMessageHolder(this, LayoutInflater.from(activity).inflate(2131558554, parent, false), true)
            -7 -> MediaMessageHolder(this, LayoutInflater.from(activity).inflate(2131558556, parent, false), true)
            -6 -> MessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558558, parent, false), true)
            -5 -> MessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558560, parent, false), true)
            -4 -> ImageMessageHolder(this, LayoutInflater.from(activity).inflate(2131558527, parent, false), true)
            -3 -> ImageMessageHolder(this, LayoutInflater.from(activity).inflate(2131558529, parent, false), true)
            -2 -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558549, parent, false), true, 2)
            -1 -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558551, parent, false), true, 2)
            1 -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558550, parent, false), false, 2)
            2 -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558548, parent, false), false, 2)
            3 -> ImageMessageHolder(this, LayoutInflater.from(activity).inflate(2131558528, parent, false), false)
            4 -> ImageMessageHolder(this, LayoutInflater.from(activity).inflate(2131558526, parent, false), false)
            5 -> MessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558559, parent, false), false)
            6 -> MessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558557, parent, false), false)
            7 -> MediaMessageHolder(this, LayoutInflater.from(activity).inflate(2131558555, parent, false), false)
            8 -> MediaMessageHolder(this, LayoutInflater.from(activity).inflate(2131558553, parent, false), false)
            else -> TextMessageViewHolder(this, LayoutInflater.from(activity).inflate(2131558548, parent, false))
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        val vh = holder as MessageViewHolder2
        // Only the first matching branch runs, so a holder that fits several types gets only the
        // first cleanup.
        when {
            vh is ChatImageHolder -> {
                val view = vh.stickerView
                // These flags are reset so a reused holder does not carry state over from the
                // previous item.
                view.C = false
                view.z?.let {
                    if (view.B) {
                        it.Z = false
                    }
                }
            }
            vh is MessageViewHolder -> {
                val holder2 = vh.player
                // The pending job is cancelled and the listener is detached, so the recycled
                // holder stops receiving events for the old message.
                holder2.playJob?.cancel(null)
                (holder2.player as ExoController).removeListener(holder2)
            }
            vh is MediaMessageHolder -> {
                try {
                    // At recycle time the position may already be invalid. In that case getMessage
                    // returns null and nothing is removed.
                    val msg = vh.adapter3.getMessage(vh.getAdapterPosition())
                    if (msg != null) {
                        val ctx = vh.adapter3.activity
                        val workManager = WorkCanceller.getInstance(ctx)
                        // UUID.fromString throws on a uid not in UUID form. That, like a null uid,
                        // is caught below.
                        val uuid = java.util.UUID.fromString(msg.uid)
                        val live = workManager.getInfoById(uuid)
                        // Observers are removed so work updates for the old message no longer
                        // reach this holder.
                        live.removeObservers(ctx)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun getTypefacePair(style: Byte?): android.util.Pair<Typeface, Float> {
        return when (style) {
            // A null style or one outside 0..5 falls back to the regular typeface at scale 1.0.
            0.toByte() -> android.util.Pair(regularTypeface.getValue() as Typeface, 1.0f)
            1.toByte() -> android.util.Pair(mediumTypeface.getValue() as Typeface, 1.17f)
            2.toByte() -> android.util.Pair(boldTypeface.getValue() as Typeface, 1.22f)
            3.toByte() -> android.util.Pair(italicTypeface.getValue() as Typeface, 1.44f)
            4.toByte() -> android.util.Pair(lightTypeface.getValue() as Typeface, 1.14f)
            5.toByte() -> android.util.Pair(condensedTypeface.getValue() as Typeface, 1.5f)
            else -> android.util.Pair(regularTypeface.getValue() as Typeface, 1.0f)
        }
    }

    fun getMessage(position: Int): Message? {
        return try {
            // Only an index error is turned into null. Any other exception from the cast still
            // propagates.
            getItem(position) as Message?
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            null
        }
    }

    fun bindMessage(holder: MessageViewHolder2, position: Int) {
        val message = getMessage(position) ?: Message()
        holder.bindMessage(message, true)
        // This runs once per adapter: it fires on binding position 0 when there are more than two
        // items. The flag is set even when scrollCallback is null, so the scroll is never retried.
        if (position <= 0 && !scrollScheduled && getItemCount() > 2) {
            scrollScheduled = true
            if (scrollCallback != null) {
                // Posting defers the action until the current layout pass has finished.
                recyclerView.post(ActionRunnable(9, this))
            }
        }
    }

    fun submitMessages(messages: List<Any>?) {
        try {
            if (messages != null) {
                // The list is copied, so later changes to the caller's list do not reach the
                // submitted one. A null list submits nothing and keeps the current items.
                ArrayList(messages).also { differ.submitList(it, null) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun submitMessagesWithCallback(messages: List<Any>?, callback: Runnable?) {
        try {
            // If messages is null, nothing is submitted and the callback never runs.
            messages?.let { ArrayList(it) }?.let { differ.submitList(it, callback) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK: PlaceDiffCallback = PlaceDiffCallback(4)

        @JvmStatic
        fun getPrimaryWidth(adapter: MessageAdapter): Int {
            // Primary, secondary and tertiary widths map to C, B and A in that order. The value is
            // truncated toward zero.
            return (adapter.widthLazyC.getValue() as Number).toInt()
        }

        @JvmStatic
        fun getSecondaryWidth(adapter: MessageAdapter): Int {
            return (adapter.widthLazyB.getValue() as Number).toInt()
        }

        @JvmStatic
        fun getTertiaryWidth(adapter: MessageAdapter): Int {
            return (adapter.widthLazyA.getValue() as Number).toInt()
        }

        @JvmStatic
        fun measureBubble(adapter: MessageAdapter, message: Message): ValueTriple {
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
                // Example with extraTextSize 0: three characters give max(22, 34) = 34 and a width
                // of 34 * 0.67 = 22.78. Twenty characters give max(22, 17) = 22. Empty text also
                // lands here, giving a height of 37.
                height = Math.max(height, 36.0f + message.extraTextSize - (message.text.length - 1))
                width = height * 0.67f
            }
            return ValueTriple(width, height, hasUnicode)
        }

        // Returns null once the message is found, otherwise the uid of the first chat message in the list
        @JvmStatic
        fun scrollToUid(adapter: MessageAdapter, uid: String?, smooth: Boolean): String? {
            val recycler = adapter.recyclerView
            try {
                val list = adapter.differ.currentList
                val size = list.size
                var prevUid: String? = null
                // Walking from the end means prevUid is overwritten on every chat message, so it
                // finishes as the lowest-index one.
                for (i in size - 1 downTo 0) {
                    val message = list[i] as Message
                    if (message.isChatMessage) {
                        prevUid = message.uid
                    }
                    if (uid == message.uid) {
                        val layoutManager = recycler.getLayoutManager()
                        // Smooth scrolling is used only when the target is fewer than 50 items
                        // from the end of the list. Otherwise the list jumps there, and only with
                        // a LinearLayoutManager.
                        if (smooth && size - 1 - i < 50) {
                            if (layoutManager is SpeedyLinearLayoutManager) {
                                layoutManager.fastScroll = true
                                layoutManager.scrollListener = ActivityCallback(5, layoutManager)
                            }
                            recycler.post(PositionRunnable(i, 2, adapter))
                        } else if (layoutManager is LinearLayoutManager) {
                            recycler.post(DispatchRunnable(i, 1, layoutManager, adapter))
                        }
                        // The fade flag is set before the change is posted, so the partial rebind
                        // sees it.
                        message.setHasFade(true)
                        // A non-empty payload makes onBindViewHolder take the bindPayloads path
                        // instead of a full rebind.
                        adapter.notifyItemChanged(i, 4.toByte())
                        return null
                    }
                }
                return prevUid
            } catch (e: Exception) {
                // A non-Message item or any other failure also returns null, the same result as a
                // successful find.
                e.printStackTrace()
                return null
            }
        }
    }
}
