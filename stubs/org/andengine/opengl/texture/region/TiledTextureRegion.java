// AndEngine stand-in.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion {

	private final ITextureRegion[] mTextureRegions;

	public TiledTextureRegion(ITextureRegion[] pTextureRegions) {
		mTextureRegions = pTextureRegions;
	}

	public ITextureRegion getTextureRegion(int pTileIndex) { return mTextureRegions[pTileIndex]; }
}
