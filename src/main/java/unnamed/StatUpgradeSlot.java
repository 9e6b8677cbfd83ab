package unnamed;

import net.minecraft.item.ItemStack;

import su.selleria.borealisexpansion.system.stat.base.implementation.StatInstance;

public class StatUpgradeSlot extends BaseUpgradeSlot
{
	private final StatInstance<?, ?> stat;
	
	public StatUpgradeSlot(StatInstance<?, ?> stat, int index, int x, int y)
	{
		super(index, x, y);
		this.stat = stat;
	}
	
	@Override
	protected boolean acceptsStack(ItemStack stack)
	{
		return stat.isValidUpgrade(stack);
	}
	
	@Override
	protected void consumeStack(ItemStack stack)
	{
		stat.applyUpgrade(stack, false, false);
	}
	
	// Only as many items as there are levels left to gain
	@Override
	public int func_75219_a()
	{
		return Math.max(0, stat.getMaxLevel() - stat.getLevel());
	}
}
