/*
 * Returns the int array resource an attribute refers to, or the given default when getResourceId
 * yields -1.
 */
package app.util;

import android.content.res.TypedArray;

public abstract class ResourceArrays {

	public static final int[] getIntArrayAttr(TypedArray array, int index, int[] defaultValue) {
		int resourceId = array.getResourceId(index, -1);
		if(resourceId >= 0) {
			defaultValue = array.getResources().getIntArray(resourceId);
		}

		return defaultValue;
	}
}
