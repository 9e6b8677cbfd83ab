/*
 * Item handler that forwards to whichever preset inventory of the MercenaryBankTileEntity is
 * active at the moment of each call, so switching presets redirects all later reads and writes. It
 * exposes 9 slots holding at most one item each, accepts only items isPresetItem approves for the
 * slot, and asks the tile to refresh after changes made on the server side.
 */
package unnamed;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class PresetItemHandler implements IItemHandlerModifiable {
	public static final int slotItemLimit = 1;
	private final MercenaryBankTileEntity tile;

	public PresetItemHandler(MercenaryBankTileEntity tile) {
		this.tile = tile;
	}

	private IItemHandlerModifiable getHandler() {
		return tile.getPresetInventory(tile.getActivePreset());
	}

	private static boolean isValidSlot(int slot) {
		return slot >= 0 && slot < 9;
	}

	private void markChanged() {
		// Runs only when the tile has a world and that world is not the client side, so
		// client-side edits never trigger a refresh.
		if (this.tile.func_145831_w() != null && !this.tile.func_145831_w().field_72995_K) {
			this.tile.refreshRun();
		}

	}

	public int getSlots() {
		return 9;
	}

	public ItemStack getStackInSlot(int slot) {
		return this.getHandler().getStackInSlot(slot);
	}

	public void setStackInSlot(int slot, ItemStack stack) {
		IItemHandlerModifiable handler = this.getHandler();
		ItemStack old = handler.getStackInSlot(slot);
		handler.setStackInSlot(slot, stack);
		// The refresh is skipped when the new stack equals the old one, so repeated identical
		// writes cause no refresh.
		if (!ItemStack.func_77989_b(old, stack)) {
			this.markChanged();
		}

	}

	public int getSlotLimit(int slot) {
		return Math.min(1, this.getHandler().getSlotLimit(slot));
	}

	public boolean isItemValid(int slot, ItemStack stack) {
		return !isValidSlot(slot) ? false : MercenaryBankTileEntity.isPresetItem(slot, stack);
	}

	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack != null && !stack.func_190926_b()) {
			if (!isValidSlot(slot)) {
				return stack;
			} else if (!MercenaryBankTileEntity.isPresetItem(slot, stack)) {
				return stack;
			} else {
				IItemHandlerModifiable handler = this.getHandler();
				ItemStack existing = handler.getStackInSlot(slot);
				if (!existing.func_190926_b()) {
					return stack;
				} else {
					// Capped by both the slot limit, at most 1, and the stack's maximum size, so
					// inserting 5 items stores 1 and returns a copy holding the other 4.
					int limit = Math.min(this.getSlotLimit(slot), stack.func_77976_d());
					if (limit <= 0) {
						return stack;
					} else {
						int moved = Math.min(limit, stack.func_190916_E());
						if (!simulate) {
							ItemStack newStack = stack.func_77946_l();
							newStack.func_190920_e(moved);
							handler.setStackInSlot(slot, newStack);
							this.markChanged();
						}

						ItemStack remainder = stack.func_77946_l();
						remainder.func_190918_g(moved);
						return remainder.func_190926_b() ? ItemStack.field_190927_a : remainder;
					}
				}
			}
		} else {
			return ItemStack.field_190927_a;
		}
	}

	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		if (amount <= 0) {
			return ItemStack.field_190927_a;
		} else if (!isValidSlot(slot)) {
			return ItemStack.field_190927_a;
		} else {
			IItemHandlerModifiable handler = this.getHandler();
			ItemStack existing = handler.getStackInSlot(slot);
			if (existing.func_190926_b()) {
				return ItemStack.field_190927_a;
			} else {
				// The result is a resized copy of the slot's stack, and a shrunken copy is written
				// back, with an emptied remainder stored as the empty stack; a simulated call
				// returns the same result without touching the slot.
				int moved = Math.min(amount, existing.func_190916_E());
				ItemStack result = existing.func_77946_l();
				result.func_190920_e(moved);
				if (!simulate) {
					ItemStack remainder = existing.func_77946_l();
					remainder.func_190918_g(moved);
					handler.setStackInSlot(slot, remainder.func_190926_b() ? ItemStack.field_190927_a : remainder);
					this.markChanged();
				}

				return result;
			}
		}
	}
}
