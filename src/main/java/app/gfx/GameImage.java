/*
 * Holds a decoded bitmap and reports its size. createGraphics returns null unless drawable is
 * true; otherwise it returns a new CanvasPainter that draws onto this bitmap, clipped to the
 * bitmap's bounds and starting with color 0.
 */
package app.gfx;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Wraps a bitmap; a drawable image can hand out a painter for it. */
public class GameImage {
	protected Bitmap bitmap;
	protected boolean drawable;

	public GameImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap(){
		return bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public CanvasPainter createGraphics() {
		CanvasPainter canvasPainter = null;
		if (drawable) {
			Canvas canvas = new Canvas(bitmap);
			canvas.clipRect(0, 0, getWidth(), getHeight());
			canvasPainter = new CanvasPainter();
			canvasPainter.setCanvas(canvas);
			canvasPainter.setColor(0);
			// Translating by the negated current offsets brings the painter's origin back to the
			// bitmap's top-left corner.
			canvasPainter.translate(-canvasPainter.getTranslateX(),-canvasPainter.getTranslateY());
		}
		return canvasPainter;
	}

	public boolean isDrawable() {
		return drawable;
	}
}
