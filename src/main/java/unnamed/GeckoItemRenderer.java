/*
 * Draws an item with the GeckoLib geo model and texture from a PortalTileModel, whatever stack is
 * passed. It looks up the model with a null animatable; if one exists it pushes a matrix, places
 * and turns the model, binds the texture, renders with the colour from getRenderColor and pops.
 * Texture queries all go through getTexture to the same provider.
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
public class GeckoItemRenderer extends TileEntityItemStackRenderer implements IGeoRenderer<IAnimatable> {

    private final PortalTileModel modelProvider = new PortalTileModel();


    @Override
    public void func_179022_a(ItemStack stack) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(null));

        // Returning before the push keeps push and pop paired when no model is available.
        if (model == null) {
            return;
        }

        GlStateManager.func_179094_E();
        // Centres the model in the item space just above the floor, shrinks it to 0.18 and turns
        // it 180 degrees about the vertical axis.
        GlStateManager.func_179137_b(0.5, 0.01, 0.5);
        GlStateManager.func_179152_a(0.18f, 0.18f, 0.18f);
        GlStateManager.func_179114_b(180F,0,1,0);

        Minecraft.func_71410_x().field_71446_o.func_110577_a(modelProvider.getTextureLocation(null));

        Color renderColor = getRenderColor(null, 0);
        // Colour channels run 0 to 255 and are divided by 255, so 255 becomes 1.0 and 128 about
        // 0.502.
        render(model, null, 0, (float) renderColor.getRed() / 255f, (float) renderColor.getGreen() / 255f, (float) renderColor.getBlue() / 255f, (float) renderColor.getAlpha() / 255f);

        GlStateManager.func_179121_F();
    }

    @Override
    public GeoModelProvider getGeoModelProvider() {
        return this.modelProvider;
    }

    public ResourceLocation getTexture(IAnimatable animatable) {
        return this.modelProvider.getTextureLocation(null);
    }

    @Override
    public ResourceLocation getTextureLocation(IAnimatable instance) {
        return getTexture(instance);
    }

}
