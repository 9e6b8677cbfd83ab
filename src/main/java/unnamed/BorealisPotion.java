package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "borealisexpansion")
public abstract class BorealisPotion extends Potion {

	@SubscribeEvent
	public static void registerPotions(RegistryEvent.Register<Potion> event) {
		event.getRegistry().registerAll(SpartantoPotion.INSTANCE, BenefitCharmPotion.instance);
	}

	private static final ResourceLocation POTION_ICONS = new ResourceLocation("borealisexpansion", "textures/gui/potions.png");
	protected int iconIndex;

	protected BorealisPotion(String id, boolean isBad, int color, int iconIndex) {
		super(isBad, color);
		this.setRegistryName("borealisexpansion", id);
		this.func_76390_b("borealisexpansion.potion." + id);
		this.iconIndex = iconIndex;
	}

	public boolean isActiveOn(EntityLivingBase entity) {
		return isActive(entity, this);
	}

	public static boolean isActive(EntityLivingBase entity, Potion potion) {
		return entity.func_70660_b(potion) != null;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
		drawIcon(x + 6, y + 7, 1.0f);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {
		drawIcon(x + 3, y + 3, alpha);
	}

	@SideOnly(Side.CLIENT)
	private void drawIcon(int x, int y, float alpha) {
		Minecraft.func_71410_x().field_71446_o.func_110577_a(POTION_ICONS);
		Tessellator tess = Tessellator.func_178181_a();
		BufferBuilder buf = tess.func_178180_c();
		buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, alpha);
		int iconX = this.iconIndex % 8 * 18;
		int iconY = 198 + this.iconIndex / 8 * 18;
		buf.func_181662_b(x, y + 18, 0.0).func_187315_a(iconX * 0.00390625, (iconY + 18) * 0.00390625).func_181675_d();
		buf.func_181662_b(x + 18, y + 18, 0.0).func_187315_a((iconX + 18) * 0.00390625, (iconY + 18) * 0.00390625).func_181675_d();
		buf.func_181662_b(x + 18, y, 0.0).func_187315_a((iconX + 18) * 0.00390625, iconY * 0.00390625).func_181675_d();
		buf.func_181662_b(x, y, 0.0).func_187315_a(iconX * 0.00390625, iconY * 0.00390625).func_181675_d();
		GlStateManager.func_179147_l();
		tess.func_78381_a();
		GlStateManager.func_179084_k();
	}
}
