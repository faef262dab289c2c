/*
 * Called by Animator with a frame whose cycle limit ran out.
 */
package render;

public interface FrameListener {
	public void onFrame( Frame p );
}
