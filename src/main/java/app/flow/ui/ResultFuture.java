/*
 * FutureTask whose done() hook delivers the outcome to its owner, with kind choosing how. Kind 0
 * treats the owner as a ResultTask and gives it the TaskResult, or a failed one wrapping the
 * exception; a cancelled future delivers nothing. Any other kind treats the owner as an
 * AsyncTaskState and calls finish with the value unless the owner's cancelled flag is set.
 */
package app.flow.ui;

import async.AsyncTaskState;
import result.TaskResult;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultFuture extends FutureTask {

	public final int kind;
	public final Object owner;

	public ResultFuture(Object obj, Callable callable, int kind) {
		super(callable);
		this.kind = kind;
		this.owner = obj;
		return;
	}

	@Override  // java.util.concurrent.FutureTask
	public final void done() {
		switch(this.kind) {
			case 0: {
				ResultTask task = (ResultTask)this.owner;
				if(this.isCancelled()) {
				}
				else {
					try {
						task.setResult(((TaskResult)this.get()));
					}
					catch(InterruptedException | ExecutionException e) {
						task.setResult(new TaskResult(((Throwable)e)));
					}
				}

				return;
			}
			default: {
				Object state = this.owner;
				AtomicBoolean cancelled = ((AsyncTaskState)this.owner).cancelled;
					try {
						Object result = this.get();
						// The owner's own cancelled flag, not the future's state, decides whether
						// finish runs.
						if(!cancelled.get()) {
							((AsyncTaskState)state).finish(result);
						}

						return;
					}
					catch(InterruptedException e) {
						Log.w("AsyncTask", ((Throwable)e));
						return;
					}
					catch(ExecutionException e) {
						// A failure inside the callable is rethrown unchecked, keeping its
						// original cause.
						throw new RuntimeException("An error occurred while executing doInBackground()", ((Throwable)e.getCause()));
					}
					catch(CancellationException e) {
						// A future cancelled while the owner flag is still false finishes with
						// null.
						if(cancelled.get()) {
							return;
						}

						((AsyncTaskState)state).finish(null);
						return;
					}
					catch(Throwable e) {
						throw new RuntimeException("An error occurred while executing doInBackground()", ((Throwable)e));
					}
			}
		}
	}
}
