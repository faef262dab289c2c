/*
 * Fills a sprite's rectangle at drawX, drawY, sized w by h, using its offset.
 */
package render;

import app.gfx.CanvasPainter;

public interface SpritePainter {
	public void paint( CanvasPainter g, Offset offset, int drawX, int drawY, int w, int h );
}
