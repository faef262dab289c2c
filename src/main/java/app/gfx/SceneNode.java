/*
 * Builds a tree of drawable nodes where each node paints itself in onPaint and paintChildren walks
 * the tree. paintChildren shifts the painter by the node's offset relative to its bounds, paints
 * each visible child that overlaps those bounds, recurses with the child's offset, then shifts
 * back, so translations nest and unwind in order.
 */
package app.gfx;

import android.util.Log;

import java.util.Vector;

public class SceneNode {

	protected int offsetX;
	protected int offsetY;

	protected int contentWidth;
	protected int contentHeight;

	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected boolean visible;

	protected SceneNode parent;
	private Vector children = new Vector();

	public int getX() {
		return x;
	}

	public void setOffset(int xx, int yy) {
		offsetX = xx;
		offsetY = yy;
	}

	public void setBounds(int xx, int yy, int w, int h) {
		x = xx;
		y = yy;
		width = w;
		height = h;
	}

	public SceneNode() {
		visible = true;
		// Maximum size makes a new node accept every child position in the overlap test.
		setBounds(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public void onPaint(CanvasPainter g) {
		Log.d("XXXXXX", "XXXXXXXXXXXXXX");
	}

	public final void paintChildren(CanvasPainter g, int ox, int oy) {
		if (children.size() > 0) {
			// The shift is undone after the loop, so the painter leaves with the translation it
			// came in with.
			int cx = ox - this.x;
			int cy = oy - this.y;
			g.translate(cx, cy);
			// Children are walked from last added to first, so the earliest added is drawn last,
			// on top.
			for (int i = children.size() - 1; i >= 0; --i) {
				SceneNode child = (SceneNode) children.elementAt(i);
				if (child.visible) {
					if ((child.offsetX < x + width) && (child.offsetY < y + height) &&
							(child.offsetX + child.contentWidth >= x) &&(child.offsetY + child.contentHeight >= y)) {
						// An exception from one child's onPaint is logged and its own children are
						// still painted.
						try {
							child.onPaint(g);
						} catch (Exception e){
							if (g==null){
								Log.d("00000000", "g==null");
							}else{
								Log.d("00000000", "g!=null");
							}
							Log.d("00000000", ""+e);
						}
						child.paintChildren(g, child.offsetX, child.offsetY);
					}
				}
			}
			g.translate(-cx, -cy);
		}
	}

	public void addChild(SceneNode child) {
		child.parent = this;
		children.addElement(child);
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
