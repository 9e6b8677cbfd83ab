/*
 * Acts as a base potion type whose registry name, translation key and icon data come from one of
 * two constructors. Every instance is appended to a shared static list. A static Forge event
 * handler registers two particular potions with the potion registry. On the client, the vanilla
 * icon and text are turned off: the inventory view draws either the item icon that was set or a
 * cell of a shared texture sheet, then the translated name and a duration formatted in days, hours
 * and minutes. The HUD draws the sheet cell, but only while no item icon is set.
 */
package unnamed;

import com.google.common.base.CaseFormat;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;

/**
 * {@link Potion} that derives its registry and translation names from its name
 * and records itself in {@link #allPotions}.
 */
@Mod.EventBusSubscriber(modid = "borealisexpansion")
public class BorealisPotion extends Potion {

    /**
     * Runs on the potion registry event and registers only these two instances, not the whole
     * list.
     */
    @SubscribeEvent
    public static void registerPotions(RegistryEvent.Register<Potion> event) {
        event.getRegistry().registerAll(SpartantoPotion.INSTANCE, BenefitCharmPotion.instance);
    }

    private static final ResourceLocation POTION_ICONS = new ResourceLocation("borealisexpansion", "textures/gui/potions.png");
    /**
     * Only the second constructor sets this; potions made with the first keep 0 and draw the first
     * cell of the sheet.
     */
    protected int iconIndex;

    @Getter
    private final String name;
    @Getter
    private final String description;
    @Getter
    private final boolean beneficial;
    @Setter
    private ItemStack icon = ItemStack.field_190927_a;

    public static final List<BorealisPotion> allPotions = new ArrayList<>();

    /**
     * Converts an UpperCamel name to lower_underscore: "SpeedBoost" becomes registry name
     * borealisexpansion:speed_boost and key "potion.borealisexpansion:speed_boost". The color is
     * -1.
     */
    protected BorealisPotion(String name, String description, boolean beneficial) {
        super(false, -1);
        this.func_188413_j();

        this.name = name;
        String locationName = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, name);

        this.setRegistryName(new ResourceLocation("borealisexpansion", locationName));
        this.func_76390_b("potion.borealisexpansion:" + locationName);

        this.description = description;
        this.beneficial = beneficial;

        allPotions.add(this);
    }

    /**
     * Uses the id unchanged for the registry name and the key "borealisexpansion.potion.<id>".
     * Beneficial is the inverse of isBad, and the description is empty.
     */
    protected BorealisPotion(String id, boolean isBad, int color, int iconIndex) {
        super(isBad, color);
        this.setRegistryName("borealisexpansion", id);
        this.func_76390_b("borealisexpansion.potion." + id);
        this.iconIndex = iconIndex;
        this.name = id;
        this.description = "";
        this.beneficial = !isBad;
        allPotions.add(this);
    }

    public boolean isActiveOn(EntityLivingBase entity) {
        return isActive(entity, this);
    }

    /**
     * True when the entity currently has an active effect of the given potion.
     */
    public static boolean isActive(EntityLivingBase entity, Potion potion) {
        return entity.func_70660_b(potion) != null;
    }

    /**
     * The HUD entry is drawn only while no item icon is set.
     */
    @Override
    public boolean shouldRenderHUD(PotionEffect effect) {
        return icon.func_190926_b();
    }

    /**
     * Vanilla inventory text is suppressed because renderInventoryEffect draws its own name and
     * duration.
     */
    @Override
    public boolean shouldRenderInvText(PotionEffect effect) {
        return false;
    }

    /**
     * Disables the vanilla status icon so only this class's drawing shows.
     */
    @Override
    public boolean func_76400_d() {
        return false;
    }

    @SuppressWarnings("deprecation")
    @SideOnly(Side.CLIENT)
    @Override
    public void renderInventoryEffect(final int x, final int y, final PotionEffect effect, final Minecraft minecraft) {
        // Draws the item icon when one is set (an empty stack draws nothing). Otherwise the sheet
        // cell is drawn at the same position.
        minecraft.func_175599_af().func_175042_a(icon, x + 6, y + 7); // default offset
        if (icon.func_190926_b())
            drawIcon(x + 6, y + 7, 1.0f);
        // The translated name goes in white at x + 28, and the duration goes 10 pixels below it in
        // grey.
        String text = I18n.func_135052_a(this.func_76393_a());
        minecraft.field_71466_p.func_175063_a(text, x + 10 + 18 , y + 6, 0xFFFFFF);
        text = formatDuration(effect);
        minecraft.field_71466_p.func_175063_a(text, x + 10 + 18, y + 6 + 10, (8355711)); // second line, grey
    }

    /**
     * Divides ticks by 1200 (20 ticks per second times 60) to get whole minutes, then appends each
     * unit that is above zero. For example, 90000 ticks gives 75 minutes, which prints "1h 15m",
     * and 72000 ticks prints "1h 0m". Under 1200 ticks, the result is an empty string.
     */
    @NotNull
    private String formatDuration(final PotionEffect effect) {
        int minutes = effect.func_76459_b() / 1200;

        int hours = minutes / 60;
        int days = hours / 24;

        StringBuilder builder = new StringBuilder();

        if (days > 0) {
            builder.append(days);
            builder.append("d ");
        }

        if (hours > 0) {
            builder.append(hours % 24);
            builder.append("h ");
        }

        if (minutes > 0) {
            builder.append(minutes % 60);
            builder.append('m');
        }
        return builder.toString();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {
        drawIcon(x + 3, y + 3, alpha);
    }

    /**
     * Draws an 18 by 18 quad (mode 7 is GL_QUADS) from a 256-pixel sheet, so each UV is the pixel
     * value times 1/256. The cells run 8 to a row starting at v = 198. For example, index 10 gives
     * iconX 36 and iconY 216. Alpha goes through the color, and blending is on only for this draw.
     */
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
