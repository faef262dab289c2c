/*
 * Growable array of objects. add stores at index size, then grows, doubling the array when size
 * reaches its length. get returns null and prints a message for an index outside 0..size-1.
 */
package render;

public class ObjectList {

	private Object[] elements;
	private int size;

	/**
	 * Construct a new array list using 10 as the initial capacity.
	 */
	public ObjectList() {
		this( 10 );
	}

	public ObjectList( int initialCapacity ) {
		elements = new Object[initialCapacity];
		size = 0;
	}

	private void grow() {
		size++;
		if ( size >= elements.length ) {
			Object[] t = new Object[elements.length * 2];
			System.arraycopy( elements, 0, t, 0, elements.length );
			elements = t;
		}
	}

	public int getSize() {
		return size;
	}

	public Object get( int index ) {
		Object t = null;
		if ( ( index >= 0 ) && ( index < size ) ) {
			t = elements[index];
		}
		else {
			System.out.println( "ArrayList.get( int index ): index 「" + index + "」 is out of bound" );
		}
		return t;
	}

	public void add( Object element ) {
		elements[size] = element;
		grow();
	}
}
