/*
 * Backs a container screen for a held stack whose item is an ItemStorageLimits. It builds a
 * SortedItemStorage from that stack's "inventory" NBT tag and adds the player inventory slots,
 * then ten StorageSlot entries. The screen stays open only while the player's func_184614_ca stack
 * is the same object as heldStack. Clicks on storage slots are swallowed, so items move through
 * depositStack and sendStack instead. Each of these rebuilds the storage from the NBT, changes it,
 * writes it back under "inventory" and sends a SlotStackMessage.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.FMLCommonHandler;

import ru.nikitavov.starngelib.api.container.CustomContainer;
import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import su.selleria.borealisexpansion.util.interfaces.ItemStorageLimits;

public class StorageContainer extends CustomContainer {

	public SortedItemStorage storage;
	public CommonInventory inventory;
	public ItemStack heldStack;

	public StorageSlot[] slots;

	public StorageContainer(EntityPlayer player) {
		super(player);

		heldStack = player.func_184614_ca();

		// If the item is not an ItemStorageLimits, the constructor returns early. storage,
		// inventory and slots then stay null and no slots are added.
		if (!(heldStack.func_77973_b() instanceof ItemStorageLimits)) {
			this.heldStack = ItemStack.field_190927_a;
			return;
		}
		NBTTagCompound compound = NBTTagCompoundHelper.ensureTagCompound(heldStack);
		SortedItemStorage ionStor = new SortedItemStorage(
				10,
				NBTTagCompoundHelper.getOrCreateCompoundTag(compound, "inventory")
		);
		this.storage = ionStor;
		this.inventory = storage.getInventory();

		this.addInventoryPlayer(player, 11, 21, 136, 21, 11, 21, 204);

		slots = new StorageSlot[10];

		// Two columns of storage slots
		int index = 0;
		for (int i = 0; i <slots.length; i++) {
			// Even indices go in the left column and odd ones in the right, with rows 21 apart.
			// For example, index 3 gives x = 11 + 1*100 = 111 and y = 20 + 1*21 = 41, and index 9
			// gives (111, 104).
			StorageSlot slot = new StorageSlot(ionStor, inventory, index, 11 + index % 2 * 100, 20 + index / 2 * 21);

			this.func_75146_a(slots[i] = slot);

			index++;
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer playerIn) {
		if (!heldStack.func_190926_b() && heldStack.func_77973_b() instanceof ItemStorageLimits) {
			// Reject equivalent itemstacks (comparison by reference, not value)
			if (playerIn.func_184614_ca().equals(heldStack))
				return true;
		}

		// Storage was not found
		return false;
	}

	@Override
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player) {
		// Negative ids skip the slot lookup and go straight to the superclass.
		if(slotId >= 0) {
			if (this.field_75151_b.get(slotId) instanceof StorageSlot) {
				return ItemStack.field_190927_a;
			}
		}
		return super.func_184996_a(slotId, dragType, clickTypeIn, player);
	}

	/**
	 * Saves the sort type on the client when the container is closed.
	 *
	 * @param playerIn
	 */
	@Override
	public void func_75134_a(EntityPlayer playerIn) {
		super.func_75134_a(playerIn);
		// Only the non-server side writes the static sort mode to ConfigManager, and only when it
		// was flagged as changed.
		if(FMLCommonHandler.instance().getSide().isServer()) return;
		if(SortedItemStorage.sortModeChanged)
			ConfigManager.setSortType(SortedItemStorage.sortMode);
	}

	/**
	 * Take a stack from the specified inventory slot.
	 *
	 * @param playerIn
	 * @param index
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		Slot slot = this.func_75139_a(index);

		if (!slot.func_75216_d())
			return ItemStack.field_190927_a;

		ItemStack stack = slot.func_75211_c();

		// Slots 27 and up are merged into the range 0–26, and lower ones into 27–35 (end
		// exclusive). The result is always field_190927_a, whatever was moved.
		if (index >= 27)
			this.func_75135_a(stack, 0, 27, false);
		else
			this.func_75135_a(stack, 27, 36, false);


		return ItemStack.field_190927_a;
	}

	public void depositStack(EntityPlayerMP playerMP, ItemStack is, boolean subtract) {
		if(heldStack.func_190926_b()) return;


		ItemStack tStack = playerMP.func_184614_ca();

		// The method exits unless func_179545_c matches the stack now held against the one this
		// container opened with.
		if (!ItemStack.func_179545_c(tStack, heldStack))
			return;

		if (tStack.func_190926_b())
			return;

		// Get the active inventory for the player
		NBTTagCompound compound = NBTTagCompoundHelper.ensureTagCompound(tStack);

		if (!compound.func_74764_b("inventory"))
			return;

		NBTTagCompound compound1 = compound.func_74775_l("inventory");
		SortedItemStorage tStorage = new SortedItemStorage(compound1);

		// Change the stack to have a size of only 1, so we can count properly
		ItemStack tStackSingular = new ItemStack(is.func_77973_b(), 1, is.func_77952_i());
		// toAddCount is the amount of that item already in storage, counted with a size-1 copy.
		int toAddCount = tStorage.getCount(tStackSingular);

		int countStep = 0;
		int remainder = toAddCount;

		if (toAddCount <= 0)
			return;

		// Step through stack sizes to put in the inventory
		do {
			// The rest fits into a single stack
			if (remainder <= tStackSingular.func_77976_d()) {
				ItemStack temp = tStackSingular.func_77946_l();
				temp.func_190920_e(remainder);
				countStep = playerMP.field_71071_by.func_70452_e(temp);

				remainder = countStep;
				break;
			}

			ItemStack temp = tStackSingular.func_77946_l();
			temp.func_190920_e(tStackSingular.func_77976_d());
			countStep = playerMP.field_71071_by.func_70452_e(temp);

			remainder -= tStackSingular.func_77976_d() - countStep;
		} while (countStep <= 0 && subtract);

		// If no stacks were used, there's no update to the client
		if (toAddCount == remainder)
			return;

		tStorage.addItem(tStackSingular, remainder);

		compound.func_74782_a("inventory", tStorage.saveToNBT());
		PacketHandler.network.sendTo(new SlotStackMessage(tStackSingular, remainder), playerMP);
	}

	public void sendStack(EntityPlayerMP playerMP, ItemStack is) {
		NBTTagCompound compound = NBTTagCompoundHelper.ensureTagCompound(playerMP.func_184614_ca());

        if (!compound.func_74764_b("inventory"))
            return;

        NBTTagCompound compound1 = compound.func_74775_l("inventory");
        SortedItemStorage tStorage = new SortedItemStorage(compound1);

		// Calls addItem with a count of 0 before the storage is saved back and the client is told.
		tStorage.addItem(is, 0);

		compound.func_74782_a("inventory", tStorage.saveToNBT());
		PacketHandler.network.sendTo(new SlotStackMessage(is, 0), playerMP);
	}
}
