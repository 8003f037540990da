/*
 * Picks a color for a progress value: 51 to 100 read a fixed color resource, 50 and below resolve
 * one theme attribute, and anything above 100 resolves another.
 */
package app.util;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.TypedValue;

public abstract class IndicatorColors {

	public static int getIndicatorColor(Context context, int progress) {
		TypedValue value;
		if(progress <= 100) {
			if(51 <= progress && progress < 101) {
				return ContextCompat.getColor(context, 2131100457);
			}

			if(progress <= 50) {
				value = new TypedValue();
				// Passing true makes resolveAttribute follow references, so value.data holds the
				// final value.
				context.getTheme().resolveAttribute(2130969022, value, true);
				return value.data;
			}

			value = new TypedValue();
			context.getTheme().resolveAttribute(2130969040, value, true);
			return value.data;
		}

		value = new TypedValue();
		context.getTheme().resolveAttribute(2130969040, value, true);
		return value.data;
	}
}
