/*
 * Defines the drill machine block. It creates DrillTile instances, opens GUI id 2 through the base
 * class and lets players use buckets on it for fluids. It renders in the cutout layer, returns
 * false from both func_149686_d and func_149662_c, and gives off light level 6.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.util.fluiduitl.FluidHandler;

public class DrillBlock extends BlockMachineBase<DrillTile> {

    public DrillBlock() {
        super("drill");
        this.field_149785_s = true;
        this.guiId = 2;
        this.setTileProvider(DrillTile::new);
    }

    @Override
    public boolean func_180639_a(
            final World world, final BlockPos pos, final IBlockState state,
            final EntityPlayer player, final EnumHand hand,
            final EnumFacing facing,
            final float f, final float f1, final float f2
    ) {
        // The checks run in a fixed order. When world.field_72995_K is set, the call returns true
        // at once, and when player.func_70093_af() is true, it returns false. A successful bucket
        // interaction ends the call there, and only otherwise does the base class handle it.
        if (world.field_72995_K) {
            return true;
        }
        if (player.func_70093_af()) {
            return false;
        }
        if (FluidHandler.bucketInteractWithBlock(player, hand, world, pos, false)) {
            return true;
        }
        return super.func_180639_a(world, pos, state, player, hand, facing, f, f1, f2);
    }

    @Nonnull
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    public boolean func_149686_d(final IBlockState state) {
        return false;
    }

    public boolean func_149662_c(final IBlockState state) {
        return false;
    }

    @Override
    public void func_190948_a(
            final ItemStack stack, @Nullable final World player, final List<String> tooltip, final ITooltipFlag advanced
    ) {
        // The drill tip line is added before whatever lines the base class appends.
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.drill.tip"));
        super.func_190948_a(stack, player, tooltip, advanced);
    }

    @Override
    public int getLightValue(final IBlockState state, final IBlockAccess world, final BlockPos pos) {
        // The same value for every state and position.
        return 6;
    }
}
