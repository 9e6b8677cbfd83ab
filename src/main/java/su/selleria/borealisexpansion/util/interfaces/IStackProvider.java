/*
 * A single-method contract for anything that can hand back an ItemStack.
 */
package su.selleria.borealisexpansion.util.interfaces;

import net.minecraft.item.ItemStack;

public interface IStackProvider {

    ItemStack getStack();
}
