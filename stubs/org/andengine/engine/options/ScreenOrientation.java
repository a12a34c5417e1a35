// AndEngine stand-in (not served here).
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
