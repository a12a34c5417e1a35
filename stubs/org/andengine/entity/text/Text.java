// AndEngine stand-in.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {

	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mText = pText;
	}

	public CharSequence getText() { return mText; }

	/**
	 * No length check; AndEngine throws when the text exceeds pCharactersMaximum.
	 */
	public void setText(CharSequence pText) { mText = pText; }
}
