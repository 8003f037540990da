/*
 * Maps a style byte to a pair of an integer id and a Float scale; e.g. style 3 gives scale 1.44.
 * Style 0 and any value outside 1 to 5 return the same default pair with scale 1.
 */
package app.util;

import kotlin.Pair;

public abstract class FontScales {

	public static Pair<Integer, Float> getScaleStyle(byte style) {
		Integer fontId;
		Float scale;
		if(style == 0) {
			return new Pair<>(2131296263, 1f);
		}

		if(style == 1) {
			fontId = 2131296265;
			scale = Float.valueOf(1.17f);
			return new Pair<>(fontId, scale);
		}

		if(style == 2) {
			fontId = 2131296264;
			scale = Float.valueOf(1.22f);
			return new Pair<>(fontId, scale);
		}

		if(style == 3) {
			fontId = 2131296257;
			scale = Float.valueOf(1.44f);
			return new Pair<>(fontId, scale);
		}

		if(style == 4) {
			fontId = 2131296256;
			scale = Float.valueOf(1.14f);
			return new Pair<>(fontId, scale);
		}

		if(style == 5) {
			fontId = 2131296258;
			scale = Float.valueOf(1.5f);
			return new Pair<>(fontId, scale);
		}

		return new Pair<>(2131296263, 1f);
	}
}
