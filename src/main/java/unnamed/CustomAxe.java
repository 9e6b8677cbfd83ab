/*
 * Defines an axe-type chargeable tool and a static helper that tests whether a wooden column ends
 * in leaves. The tool reports a fixed material set and the single tool class "axe". fellTree
 * climbs from the start position through wood blocks, follows branches through the horizontal
 * neighbours of each column top, then counts leaf blocks in the 3×3×3 cube centred on the last top
 * it reached.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CustomAxe extends ChargeableTool {

    /**
     * One shared mutable set; getMaterials hands out this same instance rather than a copy.
     */
    public static final Set<Material> effectiveMaterials = new HashSet<>(Arrays.asList(
            Material.field_151575_d, Material.field_151584_j, Material.field_151585_k, Material.field_151582_l, Material.field_151570_A
    ));

    public CustomAxe() {
        super("customaxe");
    }

    @Override
    public Set<Material> getMaterials() {
        return effectiveMaterials;
    }

    @Override
    public String getIdentifier() {
        return "axe";
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        // A new set is built on every call.
        return new HashSet<>(Collections.singletonList("axe"));
    }

    // Follows the trunk upwards and reports whether at least five leaves lie around the position above its top.
    public static boolean fellTree(World world, BlockPos pos) {
        BlockPos topPos = null;

        Stack<BlockPos> toCheck = new Stack<>();
        toCheck.add(pos);

        while (!toCheck.isEmpty()) {
            BlockPos currentPos = toCheck.pop();
            // Queued positions strictly lower than the highest top found so far are dropped, so
            // only branches at or above it are followed.
            if (topPos != null && currentPos.func_177956_o() < topPos.func_177956_o()) {
                continue;
            }
            if (!isWoodAt(world, currentPos)) {
                continue;
            }

            // Climbs straight up, so topPos ends on the first non-wood block above the column; for
            // example, wood at y 64 to 68 gives a top at y 69.
            topPos = currentPos;
            do {
                topPos = topPos.func_177984_a();
            } while (isWoodAt(world, topPos));

            //Queue the neighbours of the position above the trunk
            toCheck.add(topPos.func_177978_c());
            toCheck.add(topPos.func_177974_f());
            toCheck.add(topPos.func_177968_d());
            toCheck.add(topPos.func_177976_e());
        }

        // Stays null only when no queued position, including the start, was wood.
        if (topPos == null) {
            return false;
        }

        int checkRadius = 3;
        int leaveRadius = -1;
        int leavesCounted = 0;
        for (int diffX = 0; diffX < checkRadius; diffX++) {
            for (int diffY = 0; diffY < checkRadius; diffY++) {
                for (int diffZ = 0; diffZ < checkRadius; diffZ++) {
                    // Offsets run from -1 to 1 on each axis, covering 27 blocks that include
                    // topPos itself.
                    BlockPos newPos = topPos.func_177982_a(leaveRadius + diffX, leaveRadius + diffY, leaveRadius + diffZ);
                    IBlockState blockState = world.func_180495_p(newPos);
                    if (blockState.func_177230_c().isLeaves(blockState, world, newPos)) {
                        // Returns at the fifth leaf found instead of scanning all 27 blocks.
                        if (++leavesCounted >= 5) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    private static boolean isWoodAt(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().isWood(world, pos);
    }
}
