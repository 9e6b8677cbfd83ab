package unnamed;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

public class InventoryUtil {
    /**
     * Each stack in toMatch is inserted into the given slot range of the "inventory" tag. Stacks
     * that fit are removed from the list in place, and the tag is written back.
     */
    public static void removeMatching(int startSlot, int endSlot, NBTTagCompound compound, List<ItemStack> toMatch) {
        NBTTagCompound itemsTag = NBTTagCompoundHelper.getOrCreateCompoundTag(compound, "inventory");
        SortedItemStorage sortableInventory = new SortedItemStorage(itemsTag);
        toMatch.removeIf(item -> {
            if (sortableInventory.insertItem(item, startSlot, endSlot)) {
                return true;
            }
            return false;
        });
        compound.func_74782_a("inventory", sortableInventory.saveToNBT());
    }

    public static ItemStack markEnergyRefactored(ItemStack stack) {
        // Creates the stack's tag if it has none, and returns the same stack for chaining.
        NBTTagCompoundHelper.ensureTagCompound(stack).func_74757_a("energyRefactored", true);
        return stack;
    }

    /**
     * Checks if two itemstacks match, without capabilities.
     *
     * @param stack1       The first stack.
     * @param stack2       The second stack.
     * @param checkSize    If true, the sizes of the stacks are not compared.
     * @param checkDamage  If true, the metadata of the stacks is not compared.
     * @param checkNBT     If true, the NBT data of the stacks is not compared.
     * @param emptyEqualsZero If empty compounds and null compounds should be equal.
     * @return True if the stacks match.
     */
    public static boolean stacksMatch(ItemStack stack1, ItemStack stack2, boolean checkSize, boolean checkDamage,
                                      boolean checkNBT, boolean emptyEqualsZero) {
        // A null stack counts as empty. Two empty stacks match, and an empty stack never matches a
        // non-empty one.
        if (stack1 != null && !stack1.func_190926_b()) {
            if (stack2 != null && !stack2.func_190926_b()) {
                if (stack1.func_77973_b() != stack2.func_77973_b()) {
                    return false;
                } else if (!checkDamage && stack1.func_77960_j() != stack2.func_77960_j()) {
                    return false;
                } else if (!checkSize && stack1.func_190916_E() != stack2.func_190916_E()) {
                    return false;
                } else if (checkNBT) {
                    return true;
                } else {
                    NBTTagCompound nbt1 = stack1.func_77978_p();
                    NBTTagCompound nbt2 = stack2.func_77978_p();
                    // Null and empty compounds count as equal only with emptyEqualsZero. Two empty
                    // compounds always match. A non-empty compound matches only an equal non-empty
                    // one.
                    if (nbt1 == null) {
                        return nbt2 == null || emptyEqualsZero && nbt2.func_82582_d();
                    } else if (nbt1.func_82582_d()) {
                        return emptyEqualsZero && nbt2 == null || nbt2 != null && nbt2.func_82582_d();
                    } else {
                        return nbt2 != null && !nbt2.func_82582_d() ? nbt1.equals(nbt2) : false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return stack2 == null || stack2.func_190926_b();
        }
    }
}
