// AndEngine stand-in: nothing is drawn.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {

	public Font(Typeface pTypeface, float pSize) { }
}
