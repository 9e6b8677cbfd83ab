/*
 * Gives a value of type T whenever getValue is called.
 */
package unnamed;

public interface ValueSource<T> {
	T getValue();
}
