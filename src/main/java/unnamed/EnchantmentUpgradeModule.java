/*
 * Upgrade item tied to one enchantment. It writes that enchantment into an item's NBT, capped at
 * the inherited maxLevel. It reads the level back from the item's enchantments for tooltips and
 * level queries.
 */
package unnamed;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class EnchantmentUpgradeModule extends ItemUpgrade {
	
	protected final Enchantment enchantment;
	protected final int enchantmentId;
	
	public EnchantmentUpgradeModule(ItemStack item, int id, int count, int parsedId, EnchantmentUpgrade usage) {
		super(item, id, count, parsedId, usage);
		
		this.enchantment = usage.getEnchantment();
		this.enchantmentId = usage.getEnchantmentId();
	}
	
	@Override
	public NBTTagCompound applyNbt(NBTTagCompound tag, int level) {
		// Example: a requested level of 5 with maxLevel 3 writes level 3.
		EnchantUtil.addEnchantment(tag, enchantmentId, Math.min(level, maxLevel), true);
		return tag;
	}
	
	@Override
	public String getTooltip(ItemStack item) {
		int level = EnchantmentHelper.func_77506_a(enchantment, item);
		if (level > 0) {
			return getRequirement().format(level);
		}
		// Null means no tooltip line when the item lacks the enchantment (level 0).
		return null;
	}
	
	@Override
	public int getLevel(ItemStack item) {
		return EnchantmentHelper.func_77506_a(enchantment, item);
	}
}
