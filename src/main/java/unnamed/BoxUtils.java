/*
 * Box geometry and integer region tests. rotateY turns a Box about the vertical line through x =
 * 0.5, z = 0.5 in quarter steps, and intersect clips a Box to one unit cell, returning null when
 * nothing is left. inBounds, isOnEdge and isOnCornerEdge stack: each adds one condition to the
 * test before it.
 */
package unnamed;

public final class BoxUtils {
    private BoxUtils() {}

    public static Box rotateY(Box box, int direction) {
        // Java's % keeps the dividend's sign, so -1 % 4 is -1 and adding 4 makes it 3; any int
        // lands in 0..3, e.g. 5 becomes 1.
        int reverse = direction % 4;
        if (reverse < 0) {
            reverse += 4;
        }

        if (reverse == 0) {
            return box;
        }

        // Shifts so the block centre is the origin; the rotation happens there and 0.5 is added
        // back below.
        double fromX = box.minX - 0.5D;
        double fromZ = box.minZ - 0.5D;
        double toX = box.maxX - 0.5D;
        double toZ = box.maxZ - 0.5D;
        double newFromX;
        double newFromZ;
        double newToX;
        double newToZ;

        // Step 1 maps (x, z) to (z, -x), step 2 negates both, and step 3 maps (x, z) to (-z, x),
        // which undoes step 1.
        if (reverse == 1) {
            newFromX = fromZ;
            newFromZ = -fromX;
            newToX = toZ;
            newToZ = -toX;
        } else if (reverse == 2) {
            newFromX = -fromX;
            newFromZ = -fromZ;
            newToX = -toX;
            newToZ = -toZ;
        } else {
            newFromX = -fromZ;
            newFromZ = fromX;
            newToX = -toZ;
            newToZ = toX;
        }

        // Negation swaps which corner is smaller, so min/max restore min <= max. Direction 1 on X
        // 0..0.25, Z 0..1: X corners -0.5 and 0.5, Z corners 0.5 and 0.25, giving X 0..1, Z
        // 0.75..1; Y is unchanged.
        return new Box(
                Math.min(newFromX, newToX) + 0.5D,
                box.minY,
                Math.min(newFromZ, newToZ) + 0.5D,
                Math.max(newFromX, newToX) + 0.5D,
                box.maxY,
                Math.max(newFromZ, newToZ) + 0.5D
        );
    }

    public static Box intersect(Box box, int x, int y, int z) {
        Box block = new Box(
                Math.max(box.minX, x),
                Math.max(box.minY, y),
                Math.max(box.minZ, z),
                Math.min(box.maxX, x + 1.0D),
                Math.min(box.maxY, y + 1.0D),
                Math.min(box.maxZ, z + 1.0D)
        );

        // Example: box X 0.5..1.5 with x = 1 clips to 1..1.5. A box that only touches the cell has
        // zero width, counts as empty, and gives null.
        return block.isEmpty() ? null : block;
    }

    public static boolean inBounds(int x, int y, int z, int size, int height) {
        return x >= -size && x <= size && z >= -size && z <= size && y >= 0 && y < height;
    }

    public static boolean isOnEdge(int x, int y, int z, int dx, int dy, int dz, int size, int height) {
        // True when (x, y, z) is inside but one step by (dx, dy, dz) leaves the region.
        return inBounds(x, y, z, size, height) && !inBounds(x + dx, y + dy, z + dz, size, height);
    }

    public static boolean isOnCornerEdge(int x, int y, int z, int dx, int dy, int dz, int a, int b, int c, int d, int size, int height) {
        // Only horizontal steps count, and only those equal to (a, b) or (c, d).
        return dy == 0
                && ((dx == a && dz == b) || (dx == c && dz == d))
                && isOnEdge(x, y, z, dx, dy, dz, size, height);
    }

    public static final class Box {
        public final double minX;
        public final double minY;
        public final double minZ;
        public final double maxX;
        public final double maxY;
        public final double maxZ;

        public Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = maxX;
            this.maxY = maxY;
            this.maxZ = maxZ;
        }

        public boolean isEmpty() {
            // Uses <=, so a box of zero thickness on any axis is empty.
            return this.maxX <= this.minX
                    || this.maxY <= this.minY
                    || this.maxZ <= this.minZ;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Box)) {
                return false;
            }

            Box other = (Box)object;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Double.hashCode below.
            return Double.compare(this.minX, other.minX) == 0
                    && Double.compare(this.minY, other.minY) == 0
                    && Double.compare(this.minZ, other.minZ) == 0
                    && Double.compare(this.maxX, other.maxX) == 0
                    && Double.compare(this.maxY, other.maxY) == 0
                    && Double.compare(this.maxZ, other.maxZ) == 0;
        }

        @Override
        public int hashCode() {
            int hash = Double.hashCode(this.minX);
            hash = 31 * hash + Double.hashCode(this.minY);
            hash = 31 * hash + Double.hashCode(this.minZ);
            hash = 31 * hash + Double.hashCode(this.maxX);
            hash = 31 * hash + Double.hashCode(this.maxY);
            hash = 31 * hash + Double.hashCode(this.maxZ);
            return hash;
        }

        @Override
        public String toString() {
            return "Box[" + this.minX + ", " + this.minY + ", " + this.minZ + " -> " + this.maxX + ", " + this.maxY + ", " + this.maxZ + "]";
        }
    }
}
