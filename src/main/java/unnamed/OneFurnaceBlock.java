/*
 * Defines the one-furnace machine block. It creates OneFurnaceTile instances, opens GUI id 20
 * through the base class and renders in the cutout layer. It returns false from func_149662_c and
 * adds two localized description lines to its tooltip.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class OneFurnaceBlock extends BlockMachineBase<OneFurnaceTile> {

    public OneFurnaceBlock() {
        super("one_furnace");
        this.guiId = 20;
        this.setTileProvider(OneFurnaceTile::new);
    }

    @Override
    public boolean func_180639_a(
            final World world,
            final BlockPos pos,
            final IBlockState state,
            final EntityPlayer player,
            final EnumHand hand,
            final EnumFacing facing,
            final float f,
            final float f1,
            final float f2
    ) {
        // Unlike the drill block, there is no world-side check or bucket handling here. When
        // player.func_70093_af() is true the call returns false; otherwise the base class handles
        // it.
        if (player.func_70093_af()) {
            return false;
        }

        return super.func_180639_a(world, pos, state, player, hand, facing, f, f1, f2);
    }

    public boolean func_149662_c(final IBlockState state) {
        return false;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(final ItemStack stack, @Nullable final World player, final List<String> tooltip, final ITooltipFlag advanced) {
        // The base tooltip lines come first, followed by desc0 and then desc1.
        super.func_190948_a(stack, player, tooltip, advanced);

        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.one_furnace.desc0"));
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.one_furnace.desc1"));
    }
}
