/*
 * Runs a Callable on a shared cached thread pool as soon as it is built and keeps its single
 * TaskResult. A listener added after the result exists is called at once with the value or error,
 * and is also kept. setResult stores the result and posts ActionRunnableLibraryRoles, built with
 * 29 and this task, to a main-looper Handler. notifyFailureListeners walks a snapshot copy of the
 * set.
 */
package app.flow.ui;

import app.audio.player.ActionRunnableLibraryRoles;
import app.cache.LottieResultHandler;
import result.TaskResult;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ResultTask {

	public static final ExecutorService executor;
	/**
	 * LinkedHashSet keeps listeners in insertion order and ignores a listener added twice.
	 */
	public final LinkedHashSet failureListeners;
	public final Handler handler;
	/**
	 * volatile so a result set on a worker thread is visible to listener calls on other threads.
	 */
	public volatile TaskResult result;
	public final LinkedHashSet successListeners;

	static {
		executor = Executors.newCachedThreadPool();
	}

	public ResultTask(Callable callable) {
		super();
		this.successListeners = new LinkedHashSet(1);
		this.failureListeners = new LinkedHashSet(1);
		this.handler = new Handler(Looper.getMainLooper());
		this.result = null;
		// The work starts inside the constructor, so the result may arrive before any listener is
		// added.
		ResultTask.executor.execute(new ResultFuture(this, callable, 0));
	}

	public final synchronized void addFailureListener(ResultListener listener) {
		if(this.result != null && this.result.error != null) {
			listener.onResult(this.result.error);
		}

		this.failureListeners.add(listener);
	}

	public final synchronized void addSuccessListener(ResultListener listener) {
		if(this.result != null && this.result.value != null) {
			listener.onResult(this.result.value);
		}

		this.successListeners.add(listener);
	}

	public final synchronized void notifyFailureListeners(Throwable t) {
		List listeners = new ArrayList(this.failureListeners);
		if(listeners.isEmpty()) {
			return;
		}

		Iterator iterator = listeners.iterator();
		while(iterator.hasNext()) {
			((ResultListener)iterator.next()).onResult(t);
		}
	}

	public final synchronized void removeFailureListener(LottieResultHandler l) {
		this.failureListeners.remove(l);
	}

	public final void setResult(TaskResult result) {
		// A second call throws, so each task holds at most one result.
		if(this.result != null) {
			throw new IllegalStateException("A task may only be set once.");
		}

		this.result = result;
		this.handler.post(new ActionRunnableLibraryRoles(29, this));
	}
}
