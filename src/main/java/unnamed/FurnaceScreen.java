/*
 * Draws the client screen for a StatFurnaceTile, wrapping a FurnaceContainer it creates itself and
 * reading every displayed value from that container. The background pass adds a mana bar, an EU
 * bar, a processing arrow and an upgrade-progress bar, each scaled from container values, plus the
 * two bar levels as small text. Input slots get custom count text, and upgrade slots show the
 * filter stack. Tooltips come from fixed screen regions checked in order, and the first match
 * wins. Middle-clicking the filter area passes the filter stack and bonus values to
 * PickBlockHelper.
 */
package unnamed;

import ic2.core.util.Util;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.api.gui.CustomGui;

import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStats;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;

public class FurnaceScreen extends CustomGui<FurnaceContainer> {

    private static final ResourceLocation furnaceTexture = new ResourceLocation("borealisexpansion", "textures/gui/container/one_furnace.png");
    private static final ResourceLocation commonTexture = new ResourceLocation("borealisexpansion", "textures/gui/container/common.png");
    private final FurnaceContainer furnace;

    /**
     * Sets a 222 by 241 pixel screen and keeps the base container cast to FurnaceContainer so its
     * getters can be called directly.
     */
    public FurnaceScreen(EntityPlayer player, StatFurnaceTile tile) {
        super(furnaceTexture, new FurnaceContainer(player, tile));
        this.field_146999_f = 222;
        this.field_147000_g = 241;
        this.furnace = (FurnaceContainer) this.field_147002_h;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
    }

    @Override
    protected void func_146976_a(float partialTicks, int x, int y) {
        super.func_146976_a(partialTicks, x, y);

        // 1 Бар маны
        long mana = furnace.getEnergyBuffer();
        if (mana > 0) {
            // The bar fills 182 pixels at the next level's cost. A buffer of 500 against a cost of
            // 1000 gives 182 * 500 / 1000 = 91 pixels, and min caps any overflow.
            float manaWidth = Math.min(182, (182F * mana) / FurnaceStats.INSTANCE.timestampOf(furnace.getPendingLevel() + 1));
            drawTexturedRect(this.field_147003_i + 20, this.field_147009_r + 127, 0, 246, manaWidth, 5);
        }

        // 2 бар энергии
        double energy = furnace.getLaneValue();
        if (energy > 0) {
            // Same scaling for the EU lane against taxRate of the next auto-out level, drawn lower
            // and sampled from texture row 251.
            float energyWidth = (float) Math.min(182, (182D * energy) / FurnaceStats.INSTANCE.taxRate(furnace.getAutoOutLevel() + 1));
            drawTexturedRect(this.field_147003_i + 20, this.field_147009_r + 134, 0, 251, energyWidth, 5);
        }

        // 3 Бар обработки
        if (furnace.getEnergyLevel() > 0) {
            // Scaled so a level of 100 maps to 13 pixels, then capped at 12. A level of 50 gives
            // 6.5 pixels.
            float progress = Math.min(12F, (13 * furnace.getEnergyLevel()) / 100F);
            drawTexturedRect(this.field_147003_i + 74, this.field_147009_r + 85, 244, 240, progress, 16);
        }

        // 4 Бар апгрейда
        if (furnace.getManaBonus() > 0) {
            // The upgrade bar samples the common texture, and the check above keeps the divisor
            // positive. A speed bonus of 3 and a mana bonus of 6 give 99 * 3 / 6 = 49.5 pixels.
            Minecraft.func_71410_x().field_71446_o.func_110577_a(commonTexture);
            float upgradeWidth = Math.min(99F, (99F * furnace.getSpeedBonus()) / furnace.getManaBonus());
            if (upgradeWidth > 0) {
                drawTexturedRect(this.field_147003_i + 47, this.field_147009_r + 37, 0, 0, upgradeWidth, 14);
            }
        }

        // Pending and auto-out levels are printed at half scale beside their bars.
        drawScaledText(this.field_146289_q, 13 + this.field_147003_i - 12, 126 + this.field_147009_r - 10.5F, furnace.getPendingLevel() + "");
        drawScaledText(this.field_146289_q, 13 + this.field_147003_i - 12, 133 + this.field_147009_r - 10.5F, furnace.getAutoOutLevel() + "");
    }

