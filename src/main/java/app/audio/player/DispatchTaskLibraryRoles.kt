/*
 * Carries a type code with a receiver and an argument, and run() performs the matching small job
 * on the current thread. Types 3, 4, 5 and 9 have no branch of their own, so they reach the
 * FlagStore branch as well. Types 14, 15 and 27 move a call's result or exception into a
 * completion object. Types 10 and 25 run a task and then schedule the next one in a finally block.
 * Types 12 and 26 change thread settings before running. Types 21 and 28 fan a value out to a
 * listener list, and types 0, 17 and 18 reach the player through the listener's ExoHolder. The
 * secondary constructor fixes type 11, which builds skin-tone variants of an emoji.
 */
package app.audio.player

import app.chat.adapter.MessageAdapter
import app.chat.ui.VoiceRecordView
import app.chat.ui2.ChatCommentsFragment
import app.profile.CommentRepliesLoader
import app.profile.CommentRef
import app.profile.CommentEvent
import app.profile.MessageListFlagsItem
import app.profile.MessageListFocusItem
import app.ui.handlers.ChatActionHandler
import app.ui.handlers.ChatResourceObserver
import app.ui.handlers.NumberRangeFilter
import app.ui.handlers.UnreadScrollLayoutListener
import app.cache.CacheFileManager
import app.flow.ui.FlowStep
import app.async.result.AsyncResult
import app.async.state.AsyncState
import app.async.state.PendingState
import app.net.client.MultiTypeHandlerLibraryRoles
import app.work.WorkRunner
import app.analytics.RenderStep
import androidx.core.graphics.ColorUtils
import app.concurrent.NetworkTask
import app.concurrent.TaskFuture
import app.core.CoreEvent
import app.core.CoreManager
import app.core.CoreRequest
import app.core.CoreTask
import app.data.DataRequest
import app.data.listener.DataListener
import app.dispatch.EventListener
import app.dispatch.EventRequest
import app.dispatch.FirebaseDispatcherHolder
import app.emoji.model.EmojiModel
import app.emoji.variant.EmojiCategory
import app.flags.FlagStore
import app.font.TypefaceReceiver
import app.lang.KotlinCallback
import app.media.entry.StoreEntry
import app.media.source.PlaybackState
import app.media.source.StoreItemHolder
import app.playback.ExoAction
import app.playback.ExoHolder
import app.playback.ExoSession
import app.push.PushHandler
import app.push.PushMessage
import app.render.RenderTarget
import app.session.SessionHolder
import app.store.StoreItem
import app.task.LifecycleTask
import app.text.StringUtils
import app.util.ActionConsumer
import app.video.VideoSurfaceHolder
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.view.ChatActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.FirebaseMessaging
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.text.InputFilter
import android.util.TypedValue
import android.view.Surface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import java.util.concurrent.Callable
import kotlinx.coroutines.launch

/**
 * The type selects the branch in run(). Each branch casts receiver and argument to its own types,
 * and a mismatch throws ClassCastException. Any type outside 0 to 28 falls through to the
 * FlagStore branch.
 *
 * The library roles that R8 merged into DispatchTask, moved here unchanged from it: kinds 0-2, 6-8 and
 * 10-28 and the default. They run internals of ExoPlayer/media3 (analytics, surfaces, PlayerView),
 * Firebase messaging and components, WorkManager's serial executor, AXEmoji and other libraries that no
 * served artifact exposes, under names that exist nowhere, so this class can't compile. No app code
 * starts these kinds; DispatchTask keeps the app's kinds 3, 4, 5 and 9.
 */
class DispatchTaskLibraryRoles(receiver: Any?, type: Int, argument: Any?) : Runnable {
    /**
     * Fixed at construction and read only in run().
     */
    @JvmField
    val type: Int
    /**
     * Nullable. Each branch casts it to its own type, and type 12 never reads it.
     */
    @JvmField
    val receiver: Any?
    @JvmField
    val argument: Any?

    constructor(emojiModel: EmojiModel, emoji: String) : this(emojiModel, 11, emoji)

