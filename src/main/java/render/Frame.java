/*
 * Holds one animation track: an Effect, an optional list of image numbers played in order, and a
 * kind tag used for lookup; getLength prefers the list's length to the effect's count.
 */
package render;

public class Frame {

	private String name;
	private byte kind;
	private Effect effect;
	private int []indices;

	public byte getKind() {
		return kind;
	}

	public void setKind( byte kind ) {
		this.kind = kind;
	}

	public void setEffect( Effect effect ) {
		this.effect = effect;
	}

	public void setName( String name ) {
		this.name = name;
	}

	public void setIndices( int []indices ) {
		this.indices = indices;
	}

	public Effect getEffect() {
		return effect;
	}

	public int []getIndices() {
		return indices;
	}

	public int getLength() {
		return ( indices != null ) ? indices.length : ( ( effect != null ) ? effect.getCount() : 0 );
	}
}
