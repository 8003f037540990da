/*
 * Gathers many unrelated callback roles into one class, DelegatingHandler, whose only state is the
 * untyped delegate field. Every method casts delegate to the type its own role needs, so an
 * instance serves only the methods that match the object it was built with or later given. Calling
 * any other method fails on that cast. Instances come from three places: the delegate constructor,
 * the kind constructor (which creates a fresh collection or cache), or the empty constructor
 * followed by an assignment. The companion keeps one shared instance wrapping SignInStorage, built
 * lazily under a lock.
 */
package app.bridge

import accessibility.ViewCommand
import analytics.EventReceiver
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.S_2
import androidx.lifecycle.lifecycleScope
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import avatar.AvatarFallbackTask
import avatar.AvatarLoaderTask
import avatar.AvatarLookupTask
import avatar.AvatarRequest
import bitmaps.BitmapPool
import breadcrumbs.BreadcrumbSource
import cache.SizedCache
import collage.CollageLayout
import collage.CollageTile
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.jalriren.chat.dating.massenger.view.MainActivity
import compat.ActivityDelegate
import concurrent.TaskCallback
import concurrent.TaskHolder
import coordinator.ChildParams
import crashlytics.BreadcrumbHandler
import crashlytics.LogTask
import engine.EngineCore
import executors.ExecutorCompat
import fonts.ProviderQuery
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import jobs.JobRunner
import jobs.ScheduledAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import measurement.ConfigFlags
import measurement.ConsentParser
import measurement.ConsentState
import measurement.EventLogger
import measurement.EventSink
import measurement.MeasurementService
import menu.MenuCallback
import menu.OptionsMenu
import net.ConnectionRoute
import org.json.JSONException
import org.json.JSONObject
import packet.SocketPacket
import pager.PageAccessibility
import profile.InstallCallback
import recycler.BoundsCallback
import recycler.ChildLayout
import recycler.ChildLayoutParams
import recycler.DiffLists
import recycler.ItemComparator
import recycler.ListDiffer
import registry.Registry
import result.ResultCallback
import search.SearchTask
import socket.Transport
import tasks.CompletionListener
import tasks.TaskResult
import ui.ViewTask
import viewcompat.InsetsListener
import viewcompat.InsetsState
import widget.QueryTextListener

/**
 * DelegatingHandler's R8-merged library roles (moved here unchanged from DelegatingHandler.kt, as a nested class
 * under the bag's name); the app's avatar collage role stays in DelegatingHandler, the drawer search role is
 * search/DrawerSearchListener.
 */
