// AndEngine stand-in.
package org.andengine.opengl.texture.region;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

public class TextureRegionFactory {

	/** Equal tiles of a PNG asset, sized from its header. */
	public static TiledTextureRegion extractTiledFromAsset(AssetManager pAssetManager, String pAssetPath, int pTileColumns, int pTileRows) throws IOException {
		try (DataInputStream in = new DataInputStream(pAssetManager.open(pAssetPath))) {
			in.skipBytes(16);
			ITextureRegion[] tiles = new ITextureRegion[pTileColumns * pTileRows];
			Arrays.fill(tiles, new TextureRegion(in.readInt() / pTileColumns, in.readInt() / pTileRows));
			return new TiledTextureRegion(tiles);
		}
	}
}
