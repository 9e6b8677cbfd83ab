package unnamed;

import lombok.Data;

/** Where a world-travel station puts the traveller. */
@Data
public final class Position {
    private final int x;
    private final int y;
    private final int z;
    private final int dim;

    @Override
    public String toString() {
        return x + ", " + y + ", " + z + " (" + dim + ")";
    }
}
