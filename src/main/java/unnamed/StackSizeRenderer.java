package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

import mezz.jei.api.ingredients.IIngredientRenderer;

public final class StackSizeRenderer {

    /** Draws the stack with its own stack size, so a slot cycling through a size range shows each size. */
    public static final IIngredientRenderer<ItemStack> stackSizeRenderer = (minecraft, x, y, stack) -> {
        if (stack == null || stack.func_190926_b()) return;
        RenderItem renderItem = minecraft.func_175599_af();
        renderItem.func_180450_b(stack, x, y);
        renderItem.func_180453_a(minecraft.field_71466_p, stack, x, y, String.valueOf(stack.func_190916_E()));
    };

    private StackSizeRenderer() {
    }

    /** One copy of the template for each stack size from min to max. */
    public static List<ItemStack> withStackSizeRange(ItemStack template, int min, int max) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int size = Math.max(min, 1); size <= max; size++) {
            ItemStack stack = template.func_77946_l();
            stack.func_190920_e(size);
            stacks.add(stack);
        }
        return stacks;
    }
}
