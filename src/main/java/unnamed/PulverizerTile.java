package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;

import su.selleria.borealisexpansion.system.stat.base.config.StatConfig;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatConfig;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceUpgrade;

public class PulverizerTile extends StatFurnaceTile {

    public PulverizerTile() {
    }

    public PulverizerTile(World world, IBlockState state) {
        super(world, state);
    }

    @Override
    protected AuctionListingView getConfig() {
        return PulverizerMachine.INSTANCE;
    }

    @Override
    protected StatConfig<FurnaceStatType, FurnaceUpgrade> getStatConfig() {
        return FurnaceStatConfig.INSTANCE.getManager();
    }

    @Override
    public String getInventoryName() {
        return "one_pulverizer";
    }
}
