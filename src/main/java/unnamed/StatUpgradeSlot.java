/*
 * Virtual slot that feeds items into a stat's upgrade storage and accepts only what the storage
 * reports as insertable.
 */
package unnamed;

import net.minecraft.item.ItemStack;

import su.selleria.borealisexpansion.system.stat.base.implementation.StatUpgradeStorage;

public class StatUpgradeSlot extends VirtualSlot
{
	private final StatUpgradeStorage<?, ?> stat;
	
	public StatUpgradeSlot(StatUpgradeStorage<?, ?> stat, int index, int x, int y)
	{
		super(index, x, y);
		this.stat = stat;
	}
	
	@Override
	protected boolean acceptsStack(ItemStack stack)
	{
		return stat.isInsertable(stack);
	}
	
	@Override
	protected void insertStack(ItemStack stack)
	{
		stat.insertItem(stack, false, false);
	}
	
	// Only as many items as the current level still needs
	@Override
	public int func_75219_a()
	{
		// With capacity 16 and 10 already stored, the slot takes 6 more. If the count exceeds
		// capacity, the limit stays at 0.
		return Math.max(0, stat.getCapacity() - stat.getCount());
	}
}
