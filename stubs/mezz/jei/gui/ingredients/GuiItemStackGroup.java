// Stand-in for JEI 4.x (1.12) internal: the item stack slots of a recipe layout, with their positions, stacks and tooltip callbacks.
package mezz.jei.gui.ingredients;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.ITooltipCallback;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.plugins.vanilla.ingredients.item.ItemStackRenderer;

public class GuiItemStackGroup implements IGuiItemStackGroup {
    private static final int BASE_SIZE = 16;

    public static final class Slot {
        public final int slotIndex;
        public final boolean input;
        public final IIngredientRenderer<ItemStack> renderer;
        public final int x;
        public final int y;
        public final int width;
        public final int height;
        public final int xPadding;
        public final int yPadding;
        private final List<ItemStack> ingredients = new ArrayList<>();

        Slot(int slotIndex, boolean input, IIngredientRenderer<ItemStack> renderer, int x, int y, int width, int height, int xPadding, int yPadding) {
            this.slotIndex = slotIndex;
            this.input = input;
            this.renderer = renderer;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.xPadding = xPadding;
            this.yPadding = yPadding;
        }

    }

    private final Map<Integer, Slot> slots = new LinkedHashMap<>();
    private final List<ITooltipCallback<ItemStack>> tooltipCallbacks = new ArrayList<>();

    public static int getWidth(int padding) {
        return BASE_SIZE + 2 * padding;
    }

    public static int getHeight(int padding) {
        return BASE_SIZE + 2 * padding;
    }

    @Override
    public void init(int slotIndex, boolean input, int xPosition, int yPosition) {
        init(slotIndex, input, new ItemStackRenderer(), xPosition, yPosition, getWidth(1), getHeight(1), 1, 1);
    }

    @Override
    public void init(int slotIndex, boolean input, IIngredientRenderer<ItemStack> ingredientRenderer, int xPosition, int yPosition, int width, int height, int xPadding, int yPadding) {
        slots.put(slotIndex, new Slot(slotIndex, input, ingredientRenderer, xPosition, yPosition, width, height, xPadding, yPadding));
    }

    @Override
    public void set(int slotIndex, List<ItemStack> ingredients) {
        Slot slot = slot(slotIndex);
        slot.ingredients.clear();
        if (ingredients != null) {
            for (ItemStack stack : ingredients) {
                if (stack != null && !stack.func_190926_b()) {
                    slot.ingredients.add(stack);
                }
            }
        }
    }

    @Override
    public void set(int slotIndex, ItemStack ingredient) {
        set(slotIndex, ingredient == null ? Collections.emptyList() : Collections.singletonList(ingredient));
    }

    @Override
    public void addTooltipCallback(ITooltipCallback<ItemStack> tooltipCallback) {
        tooltipCallbacks.add(tooltipCallback);
    }

    private Slot slot(int slotIndex) {
        Slot slot = slots.get(slotIndex);
        if (slot == null) {
            throw new IllegalArgumentException("Slot " + slotIndex + " has not been initialized");
        }
        return slot;
    }
}
