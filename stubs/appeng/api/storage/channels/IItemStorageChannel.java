// Stand-in for Applied Energistics 2 API (1.12): the item storage channel.
package appeng.api.storage.channels;

import appeng.api.storage.data.IAEItemStack;
import net.minecraft.item.ItemStack;

public interface IItemStorageChannel {
    /** Null for an empty stack. */
    IAEItemStack createStack(ItemStack stack);
}
