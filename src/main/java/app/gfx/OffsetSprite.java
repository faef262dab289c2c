/*
 * Sprite whose per-frame offsets come from a binary asset, while sizes and pixels come from a
 * wrapped SpriteFrames set through setPicture. load reads an int that is discarded, a UTF name, an
 * unsigned short frame count and then one pair of signed shorts per frame. paintFrame shifts the
 * drawing position by the frame's offset; setPicture must run before any method that delegates to
 * picture.
 */
package app.gfx;

import app.store.RecordStore;

import java.io.DataInputStream;
import java.io.IOException;

public class OffsetSprite extends SpriteFrames {
	String name;
	SpriteFrames picture;

	public static OffsetSprite load(String path, LoadingScreen display) throws IOException {
		OffsetSprite sprite = new OffsetSprite();

		// The stream is closed in finally, so a truncated asset throws with the stream still
		// closed.
		DataInputStream s = RecordStore.openAssetStream(path);
		try {
			s.readInt();

			sprite.name = s.readUTF();

			int frames = s.readUnsignedShort();
			sprite.sourceX = new int[frames];
			sprite.sourceY = new int[frames];

			for (int i = 0; i < frames; ++i) {
				sprite.sourceX[i] = s.readShort();
				sprite.sourceY[i] = s.readShort();
			}
		} finally {
			s.close();
		}

		if (display != null) {
			// Counts one step of the loading screen's progress.
			display.update(sprite);
		}
		return sprite;
	}

	@Override
	public int frameCount() {
		return picture.frameCount();
	}

	@Override
	public int getFrameWidth(int frame_index) {
		return picture.getFrameWidth(frame_index);
	}

	@Override
	public int getFrameWidthForTransform(int frame_index, int transform) {
		return picture.getFrameWidthForTransform(frame_index, transform);
	}

	@Override
	public void paintFrame(CanvasPainter g, int frame_index, int x, int y) {
		// With offset (4, -2), painting at (100, 50) draws the picture frame at (96, 52).
		picture.paintFrame(g, frame_index, x - sourceX[frame_index], y
				- sourceY[frame_index]);
	}

	public void setPicture(SpriteFrames picture) {
		this.picture = picture;
		// The size is copied once, so later changes to the picture's fields are not mirrored.
		width = picture.width;
		height = picture.height;
	}

	@Override
	public int getFrameHeight(int frame_index) {
		return picture.getFrameHeight(frame_index);
	}

	@Override
	public int getFrameHeightForTransform(int frame_index, int transform) {
		return picture.getFrameHeightForTransform(frame_index, transform);
	}

	public String getName() {
		return name;
	}

	public int getOffsetX(int frame_index) {
		return sourceX[frame_index];
	}

	public int getOffsetY(int frame_index) {
		return sourceY[frame_index];
	}
}
