/*
 * Callback taking a single string through accept.
 */
package app.gfx;

public abstract interface StringCallback {
	public void accept(String t);
}
