// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: item handler of a machine, with per-slot access rules for players.
package ru.nikitavov.starngelib.util.itemutil.inventory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public interface IExpansionItemHandler extends IItemHandlerModifiable {
    /** Whether a player may put this stack into the slot (through a GUI slot). */
    boolean canPlayerInsert(int slot, ItemStack stack);

    /** Whether a player may take from the slot (through a GUI slot). */
    boolean canPlayerExtract(int slot);

    /** How many of this stack a player may put into the slot, were it empty. */
    int getPlayerStackLimit(int slot, ItemStack stack);
}
