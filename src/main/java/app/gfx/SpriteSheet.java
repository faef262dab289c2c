/*
 * Builds a sprite sheet from an asset stream whose fields are read in a fixed order. The stream is
 * closed even when a read fails. The image is not read here and must be supplied later through
 * setImage.
 */
package app.gfx;

import app.store.RecordStore;

import java.io.DataInputStream;
import java.io.IOException;

public class SpriteSheet {
	String name;
	int cellWidth;
	int cellHeight;
	int columns;
	int rows;
	GameImage image;
	short frameX[];
	short frameY[];

	public static SpriteSheet load(String name, LoadingScreen loading) throws IOException {
		SpriteSheet sprite = new SpriteSheet();
		DataInputStream dis = RecordStore.openAssetStream(name);
		try {
			dis.readInt();
			sprite.name = dis.readUTF();
			sprite.cellWidth = dis.readUnsignedShort();
			sprite.cellHeight = dis.readUnsignedShort();
			sprite.columns = dis.readUnsignedShort();
			sprite.rows = dis.readUnsignedShort();
			int totalWidth = sprite.cellWidth * sprite.columns;
			int count = sprite.columns * sprite.rows;
			// When this flag is true, frame origins are filled row by row. For example, with
			// cellWidth 16 and 3 columns, x runs 0, 16, 32, then reaches 48, wraps to 0, and y
			// grows by cellHeight.
			if (dis.readBoolean()) {
				sprite.frameX = new short[count];
				sprite.frameY = new short[count];
				int x = 0, y = 0;
				for (int i = 0; i < count; i++) {
					sprite.frameX[i] = (short) x;
					sprite.frameY[i] = (short) y;
					x += sprite.cellWidth;
					if (x >= totalWidth) {
						x = 0;
						y += sprite.cellHeight;
					}
				}
			}
		} finally {
			dis.close();
		}
		// A null loading screen is allowed and simply gets no progress update.
		if (loading != null) 
			loading.update(sprite);		

		return sprite;
	}

	public String getName() {
		return name;
	}
	

	
	public void setImage(GameImage value) {
		image = value;
	}
}
