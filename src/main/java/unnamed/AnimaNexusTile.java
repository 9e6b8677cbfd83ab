/*
 * Runs a one-slot producer block that adds one item to its slot at an interval set by the nexus
 * TIME stat. The item comes from VARIANTS, picked by a tier derived from the upgrade level. Only
 * the server ticks production: updateServer advances a counter, fills or grows the slot, and sends
 * the current level to players viewing this tile. The upgrade storage supplies the level and stat
 * values, exposes the upgrade handler on the sides, and is saved under its own NBT key next to the
 * inventory.
 */
package unnamed;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.EmptyHandler;

import ru.nikitavov.starngelib.api.tile.TileWithInventory;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;

import su.selleria.borealisexpansion.system.stat.base.config.StatConfig;
import su.selleria.borealisexpansion.system.stat.base.implementation.StatUpgradeStorage;
import su.selleria.borealisexpansion.system.stat.nexus.NexusStatType;
import su.selleria.borealisexpansion.system.stat.nexus.NexusStats;
import su.selleria.borealisexpansion.system.stat.nexus.NexusStatsConfig;
import su.selleria.borealisexpansion.system.stat.nexus.NexusUpgrade;

@Getter
public class AnimaNexusTile extends TileWithInventory implements StatTile
{
	/**
	 * Indexed directly by getTier(), which returns 0 to 3, so this array needs at least four
	 * entries.
	 */
	public static final ItemStack[] VARIANTS = new ItemStack[] {
			new ItemStack(ModContent.destructionMatrix, 1, 3030),
			new ItemStack(ModContent.destructionMatrix, 1, 3031),
			new ItemStack(ModContent.destructionMatrix, 1, 3032),
			new ItemStack(ModContent.destructionMatrix, 1, 3033)
	};

	/**
	 * Binds the generic upgrade storage to the nexus stat source and config; level, stat values,
	 * the exposed upgrade handler and NBT all come from here.
	 */
	private final StatUpgradeStorage<NexusStatType, NexusUpgrade> statHolder = new StatUpgradeStorage<NexusStatType, NexusUpgrade>()
	{
		@Override
		public StatHolder<NexusStatType, NexusUpgrade> getStat()
		{
			return NexusStats.INSTANCE.getSource();
		}

		@Override
		public StatConfig<NexusStatType, NexusUpgrade> getConfig()
		{
			return NexusStatsConfig.INSTANCE.getConfig();
		}
	};
	private final CommonInventory inventory = new CommonInventory(1, false, true, false, true);

	/**
	 * Server-side copy of the upgrade level, refreshed every tick and pushed to viewers when an
	 * item is produced.
	 */
	private int level;
	/**
	 * Ticks counted since the last production attempt; reset to 0 whenever the interval is
	 * reached, even if nothing is produced.
	 */
	private int progress;


	public AnimaNexusTile()
	{
		inventory.setSaveItems(true);
		inventoryComponent.initInventory(inventory);
	}

	public AnimaNexusTile(World world, IBlockState state)
	{
		this();
		// The level is recalculated only on the server; the client gets it through the update
		// message and NBT instead.
		if (!world.field_72995_K) statHolder.recalculateLevel();
	}

	@Override
	protected void initCapability()
	{
		// The client gets an empty handler on every face, so it can't change items; the server
		// exposes the upgrade handler instead.
		if (field_145850_b.field_72995_K)
			addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EmptyHandler.INSTANCE);
		else
			addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, statHolder.getExposedHandler());
		// The bottom face is registered with the output inventory after the all-face registration,
		// so items can be pulled from below.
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
		int levels = statHolder.getLevel();

		// Checked from the highest threshold down, e.g. level 175 fails 200, passes 150 and gives
		// tier 2, which is VARIANTS[2].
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
		// Production and syncing run only on the server.
		if (field_145850_b.field_72995_K) return;
		updateServer();
	}

	private void updateServer()
	{
		level = statHolder.getLevel();
		// The interval is the TIME stat times 20 ticks, with a floor of 20. A TIME of 3 fires when
		// progress reaches 60; 0 or less gives 20.
		if (++progress < Math.max(1, statHolder.getStatValue(NexusStatType.TIME)) * 20)
			return;
		progress = 0;
		final ItemStack current = inventory.getStackInSlot(0);
		final ItemStack output = VARIANTS[getTier()];
		// An empty slot gets a copy, so the shared VARIANTS stack is never put in the slot or
		// changed.
		if (current.func_190926_b())
			inventory.setStackInSlot(0, output.func_77946_l());
		else if (ItemStack.func_179545_c(current, output) && current.func_190916_E() < current.func_77976_d())
			current.func_190917_f(1);
		else
			return;
		// Only players whose open container is a NexusContainer for this exact tile get the new
		// level.
		for (EntityPlayer player : field_145850_b.field_73010_i)
			if (player.field_71070_bA instanceof NexusContainer && ((NexusContainer) player.field_71070_bA).getTile() == this)
				AnimaNexusStats.setStat((EntityPlayerMP) player, AnimaNexusStats.animaNexusLevel, level);
		notifyUpdate();
	}

	private void notifyUpdate()
	{
		// Marks this tile's chunk as changed so the new slot contents are saved.
		field_145850_b.func_175646_b(field_174879_c, this);
	}

	@Override
	public net.minecraft.nbt.NBTTagCompound writeToNBT(net.minecraft.nbt.NBTTagCompound tag, boolean forClient) {
		super.writeToNBT(tag, forClient);
		tag.func_74782_a("stats", statHolder.writeToNBT(new net.minecraft.nbt.NBTTagCompound()));
		return tag;
	}

	@Override
	public void readFromNBT(net.minecraft.nbt.NBTTagCompound tag, boolean forClient) {
		super.readFromNBT(tag, forClient);
		// Tags without a "stats" entry leave the storage as it was.
		if (tag.func_74764_b("stats")) statHolder.readFromNBT(tag.func_74775_l("stats"));
	}
}
