/*
 * Returns null under a @Nonnull return type, for whatever type T the caller asks for.
 */
package unnamed;

import javax.annotation.Nonnull;

public class NullHelper {
    @Nonnull
    public static <T> T nullUnchecked() {
        return null;
    }
}
