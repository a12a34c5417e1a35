// AndEngine stand-in (not served here).
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
