/*
 * ResultListener that removes its key from TaskRegistry.tasksByKey whenever a result arrives,
 * ignoring the result object itself.
 */
package app.flow.ui;

public final class CacheRemover implements ResultListener {

	public final int kind;
	public final String key;

	public CacheRemover(String str, int kind) {
		super();
		this.kind = kind;
		this.key = str;
	}

	@Override  // app.flow.ui.ResultListener
	public final void onResult(Object obj) {
		// Every kind value removes the entry the same way.
		switch(this.kind) {
			case 0: {
				TaskRegistry.tasksByKey.remove(this.key);
				return;
			}
			default: {
				TaskRegistry.tasksByKey.remove(this.key);
				return;
			}
		}
	}
}
