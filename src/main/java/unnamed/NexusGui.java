/*
 * Draws the client screen for a bank tile over an UpgradeContainer, using the one-bank texture. On
 * top of the background it paints a processing bar scaled by the TIME stat and an upgrade progress
 * bar. Tile inventory slots show a half-size number in place of the stack count, and the stat
 * upgrade slot shows the item held by the container's upgrade slot inventory. Tooltips cover the
 * progress bar and the stat panel. Middle-clicking the upgrade square passes its item and progress
 * values to PickBlockHelper.
 */
package unnamed;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import java.util.ArrayList;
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

import su.selleria.borealisexpansion.system.stat.bank.BankStatType;

public class NexusGui extends CustomGui<UpgradeContainer> {
    private static final ResourceLocation BANK_TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/one_bank.png");
    private static final ResourceLocation COMMON_TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/common.png");
    /**
     * This is the container handed to the superclass, kept with its concrete type so the getters
     * need no cast.
     */
    private final UpgradeContainer container;

    public NexusGui(EntityPlayer player, BankTileEntity tile) {
        super(BANK_TEXTURE, new UpgradeContainer(player, tile));
        this.field_146999_f = 222;
        this.field_147000_g = 241;
        this.container = (UpgradeContainer) field_147002_h;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);
        if ((this.container.getProcessTime() > 0)) {
            // The width is computed in int arithmetic before it becomes a float. With TIME 5 the
            // divisor is 100, and a process time of 50 gives 183 * 50 / 100 = 91. Math.max keeps a
            // TIME of 0 from dividing by zero, and the result is capped at 182.
            float processFraction = Math.min(182,
                    183 * this.container.getProcessTime()/ Math.max(1, this.container.getStatMap().getInt(BankStatType.TIME) * 20));

            this.drawTexturedRect(this.field_147003_i + 20, this.field_147009_r + 130, 0f, 251f, processFraction, 5f);
        }

