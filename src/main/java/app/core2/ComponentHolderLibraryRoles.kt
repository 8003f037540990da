/*
 * Packs several unrelated roles into one class, chosen by the constructor that sets kind, with the
 * five Any? slots holding a different meaning for each role. Kind 11 collects a URL, method,
 * headers, body and tags and turns them into a request in build(). Kind 12 wraps a dependency
 * source and lets a key through only if it was declared for that access form. Kind 16 holds sorted
 * event times and builds the cues shown at a given time. Kind 2 keeps a string queue in
 * SharedPreferences under a deque lock, and kind 9 lists image-picking activities with preferred
 * galleries first.
 */
package app.core2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import com.canhub.cropper.CropImageActivity
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * The library roles that R8 merged into ComponentHolder (moved here from it, unchanged): media3's
 * TTML subtitle (kind 16), Firebase's restricted component container (kind 12) and messaging topic
 * queue (kind 2), firebase-sessions providers (kinds 3/4), CanHub's image chooser (kind 9), a
 * view-model lazy (kind 10), WorkManager's constraint trackers (kind 13), OkHttp's request builder
 * (kind 11) and listener lists. They read those libraries' private members; they can't compile
 * against the real libraries and no app code builds them.
 */
@Suppress("UNCHECKED_CAST")
class ComponentHolderLibraryRoles : javax.inject.Provider<Any>, Lazy<Any?>, com.google.firebase.components.ComponentContainer, androidx.media3.extractor.text.Subtitle, n1.d {

    // Selects which of the merged behaviours this instance provides.
    val kind: Int

    /**
     * Slot meaning depends on kind. For kind 11 it is primary=url, extra=method, tertiary=headers,
     * quaternary=body, secondary=tags. For kind 2 it is primary=preferences, extra=prefs key,
     * tertiary=separator, quaternary=deque, secondary=executor. Casting a slot under the wrong
     * kind throws ClassCastException.
     */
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

    /**
     * Sets kind 11 but fills no slot. So build() throws "url == null", and the header and tag
     * methods fail on null, unless the slots are filled some other way.
     */
    constructor(flag: Boolean) {
        kind = 11
    }

    /**
     * Prefer restoreQueue, which also loads the saved items into the deque.
     */
    constructor(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) {
        kind = 2
        this.quaternary = ArrayDeque<String>()
        this.primary = preferences
        this.extra = "topic_operation_queue"
        this.tertiary = ","
        secondary = executor
    }

    /**
     * The tertiary list is the order that queryImageIntents moves matching apps to the front in.
     */
    constructor(activity: CropImageActivity, callback: l2.l_2) {
        kind = 9
        primary = callback
        extra = activity.getString(2131952183)
        tertiary = listOf(
            "com.google.android.apps.photos",
            "com.google.android.apps.photosgo",
            "com.sec.android.gallery3d",
            "com.oneplus.gallery",
            "com.miui.gallery"
        )
        secondary = activity.t(
            androidx.fragment.app.P_2(3),
            A0.C_2(29, this)
        ) as c.g
    }

    /**
     * Every tracker is built from the application context, not from the passed context, so none
     * holds on to an activity. Only the fourth tracker's type depends on the SDK level (24 and up
     * or below).
     */
    constructor(context: Context, taskExecutor: l2.n_2) {
        kind = 13
        val applicationContext = context.applicationContext
        val firstTracker = j2.a_2(applicationContext, taskExecutor, 0)
        val applicationContext1 = context.applicationContext
        val secondTracker = j2.a_2(applicationContext1, taskExecutor, 1)
        val applicationContext2 = context.applicationContext
        j2.i_2.a
        val sdkTracker: j2.f_2 = if (Build.VERSION.SDK_INT >= 24) {
            j2.h_2(applicationContext2, taskExecutor)
        } else {
            j2.j_2(applicationContext2, taskExecutor)
        }
        val applicationContext3 = context.applicationContext
        val thirdTracker = j2.a_2(applicationContext3, taskExecutor, 2)
        primary = context
        extra = firstTracker
        tertiary = secondTracker
        quaternary = sdkTracker
        secondary = thirdTracker
    }

