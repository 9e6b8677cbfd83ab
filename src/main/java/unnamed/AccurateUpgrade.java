/*
 * Writes an "accurate" upgrade compound into the holder stack's tag and then hands the stack to
 * the parent's createTag. The efficiency, allowed mining area types, maxSize and inventory size
 * are all derived from the inherited level. The allowed types go on the root tag, while the other
 * values go into the "accurate" sub-compound.
 */
package unnamed;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

import su.selleria.borealisexpansion.util.interfaces.IStackProvider;

public class AccurateUpgrade extends UpgradeStackHolder {
	public AccurateUpgrade(IStackProvider stackHolder, ItemStack itemStack, int stackSize, int fortuneEnchantLevel) {
		super(stackHolder, itemStack, stackSize, fortuneEnchantLevel);
	}

	@Override
	public NBTTagCompound createTag(ItemStack holder) {
		var nbt = NBTTagCompoundHelper.ensureTagCompound(holder);
		var accurateUpgradeTag = NBTTagCompoundHelper.getOrCreateCompoundTag(nbt, "accurate");

		// Integer division gives one extra point per 9 levels, and exactly 64 adds 3 more. For
		// example, level 10 gives 12+1=13 and level 64 gives 12+7+3=22.
		accurateUpgradeTag.func_74768_a("efficiency", 12 + (level / 9) + (level == 64 ? 3 : 0));
		applyValidTypes(nbt, accurateUpgradeTag, level, holder.func_77973_b());
		// Reads the existing "oreDigger" value from the accurate compound, where a missing key
		// reads as 0. Any value of 1 or more adds 8 inventory slots.
		applyInventorySize(accurateUpgradeTag, level, accurateUpgradeTag.func_74762_e("oreDigger") >= 1 ? 8 : 0);

		return super.createTag(holder);
	}

	/**
	 * Level tiers (<8, <48, <64, rest) unlock area types 0..3. CustomAxe stacks get only type 0
	 * plus the tree capitator ordinal, and their maxSize is left untouched. treeFeller is held to
	 * type 2 even at the top tier.
	 */
	public static void applyValidTypes(NBTTagCompound nbt, NBTTagCompound accurateUpgradeTag, int stackSize, Item item) {
		if(item instanceof CustomAxe) {
			nbt.func_74783_a("validTypes", new int[] { 0, MiningArea.TREE_CAPITATOR.ordinal() });
		} else if(stackSize < 8) {
			nbt.func_74783_a("validTypes", new int[] { 0 });
			accurateUpgradeTag.func_74768_a("maxSize", 0);
		} else if(stackSize < 48) {
			nbt.func_74783_a("validTypes", new int[] { 0, 1 });
			accurateUpgradeTag.func_74768_a("maxSize", 1);
		} else if(stackSize < 64) {
			nbt.func_74783_a("validTypes", new int[] { 0, 1, 2 });
			accurateUpgradeTag.func_74768_a("maxSize", 2);
		} else {
			nbt.func_74783_a("validTypes", item == ModContent.treeFeller ? new int[] { 0, 1, 2 } : new int[] { 0, 1, 2, 3 });
			accurateUpgradeTag.func_74768_a("maxSize", item == ModContent.treeFeller ? 2 : 3);
		}
	}

	public static void applyInventorySize(NBTTagCompound accurateNbt, int stackSize, int AOE) {
		if(stackSize < 53) {
			// Below 53, the size grows by 2 per level pair, and even levels lose one step. For
			// example, 10 gives 10+(5-1)*2=18 and 11 gives 10+5*2=20, each plus AOE.
			accurateNbt.func_74768_a("inventorySize", 10 + (((stackSize / 2) - (stackSize % 2 == 0 ? 1 : 0)) * 2) + AOE);
		} else {
			// From 53 up, the size starts at 64 and grows by 4 per pair. For example, 53 gives
			// 64+(0-0)*4=64 and 64 gives 64+(6-1)*4=84, each plus AOE.
			accurateNbt.func_74768_a("inventorySize", 64 + (((stackSize - 52) / 2) - (stackSize % 2 == 0 ? 1 : 0)) * 4 + AOE);
		}
	}
}
