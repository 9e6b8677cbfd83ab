// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: NBT helpers for item stacks.
package ru.nikitavov.starngelib.util.itemutil;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class NBTTagCompoundHelper {
    /** The stack's tag, created and attached when it has none. */
    public static NBTTagCompound ensureTagCompound(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = new NBTTagCompound();
            stack.func_77982_d(tag);
        }
        return tag;
    }

    /** The child compound under key, created and attached when missing. */
    public static NBTTagCompound getOrCreateCompoundTag(NBTTagCompound tag, String key) {
        if (!tag.func_150297_b(key, 10)) {
            tag.func_74782_a(key, new NBTTagCompound());
        }
        return tag.func_74775_l(key);
    }
}