    constructor(
        viewModelClass: H9.f_2,
        storeProducer: G9.a_2,
        factoryProducer: G9.a_2,
        extrasProducer: G9.a_2
    ) {
        kind = 10
        primary = viewModelClass
        extra = storeProducer
        tertiary = factoryProducer
        quaternary = extrasProducer
    }

    /**
     * Sorts each declared dependency by its c and b fields. c==0 goes to quaternary if b==2 and to
     * primary otherwise. c==2 goes to tertiary. Any other c goes to extra unless b==2. The checks
     * in b/c, d, f and g then read primary, quaternary, tertiary and extra in that order.
     */
    constructor(manager: e6.c_2, i: e6.d) {
        kind = 12
        val hashSet = HashSet<Any?>()
        val hashSet2 = HashSet<Any?>()
        val hashSet3 = HashSet<Any?>()
        val hashSet4 = HashSet<Any?>()
        val hashSet5 = HashSet<Any?>()
        val set = manager.c as Set<e6.j_2>
        val properties = manager.g
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            val i = iterator.next()
            val elem = i.c
            val searchFile = i.b
            val elemString = elem == 0
            val b = i.a
            if (elemString) {
                if (searchFile == 2) {
                    hashSet4.add(b)
                } else {
                    hashSet.add(b)
                }
            } else if (elem == 2) {
                hashSet3.add(b)
            } else {
                if (searchFile == 2) {
                    hashSet5.add(b)
                } else {
                    hashSet2.add(b)
                }
            }
        }
        // A non-empty manager.g also declares the B6.b_2 key, so b(B6.b_2) passes the check and
        // returns e6.s_2() there.
        if (!properties.isEmpty()) {
            hashSet.add(e6.r_2.a(B6.b_2::class.java))
        }
        primary = Collections.unmodifiableSet(hashSet)
        extra = Collections.unmodifiableSet(hashSet2)
        tertiary = Collections.unmodifiableSet(hashSet3)
        quaternary = Collections.unmodifiableSet(hashSet4)
        Collections.unmodifiableSet(hashSet5)
        secondary = i
    }

    constructor(
        root: t1.c_2,
        tertiaryMap: HashMap<Any?, Any?>,
        layoutMap: HashMap<Any?, Any?>,
        imageMap: HashMap<Any?, Any?>
    ) {
        // tertiaryMap is wrapped read-only. layoutMap and imageMap are stored as they are, so
        // later changes by the caller show up in i().
        kind = 16
        primary = root
        quaternary = layoutMap
        secondary = imageMap
        tertiary = Collections.unmodifiableMap(tertiaryMap)
        // The TreeSet sorts and dedups the times, so the array ends up ascending with no repeats.
        // For example, 3000, 1000, 3000 gives [1000, 3000], and j() is 2.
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
     * Kind 11 starts as a GET with no tags and an empty header holder. Every other kind gets a
     * lock object in primary, two empty lists and a main-thread Handler. removeListener
     * synchronizes on that lock object.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                secondary = LinkedHashMap<Any?, Any?>()
                extra = "GET"
                tertiary = U2.i_2(21)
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

    constructor(source: q2.a_2) {
        kind = 15
        tertiary = u9.j_2.A(source.a)
        quaternary = u9.j_2.A(source.b)
        primary = u9.j_2.A(source.c)
        extra = u9.j_2.A(source.d)
        secondary = u9.j_2.A(source.e)
    }

    /**
     * Same declaration check as d(), with the key made from the class.
     */
    fun getDependencySet(c: Class<*>): Set<*> {
        return d(e6.r_2.a(c))
    }

    /**
     * A null value removes the class's tag. Any other value goes through cls.cast, which throws
     * ClassCastException if the value is not of cls.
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
        val builder = ca.v_2()
        builder.c(null, str)
        primary = builder.a()
    }

    /**
     * Gives -1 when the helper's index falls past the end. With three event times, an index of 3
     * yields -1.
     */
    override fun a(l: Long): Int {
        val eventTimes = extra as LongArray
        val index = r0.z_2.a(eventTimes, l, false)
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    /**
     * cacheControl relies on this for a non-empty value.
     */
    fun setHeader(name: String, value: String) {
        val headers = tertiary as U2.i_2
        W4.x4_2.a(name)
        W4.x4_2.b(value, name)
        headers.P(name)
        headers.w(name, value)
    }

    /**
     * The dependency must be declared in primary, or K3.f_2 is thrown. Only for the B6.b_2 class
     * is the looked-up object cast and then replaced by e6.s_2().
     */
    override fun b(cls: Class<*>): Any? {
        if (!((primary as Set<*>).contains(e6.r_2.a(cls)))) {
            throw K3.f_2("Attempting to request an undeclared dependency $cls.", 0)
        }
        val obj = (secondary as e6.d).b(cls)
        if (cls != B6.b_2::class.java) {
            return obj
        }
        obj as B6.b_2
        return e6.s_2()
    }

    /**
     * Replaces the whole header holder with headers.c(), so headers added earlier are lost.
     */
    fun setHeaders(headers: ca.u_2) {
        tertiary = headers.c()
    }

    override fun c(key: e6.r_2): Any? {
        if (!((primary as Set<*>).contains(key))) {
            throw K3.f_2("Attempting to request an undeclared dependency $key.", 0)
        }
        return (secondary as e6.d).c(key)
    }

    override fun d(key: e6.r_2): Set<*> {
        if (!((quaternary as Set<*>).contains(key))) {
            throw K3.f_2("Attempting to request an undeclared dependency Set<$key>.", 0)
        }
        return (secondary as e6.d).d(key)
    }

    override fun e(i: Int): Long {
        return (extra as LongArray)[i]
    }

    override fun f(key: e6.r_2): e6.p_2 {
        if (!((tertiary as Set<*>).contains(key))) {
            throw K3.f_2("Attempting to request an undeclared dependency Deferred<$key>.", 0)
        }
        return (secondary as e6.d).f(key)
    }

    /**
     * An empty method throws. POST, PUT, PATCH, PROPPATCH and REPORT need a body. A body is
     * accepted only when W4.R5_2.a(method) is true. Method and body are stored only after the
     * checks pass.
     */
    fun setMethod(method: String, body: ca.G_2?) {
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }
        if (body == null) {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT") {
                throw IllegalArgumentException("method $method must have a request body.")
            }
        } else if (!W4.R5_2.a(method)) {
            throw IllegalArgumentException("method $method must not have a request body.")
        }
        extra = method
        quaternary = body
    }

    /**
     * Provider lookups check extra, the set the kind-12 constructor filled for c other than 0 and
     * 2 with b not 2.
     */
    override fun g(key: e6.r_2): E6.b_2 {
        if (!((extra as Set<*>).contains(key))) {
            throw K3.f_2("Attempting to request an undeclared dependency Provider<$key>.", 0)
        }
        return (secondary as e6.d).g(key)
    }

    /**
     * Kinds 3 and 4 have branches of their own. Every other kind, kind 11 and 16 included, falls
     * into the last branch and needs providers in all five slots.
     */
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
                // A secondary that is already an R6.a_2 is passed on as it is; otherwise it is
                // wrapped in S6.a_2.
                val lazyValue: R6.a_2 = if (provider is R6.a_2) provider else S6.a_2(provider)
                return T6.e_2(fromPrimary, fromExtra, fromTertiary, fromQuaternary, lazyValue)
            }
            else -> {
                val executor = (primary as s9.a_2).get() as Executor
                val fromExtra = (extra as s9.a_2).get() as i4.e_2
                val fromTertiary = (tertiary as androidx.lifecycle.Y_2).get() as n4.c_2
                val fromQuaternary = (quaternary as s9.a_2).get() as o4.d
                val fromSecondary = (secondary as s9.a_2).get() as p4.c_2
                return m4.a_2(executor, fromExtra, fromTertiary, fromQuaternary, fromSecondary)
            }
        }
    }

    /**
     * Built on the first call and cached in secondary, so later calls return the same view model
     * without running the producers again.
     */
    override fun getValue(): Any? {
        var viewModel = secondary as androidx.lifecycle.Z_2?
        if (viewModel == null) {
            val factory = (tertiary as G9.a_2).a() as androidx.lifecycle.c0_2
            val store = (extra as G9.a_2).a() as androidx.lifecycle.e0_2
            val provider = androidx.lifecycle.Y_2(store, factory, (quaternary as G9.a_2).a() as l0.b_2)
            val cls = (primary as H9.f_2).a()
            viewModel = provider.o(cls) as androidx.lifecycle.Z_2
            secondary = viewModel
        }
        return viewModel
    }

    override fun h(cls: Class<*>): E6.b_2 {
        return g(e6.r_2.a(cls))
    }

    /**
     * Builds the cues for time in two passes. Image cues come first, then text cues in the
     * TreeMap's key order.
     */
    override fun i(time: Long): List<*> {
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
            // An image whose key has no entry in imageMap is skipped.
            position++
            val data = imageMap[pair.second] as String? ?: continue
            // Flag 0 is Base64.DEFAULT.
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
            // Deletes the text under each t1.a_2 span, not only the span marker.
            for (span in builder.getSpans(0, builder.length, t1.a_2::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into a single space.
            var index = 0
            while (index < builder.length) {
                if (builder[index] == ' ') {
                    // For example, "a   b" becomes "a b". The spaces after the first one are
                    // deleted, and the index then moves past that single kept space.
                    val start = index + 1
                    var end = start
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val count = end - start
                    if (count > 0) {
                        builder.delete(index, count + index)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            // Drop spaces that follow a line break.
            var lineIndex = 0
            // The loop stops one short of the end because it reads the character after index. A
            // lone trailing space is handled by the check after the loop.
            while (lineIndex < builder.length - 1) {
                if (builder[lineIndex] == '\n') {
                    val next = lineIndex + 1
                    if (builder[next] == ' ') {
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
            // Each match deletes one space. For example, "a b \n c" has already become "a b \nc"
            // and now becomes "a b\nc".
            while (spaceIndex < builder.length - 1) {
                if (builder[spaceIndex] == ' ') {
                    val next = spaceIndex + 1
                    if (builder[next] == '\n') {
                        builder.delete(spaceIndex, next)
                    }
                }
                spaceIndex++
            }
            // Only one trailing line break is removed.
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // The layout's position, anchor, size and the other fields are copied onto the cue
            // only after the text is cleaned.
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

    override fun j(): Int {
        return (extra as LongArray).size
    }

    fun addToExtraList(entry: u2.f_2, cls: Class<*>) {
        (extra as ArrayList<Any?>).add(t9.f_2(entry, cls))
    }

    fun addToQuaternaryList(entry: x2.a_2, cls: Class<*>) {
        (quaternary as ArrayList<Any?>).add(t9.f_2(entry, cls))
    }

    fun addHeader(name: String, value: String) {
        (tertiary as U2.i_2).r(name, value)
    }

    /**
     * The url must be set first, by setUrl. The tags are copied into a new map, so tags put after
     * build() do not change the request already built.
     */
    fun build(): B4.f_2 {
        val url = primary as ca.w_2?
        if (url == null) {
            throw IllegalStateException("url == null")
        }
        val method = extra as String?
        val headers = (tertiary as U2.i_2).z()
        val body = quaternary as ca.G_2?
        val tags = secondary as LinkedHashMap<Any?, Any?>
        da.b_2.a
        val immutableTags: Map<Any?, Any?> = if (tags.isEmpty()) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return B4.f_2(url, method, headers, body, immutableTags)
    }

    /**
     * An empty string removes the Cache-Control header rather than setting it empty.
     */
    fun cacheControl(cacheControl: ca.i_2) {
        val value = cacheControl.toString()
        if (value.length == 0) {
            (tertiary as U2.i_2).P("Cache-Control")
            return
        }
        setHeader("Cache-Control", value)
    }

    /**
     * Takes the same lock as the other users of this list. primary!! throws if the slot is null,
     * which only the non-11 kind constructor avoids.
     */
    fun removeListener(listener: Listener?) {
        synchronized(primary!!) {
            (tertiary as ArrayList<Any?>).remove(listener)
        }
    }

    /**
     * Returns null when the queue is empty, without removing anything.
     */
    fun peekQueue(): String? {
        synchronized(quaternary as ArrayDeque<*>) {
            return (quaternary as ArrayDeque<*>).peek() as String?
        }
    }

    fun getLazyByClass(cls: Class<*>): e6.p_2 {
        return f(e6.r_2.a(cls))
    }

    /**
     * GET_CONTENT gets a bare intent, and any other action is aimed at external images. Each
     * resolved activity gets its own copy of the intent, bound to its package and class. API 33
     * and up uses the ResolveInfoFlags overload.
     */
    fun queryImageIntents(packageManager: PackageManager, action: String): ArrayList<Intent> {
        val intentList = ArrayList<Intent>()
        val intent: Intent = if (action == "android.intent.action.GET_CONTENT") {
            Intent(action)
        } else {
            Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        intent.setType("image/*")
        val resolveInfo: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
        } else {
            packageManager.queryIntentActivities(intent, 0)
        }
        for (info in resolveInfo) {
            val component = Intent(intent)
            val activityInfo = info.activityInfo
            component.setComponent(ComponentName(activityInfo.packageName, activityInfo.name))
            component.setPackage(info.activityInfo.packageName)
            intentList.add(component)
        }
        // Move intents of the preferred gallery apps to the front, in list order.
        val intentArrayList = ArrayList<Intent>()
        // Only the first match for each package is moved. For example, [A, miui, photos] becomes
        // [photos, miui, A].
        for (packageName in tertiary as List<String>) {
            val match = intentList.firstOrNull { it.getPackage() == packageName }
            if (match != null) {
                intentList.remove(match)
                intentArrayList.add(match)
            }
        }
        intentList.addAll(0, intentArrayList)
        return intentList
    }

    /**
     * A task is submitted to the executor only when an element was really removed, and this
     * happens while the deque lock is held.
     */
    fun removeFromQueue(element: Any?): Boolean {
        synchronized(quaternary as ArrayDeque<*>) {
            val removed = (quaternary as ArrayDeque<Any?>).remove(element)
            if (removed) {
                (secondary as ScheduledThreadPoolExecutor).execute(A0.D_2(18, this))
            }
            return removed
        }
    }

    companion object {
        @JvmField
        var instance: ComponentHolderLibraryRoles? = null

        /**
         * Rebuilds the deque from the string saved under the prefs key (extra), splitting on the
         * separator (tertiary).
         */
        @JvmStatic
        fun restoreQueue(
            preferences: SharedPreferences?,
            executor: ScheduledThreadPoolExecutor?
        ): ComponentHolderLibraryRoles {
            val queue = ComponentHolderLibraryRoles(preferences, executor)
            synchronized(queue.quaternary as ArrayDeque<*>) {
                (queue.quaternary as ArrayDeque<String>).clear()
                val queueString = (queue.primary as SharedPreferences).getString(
                    queue.extra as String?,
                    ""
                )
                // A saved string without the separator yields an empty queue. So a lone "a" is not
                // restored, while "a," is.
                if (TextUtils.isEmpty(queueString) ||
                    !queueString!!.contains(queue.tertiary as String)
                ) {
                    return queue
                }
                // Kotlin's split keeps trailing empties. For example, "a,b," gives "a", "b", "",
                // and the empty item is skipped below.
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
    }
}
