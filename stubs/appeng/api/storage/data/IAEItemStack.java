// Stand-in for Applied Energistics 2 API (1.12): an item type with a long amount.
package appeng.api.storage.data;

import net.minecraft.item.ItemStack;

public interface IAEItemStack {
    long getStackSize();

    IAEItemStack setStackSize(long size);

    ItemStack createItemStack();

    boolean hasTagCompound();

    ItemStack getDefinition();
}
