package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;

import su.selleria.borealisexpansion.system.stat.base.config.StatConfig;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceConfig;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatsProvider;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceUpgrade;

public class SuperFurnaceTile extends AbstractStatTile
{
	public SuperFurnaceTile()
	{
	}

	public SuperFurnaceTile(World world, IBlockState state)
	{
		super(world, state);
	}

	@Override
	protected AuctionListingView getConfig()
	{
		return FurnaceStatsProvider.instance;
	}

	@Override
	protected StatConfig<FurnaceStatType, FurnaceUpgrade> getStatConfig()
	{
		return FurnaceConfig.INSTANCE.getConfig();
	}

	@Override
	public String getInventoryName()
	{
		return "super_furnace";
	}
}
