/*
 * Callable whose kind picks one of four unrelated background jobs on its payload. Kind 0 wraps a
 * File in a TaskResult; kind 1 checks for and deletes a crash marker file; kind 2 reads, advances
 * and stores an id counter in a WorkDatabase; any other kind requests settings JSON over HTTP.
 * Each job casts the payload to the type it expects, so a payload of another type fails with
 * ClassCastException.
 */
package app.flow.ui;

import app.ui.SettingsClient;
import binding.DialogContactBinding;
import crash.CrashlyticsHolder;
import crashlog.CrashlyticsLog;
import k6.n_2;
import l2.d;
import persistence.ActivityLoginBinding;
import persistence.SessionFileStore;
import result.TaskResult;
import settings.SettingsData;
import work.WorkHolder;

import androidx.lifecycle.Y_2;
import androidx.work.impl.WorkDatabase;

import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.NavigableSet;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class TaskCallable implements Callable {

	public final int kind;
	public final Object payload;

	public TaskCallable(int kind, Object obj) {
		super();
		this.kind = kind;
		this.payload = obj;
	}

	@Override  // java.util.concurrent.Callable
	public final Object call() {
		switch(this.kind) {
			case 0: {
				return new TaskResult(((File)this.payload));
			}
			case 1: {
				n_2 controller = ((CrashlyticsHolder)this.payload).controller;
				CrashlyticsLog.initialize();
				DialogContactBinding marker = controller.c;
				String markerName = (String)marker.markerName;
				// The marker is a file named markerName inside the store's directory.
				boolean markerExists = new File(((File)((ActivityLoginBinding)marker.store).directory), markerName).exists();
				boolean didCrash = true;
				if(markerExists) {
					if(Log.isLoggable("FirebaseCrashlytics", 2)) {
						Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
					}

					// Once deleted, a later call on the same marker falls through to the session
					// check instead.
					new File(((File)((ActivityLoginBinding)marker.store).directory), markerName).delete();
				}
				else {
					NavigableSet sessionIds = ((SessionFileStore)controller.m.store).getSessionIds();
					String sessionId = sessionIds.isEmpty() ? null : ((String)sessionIds.first());
					// Without a marker, true stays only if a first session id exists and passes
					// controller.j.isValid.
					if(sessionId == null || !controller.j.isValid(sessionId)) {
						didCrash = false;
					}
				}

				return didCrash;
			}
			case 2: {
				WorkDatabase database = ((WorkDatabase)((WorkHolder)this.payload).database);
				Long storedId = database.l().k("next_alarm_manager_id");
				int nextId = 0;
				// A missing stored value counts as 0.
				int currentId = storedId != null ? (int)(((long)storedId)) : 0;
				// At Integer.MAX_VALUE the next id goes back to 0 instead of overflowing; e.g.
				// stored 41 returns 41 and stores 42.
				if(currentId != 0x7FFFFFFF) {
					nextId = currentId + 1;
				}

				database.l().l(new d("next_alarm_manager_id", (((long)nextId))));
				return currentId;
			}
			default: {
				t0_2 request = (t0_2)((DialogContactBinding)this.payload).store;
				SettingsClient client = (SettingsClient)request.g;
				SettingsData data = (SettingsData)request.c;
				String url = client.url;
				CrashlyticsLog.initializeSettings();
				JSONObject settings = null;
				try {
					HashMap queryParams = SettingsClient.getQueryParams(data);
					Y_2 httpRequest = new Y_2(url, queryParams);
					httpRequest.w("User-Agent", "Crashlytics Android SDK/19.4.4");
					httpRequest.w("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa");
					SettingsClient.applyRequestParams(httpRequest, data);
					String requestMessage = "Requesting settings from " + url;
					// The request line is logged only when the tag allows DEBUG (3), and the query
					// params only at VERBOSE (2).
					if(Log.isLoggable("FirebaseCrashlytics", 3)) {
						Log.d("FirebaseCrashlytics", requestMessage, null);
					}

					String paramsMessage = "Settings query params were: " + queryParams;
					if(Log.isLoggable("FirebaseCrashlytics", 2)) {
						Log.v("FirebaseCrashlytics", paramsMessage, null);
					}

					settings = client.requestSettings(httpRequest.n());
				}
				catch(IOException e) {
					Log.e("FirebaseCrashlytics", "Settings request failed.", ((Throwable)e));
				}

				return settings;
			}
		}
	}
}
