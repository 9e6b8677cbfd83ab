/*
 * Draws the pulverizer machine screen on a 222×222 panel. It shows two bars for mana and EU stored
 * against the cost of the next upgrade level, a small speed gauge, both level numbers, and hover
 * tooltips with current and next bonuses. Input-inventory slots show a custom count, and output
 * slots get an overlay behind the item. All values are read from the MachineContainer built in the
 * constructor.
 */
package unnamed;

import ic2.core.util.Util;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.items.SlotItemHandler;

import org.lwjgl.opengl.GL11;

import ru.nikitavov.starngelib.api.gui.CustomGui;

import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;

public class PulverizerGui extends CustomGui<MachineContainer> {
    private static final ResourceLocation pulverizerTexture = new ResourceLocation("borealisexpansion", "textures/gui/container/one_pulverizer.png");
    private static final ResourceLocation commonTexture = new ResourceLocation("borealisexpansion", "textures/gui/container/common.png");

    private final MachineContainer container;

    public PulverizerGui(EntityPlayer player, PulverizerTile tile) {
        super(pulverizerTexture, new MachineContainer(player, tile));
        field_146999_f = 222;
        field_147000_g = 222;
        // Keeps the container the base class holds as a typed field, so the drawing code needs no
        // repeated casts.
        container = (MachineContainer) field_147002_h;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
    }

    @Override
    protected void func_146976_a(float partialTicks, int x, int y) {
        super.func_146976_a(partialTicks, x, y);
        long contains = container.getManaStored();
        if (contains > 0) {
            // Bar width scales stored mana against the cost of the next output level and is capped
            // at 119 pixels; e.g. 500 of 1000 gives 59.5 pixels, and anything over 1000 stays at
            // 119.
            float s = Math.min(119.0F, 119.0F * contains / PulverizerMachine.INSTANCE.timestampOf(container.getOutputCount() + 1));
            drawTexturedRect(field_147003_i + 31, field_147009_r + 36, 0, 246, s, 5);
        }

        double energy = container.getSpeedLanes();

        if (energy > 0) {
            // The EU bar uses the same 119-pixel scale against taxRate of the next overflow level,
            // drawn one row lower from v = 251.
            float s = (float) Math.min(119, 119 * energy / PulverizerMachine.INSTANCE.taxRate(container.getOverflowLimit() + 1));
            drawTexturedRect(field_147003_i + 31, field_147009_r + 47, 0, 251, s, 5);
        }

        int multiplier = container.getBaseSpeed();
        if (multiplier > 0) {
            // 13*multiplier is integer math before the float divide; a multiplier of 50 gives 6.5
            // pixels, and 100 or more is capped at 12.
            float s1 = Math.min(12, 13 * multiplier / 100f);
            drawTexturedRect(field_147003_i + 74, field_147009_r + 85, 244, 240, s1, 16);
        }
        // The output and overflow levels are printed left of their bars, at x+12 and y+24.5 or
        // y+35.5 from the panel corner.
        FurnaceScreen.drawScaledText(field_146289_q, field_147003_i - 8 + 20, field_147009_r - 10.5f + 35, "" + container.getOutputCount());
        FurnaceScreen.drawScaledText(field_146289_q, field_147003_i - 8 + 20, field_147009_r - 10.5f + 46, "" + container.getOverflowLimit());
    }

