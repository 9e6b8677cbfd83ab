/*
 * Adapts a DropTier for JEI. getIngredients lists the display stack as input and each drop as its
 * own output, and appends the tier's icon as an extra output when the tier has a chance. drawInfo
 * prints the sharpening level or range centered, then a drops label. onTooltip forwards to
 * addTooltip, which labels output slots with formatted percentages, relying on drop slots starting
 * at index 1 and on the extra slot that DropSlots.getExtraSlot gives for the drop count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;

import mezz.jei.api.gui.ITooltipCallback;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public class DropTierRecipeWrapper implements ITooltipCallback<ItemStack>, IRecipeWrapper {
    @Getter
    private final DropTier tile;

    public DropTierRecipeWrapper(DropTier tier) {
        tile = tier;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setInput(VanillaTypes.ITEM, tile.getDisplayStack());

        // Wrapping each drop in a single-item list gives it its own output slot instead of cycling
        // with the other drops.
        List<List<ItemStack>> drops = new ArrayList<>();
        for (ItemStack stack : tile.getDrops()) {
            drops.add(Collections.singletonList(stack));
        }
        if (tile.hasChance()) {
            drops.add(Collections.singletonList(tile.createIcon()));
        }
        ingredients.setOutputLists(VanillaTypes.ITEM, drops);
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        // When level equals looting a single value is shown; otherwise the text shows a
        // level-to-looting range.
        String line1 = tile.getLevel() == tile.getLooting() ?
                I18n.func_135052_a("gui.borealisexpansion:wither_slayer.sharpening_single", tile.getLevel()) :
                I18n.func_135052_a("gui.borealisexpansion:wither_slayer.sharpening_range", tile.getLevel(), tile.getLooting());

        drawCenteredLine(minecraft, line1, 2);

        String line2 = I18n.func_135052_a("gui.borealisexpansion:wither_slayer.drops");
        minecraft.field_71466_p.func_175063_a(line2, 30.0F, 22.0F, 0xFFFFFF);
    }

    private void drawCenteredLine(Minecraft minecraft, String text, int y) {
        int textWidth = minecraft.field_71466_p.func_78256_a(text);
        // Centers across a fixed 164-pixel width, so text 64 pixels wide starts at x 50.
        float centeredX = (164 - textWidth) / 2.0F;
        minecraft.field_71466_p.func_175063_a(text, centeredX, y, 0xFFFFFF);
    }

    private static final String CHANCE_TOOLTIP = "gui.borealisexpansion.chance";
    private static final String CHANCE_CATEGORY_TOOLTIP = "gui.borealisexpansion.chance_category";
    private static final String CHANCE_IN_CATEGORY_TOOLTIP = "gui.borealisexpansion.chance_in_category";

    @Override
    public void onTooltip(int slotIndex, boolean input, ItemStack ingredient, List<String> tooltip) {
        addTooltip(slotIndex, input, ingredient, tooltip);
    }

    public void addTooltip(int slotIndex, boolean input, ItemStack ingredient, List<String> tooltip) {
        // Input slots carry no chance data, so they get no lines.
        if (input) {
            return;
        }

        int dropCount = tile.getDrops().size();

        if (tile.hasChance() && slotIndex == DropSlots.getExtraSlot(dropCount)) {
            tooltip.add(I18n.func_135052_a(CHANCE_TOOLTIP, formatChance(tile.getChance())));
            return;
        }

        // Drop slots begin at index 1, so slot 1 maps to the first drop and slot 0 falls outside
        // the range.
        int lootSlot = slotIndex - 1;
        if (lootSlot >= 0 && lootSlot < dropCount) {
            String chance = formatChanceRange(tile.getMinChance(), tile.getMaxChance());
            // With several drops, the tier chance applies to the group and each drop gets an equal
            // share, so 4 drops show 100 / 4 = 25.
            if (dropCount > 1) {
                tooltip.add(I18n.func_135052_a(CHANCE_CATEGORY_TOOLTIP, chance));
                tooltip.add(I18n.func_135052_a(CHANCE_IN_CATEGORY_TOOLTIP, formatChance(100.0 / dropCount)));
            } else {
                tooltip.add(I18n.func_135052_a(CHANCE_TOOLTIP, chance));
            }
        }
    }

    private static String formatChanceRange(final double minOdds, final double maxOdds) {
        // Equal bounds collapse to one value, so 5 and 5 prints "5" rather than "5-5".
        if (minOdds == maxOdds) {
            return formatChance(minOdds);
        }
        return formatChance(minOdds) + "-" + formatChance(maxOdds);
    }

    private static String formatChance(final double chance) {
        // Values under 0.1 print as "<0.1" instead of rounding down to 0.
        if (chance < 0.1) {
            return "<0.1";
        } else {
            // Rounds to one decimal and drops a trailing ".0": 12.34 becomes "12.3" and 7.96
            // becomes "8".
            final double rounded = Math.round(chance * 10) / 10.0;

            return rounded == Math.floor(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
        }
    }
}
