package app.core2

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.util.Util
import androidx.media3.extractor.text.Subtitle
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBindings
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import coil.key.Keyer
import coil.map.Mapper
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageIntentChooser
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.DependencyException
import com.google.firebase.components.Qualified
import com.google.firebase.events.Publisher
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.http.HttpMethod
import kotlin.reflect.KClass
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * One class serves several unrelated roles, chosen by kind. The five untyped slots mean different
 * things for each constructor, and every method casts them to what its own constructor stored.
 * Calling a method on an instance built by a different constructor fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ComponentHolder : javax.inject.Provider<Any>, Lazy<Any?>, ComponentContainer, Subtitle, n1.d {

    // Selects which of the merged behaviours this instance provides.
    val kind: Int

    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null
    @JvmField
    var extra: Any? = null
    // Kind 12: the declared Provider<Set<T>> dependencies.
    private var setProviders: Set<Any?> = emptySet()

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(flag: Boolean) {
        kind = 11
    }

    /**
     * The queue is stored as one preferences string under extra, with items joined by the
     * separator in tertiary. Every access to the deque synchronises on the deque itself.
     */
    constructor(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) {
        kind = 2
        this.quaternary = ArrayDeque<String>()
        this.primary = preferences
        this.extra = "topic_operation_queue"
        this.tertiary = ","
        secondary = executor
    }

    constructor(activity: CropImageActivity, callback: CropImageIntentChooser.ResultCallback) {
        kind = 9
        primary = callback
        extra = activity.getString(2131952183)
        // These packages are moved to the front, in this order, by queryImageIntents.
        tertiary = listOf(
            "com.google.android.apps.photos",
            "com.google.android.apps.photosgo",
            "com.sec.android.gallery3d",
            "com.oneplus.gallery",
            "com.miui.gallery"
        )
        secondary = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCallback = primary as CropImageIntentChooser.ResultCallback
            if (result.resultCode == Activity.RESULT_OK) resultCallback.onSuccess(result.data?.data) else resultCallback.onCancelled()
        }
    }

    /**
     * Builds the battery-charging, battery-not-low and storage-not-low trackers, and the network
     * tracker WorkManager picks for the API level (24 and above, or older).
     */
    constructor(context: Context, taskExecutor: TaskExecutor) {
        kind = 13
        val applicationContext = context.applicationContext
        val firstTracker = BatteryChargingTracker(applicationContext, taskExecutor)
        val applicationContext1 = context.applicationContext
        val secondTracker = BatteryNotLowTracker(applicationContext1, taskExecutor)
        val applicationContext2 = context.applicationContext
        val sdkTracker: ConstraintTracker<NetworkState> = NetworkStateTracker(applicationContext2, taskExecutor)
        val applicationContext3 = context.applicationContext
        val thirdTracker = StorageNotLowTracker(applicationContext3, taskExecutor)
        primary = context
        extra = firstTracker
        tertiary = secondTracker
        quaternary = sdkTracker
        secondary = thirdTracker
    }

    constructor(
        viewModelClass: KClass<out ViewModel>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: () -> ViewModelProvider.Factory,
        extrasProducer: () -> CreationExtras
    ) {
        kind = 10
        primary = viewModelClass
        extra = storeProducer
        tertiary = factoryProducer
        quaternary = extrasProducer
    }

    /**
     * Sorts each declared dependency by its c and b values. When c is 0, it goes to the plain set,
     * or to the set-of set if b is 2. When c is 2, it goes to the deferred set. Any other c goes
     * to the provider set, or to the set-provider set if b is 2. The getters below reject any key
     * missing from the matching set.
     */
    constructor(manager: Component<*>, i: ComponentContainer) {
        kind = 12
        val hashSet = HashSet<Any?>()
        val hashSet2 = HashSet<Any?>()
        val hashSet3 = HashSet<Any?>()
        val hashSet4 = HashSet<Any?>()
        val hashSet5 = HashSet<Any?>()
        val set = manager.dependencies
        val properties = manager.publishedEvents
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            val i = iterator.next()
            val elemString = i.isDirectInjection
            val searchFile = i.isSet
            val b = i.`interface`
            if (elemString) {
                if (searchFile) {
                    hashSet4.add(b)
                } else {
                    hashSet.add(b)
                }
            } else if (i.isDeferred) {
                hashSet3.add(b)
            } else {
                if (searchFile) {
                    hashSet5.add(b)
                } else {
                    hashSet2.add(b)
                }
            }
        }
        // When the component publishes events, Publisher counts as declared, so get() can serve it.
        if (!properties.isEmpty()) {
            hashSet.add(Qualified.unqualified(Publisher::class.java))
        }
        primary = Collections.unmodifiableSet(hashSet)
        extra = Collections.unmodifiableSet(hashSet2)
        tertiary = Collections.unmodifiableSet(hashSet3)
        quaternary = Collections.unmodifiableSet(hashSet4)
        setProviders = Collections.unmodifiableSet(hashSet5)
        secondary = i
    }

    /**
     * Gathers every event time from the tree into a TreeSet, which sorts them and drops
     * duplicates. This keeps the array ascending for a(), e() and j().
     */
    constructor(
        root: t1.c_2,
        tertiaryMap: HashMap<Any?, Any?>,
        layoutMap: HashMap<Any?, Any?>,
        imageMap: HashMap<Any?, Any?>
    ) {
        kind = 16
        primary = root
        quaternary = layoutMap
        secondary = imageMap
        tertiary = Collections.unmodifiableMap(tertiaryMap)
        val treeSet = TreeSet<Long>()
        var index = 0
        root.d(treeSet, false)
        val eventTimes = LongArray(treeSet.size)
        val iterator = treeSet.iterator()
        while (iterator.hasNext()) {
            eventTimes[index] = iterator.next()
            index++
        }
        extra = eventTimes
    }

    /**
     * Kind 11 starts as a GET request with no tags and an empty header builder. The other kinds
     * hold listener lists and a main-thread Handler.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                secondary = LinkedHashMap<Any?, Any?>()
                extra = "GET"
                tertiary = Headers.Builder()
            }
            else -> {
                primary = Any()
                secondary = androidx.fragment.app.n_2(26, this)
                tertiary = ArrayList<Any?>()
                quaternary = ArrayList<Any?>()
                extra = Handler(Looper.getMainLooper())
            }
        }
    }

    constructor(
        layout: ConstraintLayout?,
        primaryView: View?,
        extraView: View?,
        tertiaryView: View?,
        quaternaryView: View?,
        secondaryView: View?,
        kind: Int
    ) {
        this.kind = kind
        primary = primaryView
        extra = extraView
        tertiary = tertiaryView
        quaternary = quaternaryView
        secondary = secondaryView
    }

    constructor(
        primary: Any?,
        extra: Any?,
        tertiary: Any?,
        quaternary: Any?,
        secondary: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.primary = primary
        this.extra = extra
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.secondary = secondary
    }

    constructor(source: q2.a_2) {
        kind = 15
        tertiary = u9.j_2.A(source.a)
        quaternary = u9.j_2.A(source.b)
        primary = u9.j_2.A(source.c)
        extra = u9.j_2.A(source.d)
        secondary = u9.j_2.A(source.e)
    }

    override fun <T> setOf(anInterface: Class<T>): Set<T> {
        return setOf(Qualified.unqualified(anInterface))
    }

    /**
     * A null value removes the entry for cls. Otherwise cls.cast throws if the value is not an
     * instance of cls.
     */
    fun putDependency(cls: Class<*>, any: Any?) {
        if (any == null) {
            (this.secondary as LinkedHashMap<Any?, Any?>).remove(cls)
            return
        }
        if ((this.secondary as LinkedHashMap<Any?, Any?>).isEmpty()) {
            this.secondary = LinkedHashMap<Any?, Any?>()
        }
        (this.secondary as LinkedHashMap<Any?, Any?>).put(cls, cls.cast(any))
    }

    fun setUrl(url: String) {
        var str = url
        if (str.startsWith("ws:", ignoreCase = true)) {
            str = "http:" + str.substring(3)
        } else if (str.startsWith("wss:", ignoreCase = true)) {
            str = "https:" + str.substring(4)
        }
        primary = str.toHttpUrl()
    }

    /**
     * Returns -1 when the search index lands past the last event time.
     */
    override fun getNextEventTimeIndex(l: Long): Int {
        val eventTimes = extra as LongArray
        val index = Util.binarySearchCeil(eventTimes, l, false, false)
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    fun setHeader(name: String, value: String) {
        val headers = tertiary as Headers.Builder
        // Name and value are checked before the header set changes, so invalid input throws and
        // leaves it untouched.
        headers.set(name, value)
    }

    /**
     * For Publisher the delegate's object must still cast to that type, but the caller receives a
     * new RestrictedPublisher instead of it.
     */
    override fun <T> get(cls: Class<T>): T {
        if (!((primary as Set<*>).contains(Qualified.unqualified(cls)))) {
            throw DependencyException("Attempting to request an undeclared dependency $cls.")
        }
        val obj = (secondary as ComponentContainer).get(cls)
        if (cls != Publisher::class.java) {
            return obj
        }
        obj as Publisher
        return e6.s_2()
    }

    fun setHeaders(headers: Headers) {
        tertiary = headers.newBuilder()
    }

    override fun <T> get(key: Qualified<T>): T {
        if (!((primary as Set<*>).contains(key))) {
            throw DependencyException("Attempting to request an undeclared dependency $key.")
        }
        return (secondary as ComponentContainer).get(key)
    }

    override fun <T> setOf(key: Qualified<T>): Set<T> {
        if (!((quaternary as Set<*>).contains(key))) {
            throw DependencyException("Attempting to request an undeclared dependency Set<$key>.")
        }
        return (secondary as ComponentContainer).setOf(key)
    }

    override fun <T> setOfProvider(key: Qualified<T>): Provider<Set<T>> {
        if (!setProviders.contains(key)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<Set<$key>>.")
        }
        return (secondary as ComponentContainer).setOfProvider(key)
    }

    override fun getEventTime(i: Int): Long {
        return (extra as LongArray)[i]
    }

    override fun <T> getDeferred(key: Qualified<T>): Deferred<T> {
        if (!((tertiary as Set<*>).contains(key))) {
            throw DependencyException("Attempting to request an undeclared dependency Deferred<$key>.")
        }
        return (secondary as ComponentContainer).getDeferred(key)
    }

    /**
     * An empty method is rejected. POST, PUT, PATCH, PROPPATCH and REPORT require a body. A body
     * is accepted only when HttpMethod.permitsRequestBody allows it for the method. Fields are
     * assigned only after every check passes.
     */
    fun setMethod(method: String, body: RequestBody?) {
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }
        if (body == null) {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT") {
                throw IllegalArgumentException("method $method must have a request body.")
            }
        } else if (!HttpMethod.permitsRequestBody(method)) {
            throw IllegalArgumentException("method $method must not have a request body.")
        }
        extra = method
        quaternary = body
    }

    override fun <T> getProvider(key: Qualified<T>): Provider<T> {
        if (!((extra as Set<*>).contains(key))) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<$key>.")
        }
        return (secondary as ComponentContainer).getProvider(key)
    }

    override fun get(): Any {
        when (this.kind) {
            3 -> {
                val fromPrimary = (primary as S6.c_2).a as Z5.f_2
                val fromExtra = (extra as s9.a_2).get() as F6.e_2
                val fromTertiary = (tertiary as s9.a_2).get() as T6.j_2
                val fromQuaternary = (quaternary as s9.a_2).get() as P6.l_2
                val fromSecondary = (secondary as s9.a_2).get() as x9.i_2
                return P6.S_2(fromPrimary, fromExtra, fromTertiary, fromQuaternary, fromSecondary)
            }
            4 -> {
                val fromPrimary = (primary as s9.a_2).get() as x9.i_2
                val fromExtra = (extra as s9.a_2).get() as F6.e_2
                val fromTertiary = (tertiary as s9.a_2).get() as P6.b_2
                val fromQuaternary = (quaternary as s9.a_2).get() as T6.g
                val provider = secondary as s9.a_2
                // Uses the provider directly when it is already an R6.a_2 and wraps it only
                // otherwise, so it is never wrapped twice.
                val lazyValue: R6.a_2 = if (provider is R6.a_2) provider else S6.a_2(provider)
                return T6.e_2(fromPrimary, fromExtra, fromTertiary, fromQuaternary, lazyValue)
            }
            else -> {
                val executor = (primary as javax.inject.Provider<*>).get() as Executor
                val fromExtra = (extra as javax.inject.Provider<*>).get() as BackendRegistry
                val fromTertiary = (tertiary as javax.inject.Provider<*>).get() as WorkScheduler
                val fromQuaternary = (quaternary as javax.inject.Provider<*>).get() as EventStore
                val fromSecondary = (secondary as javax.inject.Provider<*>).get() as SynchronizationGuard
                return DefaultScheduler(executor, fromExtra, fromTertiary, fromQuaternary, fromSecondary)
            }
        }
    }

    /**
     * The producers run only on first access. After that, the view model cached in secondary is
     * returned.
     */
    override val value: Any?
        get() {
            var viewModel = secondary as ViewModel?
            if (viewModel == null) {
                val factory = (tertiary as () -> ViewModelProvider.Factory)()
                val store = (extra as () -> ViewModelStore)()
                val provider = ViewModelProvider(store, factory, (quaternary as () -> CreationExtras)())
                val cls = (primary as KClass<out ViewModel>).java
                viewModel = provider.get(cls)
                secondary = viewModel
            }
            return viewModel
        }

    override fun isInitialized(): Boolean = secondary != null

    override fun <T> getProvider(cls: Class<T>): Provider<T> {
        return getProvider(Qualified.unqualified(cls))
    }

    /**
     * Image cues come first, in the order the tree reports them. Text cues follow in the TreeMap's
     * key order. Each cue takes its position from the layout stored under its region key.
     */
    override fun getCues(time: Long): List<androidx.media3.common.text.Cue> {
        val root = primary as t1.c_2
        val tertiaryMap = tertiary as Map<Any?, Any?>
        val layoutMap = quaternary as HashMap<Any?, Any?>
        val imageMap = secondary as HashMap<Any?, Any?>
        val imageCues = ArrayList<Any?>()
        root.g(time, root.h, imageCues)
        val textCues = TreeMap<Any?, Any?>()
        root.i(time, false, root.h, textCues)
        root.h(time, tertiaryMap, layoutMap, root.h, textCues)
        val cues = ArrayList<Any?>()
        val size = imageCues.size
        var position = 0
        while (position < size) {
            val pair = imageCues[position] as Pair<*, *>
            position++
            val data = imageMap[pair.second] as String? ?: continue
            val bytes = Base64.decode(data, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val layout = layoutMap[pair.first] as t1.e_2
            cues.add(
                q0.b_2(
                    null, null, null, bitmap, layout.c, 0, layout.e, layout.b, 0, Int.MIN_VALUE,
                    -3.4028235E38f, layout.f, layout.g, false, -16777216, layout.j, 0.0f, 0
                )
            )
        }
        for ((key, entryValue) in textCues) {
            val layout = layoutMap[key] as t1.e_2
            val cueBuilder = entryValue as q0.a_2
            val builder = cueBuilder.a as SpannableStringBuilder
            // Removes the text covered by t1.a_2 spans before whitespace is normalised, so the
            // gaps they leave get collapsed too.
            for (span in builder.getSpans(0, builder.length, t1.a_2::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into a single space.
            var index = 0
            while (index < builder.length) {
                if (builder[index] == ' ') {
                    val start = index + 1
                    var end = start
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val count = end - start
                    if (count > 0) {
                        // Deletes count characters starting at index. All of them are spaces, so
                        // one space survives. For example, "a␣␣␣b" gives index 1 and count 2, so
                        // delete(1, 3) leaves "a␣b".
                        builder.delete(index, count + index)
                    }
                }
                index++
            }
            // After collapsing, at most one leading space remains, so removing a single character
            // is enough.
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            // Drop spaces that follow a line break.
            var lineIndex = 0
            while (lineIndex < builder.length - 1) {
                if (builder[lineIndex] == '\n') {
                    val next = lineIndex + 1
                    if (builder[next] == ' ') {
                        // Runs are already collapsed, so at most one space can follow the newline,
                        // and this removes exactly one character.
                        builder.delete(next, lineIndex + 2)
                    }
                }
                lineIndex++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Drop spaces that precede a line break.
            var spaceIndex = 0
            while (spaceIndex < builder.length - 1) {
                if (builder[spaceIndex] == ' ') {
                    val next = spaceIndex + 1
                    if (builder[next] == '\n') {
                        // Removes the single space before the newline. This relies on the collapse
                        // pass having run first.
                        builder.delete(spaceIndex, next)
                    }
                }
                spaceIndex++
            }
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            cueBuilder.e = layout.c
            cueBuilder.f = layout.d
            cueBuilder.g = layout.e
            cueBuilder.h = layout.b
            cueBuilder.l = layout.f
            cueBuilder.k = layout.i
            cueBuilder.j = layout.h
            cueBuilder.p = layout.j
            cues.add(cueBuilder.a())
        }
        return cues
    }

    override fun getEventTimeCount(): Int {
        return (extra as LongArray).size
    }

    fun addToExtraList(entry: Mapper<*, *>, cls: Class<*>) {
        (extra as ArrayList<Any?>).add(Pair(entry, cls))
    }

    fun addToQuaternaryList(entry: Keyer<*>, cls: Class<*>) {
        (quaternary as ArrayList<Any?>).add(Pair(entry, cls))
    }

    fun addHeader(name: String, value: String) {
        (tertiary as Headers.Builder).add(name, value)
    }

    /**
     * Fails if setUrl was never called. The tags are copied into an unmodifiable map, so later
     * putDependency calls do not change a request already built.
     */
    fun build(): Request {
        val url = primary as HttpUrl?
        if (url == null) {
            throw IllegalStateException("url == null")
        }
        val method = extra as String?
        val headers = (tertiary as Headers.Builder).build()
        val body = quaternary as RequestBody?
        val tags = secondary as LinkedHashMap<Class<*>, Any>
        val immutableTags: Map<Class<*>, Any> = if (tags.isEmpty()) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return Request(url, method!!, headers, body, immutableTags)
    }

    /**
     * An empty cache-control string clears the header instead of setting an empty value.
     */
    fun cacheControl(cacheControl: CacheControl) {
        val value = cacheControl.toString()
        if (value.length == 0) {
            (tertiary as Headers.Builder).removeAll("Cache-Control")
            return
        }
        setHeader("Cache-Control", value)
    }

    fun removeListener(listener: Listener?) {
        // Listener changes lock on the plain object created in the default branch of the kind
        // constructor.
        synchronized(primary!!) {
            (tertiary as ArrayList<Any?>).remove(listener)
        }
    }

    fun peekQueue(): String? {
        synchronized(quaternary as ArrayDeque<*>) {
            return (quaternary as ArrayDeque<*>).peek() as String?
        }
    }

    override fun <T> getDeferred(cls: Class<T>): Deferred<T> {
        return getDeferred(Qualified.unqualified(cls))
    }

    /**
     * The sound preference and the AudioManager are looked up once and cached. Sound plays only
     * while the ringer mode is 2, RINGER_MODE_NORMAL.
     */
    fun playSound(context: Context, useFirstSound: Boolean) {
        if (secondary as Boolean? == null) {
            secondary = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_message_sounds", true)
        }
        if (secondary as Boolean? == true) {
            if (quaternary as AudioManager? == null) {
                quaternary = context.getSystemService("audio") as AudioManager?
            }
            val audioManager = quaternary as AudioManager?
            if (audioManager != null && audioManager.ringerMode == 2) {
                val soundPool = primary as SoundPool?
                if (soundPool == null) {
                    // Usage 5 is USAGE_NOTIFICATION and content type 4 is
                    // CONTENT_TYPE_SONIFICATION.
                    val attributes = AudioAttributes.Builder()
                        .setUsage(5)
                        .setContentType(4)
                        .build()
                    val pool: SoundPool? = SoundPool.Builder()
                        .setMaxStreams(2)
                        .setAudioAttributes(attributes)
                        .build()
                    primary = pool
                    extra = pool?.load(context, 2131886129, 1)
                    val secondPool = primary as SoundPool?
                    tertiary = secondPool?.load(context, 2131886130, 1)
                    val thirdPool = primary as SoundPool?
                    if (thirdPool != null) {
                        // SoundPool loads asynchronously, so on the first call playback is left to
                        // the load-complete listener rather than started here.
                        thirdPool.setOnLoadCompleteListener { _, sampleId, status ->
                            if (status == 0 && sampleId == (if (useFirstSound) extra else tertiary) as Int?) playSound(context, useFirstSound)
                        }
                        return
                    }
                } else {
                    if (useFirstSound) {
                        // The first sound plays at 0.35 volume and the second at 0.7.
                        soundPool.play((extra as Int?) ?: 0, 0.35f, 0.35f, 1, 0, 1.0f)
                        return
                    }
                    soundPool.play((tertiary as Int?) ?: 0, 0.7f, 0.7f, 1, 0, 1.0f)
                }
            }
        }
    }

    fun queryImageIntents(packageManager: PackageManager, action: String): ArrayList<Intent> {
        val intentList = ArrayList<Intent>()
        // GET_CONTENT intents carry no URI. Other actions target the external image collection.
        val intent: Intent = if (action == "android.intent.action.GET_CONTENT") {
            Intent(action)
        } else {
            Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        intent.setType("image/*")
        // On API 33 and above the ResolveInfoFlags overload is used. Older levels take the int
        // flags form.
        val resolveInfo: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
        } else {
            packageManager.queryIntentActivities(intent, 0)
        }
        for (info in resolveInfo) {
            // Each resolved activity gets its own explicit copy of the intent, bound to that
            // package and component.
            val component = Intent(intent)
            val activityInfo = info.activityInfo
            component.setComponent(ComponentName(activityInfo.packageName, activityInfo.name))
            component.setPackage(info.activityInfo.packageName)
            intentList.add(component)
        }
        // Move intents of the preferred gallery apps to the front, in list order.
        val intentArrayList = ArrayList<Intent>()
        for (packageName in tertiary as List<String>) {
            val match = intentList.firstOrNull { it.getPackage() == packageName }
            if (match != null) {
                intentList.remove(match)
                intentArrayList.add(match)
            }
        }
        // Example: resolved [A, P2, B, P1] with preferred order [P1, P2] gives [P1, P2, A, B].
        // Only the first intent per preferred package is moved.
        intentList.addAll(0, intentArrayList)
        return intentList
    }

    fun removeFromQueue(element: Any?): Boolean {
        synchronized(quaternary as ArrayDeque<*>) {
            val removed = (quaternary as ArrayDeque<Any?>).remove(element)
            // A change is handed to the executor only when something was actually removed. The
            // deque lock is still held while it is scheduled.
            if (removed) {
                (secondary as ScheduledThreadPoolExecutor).execute(Runnable {
                    // Writes the queue back as one string, each item followed by the separator.
                    synchronized(quaternary as ArrayDeque<*>) {
                        val serialized = (quaternary as ArrayDeque<*>).joinToString("") { it.toString() + tertiary as String }
                        (primary as SharedPreferences).edit().putString(extra as String, serialized).commit()
                    }
                })
            }
            return removed
        }
    }

    companion object {
        @JvmField
        var instance: ComponentHolder? = null

        @JvmStatic
        fun restoreQueue(
            preferences: SharedPreferences?,
            executor: ScheduledThreadPoolExecutor?
        ): ComponentHolder {
            val queue = ComponentHolder(preferences, executor)
            synchronized(queue.quaternary as ArrayDeque<*>) {
                (queue.quaternary as ArrayDeque<String>).clear()
                val queueString = (queue.primary as SharedPreferences).getString(
                    queue.extra as String?,
                    ""
                )
                // A stored string with no separator returns an empty queue, even when the string
                // itself is not empty.
                if (TextUtils.isEmpty(queueString) ||
                    !queueString!!.contains(queue.tertiary as String)
                ) {
                    return queue
                }
                // The separator is applied as a regular expression. Empty items between separators
                // are skipped below.
                val queueArray = queueString!!.split((queue.tertiary as String).toRegex())
                if (queueArray.isEmpty()) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }
                for (item in queueArray) {
                    if (!TextUtils.isEmpty(item)) {
                        (queue.quaternary as ArrayDeque<String>).add(item)
                    }
                }
            }
            return queue
        }

        @JvmStatic
        fun bindLayout(inflater: LayoutInflater, parent: ViewGroup?): ComponentHolder {
            val view = inflater.inflate(2131558574, parent, false)
            // missingId is updated before each lookup, so the exception names the first required
            // view that is absent.
            var missingId = 2131362058
            val imageView = ViewBindings.findChildViewById<View>(view, 2131362058) as AppCompatImageView?
            if (imageView != null) {
                missingId = 2131362116
                val textView = ViewBindings.findChildViewById<View>(view, 2131362116) as MaterialTextView?
                if (textView != null) {
                    missingId = 2131362618
                    val textView2 = ViewBindings.findChildViewById<View>(view, 2131362618) as MaterialTextView?
                    if (textView2 != null) {
                        missingId = 2131362818
                        val textView3 = ViewBindings.findChildViewById<View>(view, 2131362818) as MaterialTextView?
                        if (textView3 != null) {
                            return ComponentHolder(
                                view as ConstraintLayout,
                                imageView,
                                textView,
                                textView2,
                                textView3,
                                21
                            )
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
