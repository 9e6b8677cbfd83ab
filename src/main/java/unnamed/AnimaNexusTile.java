package unnamed;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.EmptyHandler;

import ru.nikitavov.starngelib.api.tile.TileWithInventory;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;

import su.selleria.borealisexpansion.system.stat.base.implementation.StatHandler;
import su.selleria.borealisexpansion.system.stat.nexus.NexusStatType;
import su.selleria.borealisexpansion.system.stat.nexus.NexusStatsProvider;
import su.selleria.borealisexpansion.system.stat.nexus.NexusUpgrade;

@Getter
public class AnimaNexusTile extends TileWithInventory implements NexusProvider
{
	public static final ItemStack[] VARIANTS = new ItemStack[] {
			new ItemStack(ModItems.destructionMatrix, 1, 3030),
			new ItemStack(ModItems.destructionMatrix, 1, 3031),
			new ItemStack(ModItems.destructionMatrix, 1, 3032),
			new ItemStack(ModItems.destructionMatrix, 1, 3033)
	};

	private final StatHandler<NexusStatType, NexusUpgrade> statHandler = new StatHandler<NexusStatType, NexusUpgrade>()
	{
		@Override
		public StatHolder<NexusStatType, NexusUpgrade> getStat()
		{
			return NexusStatsProvider.instance.getSource();
		}
	};
	private final CommonInventory inventory = new CommonInventory(1, false, true, false, true);

	private int level;


	public AnimaNexusTile()
	{
		inventory.setSaveItems(true);
		inventoryComponent.initInventory(inventory);
	}

	public AnimaNexusTile(World world, IBlockState state)
	{
		this();
		if (!world.field_72995_K) statHandler.recalculateLevel();
	}

	@Override
	protected void initCapability()
	{
		if (field_145850_b.field_72995_K)
			addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EmptyHandler.INSTANCE);
		else
			addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, statHandler.getExposedHandler());
		addCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, BlockFacing.BOTTOM, inventory);
	}

	@Override
	protected IItemHandlerModifiable[] collectInputAndOutputInventories()
	{
		return new IItemHandlerModifiable[0];
	}

	@Override
	public void initInventoriesFilter() {}

	@Override
	public String getInventoryName()
	{
		return "anima_nexus";
	}

	public int getTier()
	{
		int levels = statHandler.getLevel();

		if (levels >= 200)
			return 3;
		else if (levels >= 150)
			return 2;
		else if (levels >= 100)
			return 1;

		return 0;
	}

	@Override
	public void func_73660_a()
	{
		super.func_73660_a();
		if (field_145850_b.field_72995_K) return;
		updateServer();
	}

	private void notifyUpdate()
	{
		field_145850_b.func_175646_b(field_174879_c, this);
	}
}
