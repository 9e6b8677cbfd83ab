/*
 * Carries a client-bound snapshot of energy, capacity, a slot, modifier entries, upgrade entries
 * and a charge value. toBytes and fromBytes must handle the fields in the same order. Only the
 * upgrade list is capped at MAX_LIST_SIZE on the wire. The handler passes the decoded values to
 * ClientSyncCache on the main client thread.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ItemUpgradeSyncMessage implements IMessage {
	/**
	 * Caps the upgrade count when writing and reading. For modifiers, it only bounds the initial
	 * list capacity.
	 */
	public static final int MAX_LIST_SIZE = 32;

	private long energy;
	private long capacity;
	private int slot;
	private List<ModifierEntry> modifiers = Collections.emptyList();
	private List<ItemEntry> upgrades = Collections.emptyList();
	private int charge;

	public ItemUpgradeSyncMessage() {}

	public ItemUpgradeSyncMessage(long energy, long capacity, int slot, List<ModifierEntry> modifiers, 
			List<ItemEntry> upgrades, int charge) {
		this.energy = energy;
		this.capacity = capacity;
		this.slot = slot;
		this.modifiers = modifiers;
		this.upgrades = upgrades;
		// Negative charge is stored as 0.
		this.charge = Math.max(0, charge);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeLong(energy);
		buf.writeLong(capacity);
		SyncSerializer.writeVarInt(buf, slot);
		// Modifiers are written in full with their real count, with no cap.
		SyncSerializer.writeVarInt(buf, modifiers.size());
		for (ModifierEntry entry : modifiers) {
			SyncSerializer.writeSlot(buf, entry);
		}
		// Upgrades beyond the first 32 are dropped. For example, a list of 40 sends 32 entries and
		// a count of 32.
		int count = Math.min(upgrades.size(), MAX_LIST_SIZE);
		SyncSerializer.writeVarInt(buf, count);
		for (int i = 0; i < count; i++) {
			SyncSerializer.writeEntry(buf, upgrades.get(i));
		}
		SyncSerializer.writeVarInt(buf, charge);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		energy = buf.readLong();
		capacity = buf.readLong();
		slot = SyncSerializer.readVarInt(buf);
		int modifierSize = SyncSerializer.readVarInt(buf);
		// Clamping the capacity keeps a negative or huge count from sizing the list. The loop
		// still follows the sent count but stops once the buffer is empty, and null entries are
		// skipped.
		List<ModifierEntry> mod = new ArrayList<>(Math.min(Math.max(0, modifierSize), MAX_LIST_SIZE));
		for (int i = 0; i < modifierSize && buf.isReadable(); i++) {
			ModifierEntry entry = SyncSerializer.readSlot(buf);
			if (entry != null) {
				mod.add(entry);
			}
		}
		modifiers = mod;
		// A negative count reads as zero entries.
		int size = Math.min(Math.max(0, SyncSerializer.readVarInt(buf)), MAX_LIST_SIZE);
		List<ItemEntry> upgr = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			upgr.add(SyncSerializer.readEntry(buf));
		}
		upgrades = upgr;
		// The trailing charge value is optional
		charge = buf.isReadable() ? Math.max(0, SyncSerializer.readVarInt(buf)) : 0;
	}

	public long getEnergy() {
		return energy;
	}

	public long getCapacity() {
		return capacity;
	}

	public int getSlot() {
		return slot;
	}

	public List<ModifierEntry> getModifiers() {
		return modifiers;
	}

	public List<ItemEntry> getUpgrades() {
		return upgrades;
	}

	public int getCharge() {
		return charge;
	}

	public static class MessageHandler implements IMessageHandler<ItemUpgradeSyncMessage, IMessage> {
		public IMessage handleMessage(ItemUpgradeSyncMessage message, MessageContext ctx) {
			// Applying the values on the main client thread keeps cache updates off the network
			// thread.
			Minecraft.func_71410_x().func_152344_a(() -> ClientSyncCache.getInstance().onSync(
					message.getEnergy(), message.getCapacity(), message.getSlot(),
					message.getModifiers(), message.getUpgrades(), message.getCharge()));
			return null;
		}

		@Override
		public IMessage onMessage(ItemUpgradeSyncMessage message, MessageContext ctx) {
			return handleMessage(message, ctx);
		}
	}
}
