/*
 * Client-only item renderer that draws the ore extractor's GeckoLib model for item stacks. No
 * animatable instance exists here, so model, texture and color are all fetched with null. The
 * model is pushed into place, scaled down and rendered with the provider's texture bound.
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
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

@SideOnly(Side.CLIENT)
public class OreExtractorItemRenderer extends TileEntityItemStackRenderer implements IGeoRenderer<IAnimatable> {
    private final OreExtractorModel modelProvider = new OreExtractorModel();

    @Override
    public void func_179022_a(ItemStack itemStackIn) {
        // If the model has not loaded, nothing is drawn. Returning before the push means no pop is
        // needed.
        GeoModel model = this.modelProvider.getModel(this.modelProvider.modelPath(null));
        if (model == null)
            return;

        GlStateManager.func_179094_E();
        // Shifts to the block's horizontal center, just above the floor, and shrinks the model to
        // 35 percent.
        GlStateManager.func_179137_b(0.5, 0.01, 0.5);
        GlStateManager.func_179152_a(0.35f, 0.35f, 0.35f);

        Minecraft.func_71410_x().field_71446_o.func_110577_a(this.modelProvider.texturePath(null));
        // Color parts come as 0 to 255 and are divided by 255 to get the 0 to 1 floats render
        // expects. For example, 255 gives 1.0.
        Color renderColor = getRenderColor(null, 0f);

        render(
                model,
                null,
                0f,
                (float)renderColor.getRed() / 255,
                (float)renderColor.getGreen() / 255,
                (float)renderColor.getBlue() / 255,
                (float)renderColor.getAlpha() / 255
        );

        GlStateManager.func_179121_F();
    }

    @Override
    public GeoModelProvider getGeoModelProvider() {
        return modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(IAnimatable animatable) {
        // The texture does not depend on the animatable, matching the null lookups used in
        // rendering.
        return this.modelProvider.texturePath(null);
    }
}
