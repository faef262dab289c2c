package render;

import app.gfx.GameImage;

/**
 * Supplies the shared bitmap that Drawing.drawIcon cuts icons from.
 */
public interface BitmapSource {

	/**
	 * Retrieve the sprite bitmap.
	 * 
	 * @return bitmap.
	 */
	public GameImage getBitmap();
}
