/*
 * Collects the positions of blocks connected to an origin block whose harvest tool matches the
 * held item's filter identifier. The factory builds the collector and runs the search at once, so
 * a returned instance already holds its result. The search is breadth-first: each round scans the
 * 3x3x3 cube around every position found in the previous round. Only positions not yet collected
 * feed the next round, so the search stops once a round finds nothing new.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.TreeSet;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import su.selleria.borealisexpansion.util.interfaces.IStorageFilter;

public class BlockCollector {

    private final ItemStack stack;
    private final EntityPlayer player;
    private final BlockPos origin;
    /**
     * Serves as both the result and the visited set: add returns false for a position already
     * present, so each block is expanded at most once.
     */
    private final HashSet<BlockPos> collected = new HashSet<>();

    private BlockCollector(EntityPlayer player, ItemStack stack, BlockPos origin) {
        this.player = player;
        this.stack = stack;
        this.origin = origin;
    }

    public static BlockCollector create(EntityPlayer player, ItemStack stack, BlockPos origin) {
        BlockCollector collector = new BlockCollector(player, stack, origin);
        collector.collect();
        return collector;
    }

    // Spreads outward through the 3x3x3 neighbourhood of each newly found block, at most 1000 rounds
    private void collect() {
        HashSet<BlockPos> first = new HashSet<>();
        HashSet<BlockPos> second = new HashSet<>();

        // If the held item is not a filter, nothing is collected and getCollected returns an empty
        // set.
        if (!(stack.func_77973_b() instanceof IStorageFilter)) return;

        IStorageFilter matcher = (IStorageFilter) stack.func_77973_b();
        first.add(origin);

        // first is the current frontier and second the next one. The loop ends on an empty
        // frontier or after 1000 rounds, which bounds the work on very large connected regions.
        for (int i = 0; i < 1000 && !first.isEmpty(); i++) {
            for (BlockPos pos : first) {
                TreeSet<BlockPos> positions = Sets.newTreeSet(BlockPos.func_177980_a(
                        pos.func_177968_d().func_177976_e().func_177977_b(),
                        pos.func_177978_c().func_177974_f().func_177984_a()
                ));
                for (BlockPos possible : positions) {
                    IBlockState state = player.field_70170_p.func_180495_p(possible);

                    String harvestTool = state.func_177230_c().getHarvestTool(state);

                    // Blocks with no harvest tool are skipped here, which also keeps the equals
                    // call below off a null receiver.
                    if (harvestTool == null) continue;

                    if (harvestTool.equals(matcher.getIdentifier()) && collected.add(possible)) {
                        second.add(possible);
                    }
                }
            }
            // Swaps frontiers; clearing second after copying lets the same set collect the next
            // round.
            first.clear();
            first.addAll(second);
            second.clear();
        }
    }

    /**
     * Returns the live set, so changes by the caller affect this collector.
     */
    public HashSet<BlockPos> getCollected() {
        return collected;
    }
}
