// Stand-in for Minecraft 1.12.2: crafting recipe (a registry entry under Forge).
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
    ItemStack func_77571_b();

    boolean func_194133_a(int width, int height);
}