object DelegatingHandlerLibraryRoles {
/**
 * Implements every listed interface at once, but the runtime type of delegate alone decides which
 * methods actually work, not the interface a caller sees the instance through.
 */
class DelegatingHandler : InsetsListener, QueryTextListener, InstallCallback, BoundsCallback, ProviderQuery,
    TaskCallback, BitmapPool, ResultCallback, ViewCommand, CompletionListener, EventSink, MenuCallback,
    EventReceiver, BreadcrumbSource {

    // Wrapped object; its type depends on the role this instance plays
    @JvmField
    var delegate: Any? = null

    /**
     * Wraps an existing object, so the caller picks the role by what it passes. For example, a
     * ChildLayout serves the layout callbacks and a MainActivity serves the search callbacks.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Builds a fresh container by code: 10 a copy-on-write list, 12 a SizedCache of size 4, 14 a
     * set comparing elements by identity, 26 an insertion-ordered set (the type removeRoute casts
     * to), and 27 a new TaskResult. Any other code, unknown ones included, gets a Registry(19).
     * Kinds 14 and 26 both satisfy the MutableSet cast in get and recycleBitmap.
     */
    constructor(kind: Int) {
        delegate = when (kind) {
            10 -> CopyOnWriteArrayList<Any?>()
            12 -> SizedCache(4)
            14 -> Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
            26 -> LinkedHashSet<Any?>()
            27 -> TaskResult()
            else -> Registry(19)
        }
    }

    /**
     * Leaves delegate null. createInstance uses this and assigns the storage right after. Until
     * something is assigned, the methods that accept a null delegate (query, close, hideKeyboard,
     * requestFocusOnRoot, onEvent) return null or do nothing.
     */
    constructor()

    /**
     * The start edge of the content area is the layout's left padding.
     */
    override fun getParentStart(): Int {
        return (delegate as ChildLayout).getPaddingLeft()
    }

    /**
     * Pages are the layout's children in order; an out-of-range index goes straight to getChildAt.
     */
    override fun getPage(index: Int): View {
        val layout: ChildLayout = delegate as ChildLayout
        return layout.getChildAt(index)
    }

    /**
     * The target index comes from the view argument, but the move is applied to
     * accessibility.pager. With currentItem 3 it asks for page 2; at page 0 it passes -1
     * unchanged. The move runs only when pager.N is true, yet the method returns true either way.
     */
    override fun movePreviousPage(view: View): Boolean {
        val viewPager2: ViewPager2 = view as ViewPager2
        val accessibility: PageAccessibility = delegate as PageAccessibility
        val previousItem = viewPager2.currentItem - 1
        val pager: ViewPager2 = accessibility.pager as ViewPager2
        if (pager.N) {
            pager.c(previousItem, true)
        }
        return true
    }

    /**
     * Runs the query with the fixed selection "query = ?" and no sort order. A null client or a
     * RemoteException yields null, so callers must handle a null cursor and close any cursor they
     * do get.
     */
    override fun query(uri: Uri, projection: Array<String>, selectionArgs: Array<String>): Cursor? {
        val client: ContentProviderClient? = delegate as ContentProviderClient?
        if (client == null) {
            return null
        }
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Checks AutoCloseable first, then ExecutorService, and calls release() only otherwise, so
     * exactly one shutdown path runs per call. A null client is a no-op.
     */
    override fun close() {
        val client: ContentProviderClient? = delegate as ContentProviderClient?
        if (client != null) {
            if (client is AutoCloseable) {
                client.close()
                return
            }
            if (client is ExecutorService) {
                ExecutorCompat.shutdownAndAwait(client)
                return
            }
            client.release()
        }
    }

    /**
     * Work happens only when the insets differ from those stored in J, so repeated identical
     * dispatches skip the requestLayout. The layout skips drawing when there is no top inset and
     * no background, since it then has nothing to paint. The same insets object is returned
     * unchanged.
     */
    override fun onApplyInsets(view: View, insets: InsetsState): InsetsState {
        val impl = insets.impl
        val layout = delegate as CoordinatorLayout
        if (!Objects.equals(layout.J, insets)) {
            layout.J = insets
            val hasTopInset = insets.getTopInset() > 0
            layout.K = hasTopInset
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as ChildParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    /**
     * Outer left edge of a child: its left, minus the decoration inset, minus the left margin.
     * Left 40, decoration 8 and margin 12 give 20.
     */
    override fun getLeftInset(view: View): Int {
        val layoutParams = view.layoutParams as ChildLayoutParams
        return view.left - (view.layoutParams as ChildLayoutParams).decorInsets.left - layoutParams.leftMargin
    }

    /**
     * Mirror of getLeftInset, measured outward: right 100, decoration 4 and margin 6 give 110.
     */
    override fun getRightInset(view: View): Int {
        val layoutParams = view.layoutParams as ChildLayoutParams
        return view.right + (view.layoutParams as ChildLayoutParams).decorInsets.right + layoutParams.rightMargin
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(size: Int): Any {
        // Allocates a bitmap one pixel wide and ceil(size / 2) high. RGB_565 takes two bytes per
        // pixel, so size 7 gives height 4 and 8 bytes, never fewer than requested. Each bitmap is
        // recorded in the delegate set so recycleBitmap can remove it later.
        val bitmap: Bitmap = Bitmap.createBitmap(1, Math.ceil(size / 2.0).toInt(), Bitmap.Config.RGB_565)
        (delegate as MutableSet<Any?>).add(bitmap)
        return bitmap
    }

    @Suppress("UNCHECKED_CAST")
    override fun recycleBitmap(value: Any?) {
        // Removes the bitmap from the set before recycling it; after this call its pixels can no
        // longer be used. A value that is not a Bitmap throws on the cast.
        val bitmap: Bitmap = value as Bitmap
        (delegate as MutableSet<Any?>).remove(bitmap)
        bitmap.recycle()
    }

    /**
     * Reads the old list as a List but the new one as an ArrayList. Two non-null items go to the
     * configured comparator, and two nulls count as the same item. A null paired with a non-null
     * item throws AssertionError.
     */
    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val lists: DiffLists = delegate as DiffLists
        val oldItem = (lists.oldItems as List<*>)[oldPosition]
        val newItem = (lists.newItems as ArrayList<*>)[newPosition]
        val areItemsTheSame = if (oldItem != null && newItem != null) {
            ((lists.differ as ListDiffer).config.itemCallback as ItemComparator).areItemsTheSame(oldItem, newItem)
        } else if (oldItem == null && newItem == null) {
            true
        } else {
            throw AssertionError()
        }
        return areItemsTheSame
    }

    /**
     * Unlike areItemsTheSame, a null paired with a non-null item returns false instead of
     * throwing. Two nulls count as equal.
     */
    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val lists: DiffLists = delegate as DiffLists
        val oldItem = (lists.oldItems as List<*>)[oldPosition]
        val newItem = (lists.newItems as ArrayList<*>)[newPosition]
        return if (oldItem != null && newItem != null) {
            ((lists.differ as ListDiffer).config.itemCallback as ItemComparator).areContentsTheSame(oldItem, newItem)
        } else oldItem == null && newItem == null
    }

    /**
     * Either side being null throws AssertionError. Otherwise the comparator's payload is
     * returned, and that payload may itself be null.
     */
    fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val lists: DiffLists = delegate as DiffLists
        val oldItem = (lists.oldItems as List<*>)[oldPosition]
        val newItem = (lists.newItems as ArrayList<*>)[newPosition]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        return ((lists.differ as ListDiffer).config.itemCallback as ItemComparator).getChangePayload(oldItem, newItem)
    }

    /**
     * Size of the new list, read through the same ArrayList cast the comparisons use.
     */
    fun getPendingCount(): Int {
        return ((delegate as DiffLists).newItems as ArrayList<*>).size
    }

    /**
     * Size of the old list.
     */
    fun getKeyCount(): Int {
        return ((delegate as DiffLists).oldItems as List<*>).size
    }

    /**
     * Forwards the open to the window callback with feature id 108 when a callback is set. Reports
     * the menu as handled even when no callback exists.
     */
    override fun onMenuOpened(menu: OptionsMenu): Boolean {
        val callback = (delegate as ActivityDelegate).window.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * Closes the menu through the activity delegate, whatever allMenusAreClosing says.
     */
    override fun setMenuVisibility(menu: OptionsMenu, allMenusAreClosing: Boolean) {
        (delegate as ActivityDelegate).closeMenu(menu)
    }

    /**
     * Checks the exception first, then cancellation, then success, so a task that both failed and
     * was cancelled is reported as a failure. Errors log at level 2 and reach
     * EngineCore.notifyError only when the job asks for error reports. Cancellation fails the
     * completion with a CancellationException. On every path, the runner is told the job finished,
     * under its lock, only after the completion has been settled.
     */
    override fun onTaskFinished(task: TaskResult) {
        val e = task.getException()
        if (e != null) {
            val logger = JobRunner.LOG
            val instance = delegate as TaskHolder
            logger.log(2, (instance.job as ScheduledAction).name.uppercase(Locale.getDefault()), "- Finished with ERROR.", e)
            val instance2: TaskHolder = delegate as TaskHolder
            if ((instance2.job as ScheduledAction).reportErrors) {
                EngineCore.notifyError((instance2.runner as JobRunner).owner.engine as EngineCore, e, false)
            }
            ((delegate as TaskHolder).job as ScheduledAction).completion.fail(e)
        } else if (task.canceled) {
            val logger2 = JobRunner.LOG
            val instance3 = delegate as TaskHolder
            logger2.log(1, (instance3.job as ScheduledAction).name.uppercase(Locale.getDefault()), "- Finished because ABORTED.")
            ((delegate as TaskHolder).job as ScheduledAction).completion.fail(CancellationException())
        } else {
            val logger3 = JobRunner.LOG
            val instance4 = delegate as TaskHolder
            logger3.log(1, (instance4.job as ScheduledAction).name.uppercase(Locale.getDefault()), "- Finished.")
            ((delegate as TaskHolder).job as ScheduledAction).completion.complete(task.getResult())
        }
        synchronized(((delegate as TaskHolder).runner as JobRunner).lock) {
            val instance5: TaskHolder = delegate as TaskHolder
            JobRunner.onJobFinished(instance5.runner as JobRunner, instance5.job as ScheduledAction)
        }
    }

    /**
     * A session exists once logEvent has stored an event time above zero. checkInitialized runs
     * before the preferences are read.
     */
    fun hasSession(): Boolean {
        val preferences = (delegate as MeasurementService).preferences
        MeasurementService.checkInitialized(preferences)
        return preferences.storedEventTime.get() > 0L
    }

    /**
     * Expired means a stored session older than the configured storedEventTimeout. Stored time
     * 1000, now 7000 and timeout 5000 give 6000 > 5000, so true. With no stored session the result
     * stays false.
     */
    fun isSessionExpired(): Boolean {
        var expired = false
        if (hasSession()) {
            val service = delegate as MeasurementService
            val now = System.currentTimeMillis()
            val preferences = service.preferences
            MeasurementService.checkInitialized(preferences)
            if (now - preferences.storedEventTime.get() > service.config.getLong(null as String?, ConfigFlags.storedEventTimeout)) {
                expired = true
            }
        }
        return expired
    }

    /**
     * An "open" packet moves a transport in state 1 to state 2 and marks it writable before the
     * packet itself is emitted. A "close" packet sets state 3, emits only "close" and returns
     * false. Every other packet, "open" included, is emitted as "packet" and returns true.
     */
    fun handlePacket(packet: SocketPacket): Boolean {
        val transport = delegate as Transport
        if (1 == transport.readyState && "open" == packet.type) {
            transport.readyState = 2
            transport.writable = true
            transport.emit("open")
        }
        if ("close" == packet.type) {
            transport.readyState = 3
            transport.emit("close")
            return false
        }
        transport.emit("packet", packet)
        return true
    }

    /**
     * Hides the soft keyboard for the delegate view's window, with no flags. A null delegate does
     * nothing.
     */
    fun hideKeyboard() {
        val receiver: View? = delegate as View?
        if (receiver != null) {
            val inputMethodManager: InputMethodManager = receiver.context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(receiver.windowToken, 0)
        }
    }

    /**
     * A text editor, or a view in edit mode, takes focus itself. Otherwise the root's currently
     * focused view is used, falling back to the content frame. ViewTask(view, 1) is posted only
     * when that view's window has focus.
     */
    fun requestFocusOnRoot() {
        val receiver: View? = delegate as View?
        if (receiver != null) {
            var view = if (receiver.isInEditMode || receiver.onCheckIsTextEditor()) {
                receiver.requestFocus()
                receiver
            } else {
                receiver.rootView.findFocus()
            }
            if (view == null) {
                view = receiver.rootView.findViewById(android.R.id.content)
            }
            if (view != null && view.hasWindowFocus()) {
                view.post(ViewTask(view, 1))
            }
        }
    }

    /**
     * Holds both this handler's monitor and the storage lock while clearing. apply() writes in the
     * background, so the clear is visible in memory at once but may not be persisted yet.
     */
    @Synchronized
    fun clearPreferences() {
        val storage = delegate as SignInStorage
        val lock = storage.lock
        lock.lock()
        try {
            storage.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Replaces whatever delegate was set before, so afterwards this instance serves only as a
     * breadcrumb receiver. A null handler turns onEvent into a no-op.
     */
    override fun setAnalyticsReceiver(handler: BreadcrumbHandler?) {
        this.delegate = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null as Throwable?)
        }
    }

    /**
     * Each event becomes "$A$:" followed by its JSON form, stamped with milliseconds since the
     * controller's start and handed to the common worker. An event whose bundle cannot be
     * serialized is logged and dropped.
     */
    override fun onEvent(name: String, bundle: Bundle) {
        val handler = delegate as BreadcrumbHandler?
        if (handler != null) {
            try {
                val message = "\$A\$:" + toJsonEvent(name, bundle)
                val controller = handler.controller
                val timestamp = System.currentTimeMillis() - controller.startTime
                controller.workers.common.submit(LogTask(controller, timestamp, message, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null as Throwable?)
            }
        }
    }

    /**
     * Must run on the measurement worker thread and does nothing while the service is disabled. An
     * empty bundle stores nothing. Otherwise the event becomes a relative URI whose path is the
     * name, or "auto" when the name is empty: name "purchase" with item=a becomes
     * "purchase?item=a". The stored time is what hasSession and isSessionExpired read.
     */
    fun logEvent(name: String, bundle: Bundle) {
        val instance = delegate as MeasurementService
        val worker = instance.worker
        val preferences = instance.preferences
        MeasurementService.checkActive(worker)
        worker.checkOnWorkerThread()
        if (!instance.isDisabled()) {
            val event: String?
            if (bundle.isEmpty) {
                event = null
            } else {
                var path = name
                if (name.isEmpty()) {
                    path = "auto"
                }
                val builder = Uri.Builder()
                builder.path(path)
                for (key in bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key))
                }
                event = builder.build().toString()
            }
            if (!TextUtils.isEmpty(event)) {
                MeasurementService.checkInitialized(preferences)
                preferences.storedEvent.set(event)
                val eventTime = preferences.storedEventTime
                eventTime.set(System.currentTimeMillis())
            }
        }
    }

    override fun logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Only client-side calls, with an empty origin, are allowed; a non-empty origin throws. The
     * name argument is ignored: the event is logged as "_err" under origin "auto" with the current
     * time.
     */
    override fun logErrorEvent(origin: String?, name: String?, bundle: Bundle?) {
        val instance = delegate as EventLogger
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        instance.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * Codes 1 to 8, 10 and 11 get a name; 9 and any other code log an empty string. Codes 6, 7 and
     * 8 are logged as errors with data as the cause, so for those codes data must be a Throwable
     * or null. The code reaches the receiver in every case.
     */
    override fun onInstallResult(code: Int, data: Any?) {
        val s: String
        if (code == 1) {
            s = "RESULT_INSTALL_SUCCESS"
        } else if (code == 2) {
            s = "RESULT_ALREADY_INSTALLED"
        } else if (code == 3) {
            s = "RESULT_UNSUPPORTED_ART_VERSION"
        } else if (code == 4) {
            s = "RESULT_NOT_WRITABLE"
        } else if (code == 5) {
            s = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
        } else if (code == 6) {
            s = "RESULT_BASELINE_PROFILE_NOT_FOUND"
        } else if (code == 7) {
            s = "RESULT_IO_EXCEPTION"
        } else if (code == 8) {
            s = "RESULT_PARSE_EXCEPTION"
        } else if (code == 10) {
            s = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
        } else if (code != 11) {
            s = ""
        } else {
            s = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }

        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", s, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", s)
        }

        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Names and results are both read in the map's iteration order, so each result stays aligned
     * with its permission. A granted entry becomes 0 and a denied one -1; an empty map gives empty
     * arrays. The oldest entry in G is taken. If there is none, or its id matches no fragment, a
     * warning is logged and the result is dropped.
     */
    override fun onRequestPermissionsResult(result: Any?) {
        val map = result as Map<*, *>
        val instance = delegate as androidx.fragment.app.X
        val permissions = map.keys.map { it as String }.toTypedArray()
        val granted = ArrayList<Any?>(map.values)
        val grantResults = IntArray(granted.size)
        for (i in 0..granted.size - 1) {
            grantResults[i] = if (granted[i] as Boolean) 0 else -1
        }
        val poll = instance.G.pollFirst() as S_2?
        if (poll == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val who = poll.a
        val requestCode: Int = poll.b
        val fragment = instance.c.d(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
            return
        }
        fragment.K(requestCode, permissions, grantResults)
    }

    /**
     * Right limit of the content: width less right padding, so width 300 and padding 16 give 284.
     */
    override fun getRemaining(): Int {
        val layout = delegate as ChildLayout
        return layout.width - layout.getPaddingRight()
    }

    /**
     * Synchronized on this handler. It needs the insertion-ordered set created by kind 26.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun removeRoute(route: ConnectionRoute) {
        (delegate as LinkedHashSet<Any?>).remove(route)
    }

    // The first call only marks the search field; later calls restart the search
    @Suppress("UNCHECKED_CAST")
    override fun onNavigate(query: String): Boolean {
        // Cancelling the previous job first keeps only the latest query's search running.
        // Launching in lifecycleScope ties the new search to the activity's lifecycle.
        val activity: MainActivity = delegate as MainActivity
        if (activity.binding.includedContent.searchView.tag == true) {
            val job = activity.searchJob
            if (job != null) {
                job.cancel(null)
            }
            activity.searchJob = activity.lifecycleScope.launch(
                block = SearchTask(activity, query, null) as suspend CoroutineScope.() -> Unit
            )
            return true
        }
        activity.binding.includedContent.searchView.tag = true
        return false
    }

    /**
     * Passes the text on with the flag false.
     */
    override fun showMessage(text: String) {
        MainActivity.handleQuery(delegate as MainActivity, text, false)
    }

    companion object {
        /**
         * Shared instance, written only by createInstance; once set, it is returned to every later
         * caller.
         */
        @JvmField
        var instance: DelegatingHandler? = null

        /**
         * Only a one-character string is parsed; empty or longer input yields
         * ConsentState.UNINITIALIZED. So "1" goes to ConsentParser.parse('1'), while "12" does
         * not.
         */
        @JvmStatic
        fun fromFirstChar(text: String): DelegatingHandler {
            return DelegatingHandler(
                if (TextUtils.isEmpty(text) || text.length > 1) ConsentState.UNINITIALIZED else ConsentParser.parse(text[0])
            )
        }

        /**
         * Uses the application context, so the cached instance never keeps a caller's activity
         * alive.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DelegatingHandler {
            return createInstance(context.applicationContext)
        }

        /**
         * Produces {"name":..., "parameters":{...}} with the bundle values put in as they are.
         * Name "open" with count=2 gives {"name":"open","parameters":{"count":2}}. A value that
         * JSONObject rejects throws JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toJsonEvent(name: String, bundle: Bundle): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        /**
         * Returns the cached handler if there is one. Otherwise it wraps SignInStorage and
         * refreshes it. If a default account id is stored, that account's stored options are
         * parsed with GoogleSignInOptions.b and the result is discarded. The handler is cached
         * only after all this, and the lock keeps two callers from building two handlers.
         */
        @JvmStatic
        @Synchronized
        fun createInstance(context: Context): DelegatingHandler {
            val existing: DelegatingHandler? = instance
            if (existing != null) {
                return existing
            }
            val handler = DelegatingHandler()
            val storage = SignInStorage.getInstance(context)
            handler.delegate = storage
            storage.refresh()
            val accountId: String? = storage.getValue("defaultGoogleSignInAccount")
            if (!TextUtils.isEmpty(accountId)) {
                val options: String? = storage.getValue(SignInStorage.keyFor("googleSignInOptions", accountId))
                if (options != null) {
                    try {
                        GoogleSignInOptions.b(options)
                    } catch (e: JSONException) {
                        // Unreadable stored options are ignored
                    }
                }
            }
            instance = handler
            return handler
        }

    }
}
}
