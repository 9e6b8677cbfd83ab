/*
 * Machine block that registers GUI id 16 and a tile provider, and ignores activation by sneaking
 * players. It renders in the cutout layer and reports itself as neither a full cube nor opaque.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MatrixOfConstruction extends BlockMachineBase<MatrixOfConstructionTile> {
	
	public MatrixOfConstruction() {
		super("matrix_of_construction");
		
		guiId = 16;
		
		setTileProvider(MatrixOfConstructionTile::new);
	}
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
								 EnumFacing side, float hitX, float hitY, float hitZ) {
		// Returning false before super skips the block's own handling for a sneaking click,
		// leaving the click to the held item.
		if (player.func_70093_af())
			return false;
		
		return super.func_180639_a(world, pos, state, player, hand, side, hitX, hitY, hitZ);
	}
	
	@Nonnull
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}

	/**
	 * False so the block is not treated as a full cube for collision and rendering decisions.
	 */
	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}
	
	/**
	 * False so neighbouring block faces are not culled against this partly transparent block.
	 */
	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}
}
