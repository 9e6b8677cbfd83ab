/*
 * Furnace tile that reuses StatFurnaceTile and plugs in the furnace stat source and furnace stat
 * config. Its own inventory name is "super_furnace". Both constructors only pass through to the
 * parent.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;

import su.selleria.borealisexpansion.system.stat.base.config.StatConfig;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatConfig;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStats;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceUpgrade;

public class SuperFurnaceTile extends StatFurnaceTile
{
	public SuperFurnaceTile()
	{
	}

	/**
	 * Passes world and state to the parent constructor; the no-argument form is left empty.
	 */
	public SuperFurnaceTile(World world, IBlockState state)
	{
		super(world, state);
	}

	@Override
	protected AuctionListingView getConfig()
	{
		return FurnaceStats.INSTANCE;
	}

	@Override
	protected StatConfig<FurnaceStatType, FurnaceUpgrade> getStatConfig()
	{
		return FurnaceStatConfig.INSTANCE.getManager();
	}

	@Override
	public String getInventoryName()
	{
		return "super_furnace";
	}
}
