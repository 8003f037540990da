/*
 * Creates an EngineDelegate holding the initial value, an AvatarCallback built with 0 and the
 * view, and false.
 */
package app.util;

import app.media.capture.EngineDelegate;
import avatar.AvatarCallback;

import io.getstream.avatarview.AvatarView;

import java.io.Serializable;

public abstract class AvatarStates {

	public static final EngineDelegate createAvatarState(AvatarView avatarView, Serializable initial) {
		return new EngineDelegate(initial, new AvatarCallback(0, avatarView), false);
	}
}
