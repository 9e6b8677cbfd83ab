/*
 * A machine block with GUI id 8 over a TileEnergyFiller; it refuses activation when
 * p.func_70093_af() is true and otherwise defers entirely to BlockMachineBase, and its tooltip
 * adds nothing beyond the base class.
 */
package unnamed;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

public class EnergyFiller extends BlockMachineBase<TileEnergyFiller> {

	public EnergyFiller() {
		super("energyFiller");

		guiId = 8;

		this.setTileProvider(TileEnergyFiller::new);
	}

	@Override
	public boolean func_180639_a(World w, BlockPos loc, IBlockState state, EntityPlayer p, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		// Returning false here means the base activation logic does not run at all.
		if (p.func_70093_af()) return false;
		return super.func_180639_a(w, loc, state, p, hand, side, hitX, hitY, hitZ);
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		super.func_190948_a(stack, worldIn, tooltip, flagIn);
	}

}
