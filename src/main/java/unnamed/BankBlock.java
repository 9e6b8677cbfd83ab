/*
 * Defines a machine block whose tile entities are BankTileEntity instances created through the
 * base class's tile provider. Sneaking right-clicks bypass the base activation handling. The block
 * is drawn as a non-opaque cutout model, and its item tooltip gets two translated description
 * lines after the base-class lines.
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

public class BankBlock extends BlockMachineBase<BankTileEntity> {

    public BankBlock() {
        super("one_bank");
        this.guiId = 21;
        setTileProvider(BankTileEntity::new);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // A sneaking player gets false here, so the base-class activation logic never runs for
        // that click.
        if (playerIn.func_70093_af()) {
            return false;
        }
        return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        // Reporting the block as not opaque keeps the faces of neighbouring blocks from being
        // culled against it.
        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag advanced) {
        super.func_190948_a(stack, worldIn, tooltip, advanced);
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.one_bank.desc0"));
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.one_bank.desc1"));
    }

}
