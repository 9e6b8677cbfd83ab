/*
 * Returns this cast to T, for implementers that pass their own type.
 */
package unnamed;

public interface SelfTyped<T> {
    @SuppressWarnings("unchecked")
    default T self() {
        return (T) this;
    }
}
