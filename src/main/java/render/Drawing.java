/*
 * Static helpers draw markers, filled circles, outlined labels and icons onto a CanvasPainter,
 * sharing one colour state. setColor records the base RGB and setPulse a per-step brightness.
 * While that step is nonzero, each layer drawn by drawMarker or drawCircle takes the colour one
 * step further, giving a gradient.
 */
package render;

import app.gfx.CanvasPainter;
import app.gfx.GameImage;

public class Drawing {

	public static BitmapSource source;
	private static int offset;
	private static int brightness;
	private static int[] rgbValues = new int[3];
	private static int[] rgbDeltas = new int[3];
	private static int size = 1;
	private static int[] frames = new int[8];
	private static int[] colorTable = new int[3];
	private static int[] brightnessTable = new int[3];

	/**
	 * Non-positive sizes are ignored, keeping the previous size.
	 */
	public final static void setStep( int n ) {
		if ( n > 0 ) {
			size = n;
		}
	}

	/**
	 * Each call adds brightness to offset and sets the colour to base plus rounded colorTable/4096
	 * plus offset, clamped to 0..255; e.g. base red 250 with brightness 10 gives 255 on the first
	 * call.
	 */
	private final static void apply( CanvasPainter g ) {
		if ( brightness != 0 ) {
			offset += brightness;
			int r = rgbValues[0] + i32( colorTable[0] ) + offset;
			int b = rgbValues[1] + i32( colorTable[1] ) + offset;
			int c = rgbValues[2] + i32( colorTable[2] ) + offset;
			if ( r > 0xFF ) {
				r = 0xFF;
			}
			else if ( r < 0 ) {
				r = 0;
			}
			if ( b > 0xFF ) {
				b = 0xFF;
			}
			else if ( b < 0 ) {
				b = 0;
			}
			if ( c > 0xFF ) {
				c = 0xFF;
			}
			else if ( c < 0 ) {
				c = 0;
			}
			g.setColorRgb( r, b, c );
		}
	}

	public final static void setColor( CanvasPainter g, int rgb ) {
		rgbValues[0] = ( rgb >> 16 ) & 0xFF;
		rgbValues[1] = ( rgb >> 8 ) & 0xFF;
		rgbValues[2] = ( rgb ) & 0xFF;
		g.setColor( rgb );
	}

	/**
	 * Sizes above 6 draw a circle; otherwise the cases fall through on purpose, drawing from the
	 * largest layer down to one centre pixel, each layer a colour step further.
	 */
	public final static void drawMarker( CanvasPainter g, int x, int y ) {
		offset = 0;
		if ( size > 6 ) {
			drawCircle( g, x, y, size );
		}
		else {
			switch ( size ) {
			case 6:
				apply( g );
				g.fillRect( x - 4, y - 2, 9, 5 );
				g.fillRect( x - 2, y - 4, 5, 9 );
				apply( g );
				g.fillRect( x - 3, y - 3, 7, 7 );
				g.fillRect( x - 3, y - 3, 7, 7 );
			case 5:
				apply( g );
				g.fillRect( x - 2, y - 2, 5, 5 );
				apply( g );
				g.fillRect( x - 3, y - 1, 7, 3 );
				g.fillRect( x - 1, y - 3, 3, 7 );
			case 4:
				apply( g );
				g.fillRect( x - 2, y - 1, 5, 3 );
				g.fillRect( x - 1, y - 2, 3, 5 );
			case 3:
				apply( g );
				g.fillRect( x - 1, y - 1, 3, 3 );
			case 2:
				apply( g );
				g.fillRect( x, y - 1, 1, 3 );
				g.fillRect( x - 1, y, 3, 1 );
			case 1:
				apply( g );
				g.fillRect( x, y, 1, 1 );
			}
		}
	}

	public final static void drawIcon( CanvasPainter g, int x, int y, byte type ) {
		// source must be set before this is called.
		GameImage foo = source.getBitmap();
		// Icons are 40x40 cells laid side by side in one bitmap; the clip shows one cell and the
		// image is shifted left by type * 40. Other types draw nothing. The caller's clip comes back
		// after.
		int clipX = g.getClipLeft(), clipY = g.getClipTop(), clipW = g.getWidth(), clipH = g.getHeight();
		g.setClipBounds( x, y, 40, 40 );
		switch ( type ) {
		case 0:
			g.drawImage( foo, x, y, 0 );
			break;
		case 1:
			g.drawImage( foo, x - 40, y, 0 );
			break;
		case 2:
			g.drawImage( foo, x - 40 * 2, y, 0 );
			break;
		}
		g.setClipBounds( clipX, clipY, clipW, clipH );
	}

	public final static void drawCircle( CanvasPainter g, int xCenter, int yCenter, int r ) {
		offset = 0;
		int px = 0;
		int py = r;
		// Midpoint circle decision value; each pass draws vertical spans between mirrored points,
		// filling the disc, and takes one colour step.
		int p = 3 - ( r << 1 );
		while ( px <= py ) {
			apply( g );
			g.drawLine( xCenter - py, yCenter - px, xCenter - py, yCenter + px );
			g.drawLine( xCenter - px, yCenter - py, xCenter - px, yCenter + py );
			g.drawLine( xCenter + py, yCenter + px, xCenter + py, yCenter - px );
			g.drawLine( xCenter + px, yCenter + py, xCenter + px, yCenter - py );
			if ( p < 0 ) {
				p += ( px << 2 ) + 6;
			}
			else {
				p += ( ( px - py ) << 2 ) + 10;
				py--;
			}
			px++;
		}
	}

	public final static void drawLabel( CanvasPainter g, int x, int y, String fontlet, int fontId, int c1, int c2 ) {
		// Text is drawn in c2 one pixel up-left and down-right, then in c1 on top, giving a
		// shadowed outline.
		g.setColor( c2 );
		g.drawText( fontlet, x - 1, y - 1, fontId );
		g.drawText( fontlet, x + 1, y + 1, fontId );
		g.setColor( c1 );
		g.drawText( fontlet, x, y, fontId );
	}

	public final static void setPulse( int brightness ) {
		offset = 0;
		Drawing.brightness = brightness;
	}

	/**
	 * Converts a value with 12 fraction bits to int, rounding half away from zero: 6144 gives 2
	 * and -6144 gives -2.
	 */
	private static int i32( int value ) {

		if ( value >= 0 ) {
			value += ( 1 << ( 12 - 1 ) );
		}
		else {
			value -= ( 1 << ( 12 - 1 ) );
		}

		return value >> 12;
	}
}
