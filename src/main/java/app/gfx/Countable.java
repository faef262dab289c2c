/*
 * Declares one method through which implementers report an integer count.
 */
package app.gfx;

public interface Countable {
    int count();
}
