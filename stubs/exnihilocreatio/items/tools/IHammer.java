// Stand-in for Ex Nihilo Creatio (1.12): a tool that hammers blocks.
package exnihilocreatio.items.tools;

import net.minecraft.item.ItemStack;

public interface IHammer {
    boolean isHammer(ItemStack stack);

    int getMiningLevel(ItemStack stack);
}
