// Stand-in for Forge 1.12.2: a shapeless crafting recipe whose ingredients may be ore dictionary names.
// Each ingredient is the list of stacks it accepts: an ore name's live ore list, or one stack (Item and Block
// ingredients accept any metadata).
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapelessOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    protected final ResourceLocation group;
    protected final ItemStack output;
    protected final List<List<ItemStack>> input = new ArrayList<>();

    public ShapelessOreRecipe(ResourceLocation group, ItemStack result, Object... recipe) {
        this.group = group;
        this.output = result.func_77946_l();
        for (Object in : recipe) {
            if (in instanceof String) {
                input.add(OreDictionary.getOres((String) in));
            } else if (in instanceof ItemStack) {
                input.add(Collections.singletonList(((ItemStack) in).func_77946_l()));
            } else if (in instanceof Item) {
                input.add(Collections.singletonList(new ItemStack((Item) in, 1, OreDictionary.WILDCARD_VALUE)));
            } else if (in instanceof Block) {
                input.add(Collections.singletonList(new ItemStack(Item.func_150898_a((Block) in), 1, OreDictionary.WILDCARD_VALUE)));
            } else {
                throw new IllegalArgumentException("Invalid shapeless ore recipe ingredient: " + in);
            }
        }
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return width * height >= input.size();
    }
}
