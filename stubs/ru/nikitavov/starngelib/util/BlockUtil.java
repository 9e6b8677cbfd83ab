// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: block helpers.
package ru.nikitavov.starngelib.util;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class BlockUtil {
    /** The facing that points from pos towards target (the nearest axis of the offset). */
    public static EnumFacing getFacingFromVector(BlockPos target, BlockPos pos) {
        return EnumFacing.func_176737_a(target.func_177958_n() - pos.func_177958_n(),
                target.func_177956_o() - pos.func_177956_o(), target.func_177952_p() - pos.func_177952_p());
    }
}
