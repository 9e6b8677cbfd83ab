/*
 * Builds the container for a BeaconTile. Slot 0 is a filtered slot from the tile's inventory that
 * takes only the misc resource stack, and the player inventory slots follow it. Shift-clicking
 * moves slot 0 into slots 1 to 36, filling from the end. A player stack moves into slot 0 only if
 * that slot accepts it.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotWithFilter;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class OreTileContainer extends ContainerForTile<BeaconTile> {
	public OreTileContainer(EntityPlayer player, BeaconTile tile) {
		super(player, tile);
        MultipleInventory inv = tile.getInventoryComponent().getMultipleInventory();

		this.func_75146_a(new SlotWithFilter(inv, index++, 11, 57, false, new ItemStack[]{BeaconTile.getMiscResourceStack()}));

		addInventoryPlayer(player, 11, 21, 91, 21, 11, 21, 159);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int fromSlot) {
		Slot slot = this.func_75139_a(fromSlot);

		if (!slot.func_75216_d()) {
			return ItemStack.field_190927_a;
		}

		ItemStack slotStack = slot.func_75211_c();

		if (fromSlot == 0) {
			this.func_75135_a(slotStack, 1, 37, true);
			return ItemStack.field_190927_a;
		}

		if (this.func_75139_a(0).func_75214_a(slotStack)) {
			this.func_75135_a(slotStack, 0, 1, false);
			return ItemStack.field_190927_a;
		}

		// Stacks that slot 0 rejects stay where they are.
		return ItemStack.field_190927_a;
	}
}
