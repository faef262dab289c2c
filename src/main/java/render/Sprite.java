/*
 * A rectangle with an optional painter and offset. draw clips to the rectangle, lets the painter
 * fill it using the offset and bounds, then calls Level.clipToScreen on the painter. getView
 * returns the same offset as getOffset.
 */
package render;

import app.gfx.CanvasPainter;
import app.gfx.Level;

public class Sprite {

	private int left;
	private int top;
	private int width;
	private int height;
	private Offset offset;
	private SpritePainter painter;

	public int getLeft() {
		return left;
	}

	public void setBounds( int l, int t, int w, int h ) {
		left = l;
		top = t;
		width = w;
		height = h;
	}

	public void draw( CanvasPainter g ) {
		g.clipRect( getLeft(), getTop(), getWidth(), getHeight() );
		if ( painter != null ) {
			painter.paint( g, getOffset(), getLeft(), getTop(), getWidth(), getHeight() );
		}
		Level.clipToScreen( g );
	}

	public void setPainter( SpritePainter p ) {
		painter = p;
	}

	public void setOffset( Offset o ) {
		offset = o;
	}

	public int getTop() {
		return top;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Offset getOffset() {
		return offset;
	}

	public Offset getView() {
		return getOffset();
	}

}
