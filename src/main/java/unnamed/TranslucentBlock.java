/*
 * Variant block that renders in the translucent layer and returns false from both state-based
 * boolean overrides. It hides a face only where the neighbouring block has exactly the same state.
 */
package unnamed;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TranslucentBlock extends VariantBlock {

	public TranslucentBlock(String name, Material material, String... tools) {
		super(name, material, tools);
	}

	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.TRANSLUCENT;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos blockPos, EnumFacing side) {
		// Block states are compared by reference, so two adjacent blocks in the same state hide
		// the face between them. A neighbour in a different variant keeps the face drawn.
		return blockAccess.func_180495_p(blockPos.func_177972_a(side)) != blockState;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}
}
