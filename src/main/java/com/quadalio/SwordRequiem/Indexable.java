/*
 * Declares a single lookup that returns the item at an integer index.
 */
package com.quadalio.SwordRequiem;

public interface Indexable {
	Object getItem(int index);
}
