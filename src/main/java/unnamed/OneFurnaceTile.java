package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;

public class OneFurnaceTile extends SuperFurnaceTile
{
	public OneFurnaceTile()
	{
	}

	public OneFurnaceTile(World world, IBlockState state)
	{
		super(world, state);
	}

	@Override
	public String getInventoryName()
	{
		return "one_furnace";
	}
}