    init {
        this.type = type
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Used by type 18. The empty synchronized block blocks until no other thread holds the
     * session's monitor, but nothing is locked while the event is built and sent. It then sends
     * event 1020 with a payload built from the event time and the session.
     */
    private fun sendSessionEvent() {
        val toastHandler = receiver as CoreRequest
        val exoSession = argument as ExoSession
        val exoSessionLock = exoSession
        // waits until the session's monitor is free
        synchronized(exoSessionLock) {}

        val exoHolder = toastHandler.listener as ExoHolder
        val exoSession2 = exoHolder.player

        val consumer = exoSession2.analytics
        val state = consumer.createEventTime(consumer.queueTracker.current as PlaybackState)
        consumer.send(state, 1020, androidx.fragment.app.F_2(state, exoSession, 24))
    }

    /**
     * Used by type 21. The lock is held across the whole loop, so listeners run while it is held,
     * and each gets the event with false. The loop indexes up to the size read before it starts.
     */
    private fun notifyListeners() {
        val handler = receiver as FirebaseDispatcherHolder
        val coreEvent = argument as CoreEvent

        synchronized(handler.lock) {
            val list = handler.listeners
            val size = list.size
            for (i in 0 until size) {
                (list[i] as EventListener).onEvent(coreEvent, false)
            }
        }
    }

    override fun run() {
        when (type) {
            // Same monitor wait and event-time lookup as sendSessionEvent, but it sends event 1013
            // with a RenderStep payload.
            0 -> {
                val dispatchHandler = receiver as CacheFileManager
                val exoSession = argument as ExoSession

                // waits until the session's monitor is free
                val exoSessionLock = exoSession
                synchronized(exoSessionLock) {}

                val exoHolder = dispatchHandler.listener as ExoHolder
                val exoSession2 = exoHolder.player

                val consumer = exoSession2.analytics
                val state = consumer.createEventTime(consumer.queueTracker.current as PlaybackState)
                consumer.send(state, 1013, RenderStep(26))
            }

            // Posts a kind-9 ContactEvent to the dispatcher's handler. When the handler is null,
            // the result is dropped without notice.
            1 -> {
                val createPendingManager = receiver as FlowStep
                val sessionDeleter = argument as MessageDeleteResult

                val eventDispatcher = (createPendingManager.owner as SendErrorLambda).eventDispatcher
                val handler = eventDispatcher.handler as Handler?
                if (handler != null) {
                    handler.post(ContactEvent(eventDispatcher, sessionDeleter, 9))
                }
            }

            2 -> {
                PlayerView.a(receiver as PlayerView, argument as Bitmap)
            }

            6 -> {
                (receiver as TypefaceReceiver).onTypefaceLoaded(argument as Typeface)
            }

            7 -> {
                (receiver as ActionConsumer).accept(argument)
            }

            8 -> {
                (receiver as StoreItemHolder).update(argument as StoreEntry)
            }

            // The finally block schedules the next task even when this task throws. The exception
            // still propagates after scheduleNext returns.
            10 -> {
                val task = receiver as Runnable
                val realRunnable62 = argument as WorkRunner
                try {
                    task.run()
                } finally {
                    realRunnable62.scheduleNext()
                }
            }

            // Builds five variants of the emoji string in argument, one per tone in strArr. Each
            // variant becomes a category with no children and is linked back to the model as its
            // parent.
            11 -> {
                val emojiModel = receiver as EmojiModel
                val list = arrayOfNulls<EmojiCategory>(5)

                val strArr = Array(5) { i: Int ->
                    when (i) {
                        0 -> "\uD83C\uDFFB" // Light skin tone
                        1 -> "\uD83C\uDFFC" // Medium-light skin tone
                        2 -> "\uD83C\uDFFD" // Medium skin tone
                        3 -> "\uD83C\uDFFE" // Medium-dark skin tone
                        4 -> "\uD83C\uDFFF" // Dark skin tone
                        else -> ""
                    }
                }

                val mAppVersion2 = argument as String
                val strArr2 = arrayOfNulls<String>(5)
                for (i in 0 until 5) {
                    // strip any skin tone, then re-apply the i-th one before a trailing ZWJ sequence
                    val replace = mAppVersion2.replace(strArr[0], "").replace(strArr[1], "").replace(strArr[2], "").replace(strArr[3], "").replace(strArr[4], "")

                    var str7: String? = null
                    var str8 = replace

                    if (replace.length > 2 && replace[replace.length - 2] == '\u200D') {
                        str7 = replace.substring(replace.length - 2)
                        str8 = replace.substring(0, replace.length - 2)
                    } else if (replace.length > 3 && replace[replace.length - 3] == '\u200D') {
                        str7 = replace.substring(replace.length - 3)
                        str8 = replace.substring(0, replace.length - 3)
                    }

                    val str9 = StringUtils.concat(str8, strArr[i])
                    var result = str9

                    if (str7 != null) {
                        result = StringUtils.concat(str9, str7)
                    }

                    strArr2[i] = result
                }

                for (i in 0 until 5) {
                    list[i] = EmojiCategory(strArr2[i]!!, emptyArray())
                }

                // The list is published to the model before the parent links are set in the next
                // loop.
                emojiModel.variants = list.asList()

                for (i in 0 until 5) {
                    list[i]!!.parent = emojiModel
                }
            }

            // A failure to lower the priority is ignored, and the runnable still runs. The lowered
            // priority stays on the thread afterwards.
            12 -> {
                val runnable = argument as Runnable

                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                } catch (th: Throwable) {
                }
                runnable.run()
            }

            13 -> {
                (receiver as PushHandler).handle(argument as Intent)
            }

            // An Exception from the call goes to the completion source rather than propagating.
            // Errors are not caught. Type 15 follows the same pattern with PushMessage.load().
            14 -> {
                val firebaseMessaging = receiver as FirebaseMessaging
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                try {
                    taskCompletionSource.b(firebaseMessaging.a())
                } catch (e: Exception) {
                    taskCompletionSource.a(e)
                }
            }

            15 -> {
                val notificationHandler = receiver as PushMessage
                val taskCompletionSource2 = argument as TaskCompletionSource<Any?>
                try {
                    taskCompletionSource2.b(notificationHandler.load())
                } catch (e: Exception) {
                    taskCompletionSource2.a(e)
                }
            }

            16 -> {
                ((receiver as CoreTask).target as RenderTarget).output.onItemChanged(argument as StoreItem)
            }

            17 -> {
                val updater = receiver as CoreRequest
                val storyItem = argument as StoreItem

                val exoHolder2 = updater.listener as ExoHolder

                val exoSession3 = exoHolder2.player

                // Sets the current item before broadcasting event 25, so listeners see the new
                // item.
                exoSession3.currentItem = storyItem
                exoSession3.listeners.sendEvent(25, ExoAction(storyItem))
            }

            18 -> {
                sendSessionEvent()
            }

            // Wraps the new texture in a Surface and points every listener's player at it. Only
            // then are the previous texture and surface released. On the first call both are null
            // and are skipped.
            19 -> {
                val videoSurfaceHolder = receiver as VideoSurfaceHolder
                val surfaceTexture = argument as SurfaceTexture
                val surfaceTexture2 = videoSurfaceHolder.surfaceTexture
                val surface2 = videoSurfaceHolder.surface
                val surface = Surface(surfaceTexture)
                videoSurfaceHolder.surfaceTexture = surfaceTexture
                videoSurfaceHolder.surface = surface
                val it = videoSurfaceHolder.listeners.iterator()
                while (it.hasNext()) {
                    val exoHolder3 = it.next() as ExoHolder
                    exoHolder3.player.setVideoSurface(surface)
                }
                surfaceTexture2?.release()
                surface2?.release()
            }

            20 -> {
                val dVar = receiver as androidx.fragment.app.D_2
                val c027m2 = argument as androidx.activity.J

                dVar.a.h(androidx.activity.h_2(c027m2, dVar))
            }

            21 -> {
                notifyListeners()
            }

            22 -> {
                val sessionHolder = receiver as SessionHolder
                val networkMaintainer = argument as EventRequest

                (sessionHolder.manager as CoreManager).submit(networkMaintainer, 3)
            }

            // Allows a single provide. A second call throws IllegalStateException because delegate
            // is no longer NOT_PROVIDED. The handler is swapped out and the result stored under
            // the lock, and the handler is called after the lock is released.
            23 -> {
                val asyncProvider = receiver as AsyncState<Any?>
                val realRunnable70 = argument as AsyncResult<Any?>
                if (asyncProvider.delegate !== AsyncState.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }

                val handOff = synchronized(asyncProvider) {
                    val pending = asyncProvider.handler
                    asyncProvider.handler = null
                    asyncProvider.delegate = realRunnable70
                    pending
                }
                handOff.handle(realRunnable70)
            }

            // While values is null, results are queued in pending. Once values exists, each
            // result's value is added directly.
            24 -> {
                val pendingState = receiver as PendingState<Any?>
                val a3 = argument as AsyncResult<Any?>

                synchronized(pendingState) {
                    if (pendingState.values == null) {
                        pendingState.pending.add(a3)
                    } else {
                        pendingState.values.add(a3.get())
                    }
                }
            }

            25 -> {
                val task = receiver as LifecycleTask
                val realRunnable74 = argument as Runnable
                try {
                    realRunnable74.run()
                } finally {
                    task.scheduleNext()
                }
            }

            // Priority and the optional thread policy are set on the current thread and are not
            // restored after the runnable finishes.
            26 -> {
                val task2 = receiver as NetworkTask
                val runnable4 = argument as Runnable

                Process.setThreadPriority(task2.priority)
                if (task2.threadPolicy != null) {
                    StrictMode.setThreadPolicy(task2.threadPolicy!!)
                }
                runnable4.run()
            }

            // Completes the future with the callable's result, or fails it with any Exception the
            // call throws.
            27 -> {
                val callable = receiver as Callable<*>
                val taskCompletionSource3 = argument as MultiTypeHandlerLibraryRoles
                val future = taskCompletionSource3.future as TaskFuture<Any?>
                try {
                    future.complete(callable.call())
                } catch (e: Exception) {
                    future.fail(e)
                }
            }

            // Each listener receives the same data, in list order, on the calling thread.
            28 -> {
                val list2 = receiver as List<DataListener>
                val jVar2 = argument as DataRequest
                for (next in list2 as Iterable<DataListener>) {
                    next.onData(jVar2.data)
                }
            }

            else -> {
                // Stores false under the key given in argument. Every unhandled type, including 3,
                // 4, 5 and 9, ends here and needs a FlagStore receiver.
                val crashController = receiver as FlagStore
                crashController.put(argument as String, false)
            }
        }
    }
}
