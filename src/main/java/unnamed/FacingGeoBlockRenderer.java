/*
 * Renders GeckoLib block models turned to match the FACING property of the block state in the
 * world. It falls back to the facing GeckoLib supplies when the tile has no world or the block
 * lacks that property.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

@SideOnly(Side.CLIENT)
public class FacingGeoBlockRenderer<T extends TileEntity & IAnimatable> extends GeoBlockRenderer<T> {

    protected T tile;

    public FacingGeoBlockRenderer(AnimatedGeoModel<T> modelProvider) {
        super(modelProvider);
    }

    @Override
    public void func_192841_a(T te, double x, double y, double z, float partialTick, int destroyStage, float something) {
        // The tile is held only while the super render runs, so rotateBlock, which is given no
        // tile, can read its block state; clearing it afterwards stops a stale tile from being
        // used on a later call.
        tile = te;
        super.func_192841_a(te, x, y, z, partialTick, destroyStage, something);
        tile = null;
    }

    @Override
    protected void rotateBlock(EnumFacing facing) {

        if(tile != null && tile.func_145831_w() != null){
            IBlockState blockState = tile.func_145831_w().func_180495_p(tile.func_174877_v());

            if(blockState.func_177227_a().contains(StrangeLibProperties.FACING))
                facing = blockState.func_177229_b(StrangeLibProperties.FACING);
        }

        super.rotateBlock(facing);
    }
}