        if (this.container.getAccumulatedChance() > 0) {
            Minecraft.func_71410_x().field_71446_o.func_110577_a(COMMON_TEXTURE);
            // This bar uses float division: 30 of 60 gives 49.5 of 99 pixels. It draws only when
            // the width is positive.
            float barWidth = Math.min(99f, 99f * this.container.getAccumulatedTime() / this.container.getAccumulatedChance());
            if (barWidth > 0) {
                drawTexturedRect(field_147003_i + 47, field_147009_r + 37, 0f, 0f, barWidth, 14f);
            }
        }
    }

    @Override
    public void func_146977_a(Slot slot) {
        BankTileEntity tile = (BankTileEntity) this.container.getTile();
        if (slot instanceof SlotItemHandler) {
            if (((SlotItemHandler) slot).getItemHandler() == tile.getInventory() && !slot.func_75211_c().func_190926_b()) {
                // The count is set to 1 for the vanilla draw so no stack size overlay appears,
                // then restored. The stack count plus this slot's extra value from the container
                // is drawn in its place.
                int count = slot.func_75211_c().func_190916_E();
                slot.func_75211_c().func_190920_e(1);
                super.func_146977_a(slot);
                slot.func_75211_c().func_190920_e(count);
                drawCenteredText(field_146289_q, (float) slot.field_75223_e, (float) slot.field_75221_f, NumberFormatter.format(count + this.container.getSlotValues()[slot.getSlotIndex()]));
                return;
            } else if (((SlotItemHandler) slot).getItemHandler() == tile.getStatHolder().getUpgradeHandler()) {
                // Upgrade handler slots get a 16 by 16 overlay from the bank texture, drawn with
                // lighting off. They then fall through to the normal slot draw below.
                GlStateManager.func_179140_f();
                this.field_146297_k.func_110434_K().func_110577_a(BANK_TEXTURE);
                func_152125_a(slot.field_75223_e, slot.field_75221_f, 112, 0, 16, 16, 16, 16, 128.0F, 128.0F);
                GlStateManager.func_179145_e();
            }
        }

        if(slot instanceof StatUpgradeSlot) {
            // Shows the container's upgrade slot inventory item instead of the slot's own
            // contents, with accumulated time over chance printed on it. An empty item draws
            // nothing.
            if (this.container.getUpgradeSlotInventory().func_75211_c().func_190926_b()) {
                return;
            } else {
                super.func_146977_a(this.container.getUpgradeSlotInventory());
                drawProgressText(field_146289_q, this.container.getAccumulatedTime(), this.container.getAccumulatedChance(), slot.field_75223_e, slot.field_75221_f);
                return;
            }
        }
        super.func_146977_a(slot);
    }

    @Override
    protected void func_146979_b(int x, int y) {
        super.func_146979_b(x, y);

    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        // The default background is drawn first so the slots and tooltips drawn after it stay on
        // top.
        this.func_146276_q_();
        super.func_73863_a(x, y, partialTicks);
        this.func_191948_b(x, y);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // Reacts only to the middle button inside the 16 by 16 square at 24,36. The click still
        // reaches the superclass afterwards.
        if(mouseButton == 2
                && mouseX >= field_147003_i + 24
                && mouseX < field_147003_i + 24 + 16
                && mouseY >= field_147009_r + 36 && mouseY < field_147009_r + 36 + 16) {
            PickBlockHelper.pickItem(field_146297_k.field_71439_g,
                    container.getUpgradeSlotInventory().func_75211_c(),
                    container.getAccumulatedChance(),
                    container.getAccumulatedTime());
        }
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    public static void drawProgressText(FontRenderer fontRenderer, int accumulatedTime, int speed,
                                        int stringX, int stringY) {
        drawCenteredText(fontRenderer, stringX, stringY,
                (NumberFormatter.format(accumulatedTime)) + "/" + NumberFormatter.format(speed));
    }

    public static void drawCenteredText(FontRenderer fontRenderer, float stringX, float stringY, String text) {

        // The text is drawn at half scale, so positions are doubled after the offset, and the
        // string's right edge lands 15 pixels right of stringX. For example, a 20-unit-wide text
        // at stringX 10 gives x = (10 + 15 - 10) * 2 = 30 scaled units, which is 15 on screen, and
        // it ends at 25.
        float fontSize = 0.5f;
        float threshold = 1 / fontSize;

        int color = 0xFFFFFF;

        // The unicode flag is saved and forced off for the draw, then restored. Lighting, depth
        // test and blending are switched off around the pushed matrix and switched back on
        // afterwards.
        boolean unicode = fontRenderer.func_82883_a();
        fontRenderer.func_78264_a(false);
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
        GlStateManager.func_179084_k();
        GlStateManager.func_179094_E();
        GlStateManager.func_179152_a(fontSize, fontSize, fontSize);
        fontRenderer.func_175063_a(text,
                (float) (int) (((stringX + (16 - 1) - fontRenderer.func_78256_a(text) * fontSize) * (1 / fontSize))),
                (float) (int) (((stringY + (16 - 1) - 3.5f) * (1 / fontSize))),
                color);
        GlStateManager.func_179121_F();
        GlStateManager.func_179145_e();
        GlStateManager.func_179126_j();
        GlStateManager.func_179147_l();
        fontRenderer.func_78264_a(unicode);
    }

    private void addStatTooltips(List<String> tooltip, Object2IntAVLTreeMap<BankStatType> statMap, boolean margin, boolean hideZero) {
        for (BankStatType stat : BankStatType.values()) {
            int statMultiplied = statMap.getInt(stat);
            // margin drops stats at or below zero, and hideZero drops only exact zeros. The key is
            // built from the lower-cased enum name.
            if (margin && statMultiplied <= 0 || hideZero && statMultiplied == 0) {
                continue;
            }
            int statValue = margin ? Math.max(0, statMultiplied) : statMultiplied;
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion:one_bank.stats_" + stat.name().toLowerCase(), new Object[] {
                    stat.formatValue(statValue)
            }));
        }
    }

    @Override
    protected void func_191948_b(int mouseX, int mouseY) {
        // When the cursor holds nothing and the stat upgrade slot is hovered, the tooltip is that
        // of the upgrade slot inventory item. An empty item shows no tooltip, and the method
        // returns in both cases.
        if(this.field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b() && this.field_147006_u instanceof StatUpgradeSlot) {
            ItemStack slotItem = this.container.getUpgradeSlotInventory().func_75211_c();
            if(!slotItem.func_190926_b()) {
                func_146285_a(slotItem, mouseX, mouseY);
            }
            return;
        } else if (mouseX >= field_147003_i + 47
                && mouseY >= field_147009_r + 37
                && mouseX <= field_147003_i + 47 + 99
                && mouseY <= field_147009_r + 37 + 14) {
            List<String> tooltip = new ArrayList<>();
            int max = this.container.getAccumulatedChance();

            // A chance of 0 is shown as the maximum level. Otherwise the tooltip shows the
            // progress and the next level's stats, with zero values hidden.
            if(max == 0) {
                tooltip.add(I18n.func_135052_a("gui.borealisexpansion:one_furnace.max_level", new Object[0]));
            } else {
                tooltip.add(I18n.func_135052_a("gui.borealisexpansion:one_furnace.level_progress", new Object[] {
                        this.container.getAccumulatedTime(),
                        max
                }));

                tooltip.add("");
                tooltip.add(I18n.func_135052_a("gui.borealisexpansion:one_furnace.next_level_stats", new Object[0]));
                this.addStatTooltips(tooltip, this.container.computeStats(), false, true);
            }

            this.func_146283_a(tooltip, mouseX, mouseY);
            return;
        } else if (mouseX >= field_147003_i + 162
                && mouseY >= field_147009_r + 37
                && mouseX <= field_147003_i + 162 + 44
                && mouseY <= field_147009_r + 37 + 15) {
            List<String> tooltip = new ArrayList<>();
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion:one_bank.level", new Object[] {
                    this.container.getSelectedLevel()
            }));
            tooltip.add("");

            this.addStatTooltips(tooltip, this.container.getStatMap(), true, false);

            this.func_146283_a(tooltip, mouseX, mouseY);
            return;
        }
        super.func_191948_b(mouseX, mouseY);
    }

    public void drawTexturedRect(float x, float y, float u, float v, float width, float height) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder vertexBuffer = tessellator.func_178180_c();
        // Mode 7 draws a quad. UVs are pixel values times 1/256, so u, v, width and height are
        // measured on a 256 by 256 texture.
        vertexBuffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        vertexBuffer.func_181662_b(x + 0, y + height, field_73735_i)
                .func_187315_a( (u + 0) * 0.00390625f, (v + height) * 0.00390625f).func_181675_d();
        vertexBuffer.func_181662_b(x + width, y + height, field_73735_i)
                .func_187315_a((u + width) * 0.00390625f, (v + height) * 0.00390625f).func_181675_d();
        vertexBuffer.func_181662_b(x + width, y + 0, field_73735_i)
                .func_187315_a((u + width) * 0.00390625f, (v + 0) * 0.00390625f).func_181675_d();
        vertexBuffer.func_181662_b(x, y + 0, field_73735_i)
                .func_187315_a((u +0) * 0.00390625f, (v + 0) * 0.00390625f).func_181675_d();
        tessellator.func_78381_a();
    }
}
