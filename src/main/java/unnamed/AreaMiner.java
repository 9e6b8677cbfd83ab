/*
 * Breaks a box of blocks around a mined position, on the server, for an area tool. breakArea
 * ray-traces to find which face of pos the player hit. It then turns that face, the player's yaw,
 * and extraHeight, extraWidth and depth into two opposite corners, expands them into a set of
 * positions, and harvests each one through the player's interaction manager. Every block other
 * than pos must pass canBreakBlock, which asks the mod's compat layer and compares the block's
 * hardness with the block at pos. Both loops stop as soon as the tool's damage reaches its maximum
 * damage.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import su.selleria.borealisexpansion.util.interfaces.IStorageFilter;

public class AreaMiner {

    @SuppressWarnings("all")
    public static void breakArea(EntityPlayerMP player, ItemStack usedStack, BlockPos pos, int extraHeight, int extraWidth, int depth, IStorageFilter material)
    {
        // With no hit result there is no face to orient the box, so nothing is broken, not even
        // pos.
        RayTraceResult result = ReachUtil.rayTrace(player.field_70170_p, player, pos);
        if(result == null)
            return;

        EnumFacing facing = result.field_178784_b;

        // Read before any block is broken, so the hardness reference stays the original block at
        // pos even after pos itself is harvested inside the loop.
        IBlockState refState = player.field_70170_p.func_180495_p(pos);

        HashSet<BlockPos> area = getAreaPositionSet(player, facing, pos, extraHeight, extraWidth, depth);

        // HashSet order is unspecified, so blocks are not broken in any geometric order, and a
        // worn-out tool can stop partway through any part of the box.
        for(BlockPos arrayPos : area)
        {
            // pos itself skips the checks; every other position must pass canBreakBlock, with pos
            // as the reference position.
            if(arrayPos.equals(pos) || canBreakBlock(player, refState, pos, arrayPos, usedStack, player.field_70170_p, material, false))
            {
                // The harvest result is not used
                if(player.field_71134_c.func_180237_b(arrayPos))
                {
                }

                // Checked after each harvested position: once the damage is at or above the max
                // damage, the rest of the box is left untouched.
                if(usedStack.func_77958_k() <= usedStack.func_77952_i())
                    break;
            }
        }
    }

    /**
     * Harvests an already chosen set of positions with no compat or hardness checks. It stops on
     * the same condition as breakArea, once the tool's damage reaches its maximum.
     */
    @SuppressWarnings("all")
    public static void breakBlocks(EntityPlayerMP player, ItemStack usedStack, Set<BlockPos> blocksToBreak)
    {
        for(BlockPos arrayPos : blocksToBreak)
        {
            // The harvest result is not used
            if(player.field_71134_c.func_180237_b(arrayPos))
            {
            }

            if(usedStack.func_77958_k() <= usedStack.func_77952_i())
                break;
        }
    }

    /**
     * Returns false in three cases: the compat check denies mining (this check is skipped when
     * excludeReference is true), the reference hardness is negative, or the target is more than
     * three times as hard as the reference. For example, a reference of 1.5 and a target of 5.0
     * give a ratio of 3.33, which is rejected, while a target of 4.5 gives exactly 3.0, which is
     * allowed. With a reference of 0, any harder target divides to infinity and is rejected, but a
     * target of 0 gives NaN, which fails the comparison and is allowed.
     */
    public static boolean canBreakBlock(EntityPlayer player, IBlockState original, BlockPos refPos, BlockPos pos, ItemStack tool, World world, IStorageFilter material, boolean excludeReference)
    {

        IBlockState state = world.func_180495_p(pos);

        if(!excludeReference && !(ExpansionMod.compat.canMine(player, world, tool, state, pos, material))
        )
        {
            return false;
        }

        // hardness checking against the reference block
        float refStrength = original.func_185887_b(world, refPos);

        float strength = state.func_185887_b(world, pos);
        return !(refStrength < 0.f) && !(strength / refStrength > 3f);
    }

    /**
     * A box whose two corners coincide returns a one-element list. Otherwise the vanilla box
     * iterator lists every position between the corners, inclusive, whatever order the corners
     * come in.
     */
    public static Iterable<BlockPos> getAreaPositions(EntityPlayer player, EnumFacing facing, BlockPos pos, int extraHeight, int extraWidth, int depth)
    {
        BlockPos start = getStartCorner(player, facing, pos, extraHeight, extraWidth, depth);
        BlockPos end = getEndCorner(player, facing, pos, extraHeight, extraWidth, depth);

        if(start.equals(end))
        {
            return Collections.singletonList(start);
        }
        else
        {
            return BlockPos.func_177980_a(start, end);
        }
    }

    /**
     * Gives one corner of the box. Paired with getEndCorner, the box spans extraWidth blocks to
     * each side of pos, so an extraWidth of 1 gives 3 columns. A null facing collapses the box to
     * pos alone.
     */
    public static BlockPos getStartCorner(EntityPlayer player, EnumFacing facing, BlockPos pos, int extraHeight, int extraWidth, int depth)
    {
        if(facing == null)
            return pos;

        // Taking the modulo and then the absolute value keeps yaw between 0 and 360, so the
        // quadrant tests work for negative or wound-up angles; for example, -100 becomes 100.
        float yaw = MathHelper.func_76135_e(player.field_70758_at % 360);

        switch (facing)
        {
            // On a top or bottom face the box lies flat. extraHeight is laid along one horizontal
            // axis and extraWidth across it, and the two are swapped when the yaw is roughly east
            // or west.
            case UP:
            case DOWN:
                // Player is (roughly) facing north or south.
                if(yaw < 45f || yaw > 315f || (yaw < 215f && yaw > 135f))
                    return pos.func_177964_d(extraHeight).func_177965_g(extraWidth);
                    // Player is (roughly) facing east or west.
                else
                    return pos.func_177964_d(extraWidth).func_177965_g(extraHeight);

            case NORTH:
            case SOUTH:
                // When field_70122_E is set, the box starts at most one block below pos (none when
                // extraHeight is 0) and grows upward in getEndCorner. Otherwise it spans
                // extraHeight blocks below pos and extraHeight above.
                if (player.field_70122_E) {
                    return pos.func_177965_g(extraWidth).func_177979_c(extraHeight == 0 ? 0 : 1);
                } else {
                    return pos.func_177965_g(extraWidth).func_177979_c(extraHeight);
                }

            case WEST:
            case EAST:
                if (player.field_70122_E) {
                    return pos.func_177964_d(extraWidth).func_177979_c(extraHeight == 0 ? 0 : 1);
                } else {
                    return pos.func_177964_d(extraWidth).func_177979_c(extraHeight);
                }

            default:
                return pos;
        }
    }

    public static BlockPos getEndCorner(EntityPlayer player, EnumFacing facing, BlockPos pos, int extraHeight, int extraWidth, int depth)
    {
        if(facing == null)
            return pos;

        float yaw = MathHelper.func_76135_e(player.field_70758_at % 360);
        switch (facing)
        {
            // For an UP face the box runs depth blocks downward from pos; for a DOWN face it runs
            // upward.
            case UP:
                return yaw < 45f || yaw > 315f || (yaw < 215f && yaw > 135f) ?
                       pos.func_177970_e(extraHeight).func_177985_f(extraWidth).func_177979_c(depth) :
                       pos.func_177970_e(extraWidth).func_177985_f(extraHeight).func_177979_c(depth);
            case DOWN:
                return yaw < 45f || yaw > 315f || (yaw < 215f && yaw > 135f) ?
                       pos.func_177970_e(extraHeight).func_177985_f(extraWidth).func_177981_b(depth) :
                       pos.func_177970_e(extraWidth).func_177985_f(extraHeight).func_177981_b(depth);

            case NORTH: // Negative Z
                if (player.field_70122_E) {
                    // With field_70122_E set, the top is extraHeight*2-1 blocks above pos. Since
                    // the start is one block below, an extraHeight of 2 gives y from -1 to +3:
                    // five blocks tall, like the -2 to +2 span otherwise, but shifted up. For a
                    // north face, depth runs south.
                    return pos.func_177985_f(extraWidth).func_177981_b(extraHeight == 0 ? 0 : extraHeight * 2 - 1).func_177970_e(depth);
                } else {
                    return pos.func_177985_f(extraWidth).func_177981_b(extraHeight).func_177970_e(depth);
                }

            case SOUTH: // Positive Z
                if (player.field_70122_E) {
                    return pos.func_177985_f(extraWidth).func_177981_b(extraHeight == 0 ? 0 : extraHeight * 2 - 1).func_177964_d(depth);
                } else {
                    return pos.func_177985_f(extraWidth).func_177981_b(extraHeight).func_177964_d(depth);
                }

            case WEST: // Negative X
                if (player.field_70122_E) {
                    return pos.func_177970_e(extraWidth).func_177981_b(extraHeight == 0 ? 0 : extraHeight * 2 - 1).func_177965_g(depth);
                } else {
                    return pos.func_177970_e(extraWidth).func_177981_b(extraHeight).func_177965_g(depth);
                }

            case EAST: // Positive X
                if (player.field_70122_E) {
                    return pos.func_177970_e(extraWidth).func_177981_b(extraHeight == 0 ? 0 : extraHeight * 2 - 1).func_177985_f(depth);
                } else {
                    return pos.func_177970_e(extraWidth).func_177981_b(extraHeight).func_177985_f(depth);
                }

            default:
                return pos;
        }
    }

    public static HashSet<BlockPos> getAreaPositionSet(EntityPlayer player, EnumFacing facing, BlockPos pos, int extraHeight, int extraWidth, int depth)
    {
        return Sets.newHashSet(getAreaPositions(player, facing, pos, extraHeight, extraWidth, depth));
    }

}
