/*
 * Draws an item stack as a GeckoLib geo model, taking the model and texture from a
 * MercenaryBankModel provider and passing null where an animatable would go. It renders inside a
 * pushed matrix, shifted by half a block on x and z and scaled to 0.35. The colour from
 * getRenderColor is converted from 0–255 channels to 0–1 floats before rendering.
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
public class BoostCollectorRenderer extends TileEntityItemStackRenderer implements IGeoRenderer<IAnimatable> {

    private final MercenaryBankModel modelProvider = new MercenaryBankModel();

    @Override
    public void func_179022_a(ItemStack stack) {
        GeoModel model = modelProvider.getModel(modelProvider.modelOf(null));

        // Returning before the push keeps the matrix stack balanced when no model is available.
        if (model == null) return;

        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(0.5D, 0.01D, 0.5D);
        GlStateManager.func_179152_a(0.35F, 0.35F, 0.35F);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(modelProvider.textureOf(null));

        Color renderColor = getRenderColor(null, 0);
        // For example, a channel value of 255 becomes 1.0 and 128 becomes about 0.5.
        render(model, null, 0, renderColor.getRed() / 255F, renderColor.getGreen() / 255F, renderColor.getBlue() / 255F, renderColor.getAlpha() / 255F);

        GlStateManager.func_179121_F();
    }

    @Override
    public GeoModelProvider getGeoModelProvider() {
        return modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(IAnimatable entity) {
        return modelProvider.textureOf(null);
    }
}
