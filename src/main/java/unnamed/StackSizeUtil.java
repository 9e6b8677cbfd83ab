/*
 * Marks a copied ItemStack with a count range and draws that range as the stack's count label in
 * JEI. withStackSizeRange stores the range in the stack's count and NBT tags, and
 * stackSizeRenderer reads the same tags back to build a min-max label.
 */
package unnamed;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mezz.jei.plugins.vanilla.ingredients.item.ItemStackRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

@ParametersAreNonnullByDefault
public class StackSizeUtil {
    public static ItemStack withStackSizeRange(ItemStack stack, int min, int max) {
        // Works on a copy, so the caller's stack is left unchanged.
        stack = stack.func_77946_l();
        // The count is never below 1, so a minimum of 0 still gives count 1.
        stack.func_190920_e(Math.max(min, 1));

        // An empty or inverted range adds no tags and shows as a plain count: min 3, max 3 renders
        // as 3.
        if (min >= max) {
            return stack;
        }

        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            nbt = new NBTTagCompound();
            stack.func_77982_d(nbt);
        }

        // the stack count is at least 1, so a zero minimum has to be stored explicitly
        if (min == 0) {
            nbt.func_74768_a("minStackSize", min);
        }
        nbt.func_74768_a("maxStackSize", max);

        return stack;
    }

    public static final ItemStackRenderer stackSizeRenderer = new ItemStackRenderer() {
        @Override
        public void render(Minecraft minecraft, int xOffset, int yOffset, @Nullable ItemStack ingredient) {
            if (ingredient == null) {
                return;
            }

            NBTTagCompound nbt = ingredient.func_77978_p();

            // Falls back to the stack's count when no minimum tag exists: min 2, max 5 stores
            // count 2 and maxStackSize 5 and renders 2-5, while min 0, max 5 renders 0-5 from the
            // tag.
            int minCount = nbt != null && nbt.func_74764_b("minStackSize") ?
                    nbt.func_74762_e("minStackSize") :
                    ingredient.func_190916_E();

            String countString;

            // Without a maximum tag the label is just the count, even if a minimum tag exists.
            if(nbt != null && nbt.func_74764_b("maxStackSize")) {
                countString = minCount + "-" + nbt.func_74762_e("maxStackSize");
            } else {
                countString = Integer.toString(ingredient.func_190916_E());
            }

            GlStateManager.func_179126_j();
            RenderHelper.func_74520_c();
            FontRenderer font = getFontRenderer(minecraft, ingredient);
            // The item is drawn first, then its overlay carrying countString, using the font
            // getFontRenderer picks for this ingredient.
            minecraft.func_175599_af().func_184391_a(null, ingredient, xOffset, yOffset);
            minecraft.func_175599_af().func_180453_a(font, ingredient, xOffset, yOffset, countString);
            GlStateManager.func_179084_k();
            RenderHelper.func_74518_a();
        }

    };
}
