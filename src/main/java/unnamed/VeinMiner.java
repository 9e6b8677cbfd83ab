/*
 * Default search that gathers connected blocks matching a starting block for a multi-block mining
 * tool, with the implementer supplying the harvest check, the block budget and the per-block
 * decision. collectBlocks rules out invalid starts, builds neighbour offsets from the clicked face
 * and sneaking plus a set of accepted states, then walks outward from the start through a queue
 * kept roughly in order of distance. Blocks reach the returned list only through canMineBlock,
 * which receives that list, and the walk stops once it holds maxBlocks entries or the queue is
 * empty.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;

public interface VeinMiner {
    default List<BlockPos> collectBlocks(EntityPlayer player, World world, BlockPos pos, EnumFacing side, int maxBlocks, ItemStack toolStack, IBlockState state, Block block) {
        // Y at 255 or above or below 0 yields an empty list, as do air, a server-side call for a
        // player ServerPlayers rejects, and a missing or empty tool.
        if (pos.func_177956_o() >= 255 || pos.func_177956_o() < 0) {
            return ImmutableList.of();
        } else if (world.func_175623_d(pos)) {
            return ImmutableList.of();
        } else if (!world.field_72995_K && !ServerPlayers.isServerPlayer(player)) {
            return ImmutableList.of();
        } else if (toolStack == null || toolStack.func_190926_b()) {
            return ImmutableList.of();
        } else if (!this.canHarvest(world, pos, side, toolStack, state)) {
            // a false result stops the search before any block is collected
            return ImmutableList.of();
        } else {
            int meta = block.func_180651_a(state);
            boolean isGrass = block == Blocks.field_150349_c || block == Blocks.field_150391_bh;
            // The implementer may rewrite the budget; 0 ends the search here, and a negative value
            // would make the HashSet capacity below throw.
            maxBlocks = this.getMaxBlocks(player, maxBlocks, toolStack, isGrass);
            if (maxBlocks == 0) {
                return ImmutableList.of();
            } else {
                // The clicked face's axis is removed, so clicking the top leaves only the four
                // horizontal directions. Sneaking narrows this to a line, removing the player's
                // horizontal facing axis for a top or bottom face and the vertical axis for a side
                // face.
                EnumSet<EnumFacing> validSides = EnumSet.allOf(EnumFacing.class);
                validSides.remove(side);
                validSides.remove(side.func_176734_d());
                if (player.func_70093_af()) {
                    EnumFacing lookAt;
                    if (side.func_96559_d() != 0) {
                        lookAt = player.func_174811_aO();
                        validSides.remove(lookAt);
                        validSides.remove(lookAt.func_176734_d());
                    } else {
                        validSides.remove(EnumFacing.DOWN);
                        validSides.remove(EnumFacing.UP);
                    }
                }

                if (validSides.isEmpty()) {
                    return ImmutableList.of();
                } else {
                    LinkedHashSet<Vec3i> neighbors = new LinkedHashSet();

                    EnumFacing twoAway;
                    for (Iterator sideIterator = validSides.iterator(); sideIterator.hasNext(); neighbors.add(BlockPos.field_177992_a.func_177972_a(twoAway))) {
                        twoAway = (EnumFacing) sideIterator.next();
                    }

                    BlockPos twoAway1;
                    // Adds offsets made of two valid sides; a side paired with itself gives 2 on
                    // one axis and is dropped, and opposite sides give the zero offset, which is
                    // later skipped because the current position is already visited. A top face
                    // yields 4 straight and 4 diagonal offsets.
                    for (Iterator firstSides = validSides.iterator(); firstSides.hasNext(); ) {
                        EnumFacing s1 = (EnumFacing) firstSides.next();
                        Iterator secondSides = validSides.iterator();

                        while (secondSides.hasNext()) {
                            EnumFacing s2 = (EnumFacing) secondSides.next();
                            twoAway1 = BlockPos.field_177992_a.func_177972_a(s1).func_177972_a(s2);
                            if (Math.abs(twoAway1.func_177958_n()) < 2 && Math.abs(twoAway1.func_177956_o()) < 2 && Math.abs(twoAway1.func_177952_p()) < 2) {
                                neighbors.add(twoAway1);
                            }
                        }
                    }

                    // Accepted states are the clicked state plus every state of the same block
                    // that drops the same meta, so variants differing only in other properties
                    // still connect.
                    HashSet<IBlockState> validStates = new HashSet();
                    validStates.add(state);

                    IBlockState it;
                    for (Iterator stateIterator = block.func_176194_O().func_177619_a().iterator(); stateIterator.hasNext(); ) {
                        it = (IBlockState) stateIterator.next();
                        if (block.func_180651_a(it) == meta) {
                            validStates.add(it);
                        }
                    }

                    // Grass and mycelium also accept every dirt state, and dirt accepts every
                    // grass and mycelium state, letting the vein cross between them.
                    if (isGrass) {
                        validStates.addAll(Blocks.field_150346_d.func_176194_O().func_177619_a());
                    } else if (block == Blocks.field_150346_d) {
                        validStates.addAll(Blocks.field_150349_c.func_176194_O().func_177619_a());
                        validStates.addAll(Blocks.field_150391_bh.func_176194_O().func_177619_a());
                    }

                    LinkedList<BlockPos> queue = new LinkedList();
                    Set<BlockPos> alreadyVisited = new HashSet(maxBlocks);
                    queue.add(pos);
                    alreadyVisited.add(pos);
                    BlockPosCache posCache = new BlockPosCache();
                    ArrayList collected = new ArrayList();

                    BlockPos next;
                    while ((next = queue.poll()) != null && collected.size() < maxBlocks) {
                        // A position is expanded only if its current state is accepted and
                        // canMineBlock agrees; rejected positions stay visited and are never
                        // retried.
                        if (validStates.contains(world.func_180495_p(next)) && this.canMineBlock(player, world, side, toolStack, block, state, posCache, next, collected)) {
                            neighborLoop:
                            for (Vec3i offset : neighbors) {
                                twoAway1 = posCache.add(next, offset);
                                if (!alreadyVisited.contains(twoAway1)) {
                                    alreadyVisited.add(twoAway1);
                                    // Chebyshev distance from the start, the largest of the three
                                    // axis differences, so a diagonal neighbour of the start is at
                                    // distance 1.
                                    int distance = Math.max(Math.max(Math.abs(twoAway1.func_177958_n() - pos.func_177958_n()), Math.abs(twoAway1.func_177956_o() - pos.func_177956_o())), Math.abs(twoAway1.func_177952_p() - pos.func_177952_p()));
                                    ListIterator<BlockPos> queueIterator = queue.listIterator();

                                    // keep the queue ordered by distance from the start position
                                    while (queueIterator.hasNext()) {
                                        BlockPos other = queueIterator.next();
                                        int otherDistance = Math.max(Math.max(Math.abs(other.func_177958_n() - pos.func_177958_n()), Math.abs(other.func_177956_o() - pos.func_177956_o())), Math.abs(other.func_177952_p() - pos.func_177952_p()));
                                        if (otherDistance >= distance) {
                                            // ListIterator.add places the new position directly
                                            // after the first queued one whose distance is at
                                            // least as large; if there is none, it goes to the
                                            // tail.
                                            queueIterator.add(twoAway1);
                                            continue neighborLoop;
                                        }
                                    }

                                    queue.add(twoAway1);
                                }
                            }
                        }
                    }

                    return collected;
                }
            }
        }
    }

    boolean canHarvest(World world, BlockPos pos, EnumFacing side, ItemStack heldItem, IBlockState state);

    int getMaxBlocks(EntityPlayer player, int maxBlocks, ItemStack itemStack, boolean isGrass);

    boolean canMineBlock(EntityPlayer player, World world, EnumFacing side, ItemStack toolStack, Block block, IBlockState state, BlockPosCache posCache, BlockPos pos, List<BlockPos> list);
}
