/*
 * Machine block for the skybox customiser. It binds the block to TileSkyboxCustomiser through the
 * tile provider, uses GUI id 15, and overrides the three block-shape checks to return false. It
 * renders in the cutout layer and appends two translated description lines below the inherited
 * tooltip.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ParametersAreNonnullByDefault
public final class SkyboxCustomiserBlock extends BlockMachineBase<TileSkyboxCustomiser> {
    public SkyboxCustomiserBlock() {
        super("skybox_customiser");
        this.guiId = 15;
        setTileProvider(TileSkyboxCustomiser::new);
    }

    @Override
    public boolean func_149662_c(final IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149730_j(final IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(final IBlockState state) {
        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        // The cutout layer draws texture pixels either fully or not at all.
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_190948_a(stack, worldIn, tooltip, flagIn);
        // The two lines come from fixed keys under tile.borealisexpansion.skybox_customiser, so
        // another line needs its own key in the language files.
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.skybox_customiser.desc0"));
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.skybox_customiser.desc1"));
    }
}
