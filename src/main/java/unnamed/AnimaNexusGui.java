/*
 * Draws and handles input for the anima nexus container screen: a 222x229 panel whose background
 * shows three pairs of production bars and a level progress bar, both computed each frame from
 * NexusContainer values. Production progress is getCostValue measured against the TIME stat
 * converted to ticks, and level progress is getPackedStats against getFuelAmount. The hover
 * tooltips use the same formulas, so the drawn bars and the tooltip text agree. Slot drawing
 * replaces stat-upgrade slots with the tool slot plus progress text, and a middle click on the
 * tool area passes the tool stack and progress to PickBlockHelper.
 */
package unnamed;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.api.gui.CustomGui;

import su.selleria.borealisexpansion.system.stat.nexus.NexusStatType;

public class AnimaNexusGui extends CustomGui<NexusContainer> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/anima_nexus.png");

    private final NexusContainer container;

    /**
     * Screen x offsets of the three bars on each side. Index i pairs 52 with 162, so the first bar
     * to fill is the outermost on both sides, and filling moves inward.
     */
    private static final int[] barXsLeft = {52, 69, 86};
    private static final int[] barXsRight = {162, 145, 128};
    private static final int barY = 80;
    private static final int barWidth = 8;
    /**
     * Full bar height in pixels. The hover check for the bar groups uses the same value, so
     * changing it moves both the drawing and the hover area.
     */
    private static final int barHeight = 34;
    /**
     * Passed as the texture u coordinate of the left bars, with barInset as v. barBackV plays the
     * same role for the right bars.
     */
    private static final int barFillV = 237;
    private static final int barInset = 1;
    private static final int barBackV = 247;
    private static final int barBorder = 1;
    private static final int barOffsetY = 0;

    /**
     * Texture v row of the level progress strip, which is drawn from u 0 and is at most 99 pixels
     * wide.
     */
    private static final int progressBarV = 242;

    public AnimaNexusGui(final EntityPlayer player, final AnimaNexusTile tile) {
        super(TEXTURE, new NexusContainer(player, tile));
        this.field_146999_f = 222;
        this.field_147000_g = 229;
        // Keeps the container built in the super call under its concrete type, so the getters
        // below need no cast.
        this.container = (NexusContainer) field_147002_h;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
    }

    @Override
    protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        // Ticks for a full cycle: the TIME stat times 20, floored at 1 so the divisions below
        // never divide by zero. A TIME of 3 gives 60.
        int maxTime = Math.max(1, container.getStatMap().getInt(NexusStatType.TIME) * 20);
        int cost = container.getCostValue();

        if (cost > 0) {
            // Each of the three bars covers a third of the cycle; with maxTime 60, per is 20.
            float per = maxTime / 3f;

            for (int i = 0; i < 3; i++) {
                // Share of cost that falls in bar i, clamped to [0, per]. With cost 30 and per 20,
                // bar 0 gets 20, bar 1 gets 10 and bar 2 gets 0.
                float value = Math.max(0, Math.min(per, cost - i * per));

                // Bars fill in order, so once one bar is empty the later ones are too, and the
                // loop stops.
                if (value <= 0) break;

                // Scales the share to pixels: bar 1 above gets 34 * 10 / 20 = 17. Both screen y
                // and texture v are shifted by barHeight - height, which makes the bar grow upward
                // from its bottom edge.
                float height = Math.min(barHeight, barHeight * value / per);

                if (height > 0) {
                    // Left bar
                    drawTexturedRect(
                            field_147003_i + barXsLeft[i],
                            field_147009_r + barY + (barHeight - height) + barOffsetY,
                            barFillV, barInset + barOffsetY + (barHeight - height),
                            barWidth, height);

                    // Right bar
                    drawTexturedRect(
                            field_147003_i + barXsRight[i],
                            field_147009_r + barY + (barHeight - height) + barOffsetY,
                            barBackV, barInset + barOffsetY + (barHeight - height),
                            barWidth, height);
                }
            }
        }

        // Skipped when the fuel amount is zero, which also keeps the division below from running
        // on zero. The tooltip treats zero as the maximum level.
        if (container.getFuelAmount() > 0) {
            // Width in pixels out of 99. Packed stats of 50 against fuel of 200 gives 24.75;
            // values past the fuel amount are capped at full width.
            float progress = Math.min(99f, 99f * container.getPackedStats() / container.getFuelAmount());
            if (progress > 0) {
                drawTexturedRect(field_147003_i + 47, field_147009_r + 37, 0, progressBarV, progress, 14);
            }
        }
    }

    @Override
    public void func_146977_a(Slot slotIn) {
        // The cast holds only for the AnimaNexusTile the constructor was given.
        final AnimaNexusTile tile = (AnimaNexusTile) container.getTile();
        // Slots backed by the tile's own inventory are drawn only while they hold an item, so
        // empty ones are left blank.
        if (slotIn instanceof SlotItemHandler && ((SlotItemHandler) slotIn).getItemHandler() == tile.getInventory() && !slotIn.func_75211_c().func_190926_b()) {
            super.func_146977_a(slotIn);
        } else if (slotIn instanceof StatUpgradeSlot) {
            // A stat-upgrade slot draws nothing while the tool slot is empty. Otherwise it draws
            // the tool slot, then the packed/fuel progress text at the stat slot's own position.
            if (container.getToolSlot().func_75211_c().func_190926_b()) {
                return;
            }
            super.func_146977_a(container.getToolSlot());
            NexusGui.drawProgressText(field_146289_q,
                    container.getPackedStats(), container.getFuelAmount(), slotIn.field_75223_e, slotIn.field_75221_f);

        } else {
            super.func_146977_a(slotIn);
        }
    }

    @Override
    protected void func_146979_b(final int mouseX, final int mouseY) {
        super.func_146979_b(mouseX, mouseY);
    }

    @Override
    public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        // Runs the backdrop first, then the screen, then the hover text, so the tooltip is painted
        // over everything else.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseBtn) {
        // Button 2 is the middle button, and the box is the 16x16 area at (24, 36) from the panel
        // origin. The click is still passed to the super call afterwards.
        if (mouseBtn == 2 && mouseX >= field_147003_i + 24 && mouseX < field_147003_i + 40 && mouseY >= field_147009_r + 36 && mouseY < field_147009_r + 52) {
            PickBlockHelper.pickItem(field_146297_k.field_71439_g,
                    container.getToolSlot().func_75211_c(),
                    container.getFuelAmount(),
                    container.getPackedStats()
            );
        }
        super.func_73864_a(mouseX, mouseY, mouseBtn);
    }

    /**
     * Appends one localized line per stat type in enum order, with the key built from the
     * lowercased enum name. With the first flag set, only stats above zero are listed; with the
     * second, only zero is skipped, so negative values stay.
     */
    private void addStatLines(List<String> lines, Object2IntAVLTreeMap<NexusStatType> statMap, boolean onlyNegativite, boolean allExceptZeroLevel) {
        for (NexusStatType type : NexusStatType.values()) {
            int value = statMap.getInt(type);
            if (onlyNegativite && value <= 0 || allExceptZeroLevel && value == 0) continue;

            lines.add(I18n.func_135052_a("gui.borealisexpansion:anima_nexus.stats_" + type.name().toLowerCase(),
                    type.formatValue(onlyNegativite ? Math.max(0, value) : value)
            ));
        }
    }

    private String getMaterialName() {
        // Maps the container's max level 0 to 3 onto a material name; any other level shows "???".
        switch (container.getMaxLevel()) {
            case 0:
                return I18n.func_135052_a("item.borealisexpansion.material.AnimaNanoparticle.name");
            case 1:
                return I18n.func_135052_a("item.borealisexpansion.material.AnimaFirefly.name");
            case 2:
                return I18n.func_135052_a("item.borealisexpansion.material.AnimaSparkle.name");
            case 3:
                return I18n.func_135052_a("item.borealisexpansion.material.AnimaPulsar.name");
            default:
                return "???";
        }
    }

    @Override
    protected void func_191948_b(int x, int y) {
        // While the cursor holds nothing and a stat-upgrade slot is hovered, only the tool stack's
        // tooltip is shown and the region checks below are skipped.
        if (field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b() && this.field_147006_u instanceof StatUpgradeSlot) {
            final ItemStack itemStack = container.getToolSlot().func_75211_c();
            if (!itemStack.func_190926_b()) {
                func_146285_a(itemStack, x, y);
            }
            return;
        }
        // Regions are tested in order and only the first match shows. The order is the progress
        // strip (x 47 to 146, y 37 to 51), then either bar group, then the stats panel, and
        // otherwise the default tooltip.
        if (x >= field_147003_i + 47 && y >= field_147009_r + 37 && x <= field_147003_i + 47 + 99 && y <= field_147009_r + 37 + 14) {
            List<String> lines = new ArrayList<>();
            int level = container.getFuelAmount();
            // A fuel amount of zero is shown as the maximum level, which matches the background
            // drawing no progress strip in that case.
            if (level == 0) {
                lines.add(I18n.func_135052_a("gui.borealisexpansion:one_furnace.max_level"));
            } else {
                lines.add(I18n.func_135052_a("gui.borealisexpansion:one_furnace.level_progress", container.getPackedStats(), level));

                lines.add("");
                lines.add(I18n.func_135052_a("gui.borealisexpansion:one_furnace.next_level_stats"));
                // Lists every nonzero stat for the next level, negative values included.
                addStatLines(lines, container.getNexusStats(), false, true);
            }
            func_146283_a(lines, x, y);
        } else if (y >= field_147009_r + barY && y <= field_147009_r + barY + barHeight &&
                (x >= field_147003_i + 52 && x <= field_147003_i + 94 || x >= field_147003_i + 128 && x <= field_147003_i + 170)
        ) {
            List<String> lines = new ArrayList<>();
            int maxTime = Math.max(1, container.getStatMap().getInt(NexusStatType.TIME) * 20);
            int cost = container.getCostValue();
            lines.add(I18n.func_135052_a("gui.borealisexpansion:anima_nexus.producing", getMaterialName()));
            // Uses the same cycle as the bars, as an integer percent: a cost of 30 out of maxTime
            // 60 shows 50.
            lines.add(I18n.func_135052_a("gui.borealisexpansion:anima_nexus.progress", cost * 100 / maxTime));
            func_146283_a(lines, x, y);
        } else if (x >= field_147003_i + 150 && y >= field_147009_r + 30 && x <= field_147003_i + 212 && y <= field_147009_r + 55) {
            List<String> lines = new ArrayList<>();
            lines.add(I18n.func_135052_a("gui.borealisexpansion:anima_nexus.level", container.getStatIndex()));
            lines.add(I18n.func_135052_a("gui.borealisexpansion:anima_nexus.producing", getMaterialName()));
            lines.add("");
            Object2IntAVLTreeMap<NexusStatType> statMap = container.getStatMap();
            // Only positive stat values are listed here.
            addStatLines(lines, statMap, true, false);
            func_146283_a(lines, x, y);
        } else {
            super.func_191948_b(x, y);
        }
    }

    /**
     * Draws a quad with float size and texture offset, so the bars can have fractional heights.
     * Vertices go bottom-left, bottom-right, top-right, top-left, each with a position at the
     * screen's z level and a texture coordinate.
     */
    public void drawTexturedRect(float x, float y, float u, float v, float w, float h) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder vertexbuffer = tessellator.func_178180_c();
        // 7 = quads; UVs are scaled for a 256x256 texture
        vertexbuffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);

        vertexbuffer.func_181662_b(x, y + h, this.field_73735_i).func_187315_a(u * 0.00390625f, (v + h) * 0.00390625f).func_181675_d();
        vertexbuffer.func_181662_b(x + w, y + h, this.field_73735_i).func_187315_a((u + w) * 0.00390625f, (v + h) * 0.00390625f).func_181675_d();
        vertexbuffer.func_181662_b(x + w, y, this.field_73735_i).func_187315_a((u + w) * 0.00390625f, v * 0.00390625f).func_181675_d();
        vertexbuffer.func_181662_b(x, y, this.field_73735_i).func_187315_a(u * 0.00390625f, v * 0.00390625f).func_181675_d();

        tessellator.func_78381_a();
    }
}
