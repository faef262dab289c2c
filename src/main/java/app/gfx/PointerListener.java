/*
 * Receives pointer gestures as integer screen coordinates: presses, long presses, drags, hovers,
 * flings, double taps and cancels, several returning a boolean to the caller.
 */
package app.gfx;

public interface PointerListener {

	public void onPress(int x, int y);

	public void onShowPress(int x, int y);
	
	public void onLongPress(int x, int y);

	public boolean onDrag(int x, int y, float distanceX, float distanceY);
	
	public boolean onHover(int x, int y);

	public boolean onFling(int x1, int y1, int x2, int y2, float dx, float dy);

	public boolean onDoubleTap(int x, int y);

	public boolean onCancel(int x, int y);
}
