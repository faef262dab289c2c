/*
 * Numbered images: getCount says how many, draw renders number i at x, y.
 */
package render;

import app.gfx.CanvasPainter;

public interface Effect {

	public int getCount();

	public void draw( CanvasPainter g, int i, int x, int y );
}
