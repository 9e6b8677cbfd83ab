/*
 * Draws an item stack with a GeckoLib GeoModel taken from a TradingTerminalModel provider, inside
 * its own matrix push and pop. The model is scaled to 0.4 around the horizontal centre and tinted
 * with the colour from getRenderColor. No animatable instance is used: null is passed for the
 * model, texture and colour lookups.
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
public class WitherSlayerRenderer extends TileEntityItemStackRenderer implements IGeoRenderer<IAnimatable> {

	private final TradingTerminalModel modelProvider = new TradingTerminalModel();
	
	@Override
	public void func_179022_a(ItemStack stack) {
		GeoModel model = this.modelProvider.getModel(this.modelProvider.modelFor(null));
		// Returns before the push, so a missing model leaves the matrix stack untouched.
		if (model == null) return;
		GlStateManager.func_179094_E();
		// Translating to the centre, scaling, and translating back keeps x and z = 0.5 fixed. An x
		// of 0 lands at 0.5 + 0.4*(0 - 0.5) = 0.3. The y offset of 0.01 shifts the model up
		// slightly.
		GlStateManager.func_179137_b(0.5D, 0.01D, 0.5D);
		GlStateManager.func_179152_a(0.4F, 0.4F, 0.4F);
		GlStateManager.func_179137_b(-0.5D, 0.00D, -0.5D);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(this.modelProvider.textureFor(null));
		Color renderColor = this.getRenderColor(null, 0);
        // Converts each 0–255 colour channel to the 0–1 range that render expects. For example,
        // 255 becomes 1.0.
        float red = (float) renderColor.getRed() / 255f;
        float green = (float) renderColor.getGreen() / 255f;
        float blue = (float) renderColor.getBlue() / 255f;
        float alpha = (float) renderColor.getAlpha() / 255f;
		this.render(model, null, 0, red, green, blue, alpha);
		// Pops the matrix pushed above so the transforms do not affect later rendering.
		GlStateManager.func_179121_F();
	}
	
	@Override
	public GeoModelProvider getGeoModelProvider() {
		return this.modelProvider;
	}

	@Override
	public ResourceLocation getTextureLocation(IAnimatable animatable) {
		return this.modelProvider.textureFor(null);
	}
	
}
