/*
 * Builds the drill's GUI container: seven tile slots (water and lava bucket slots, two output
 * slots, three upgrade-module slots) followed by the player inventory, and routes shift-clicks
 * among them. Slot numbers come from the order of the addSlot calls in the constructor. The
 * hard-coded ranges in the shift-click method rely on that order.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotBucket;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.item.ItemUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class DrillContainer extends ContainerForTile<DrillTile> {
	
	private final DrillTile tile;
	
	public DrillContainer(EntityPlayer player, DrillTile tile) {
		super(player, tile);
		this.tile = tile;
		
		final MultipleInventory multipleInventory = tile.getInventoryComponent().getMultipleInventory();
		
		UpgradeType[] types = tile.getUpgradeComponent().getUpgradeTypes();
		
		func_75146_a(new SlotBucket(multipleInventory, index++, 11, 57, "water"));
		func_75146_a(new SlotBucket(multipleInventory, index++, 32, 57, "lava"));
		
		func_75146_a(new SlotOutput(multipleInventory, index++, 95, 57));
		func_75146_a(new SlotOutput(multipleInventory, index++, 116, 57));
		
		func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 15, ExpansionMod.instance.getModId(), tile, types));
		func_75146_a(new SlotUpgradeModule(multipleInventory, index++, 179, 36, ExpansionMod.instance.getModId(), tile, types));
		// The last tile slot uses index without incrementing, since no further tile slot follows
		// it.
		func_75146_a(new SlotUpgradeModule(multipleInventory, index, 179, 57, ExpansionMod.instance.getModId(), tile, types));
		
		addInventoryPlayer(player, 11, 21, 91, 21, 11, 21, 159);
		
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		Slot slot = this.func_75139_a(index);
		if (!slot.func_75216_d()) {
			return ItemStack.field_190927_a;
		}

		ItemStack byIndex = slot.func_75211_c();

		// Indices 0 to 6 are the tile slots; their contents move into player slots 7 through 42
		// (end bound 43 is exclusive), filled from the end. The upgrade component is refreshed
		// only when something actually moved and it was an upgrade.
		if (index >= 0 && index <= 6) {
			boolean isUpgrade = byIndex.func_77973_b() instanceof ItemUpgrade;

			if (this.func_75135_a(byIndex, 7, 43, true) && isUpgrade) {
				tile.getUpgradeComponent().update();
			}
			
			// Every branch returns an empty stack rather than the moved stack, so the caller does
			// not repeat the transfer for this slot.
			return ItemStack.field_190927_a;
		}

		// From the player inventory, upgrades are first offered to upgrade slots 4 to 6; if
		// nothing moves they fall through to the general attempt below.
		if (byIndex.func_77973_b() instanceof ItemUpgrade) {
			if (this.func_75135_a(byIndex, 4, 7, false)) {
				return ItemStack.field_190927_a;
			}
		}

		// Everything else is offered to bucket slots 0 and 1 only; whatever does not fit stays
		// where it was.
		this.func_75135_a(byIndex, 0, 2, false);
		
		return ItemStack.field_190927_a;
	}
}