    @Override
    public void func_146977_a(Slot slot) {
        PulverizerTile tile = (PulverizerTile) container.getTile();
        if (slot instanceof SlotItemHandler) {
            // Input slots are drawn with the count forced to 1 so the normal count text is hidden;
            // the real count is then restored and custom text is drawn instead, with the return
            // skipping the second render below.
            if (((SlotItemHandler) slot).getItemHandler() == tile.getInputInventory() && !slot.func_75211_c().func_190926_b()) {
                int count = slot.func_75211_c().func_190916_E();
                slot.func_75211_c().func_190920_e(1);
                super.func_146977_a(slot);
                slot.func_75211_c().func_190920_e(count);
                // The shown total adds the container's extra per-slot value to the real stack
                // size; e.g. 64 in the slot plus 200 shows the formatted 264.
                FurnaceScreen.drawScaledText(field_146289_q, slot.field_75223_e, slot.field_75221_f, BulkFormatter.INSTANCE.formatCount(count + container.getSlotValues()[slot.getSlotIndex()]));
                return;
            } else if (((SlotItemHandler) slot).getItemHandler() == tile.getOutputInventory()) {
                // Lighting is off while the 16×16 overlay is blitted from the 128×128 pulverizer
                // sheet at u=112, and is restored before the base call draws the item on top.
                GlStateManager.func_179140_f();
                field_146297_k.func_110434_K().func_110577_a(pulverizerTexture);
                func_152125_a(slot.field_75223_e, slot.field_75221_f, 112, 0, 16, 16, 16, 16, 128, 128);
                GlStateManager.func_179145_e();
            }
        }
        super.func_146977_a(slot);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The darkened backdrop is drawn first, then the container, then the hover tooltip, so the
        // tooltip ends up above everything.
        func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    /**
     * Appends one translated line per stat type, keyed by the lowercased enum name after the
     * stats_ prefix. With signedOnly set, zero and negative values are skipped. Overflow slot size
     * is shown with 64 added, so a stored 32 reads as 96.
     */
    private void addStatTooltips(List<String> list, Object2IntAVLTreeMap<FurnaceStatType> map, boolean signedOnly, boolean showNeutral) {
        for (FurnaceStatType type : FurnaceStatType.values()) {
            int value = map.getInt(type);
            if (signedOnly && value <= 0) continue;
            if (showNeutral && value == 0) {
                continue;
            }
            value = signedOnly ? Math.max(0, value) : value;
            if (type == FurnaceStatType.OVERFLOW_SLOT_SIZE) {
                value += 64;
            }
            list.add(I18n.func_135052_a("gui.borealisexpansion:one_pulverizer.stats_" + type.name().toLowerCase(), type.formatValue(value)));
        }
    }

    @Override
    protected void func_191948_b(int mouseX, int mouseY) {
        // Hover box over the mana bar, x 30 to 150 and y 35 to 41 from the panel corner. The
        // next-bonus line appears only while the output level is below getPageCount; otherwise a
        // maximum-level message is shown.
        if (mouseX >= field_147003_i + 30 && mouseY >= field_147009_r + 35 && mouseX <= field_147003_i + 150 && mouseY < field_147009_r + 42) {
            double max = PulverizerMachine.INSTANCE.timestampOf(container.getOutputCount() + 1);
            func_146283_a(Arrays.asList(Util.toSiString(container.getManaStored(), 4) + "/" + Util.toSiString(max, 4) + " Маны",
                    "Потребление маны: " + Util.toSiString(container.getOutputLanes(), 4),
                    "Текущий бонус: Шанс удвоения \u00A76" + FurnaceStatType.OUTPUT_MULTIPLIER.formatValue(PulverizerMachine.INSTANCE.priceFor(container.getOutputCount())),
                    "",
                    container.getOutputCount() < PulverizerMachine.INSTANCE.getPageCount() ? "Следующий бонус: Шанс удвоения \u00A76" + FurnaceStatType.OUTPUT_MULTIPLIER.formatValue(PulverizerMachine.INSTANCE.priceFor(container.getOutputCount() + 1)) : "У вас максимальный уровень"
            ), mouseX, mouseY);
        } else if (mouseX >= field_147003_i + 30 && mouseY >= field_147009_r + 46 && mouseX <= field_147003_i + 150 && mouseY < field_147009_r + 53) {
            // Same layout for the EU bar one row down (y 46 to 52), listing stored EU against the
            // next overflow cost, consumption, and the current and next speed bonus.
            double max = PulverizerMachine.INSTANCE.taxRate(container.getOverflowLimit() + 1);
            func_146283_a(Arrays.asList(Util.toSiString(container.getSpeedLanes(), 4) + "/" + Util.toSiString(max, 4) + " EU",
                    "Потребление EU: " + Util.toSiString(container.getAutoOutput(), 4),
                    "Текущий бонус: Скорость обработки на \u00A76+" + FurnaceStatType.SPEED.formatValue(PulverizerMachine.INSTANCE.priceFor(container.getOverflowLimit())) + "%",
                    "",
                    container.getOverflowLimit() < PulverizerMachine.INSTANCE.getPageCount() ? "Следующий бонус: Скорость обработки на \u00A76+" + FurnaceStatType.SPEED.formatValue(PulverizerMachine.INSTANCE.priceFor(container.getOverflowLimit() + 1)) + "%" : "У вас максимальный уровень"
            ), mouseX, mouseY);
        } else if (mouseX >= field_147003_i + 163 && mouseY >= field_147009_r + 38 && mouseX <= field_147003_i + 163 + 42 && mouseY <= field_147009_r + 38 + 13) {
            // Over the stats box, x 163 to 205 and y 38 to 51, only positive stats are listed.
            List<String> list = new ArrayList<>();
            addStatTooltips(list, container.getStatMap(), true, false);

            func_146283_a(list, mouseX, mouseY);
        } else super.func_191948_b(mouseX, mouseY);
    }

    // UV coordinates are given in pixels of a 256x256 texture
    public void drawTexturedRect(float x, float y, float u, float v, float w, float h) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder vertexbuffer = tessellator.func_178180_c();
        // Quad vertices run bottom-left, bottom-right, top-right, top-left, each at the GUI z
        // level with UV scaled by 0.00390625; e.g. v = 246 and h = 5 map to 0.961 through 0.980.
        vertexbuffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        vertexbuffer.func_181662_b(x, y + h, field_73735_i).func_187315_a(u * 0.00390625F, ((v + h) * 0.00390625F)).func_181675_d();
        vertexbuffer.func_181662_b(x + w, y + h, field_73735_i).func_187315_a((u + w) * 0.00390625F, ((v + h) * 0.00390625F)).func_181675_d();
        vertexbuffer.func_181662_b(x + w, y, field_73735_i).func_187315_a(((u + w) * 0.00390625F), v * 0.00390625F).func_181675_d();
        vertexbuffer.func_181662_b(x, y, field_73735_i).func_187315_a(u * 0.00390625F, v * 0.00390625F).func_181675_d();
        tessellator.func_78381_a();
    }
}
