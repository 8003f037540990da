/*
 * Lists the running processes that share this app's user id. Each becomes a SessionProcess holding
 * its pid, its importance, its name and whether that name matches the app's own process name. The
 * lookup goes through the activity system service, and when that service is missing or reports no
 * list, the result is an empty list. The class also holds shared session constants: two
 * SessionFunction tags and the session_id string key.
 */
package app.sessions;

import android.app.ActivityManager;
import android.content.Context;
import app.collections.CollectionUtils2;
import app.collections.EmptyIterable;
import app.datastore.StringKey;
import app.jvm.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

// Session constants and the lookup of this app's running processes
public abstract class RunningProcesses {
    public static final SessionFunction FIRST_TAG = new SessionFunction(0);
    public static final SessionFunction SECOND_TAG = new SessionFunction(1);
    public static final StringKey SESSION_ID_KEY = new StringKey("session_id");

    public static ArrayList getSessionProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        
        // The uid selects which processes to keep, and processName marks which entries count as
        // the current process.
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        
        // The instanceof check turns a null or unexpected service into a null manager instead of a
        // ClassCastException.
        Object systemService = context.getSystemService("activity");
        boolean isActivityManager = systemService instanceof ActivityManager;
        
        ActivityManager activityManager = null;
        if (isActivityManager) {
            activityManager = (ActivityManager) systemService;
        }
        
        Iterable runningAppProcesses = null;
        if (activityManager != null) {
            runningAppProcesses = activityManager.getRunningAppProcesses();
        }
        
        // getRunningAppProcesses can return null, so an empty iterable is used instead, and the
        // method returns an empty list rather than failing.
        if (runningAppProcesses == null) {
            runningAppProcesses = EmptyIterable.INSTANCE;
        }
        
        ArrayList allProcesses = new ArrayList();
        for (Object process : runningAppProcesses) {
            // Null entries are dropped before the casts below.
            if (process != null) {
                allProcesses.add(process);
            }
        }
        
        // Filter by UID
        ArrayList filteredProcesses = new ArrayList();
        Iterator iterator = allProcesses.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo processInfo = 
                (ActivityManager.RunningAppProcessInfo) iterator.next();
            // Keeps only entries whose uid equals this app's, so other apps' processes are left
            // out.
            if (processInfo.uid == uid) {
                filteredProcesses.add(processInfo);
            }
        }
        
        // Map to SessionProcess data class
        int capacity = CollectionUtils2.sizeOrDefault(filteredProcesses);
        ArrayList result = new ArrayList(capacity);
        
        Iterator processIterator = filteredProcesses.iterator();
        while (processIterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo processInfo = 
                (ActivityManager.RunningAppProcessInfo) processIterator.next();
            
            String processNameInfo = processInfo.processName;
            Intrinsics.checkNotNullExpressionValue(processNameInfo, "runningAppProcessInfo.processName");
            int pid = processInfo.pid;
            int importance = processInfo.importance;
            // Only entries named exactly like the app's processName are marked current. For
            // example, with processName "app", the entry "app" gets true and "app:sync" gets
            // false.
            boolean isCurrentProcess = Intrinsics.areEqual(processInfo.processName, processName);
            
            SessionProcess sessionProcess = new SessionProcess(
                pid, 
                importance, 
                processNameInfo, 
                isCurrentProcess
            );
            result.add(sessionProcess);
        }
        
        return result;
    }
}