    @Override
    public void func_146977_a(Slot slot) {
        StatFurnaceTile tile = (StatFurnaceTile) this.furnace.getTile();
        if (slot instanceof SlotItemHandler) {
            // Input stacks are drawn with count 1 so the default number is hidden, then restored.
            // They are labelled with the real count plus the upgrade level stored for that slot
            // index.
            if (((SlotItemHandler) slot).getItemHandler() == tile.getInputInventory() && !slot.func_75211_c().func_190926_b()) {
                int count = slot.func_75211_c().func_190916_E();
                slot.func_75211_c().func_190920_e(1);
                super.func_146977_a(slot);
                slot.func_75211_c().func_190920_e(count);
                drawScaledText(this.field_146289_q, slot.field_75223_e, slot.field_75221_f, BulkFormatter.INSTANCE.formatCount(count + furnace.getUpgradeLevels()[slot.getSlotIndex()]));
                return;
            } else if (((SlotItemHandler) slot).getItemHandler() == tile.getStatHolder().getUpgradeHandler()) {
                GlStateManager.func_179140_f();
                field_146297_k.func_110434_K().func_110577_a(furnaceTexture);
                func_152125_a(slot.field_75223_e, slot.field_75221_f, 112, 0, 16, 16, 16, 16, 128, 128);
                GlStateManager.func_179145_e();
            }
        }
        // Upgrade slots never draw their own stack. They show the container's filter stack with a
        // speed/mana bonus ratio, and draw nothing when the filter is empty.
        if (slot instanceof UpgradeSlot) {
            if (furnace.getFilterSlot().func_75211_c().func_190926_b()) {
                return;
            }
            super.func_146977_a(furnace.getFilterSlot());
            drawLevelText(this.field_146289_q, furnace.getSpeedBonus(), furnace.getManaBonus(), slot.field_75223_e, slot.field_75221_f);
            return;
        } else {
            super.func_146977_a(slot);
            return;
        }
    }

    @Override
    protected void func_146979_b(int x, int y) {
        super.func_146979_b(x, y);
    }

    /**
     * The dark background goes first, then the base screen, then tooltips on top.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // Middle button 2 inside the 16 by 16 area at offset 24, 36 triggers a pick; the click is
        // still passed on to the base class.
        if (mouseButton == 2 && mouseX >= this.field_147003_i + 24 && mouseX < this.field_147003_i + 40 && mouseY >= this.field_147009_r + 36 && mouseY < this.field_147009_r + 52) {
            PickBlockHelper.pickItem(this.field_146297_k.field_71439_g, furnace.getFilterSlot().func_75211_c(), furnace.getManaBonus(),
                    furnace.getSpeedBonus());
        }

        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    /**
     * Renders level and maximum as formatted counts joined by a slash, such as 3/10.
     */
    public void drawLevelText(FontRenderer fontRenderer, int level, int maxLevel, int x, int y) {
        drawScaledText(fontRenderer, x, y, BulkFormatter.INSTANCE.formatCount(level) + "/" + BulkFormatter.INSTANCE.formatCount(maxLevel));
    }

