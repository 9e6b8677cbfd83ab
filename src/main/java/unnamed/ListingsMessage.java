/*
 * Sends a list of ListingRow entries to the client, where the handler passes them to MarketClient.
 * On the wire the list is a var-int count followed by each row in order, written and read by
 * BufferCodecs, so both methods must use the same order.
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

public class ListingsMessage implements IMessage {
	/**
	 * Starts as an empty list, so an instance built with the no-argument constructor serialises as
	 * a count of 0.
	 */
	private List<ListingRow> entries = Collections.emptyList();

	public ListingsMessage() {
	}

	public ListingsMessage(List<ListingRow> entries) {
		// The caller's list is stored as is, and getEntries returns that same reference.
		this.entries = entries;
	}

	@Override
	public void toBytes(ByteBuf buf) {
		BufferCodecs.writeVarInt(buf, this.entries.size());

		for (ListingRow entry : this.entries) {
			BufferCodecs.writeState(buf, entry);
		}
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		int amount = BufferCodecs.readVarInt(buf);
		// Math.max keeps the initial capacity from going negative if the decoded count is
		// negative; in that case the loop does not run and the list stays empty.
		List<ListingRow> entries = new ArrayList<>(Math.max(0, amount));

		for (int i = 0; i < amount; i++) {
			entries.add(BufferCodecs.readState(buf));
		}

		this.entries = entries;
	}

	public List<ListingRow> getEntries() {
		return this.entries;
	}

	public static class Handler implements IMessageHandler<ListingsMessage, IMessage> {
		@Override
		public IMessage onMessage(ListingsMessage msg, MessageContext ctx) {
			// The update runs on the client via func_152344_a, not directly in the network
			// handler.
			Minecraft.func_71410_x().func_152344_a(() -> {
				MarketClient.getInstance().onListUpdate(msg.getEntries());
			});
			return null;
		}
	}
}
