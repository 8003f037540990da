/*
 * Runs one of two jobs when invoked, chosen by which constructor built the object. The comment
 * path makes a LiveData that starts at loading, launches SendCommentCoroutine with it on the view
 * model's scope, and has DialogHelper observe the same instance on the calling activity. The
 * foreground path looks the work spec up by its id string, moves the running entry for that id
 * from bus.g into bus.f under one lock and starts a service for it, then sends ACTION_NOTIFY to
 * SystemForegroundService with the notification and the spec's generational id.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.impl.foreground.SystemForegroundService
import app.core.DialogHelper
import app.core.WorkSpecIds
import app.profile.ProfileViewModel3
import app.profile.SendCommentCoroutine
import app.setup.ModuleProvider
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Mode 0 sends a comment and shows its progress on the calling screen;
 * mode 1 moves a running work spec to the foreground service.
 */
class CommentOrForegroundTask : () -> Any? {
    /**
     * Set to 0 or 1 by the constructor and never changed afterwards; invoke sends any value other
     * than 0 down the foreground path.
     */
    val mode: Int
    /**
     * first, second and extra are untyped slots that invoke casts back in the order each
     * constructor filled them, so moving an argument to another slot makes the matching cast throw
     * ClassCastException.
     */
    val first: Any?
    val second: Any?
    val extra: Any?
    val context: Context

    constructor(database: m2.o_2, workSpecId: UUID,
        foregroundInfo: c2.m_2, appContext: Context) {
        mode = 1
        this.first = database
        this.second = workSpecId
        this.extra = foregroundInfo
        this.context = appContext
    }

    constructor(maybe: ModuleProvider, obj: ProfileViewModel3, param: Comment,
        videoUrl: String, caller: BaseActivity) {
        mode = 0
        this.first = obj
        this.second = param
        this.extra = videoUrl
        this.context = caller
    }

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val viewModel = first as ProfileViewModel3
                val comment = second as Comment
                val videoUrl = extra as String
                val caller = context as BaseActivity
                // One instance goes to both the coroutine and the observer below, which is what
                // ties the comment's progress to the caller.
                val liveData = androidx.lifecycle.E_2(Resource.loading())
                androidx.lifecycle.T_2.g(viewModel).launch(viewModel.scope,
                    block = SendCommentCoroutine(viewModel, liveData, comment, videoUrl))
                DialogHelper.observeResource(liveData, caller, ContactSaveEvent(caller, 3))
                return Unit
            }
            else -> {
                val workDatabase = first as m2.o_2
                val id: UUID = second as UUID
                val foregroundInfo = extra as c2.m_2
                val appContext = this.context
                val idStr = id.toString()
                val workSpec = workDatabase.c.i(idStr)
                // A missing spec, or one for which the check on workSpec.b holds, ends the call
                // with IllegalStateException before anything is moved or sent.
                if (workSpec == null || androidx.datastore.preferences.protobuf.o_2.b(workSpec.b)) {
                    throw IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker " + "signals completion of work by returning an instance of Result."
                    )
                } else {
                    val bus = workDatabase.b
                    // The removal from bus.g and the insert into bus.f run under the lock on
                    // bus.k, so code synchronizing on the same object sees the entry move in one
                    // step.
                    synchronized(bus.k) {
                        c2.v_2.e().f(d2.d.l, "Moving WorkSpec ($idStr) to the foreground")
                        val running = bus.g.remove(idStr) as d2.C_2?
                        if (running != null) {
                            // Created and acquired only while bus.a is null, so later moves reuse
                            // the object kept there.
                            if (bus.a == null) {
                                val wl = m2.k_2.a(bus.b, "ProcessorForegroundLck")
                                bus.a = wl
                                wl.acquire()
                            }
                            bus.f[idStr] = running
                            val service = k2.a_2.a(
                                bus.b, WorkSpecIds.generationalId(running.a), foregroundInfo
                            )
                            val serviceContext = bus.b
                            if (Build.VERSION.SDK_INT >= 26) {
                                E.c_2.c(serviceContext, service)
                            } else {
                                serviceContext.startService(service)
                            }
                        }
                    }
                    val value = WorkSpecIds.generationalId(workSpec)
                    val intent = Intent(appContext, SystemForegroundService::class.java)
                    intent.setAction("ACTION_NOTIFY")
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                    intent.putExtra("KEY_WORKSPEC_ID", value.a)
                    intent.putExtra("KEY_GENERATION", value.b)
                    appContext.startService(intent)
                    return null
                }
            }
        }
    }
}
