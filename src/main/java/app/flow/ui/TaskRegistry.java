/*
 * Static HashMap of tasks by key, from which CacheRemover removes entries.
 */
package app.flow.ui;

import java.util.HashMap;

public abstract class TaskRegistry {

	public static final HashMap tasksByKey;

	static {
		tasksByKey = new HashMap();
	}
}
