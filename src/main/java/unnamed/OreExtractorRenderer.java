/*
 * Renders the SuperPulverizerTile with the OreExtractorModel through GeckoLib, turning the model
 * an extra 180 degrees about the vertical axis.
 */
package unnamed;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

@SideOnly(Side.CLIENT)
public class OreExtractorRenderer extends GeoBlockRenderer<SuperPulverizerTile> {

    public OreExtractorRenderer() {
        super(new OreExtractorModel());
    }

    @Override
    protected void rotateBlock(EnumFacing facing) {
        super.rotateBlock(facing);
        // The half turn is applied after the base facing rotation from the superclass.
        GlStateManager.func_179114_b(180, 0, 1, 0);
    }
}
