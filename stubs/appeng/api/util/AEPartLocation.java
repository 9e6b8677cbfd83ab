// Stand-in for Applied Energistics 2 API (1.12): a side of a host, or its inside.
package appeng.api.util;

import net.minecraft.util.EnumFacing;

public enum AEPartLocation {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0),
    INTERNAL(0, 0, 0);

    public final int xOffset;
    public final int yOffset;
    public final int zOffset;

    AEPartLocation(int x, int y, int z) {
        this.xOffset = x;
        this.yOffset = y;
        this.zOffset = z;
    }

    public static AEPartLocation fromFacing(EnumFacing side) {
        if (side == null) {
            return INTERNAL;
        }
        switch (side) {
            case DOWN: return DOWN;
            case UP: return UP;
            case NORTH: return NORTH;
            case SOUTH: return SOUTH;
            case WEST: return WEST;
            case EAST: return EAST;
            default: return INTERNAL;
        }
    }
}
