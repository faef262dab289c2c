/*
 * Wraps an Android Canvas with integer drawing calls that share one Paint, one cached clip
 * rectangle and reusable Rect, RectF and Path objects. setCanvas must be called before any other
 * call: it saves the clip state and caches the clip bounds, which translate, clipRect and
 * setClipBounds keep in step with the canvas and which the size and clip getters report. Image
 * calls place bitmaps by an anchor bit mask, where 0 becomes 20 (top and left), and
 * drawImageRegion also applies one of eight mirror and rotation transforms. Text is measured with
 * the current TextMetrics and drawn with the shared paint, which setTextStyle keeps matched to it.
 */
package app.gfx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class CanvasPainter {

	/**
	 * Null until setCanvas runs, so the getters and setClipBounds need setCanvas first.
	 */
	private Rect clipBounds;

	/**
	 * Shared by every draw call; the style one method sets stays for the next, including drawText.
	 */
	private Paint paint = new Paint();
	private Rect srcRect = new Rect(0, 0, 0, 0);
	private Rect dstRect = new Rect(0, 0, 0, 0);
	private Path path = new Path();
	private RectF rectF = new RectF();
	private Canvas canvas;
	private TextMetrics textStyle;

	public CanvasPainter()
	{
		// A null font falls back to TextMetrics.getDefault() inside setTextStyle.
		setTextStyle(Level.font);
	}

	public int getHeight() {
		// Height of the current clip, not of the whole canvas.
		return clipBounds.bottom - clipBounds.top;
	}

	public void setColor(int rgb) {
		// Forces full alpha, so any high byte passed in is overwritten and the colour is opaque.
		paint.setColor(0xff000000 | rgb);
	}

	public void translate(int dx, int dy) {
		canvas.translate(dx, dy);
		// The cached clip moves opposite to the translation so it stays in the new local
		// coordinates; translate(10, 5) turns a clip left of 0 into -10 and top of 0 into -5.
		clipBounds.left -= dx;
		clipBounds.right -= dx;
		clipBounds.top -= dy;
		clipBounds.bottom -= dy;
	}

	public void setColorRgb(int r, int g, int b) {
		// Components are not masked, so a value above 255 spills into the neighbouring channel.
		paint.setColor(0xff000000 | (r << 16) | (g << 8) | (b << 0));
	}

	public void clipRect(int x, int y, int width, int height) {
		canvas.clipRect(x, y, x + width, y + height);
		// Canvas clipping only intersects, so the cached bounds are re-read rather than set from
		// the arguments.
		clipBounds = canvas.getClipBounds();
	}

	public void strokeArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		rectF.set(x, y, x + width, y + height);
		paint.setStyle(Style.STROKE);
		// useCenter is false, so only the curve is drawn, without radii to the centre.
		canvas.drawArc(rectF, startAngle, arcAngle, false, paint);
	}

	public void setCanvas(Canvas c) {
		this.canvas = c;
		// This saved clip state is what setClipBounds restores to when a larger clip is wanted.
		canvas.save(Canvas.CLIP_SAVE_FLAG);
		clipBounds = canvas.getClipBounds();
	}

	public void drawImage(GameImage img, int x, int y, int anchor) {
		drawImageAnchored(img, x, y, anchor, null);
	}

	public void drawImageRegion(GameImage src, int x_src, int y_src, int width, int height, int transform, int x_dest,
			int y_dest, int anchor) {
		// The source area must lie wholly inside the image and have non-negative size and origin.
		if (x_src + width > src.getWidth() || y_src + height > src.getHeight() || width < 0 ||
				height < 0 || x_src < 0 || y_src < 0)
			throw new IllegalArgumentException("Area out of Image");

		if (src.isDrawable()) {
			if (src.createGraphics() == this)
				throw new IllegalArgumentException("Image is source and target");
		}

		// The anchor must hold exactly one vertical bit (16, 32 or 2) and one horizontal bit (4, 8
		// or 1) and nothing above 0x3f; 0 defaults to 20.
		boolean badAnchor = false;
		int hanchor = -1;
		if (anchor == 0)
			anchor = 20;
		int panchor;
		if ((anchor & 0x7f) != anchor)
			badAnchor = true;
		if ((anchor & 0x40) != 0)
			badAnchor = true;

		// vertical anchor: 16 top, 32 bottom, 2 centre
		if ((anchor & 16) != 0) {
			if ((anchor & 0x22) != 0)
				badAnchor = true;
			panchor = 16;
		} else if ((anchor & 32) != 0) {
			if ((anchor & 2) != 0)
				badAnchor = true;
			panchor = 32;
		} else if ((anchor & 2) != 0) {
			panchor = 2;
		} else {
			badAnchor = true;
			panchor = -1;
		}

		// horizontal anchor: 4 left, 8 right, 1 centre
		if ((anchor & 4) != 0) {
			if ((anchor & 9) != 0)
				badAnchor = true;
			hanchor = 4;
		} else if ((anchor & 8) != 0) {
			if ((anchor & 1) != 0)
				badAnchor = true;
			hanchor = 8;
		} else if ((anchor & 1) != 0) {
			hanchor = 1;
		} else {
			badAnchor = true;
		}

		if (badAnchor)
			throw new IllegalArgumentException("Bad Anchor");

		// tx and ty start at the anchor point and are shifted to the top-left corner; for
		// transform 0, anchor 40, width 10, height 6 at (100, 50) this gives (91, 45), so the
		// bitmap covers 91..100 and 45..50.
		int tx = x_dest;
		int ty = y_dest;

		Bitmap bmp = src.getBitmap();
		srcRect.set(x_src, y_src, x_src + width, y_src + height);
		// The matrix is saved only when a transform adds scale or rotation, and restored after the
		// draw so it affects this bitmap alone.
		if (transform != 0) {
			canvas.save(Canvas.MATRIX_SAVE_FLAG);
		}
		switch (transform) {
		case 0:
			switch (panchor) {
			case 2:
				ty -= (height - 1) >>> 1;
				break;
			case 32:
				ty -= (height - 1);
			}
			switch (hanchor) {
			case 1:
				tx -= (width - 1) >>> 1;
				break;
			case 8:
				tx -= (width - 1);
				break;
			}
			break;
		case 1:
			switch (panchor) {
			case 2:
				ty -= ((height - 1) >>> 1) + 1;
				break;
			case 16:
				ty -= (height - 1) + 1;
				break;
			case 32:
				ty -= 1;
				break;
			}
			switch (hanchor) {
			case 1:
				tx -= (width - 1) >>> 1;
				break;
			case 8:
				tx -= (width - 1);
				break;
			}
			// Mirroring and rotating are done about the anchor point, which is why the offsets
			// above include the extra 1 for flipped axes.
			canvas.scale(-1, 1, x_dest, y_dest);
			canvas.rotate(180, x_dest, y_dest);
			break;
		case 2:
			switch (panchor) {
			case 2:
				ty -= (height - 1) >>> 1;
				break;
			case 32:
				ty -= (height - 1);
			}
			switch (hanchor) {
			case 1:
				tx -= ((width - 1) >>> 1) + 1;
				break;
			case 4:
				tx -= (width - 1) + 1;
				break;
			case 8:
				tx -= 1;
				break;
			}
			canvas.scale(-1, 1, x_dest, y_dest);
			break;
		case 3:
			switch (panchor) {
			case 2:
				ty -= ((height - 1) >>> 1) + 1;
				break;
			case 16:
				ty -= (height - 1) + 1;
				break;
			case 32:
				ty -= 1;
				break;
			}
			switch (hanchor) {
			case 1:
				tx -= ((width - 1) >>> 1) + 1;
				break;
			case 4:
				tx -= (width - 1) + 1;
				break;
			case 8:
				tx -= 1;
				break;
			}
			canvas.rotate(180, x_dest, y_dest);
			break;
		case 4:
			// Transforms 4 to 7 swap axes, so the vertical anchor shifts tx and the horizontal
			// anchor shifts ty.
			switch (panchor) {
			case 2:
				tx -= (width - 1) >>> 1;
				break;
			case 32:
				tx -= (width - 1);
			}
			switch (hanchor) {
			case 1:
				ty -= (height - 1) >>> 1;
				break;
			case 8:
				ty -= (height - 1);
			}
			canvas.scale(-1, 1, x_dest, y_dest);
			canvas.rotate(90, x_dest, y_dest);
			break;
		case 5:
			switch (panchor) {
			case 2:
				tx -= (width - 1) >>> 1;
				break;
			case 32:
				tx -= (width - 1);
			}
			switch (hanchor) {
			case 1:
				ty -= ((height - 1) >>> 1) + 1;
				break;
			case 4:
				ty -= (height - 1) + 1;
				break;
			case 8:
				ty -= 1;
				break;
			}
			canvas.rotate(90, x_dest, y_dest);
			break;
		case 6:
			switch (panchor) {
			case 2:
				tx -= ((width - 1) >>> 1) + 1;
				break;
			case 16:
				tx -= (width - 1) + 1;
				break;
			case 32:
				tx -= 1;
				break;
			}
			switch (hanchor) {
			case 1:
				ty -= (height - 1) >>> 1;
				break;
			case 8:
				ty -= (height - 1);
			}
			canvas.rotate(270, x_dest, y_dest);
			break;
		case 7:
			switch (panchor) {
			case 2:
				tx -= ((width - 1) >>> 1) + 1;
				break;
			case 16:
				tx -= (width - 1) + 1;
				break;
			case 32:
				tx -= 1;
				break;
			}
			switch (hanchor) {
			case 1:
				ty -= ((height - 1) >>> 1) + 1;
				break;
			case 4:
				ty -= (height - 1) + 1;
				break;
			case 8:
				ty -= 1;
				break;
			}
			canvas.scale(-1, 1, x_dest, y_dest);
			canvas.rotate(270, x_dest, y_dest);
			break;
		}
		dstRect.set(tx, ty, tx + width, ty + height);
		
		canvas.drawBitmap(bmp, srcRect, dstRect, paint);
		if (transform != 0) {
			canvas.restore();
		}
	}

	public void drawImageAnchored(GameImage img, int dx, int dy, int anchor, Paint _paint) {

		// Unlike drawImageRegion, no anchor check is made and the centre offset uses integer
		// halving, so a width of 7 moves dx by 3.
		if (anchor == 0)
			anchor = 20;
		if ((anchor & 8) != 0)
			dx -= img.getWidth();
		else if ((anchor & 1) != 0)
			dx -= img.getWidth() / 2;

		if ((anchor & 32) != 0)
			dy -= img.getHeight();
		else if ((anchor & 2) != 0)
			dy -= img.getHeight() / 2;

		if (_paint == null)
			canvas.drawBitmap(img.getBitmap(), dx, dy, paint);
		else
			canvas.drawBitmap(img.getBitmap(), dx, dy, _paint);
	}

	public int getWidth() {
		return clipBounds.right - clipBounds.left;
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		// The greater coordinate on each axis grows by one, and on a tie the second point grows,
		// so (0,0)-(5,0) is drawn as (0,0)-(6,1).
		if (x1 > x2)
			++x1;
		else
			++x2;
		if (y1 > y2)
			++y1;
		else
			++y2;
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		rectF.set(x, y, x + width, y + height);
		paint.setStyle(Style.FILL);
		// useCenter is true, so the filled shape is a wedge reaching the centre.
		canvas.drawArc(rectF, startAngle, arcAngle, true, paint);

	}

	public int getClipLeft() {
		return clipBounds.left;
	}

	public void strokeRect(int x, int y, int width, int height) {
		paint.setStyle(Style.STROKE);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void fillTriangle(int x, int y, int x1, int y1, int x2, int y2) {
		// The shared path is cleared first; filling treats the open three-point contour as closed.
		path.reset();
		path.moveTo(x, y);
		path.lineTo(x1, y1);
		path.lineTo(x2, y2);
		paint.setStyle(Style.FILL);
		canvas.drawPath(path, paint);
	}

	public int getClipTop() {
		return clipBounds.top;
	}

	public void fillRect(int x, int y, int width, int height) {
		paint.setStyle(Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public int getTranslateX() {
		// Reads the full translation of the canvas matrix, truncated to int, allocating a new
		// array each call.
		float[] matrix = new float[9];
		canvas.getMatrix().getValues(matrix);
		return (int) matrix[Matrix.MTRANS_X];
	}

	public void setClipBounds(int x, int y, int w, int h) {
		// Asking for the current bounds again changes nothing.
		if (x == clipBounds.left && x + w == clipBounds.right && y == clipBounds.top && y + h == clipBounds.bottom)
			return;
		// clipRect can only shrink the clip, so widening on any side first restores the state
		// saved in setCanvas and saves it again.
		if (x < clipBounds.left || x + w > clipBounds.right || y < clipBounds.top || y + h > clipBounds.bottom) {
			canvas.restore();
			canvas.save(Canvas.CLIP_SAVE_FLAG);
		}
		clipBounds.left = x;
		clipBounds.top = y;
		clipBounds.right = x + w;
		clipBounds.bottom = y + h;
		// Intersects with the canvas clip, so the cached values can be larger than the area
		// actually drawn.
		canvas.clipRect(clipBounds);
	}

	public void drawText(String str, int dx, int dy, int anchor) {

		if (anchor == 0)
			anchor = 20;
		// measureText returns a float and the compound subtraction truncates it to int; anchor 8
		// puts the text's end at dx, anchor 1 its middle.
		if ((anchor & 8) != 0)
			dx -= textStyle.paint.measureText(str);
		else
			if ((anchor & 1) != 0)
			dx -= textStyle.paint.measureText(str)/2;

		// Anchor 32 lifts the baseline by the descent so the text bottom sits at dy; anchor 16
		// subtracts the negative ascent so the top sits at dy; otherwise dy is the baseline.
		if ((anchor & 32) != 0)
			dy -= textStyle.paint.getFontMetricsInt().descent;
		else if ((anchor & 16) != 0)
			dy -= textStyle.paint.getFontMetricsInt().ascent;
	canvas.drawText(str, dx, dy,paint);

	}

	public int getTranslateY() {
		float[] matrix = new float[9];
		canvas.getMatrix().getValues(matrix);
		return (int) matrix[Matrix.MTRANS_Y];
	}

	public void setTextStyle(TextMetrics textMetrics) {
		// Only typeface, size and underline are copied onto the shared paint, so measurement and
		// drawing use the same font.
		textStyle=textMetrics!=null?textMetrics:TextMetrics.getDefault();
		paint.setTypeface(textStyle.paint.getTypeface());
		paint.setTextSize(textStyle.paint.getTextSize());
		paint.setUnderlineText(textStyle.paint.isUnderlineText());		
	}
}