    /**
     * Draws half-size text right-aligned to the bottom of a 16-pixel slot box at x, y. Positions
     * are doubled because they apply inside the half-scale matrix. For x = 10 and a text width of
     * 20, the scaled x is (10 - 1 + 16 - 10) * 2 = 30, which is 15 on screen, so the text ends at
     * x + 15. Lighting, depth and blending are turned off while drawing and re-enabled afterwards,
     * and the font's unicode flag is restored.
     */
    public static void drawScaledText(FontRenderer fontRenderer, float x, float y, String text) {
        float halfScale = 0.5F;
        float scaleReciprocal = 2.0F;
        int textColor = -1;
        boolean unicodeFlag = fontRenderer.func_82883_a();
        fontRenderer.func_78264_a(false);
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
        GlStateManager.func_179084_k();
        GlStateManager.func_179094_E();
        GlStateManager.func_179152_a(halfScale, halfScale, halfScale);
        fontRenderer.func_175063_a(text, (int) ((x + -1 + 16 - fontRenderer.func_78256_a(text) * halfScale) * scaleReciprocal), (int) ((y + -1 + 16 - 3.5F) * scaleReciprocal), 0xFFFFFF);
        GlStateManager.func_179121_F();
        GlStateManager.func_179145_e();
        GlStateManager.func_179126_j();
        GlStateManager.func_179147_l();
        fontRenderer.func_78264_a(unicodeFlag);
    }

    /**
     * Adds one localized line per stat type in enum order, keyed by the lower-cased enum name.
     * positiveOnly drops values of zero or below, and nonZeroOnly drops only zeros.
     * OVERFLOW_SLOT_SIZE is shown 64 higher, so a stored 0 displays as 64.
     */
    private void addStatTooltips(List<String> tooltip, Object2IntAVLTreeMap<FurnaceStatType> stats, boolean positiveOnly, boolean nonZeroOnly) {
        for (FurnaceStatType type : FurnaceStatType.values()) {
            int value = stats.getInt(type);
            if (positiveOnly && value <= 0) {
                continue;
            }
            if (nonZeroOnly && value == 0) {
                continue;
            }

            value = positiveOnly ? Math.max(0, value) : value;
            if (type == FurnaceStatType.OVERFLOW_SLOT_SIZE) {
                value += 64;
            }

            tooltip.add(I18n.func_135052_a("gui.borealisexpansion:one_furnace.stats_" + type.name().toLowerCase(), type.formatValue(value)));
        }
    }

