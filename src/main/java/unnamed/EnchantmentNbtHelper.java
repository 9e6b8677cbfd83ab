/*
 * Adds or updates one enchantment entry, by id, in an NBT compound, and can also set "HideFlags"
 * to 1.
 */
package unnamed;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentNbtHelper {
	@SuppressWarnings("deprecation")
	public static void addEnchantment(NBTTagCompound compound, int enchId, int level, boolean hideGlint) {
		if (hideGlint) {
			compound.func_74768_a("HideFlags", 1);
		}
		// Type 9 is the NBT list tag. A missing or differently typed "ench" entry is replaced by
		// an empty list before it is read.
		if (!compound.func_150297_b("ench", 9)) {
			compound.func_74782_a("ench", new NBTTagList());
		}
		NBTTagList enchantments = compound.func_150295_c("ench", 10);
		boolean found = false;
		// Only the first entry whose id matches is updated. The level is narrowed to short, so
		// 40000 becomes -25536.
		for (NBTBase enchantmentTakendNBT : enchantments) {
			NBTTagCompound enchentmentTaken = (NBTTagCompound) enchantmentTakendNBT;
			if (enchentmentTaken.func_74765_d("id") == enchId) {
				enchentmentTaken.func_74777_a("lvl", (short) level);
				found = true;
				break;
			}
		}

		// When no entry matched, a new compound holding id and lvl is appended.
		if (!found) {
			NBTTagCompound enchentmentGiven = new NBTTagCompound();
			enchentmentGiven.func_74777_a("id", (short) enchId);
			enchentmentGiven.func_74777_a("lvl", (short) level);
			enchantments.func_74742_a(enchentmentGiven);
		}
	}
}
