/*
 * Machine block for the wither spawner, built on the shared machine base with GUI id 9 and one
 * TileWitherSpawner per block. It renders as a non-full, non-opaque model in the cutout layer, and
 * ignores activation while the player sneaks. Its item tooltip starts with a translated line that
 * includes the tile's energy per tick.
 */
package unnamed;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

public class WitherSpawnerBlock extends BlockMachineBase<TileWitherSpawner> {

    public WitherSpawnerBlock() {
        super("witherSpawner");
        guiId = 9;
        setTileProvider(TileWitherSpawner::new);
    }

    @Override
    public boolean func_180639_a(final World world, final BlockPos pos, final IBlockState state, final EntityPlayer player, final EnumHand hand, final EnumFacing facing,
                                 final float hitX, final float hitY, final float hitZ) {
        // Returning false leaves the click unhandled, so the base class never opens the GUI.
        if (player.func_70093_af()) return false;
        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    /**
     * Reported as neither opaque nor a full cube, so adjacent block faces behind the model are not
     * culled.
     */
    public boolean func_149662_c(final IBlockState state) {
        return false;
    }

    public boolean func_149686_d(final IBlockState state) {
        return false;
    }

    public EnumBlockRenderType func_149645_b(final IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Cutout layer: fully transparent texture pixels are not drawn.
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public void func_190948_a(final ItemStack stack, @Nullable final World world, final List<String> tooltip, final ITooltipFlag advanced) {
        // This line goes before whatever the super tooltip adds.
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.witherSpawner.tip", new Object[]{TileWitherSpawner.energyPerTick}));
        super.func_190948_a(stack, world, tooltip, advanced);
    }
}
