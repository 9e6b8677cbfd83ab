/*
 * Draws an item with the angry pumpkin GeckoLib model. The model's bones are reset and their poses
 * copied into a second portal model. Inside one pushed matrix, the pumpkin model is drawn with its
 * texture, then the portal model's glow layers at alpha 0.8.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

@SideOnly(Side.CLIENT)
public class GeoItemRenderer extends TileEntityItemStackRenderer implements IGeoRenderer<IAnimatable> {

    private static final float MODEL_SCALE  = 0.18f;
    private static final float GLOW_ALPHA   = 0.8f;

    private final AngryPumpkinModel modelProvider  = new AngryPumpkinModel();
    private final PortalGeoModel      portalGeoModel = new PortalGeoModel();

    @Override
    public void func_179022_a(ItemStack stack) {
        final GeoModel liveModel = modelProvider.getModel(AngryPumpkinModel.modelLocation);
        // Returning before the matrix push keeps the GL matrix stack balanced when no model is
        // found.
        if (liveModel == null) return;
        BoneUtil.resetModel(liveModel);
        final GeoModel ourModel = portalGeoModel.syncBonePoses(liveModel);

        GlStateManager.func_179094_E();
        // Centres the model horizontally on the item's unit block and lifts it slightly before
        // scaling it to 0.18.
        GlStateManager.func_179137_b(0.5, 0.01, 0.5);
        GlStateManager.func_179152_a(MODEL_SCALE, MODEL_SCALE, MODEL_SCALE);

        Minecraft.func_71410_x().field_71446_o.func_110577_a(AngryPumpkinModel.textureLocation);

        // No animatable and zero partial ticks, with white colour at full opacity.
        render(liveModel, null, 0, 1f, 1, 1, 1);

        if (ourModel != null)
            PortalGeoModel.renderGlowLayers(this, ourModel, null, 0, GLOW_ALPHA);

        // Pops the matrix pushed above; every path after the push reaches this line.
        GlStateManager.func_179121_F();
    }

    @Override
    public GeoModelProvider getGeoModelProvider() {
        return modelProvider;
    }

    public ResourceLocation getTexture(IAnimatable animatable) {
        return AngryPumpkinModel.textureLocation;
    }

    @Override
    public ResourceLocation getTextureLocation(IAnimatable instance) {
        return getTexture(instance);
    }
}
