// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: block side relative to the block's FACING.
package ru.nikitavov.starngelib.util.chat;

import net.minecraft.util.EnumFacing;

public enum BlockFacing {
    TOP, BOTTOM, FRONT, BACK, LEFT, RIGHT;

    /**
     * The world side this relative side is on for a block whose front points to 'facing'. LEFT and RIGHT are as
     * seen by someone looking at the front (for a north-facing block LEFT is east).
     */
    public EnumFacing toWorld(EnumFacing facing) {
        if (facing == null || facing.func_176740_k() == EnumFacing.Axis.Y) facing = EnumFacing.NORTH;
        switch (this) {
            case TOP: return EnumFacing.UP;
            case BOTTOM: return EnumFacing.DOWN;
            case FRONT: return facing;
            case BACK: return facing.func_176734_d();
            case LEFT: return facing.func_176746_e();
            default: return facing.func_176735_f();
        }
    }

    /** The relative side a world side is, for a block facing 'facing'. */
    public static BlockFacing fromWorld(EnumFacing side, EnumFacing facing) {
        for (BlockFacing f : values()) {
            if (f.toWorld(facing) == side) return f;
        }
        return FRONT;
    }
}
