// AndEngine stand-in.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

	private boolean mFlippedHorizontal, mFlippedVertical;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	/**
	 * Flags are only stored and never read, so flipping has no effect, unlike AndEngine.
	 */
	public void setFlipped(boolean pFlippedHorizontal, boolean pFlippedVertical) {
		mFlippedHorizontal = pFlippedHorizontal;
		mFlippedVertical = pFlippedVertical;
	}

	public void setFlippedVertical(boolean pFlippedVertical) { mFlippedVertical = pFlippedVertical; }
}