    @Override
    protected void func_191948_b(int x, int y) {
        // With an empty cursor over an upgrade slot, only the filter stack's tooltip appears, or
        // nothing if the filter is empty, and the region checks are skipped.
        if (field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b() && field_147006_u instanceof UpgradeSlot) {
            ItemStack upgrade = furnace.getFilterSlot().func_75211_c();
            if (!upgrade.func_190926_b()) {
                this.func_146285_a(upgrade, x, y);
            }
            return;
        }

        // Mana bar region spans x 19 to 193 and the 7 rows from 126. It lists the buffer against
        // the next-level cost, consumption, and the current and next output-multiplier bonus.
        if (x >= this.field_147003_i + 19 && y >= this.field_147009_r + 126 && x <= this.field_147003_i + 193 && y < this.field_147009_r + 126 + 7) {
            double cost = FurnaceStats.INSTANCE.timestampOf(furnace.getPendingLevel() + 1);
            List<String> tooltip = Arrays.asList(
                    Util.toSiString(furnace.getEnergyBuffer(), 4) + "/" + Util.toSiString(cost, 4) + " Маны",
                    "Потребление маны: " + Util.toSiString(furnace.getCycleCount(), 4),
                    "Текущий бонус: Шанс удвоения §6" + FurnaceStatType.OUTPUT_MULTIPLIER.formatValue(FurnaceStats.INSTANCE.priceFor(furnace.getPendingLevel())),

                    "",

                    (furnace.getPendingLevel() < 42) ?
                            "Следующий бонус: Шанс удвоения §6" + FurnaceStatType.OUTPUT_MULTIPLIER.formatValue(FurnaceStats.INSTANCE.priceFor(furnace.getPendingLevel() + 1)) :
                            "У вас максимальный уровень"
            );
            this.func_146283_a(tooltip, x, y);
            return;
        }

        if (x >= this.field_147003_i + 19 && y >= this.field_147009_r + 133 && x <= this.field_147003_i + 193 && y < this.field_147009_r + 133 + 7) {
            double cost = FurnaceStats.INSTANCE.taxRate(furnace.getAutoOutLevel() + 1);
            List<String> tooltip = Arrays.asList(
                    Util.toSiString(furnace.getLaneValue(), 4) + "/" + Util.toSiString(cost, 4) + " EU",
                    "Потребление EU: " + Util.toSiString(furnace.getHighHalf(), 4),
                    "Текущий бонус: Скорость переплавки на §6+" + FurnaceStatType.SPEED.formatValue(FurnaceStats.INSTANCE.priceFor(furnace.getAutoOutLevel())) + "%",

                    "",

                    (furnace.getAutoOutLevel() < 42) ?
                            "Следующий бонус: Скорость переплавки на §6+" + FurnaceStatType.SPEED.formatValue(FurnaceStats.INSTANCE.priceFor(furnace.getAutoOutLevel() + 1)) + "%" :
                            "У вас максимальный уровень"
            );
            this.func_146283_a(tooltip, x, y);
            return;
        }


        if (x >= this.field_147003_i + 47 && y >= this.field_147009_r + 37 && x <= this.field_147003_i + 47 + 99 && y <= this.field_147009_r + 37 + 14) {
            List<String> tooltip = new ArrayList<>();

            int maxLevel = furnace.getManaBonus();
            // A mana bonus of 0 is shown as max level. Otherwise the progress and the next level's
            // non-zero stat values are listed.
            if (maxLevel == 0) {
                tooltip.add(I18n.func_135052_a("gui.borealisexpansion:one_furnace.max_level"));
            } else {
                tooltip.add(I18n.func_135052_a("gui.borealisexpansion:one_furnace.level_progress", furnace.getSpeedBonus(), maxLevel));
                tooltip.add("");
                tooltip.add(I18n.func_135052_a("gui.borealisexpansion:one_furnace.next_level_stats"));
                addStatTooltips(tooltip, furnace.computeStatMap(), false, true);
            }
            this.func_146283_a(tooltip, x, y);
            return;
        }

        if (x >= this.field_147003_i + 162 && y >= this.field_147009_r + 37 && x <= this.field_147003_i + 162 + 44 && y <= this.field_147009_r + 37 + 15) {
            List<String> tooltip = new ArrayList<>();
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion:one_furnace.level", furnace.getStatIndex()));
            tooltip.add("");
            // Only stats with positive values are listed for the current level.
            addStatTooltips(tooltip, furnace.getStatMap(), true, false);
            this.func_146283_a(tooltip, x, y);
            return;
        }

        super.func_191948_b(x, y);
    }

    /**
     * Draws one quad (mode 7) with position and UV per vertex. UVs are pixel coordinates times
     * 1/256, which assumes a 256-pixel texture, and float sizes allow partial-pixel bars.
     */
    public void drawTexturedRect(float posX, float posY, float texX, float texY, float width, float height) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        buffer.func_181662_b(posX, posY + height, this.field_73735_i).func_187315_a(texX * 0.00390625F, (texY + height) * 0.00390625F).func_181675_d();
        buffer.func_181662_b(posX + width, posY + height, this.field_73735_i).func_187315_a((texX + width) * 0.00390625F, (texY + height) * 0.00390625F).func_181675_d();
        buffer.func_181662_b(posX + width, posY, this.field_73735_i).func_187315_a((texX + width) * 0.00390625F, texY * 0.00390625F).func_181675_d();
        buffer.func_181662_b(posX, posY, this.field_73735_i).func_187315_a(texX * 0.00390625F, texY * 0.00390625F).func_181675_d();
        tessellator.func_78381_a();
    }

}
