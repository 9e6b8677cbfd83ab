/*
 * Defines a block with a ModelTile whose state holds a facing and an active flag, packed into four
 * bits of metadata. On placement it turns toward the first of four surrounding positions that
 * holds a ParticleCollectorTile and becomes active; if there is none, it takes a facing from the
 * placer and stays inactive. Either way the tile is then linked to its controller. Neighbour
 * updates re-run the same search to re-aim, activate or deactivate the block, and removal unlinks
 * the tile before the superclass handles the break.
 */
package unnamed;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.block.CustomBlock;
import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.util.BlockUtil;

public class BoostCollectorBlock extends CustomBlock {

    /**
     * Spans the whole block horizontally and three quarters of it vertically; returned for every
     * state by the bounding-box override at the end.
     */
    public final static AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 1, 0.75, 1);

    public BoostCollectorBlock() {
        super("borealisexpansion", ModTabs.TAB, "boostcollector", Material.field_151573_f);
        func_149711_c(2);
        setHarvestLevel("pickaxe", 1);
        func_149672_a(SoundType.field_185852_e);
        // Default state faces NORTH and is inactive; placement replaces both values.
        func_180632_j(func_176223_P()
                .func_177226_a(StrangeLibProperties.FACING, EnumFacing.NORTH)
                .func_177226_a(StrangeLibProperties.ACTIVE, false));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // The facing ordinal fills the low three bits (ordinals 0–5 fit) and the active flag sets
        // the bit worth 8, e.g. an active block facing EAST (ordinal 5) gives 5 | 8 = 13.
        return state.func_177229_b(StrangeLibProperties.FACING).ordinal()
                | ((state.func_177229_b(StrangeLibProperties.ACTIVE) ? 8 : 0));
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Reverses the packing above: for 13, 13 & 7 = 5 selects the facing and 13 & 8 = 8 > 0
        // makes it active.
        return func_176223_P().func_177226_a(StrangeLibProperties.FACING, EnumFacing.func_82600_a(meta & 7))
                .func_177226_a(StrangeLibProperties.ACTIVE, (meta & 8) > 0);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // The state calls that set FACING and ACTIVE depend on both properties being declared in
        // this container.
        return new BlockStateContainer(this, StrangeLibProperties.FACING, StrangeLibProperties.ACTIVE);
    }

    public boolean isCollectorAt(IBlockAccess world, BlockPos pos) {
        return world.func_175625_s(pos) instanceof ParticleCollectorTile;
    }

    /**
     * Positions are probed in the fixed order NORTH, SOUTH, EAST, WEST, so when several collectors
     * surround the block the first in that order wins; null means none was found.
     */
    public EnumFacing getCollectorFacing(IBlockAccess world, BlockPos pos) {

        //Check for each direction
        if (isCollectorAt(world, pos.func_177978_c())) return EnumFacing.NORTH;
        if (isCollectorAt(world, pos.func_177968_d())) return EnumFacing.SOUTH;
        if (isCollectorAt(world, pos.func_177974_f())) return EnumFacing.EAST;
        if (isCollectorAt(world, pos.func_177976_e())) return EnumFacing.WEST;

        return null;
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // A collector found next to the block decides both the facing and the active flag; the
        // placer only matters when there is none.
        EnumFacing collectorFacing = getCollectorFacing(world, pos);
        boolean active = true;

        // No collector, so the facing comes from the placer and the block stays inactive.
        if (collectorFacing == null) {
            collectorFacing = placer.func_174811_aO().func_176734_d();
            active = false;
        }

        return func_176223_P().func_177226_a(StrangeLibProperties.FACING, collectorFacing)
                .func_177226_a(StrangeLibProperties.ACTIVE, active);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);

        // Linking comes after the superclass call; the instanceof check skips it when the tile at
        // pos is absent or of another type.
        if (world.func_175625_s(pos) instanceof ModelTile) {
            ModelTile boostCollector = (ModelTile) world.func_175625_s(pos);
            boostCollector.linkToController();
        }
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {

        // The tile is unlinked before the superclass handles the removal.
        if (world.func_175625_s(pos) instanceof ModelTile) {
            ModelTile boostCollector = (ModelTile) world.func_175625_s(pos);
            boostCollector.unlinkFromController();
        }

        super.func_180663_b(world, pos, state);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbourBlock, BlockPos fromPos) {
        super.func_189540_a(state, world, pos, neighbourBlock, fromPos);

        //Only horizontal neighbours are taken into account
        if (pos.func_177956_o() != fromPos.func_177956_o()) return;

        TileEntity boostCollector = world.func_175625_s(pos);

        // Everything below needs the ModelTile, both to reach its world and to link it. For
        // example, an active block facing NORTH ignores changes at any other position, while an
        // inactive one reacts to every same-level neighbour.
        if (!(boostCollector instanceof ModelTile)) return;

        //If we are not in the directions that it's pointing AND it is active, then get out
        if (!pos.func_177972_a(state.func_177229_b(StrangeLibProperties.FACING)).equals(fromPos) && state.func_177229_b(StrangeLibProperties.ACTIVE))
            return;

        //If the caller is a collector then just make it face towards it
        if (world.func_175625_s(fromPos) instanceof ParticleCollectorTile) {

            //Do NOT change it's facing if it's already active
            if (state.func_177229_b(StrangeLibProperties.ACTIVE)) return;

            // An inactive block turns toward the collector that caused the update, with the facing
            // computed from the two positions, and then links the tile.
            boostCollector.func_145831_w().func_175656_a(pos, state
                    .func_177226_a(StrangeLibProperties.ACTIVE, true)
                    .func_177226_a(StrangeLibProperties.FACING, BlockUtil.getFacingFromVector(fromPos, pos))
            );
            ((ModelTile) boostCollector).linkToController();
            // Returning here skips the rescan below, which could pick a different collector
            // because of its fixed probing order.
            return;
        }

        //Check for any other collectors around it
        EnumFacing collectorFacing = getCollectorFacing(world, pos);

        //If there are none then make it inactive
        if (collectorFacing == null) {

            //Only update the state if it's currently active
            if (state.func_177229_b(StrangeLibProperties.ACTIVE)) {

                // Only ACTIVE changes; the facing is kept as it was.
                boostCollector.func_145831_w().func_175656_a(pos, state
                        .func_177226_a(StrangeLibProperties.ACTIVE, false)
                );
            }

            // This returns whether or not the state changed, so the activation below runs only
            // when a collector was found.
            return;
        }

        //If we found a collector then just make this face towards it and make it active
        boostCollector.func_145831_w().func_175656_a(pos, state
                .func_177226_a(StrangeLibProperties.FACING, collectorFacing)
                .func_177226_a(StrangeLibProperties.ACTIVE, true)
        );
        ((ModelTile) boostCollector).linkToController();
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Every state has a tile, always a new ModelTile from createTileEntity, which the
        // instanceof checks above expect.
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new ModelTile();
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flagIn) {
        // Adds one localized line whatever the stack or world.
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.boostcollector.tip"));
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return boundingBox;
    }
}
