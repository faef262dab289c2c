package render;

/**
 * Mutable x/y shift for a sprite, stored as shorts.
 */
public interface Offset {

	/**
	 * Retrieve the x offset of this sprite.
	 * 
	 * @return x.
	 */
	public short getX();

	/**
	 * Set the x offset of this sprite.
	 * 
	 * @param x.
	 */
	public void setX( short x );

	/**
	 * Retrieve the y offset of this sprite.
	 * 
	 * @return y.
	 */
	public short getY();

	/**
	 * Set the y offset of this sprite.
	 * 
	 * @param y.
	 */
	public void setY( short y );
}
