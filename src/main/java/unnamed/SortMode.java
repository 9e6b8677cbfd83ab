/*
 * Four sort orders; fromIndex wraps indexes modulo four, so 5 gives NAME_DESC.
 */
package unnamed;

public enum SortMode {

    NAME_ASC,
    NAME_DESC,
    COUNT_ASC,
    COUNT_DESC;

    public static SortMode fromIndex(int index) {
        return values()[index % SortMode.values().length];
    }

}
