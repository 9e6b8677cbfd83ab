/*
 * Carries one listing change to the client. toBytes writes the item key, the change code byte and
 * then data chosen by payload class; fromBytes reads that layout back by code. The handler drops
 * messages with an unknown code and hands the rest to ClientListingCache.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import lombok.val;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class InventoryChangeMessage implements IMessage {

	private ListingChange payload;

	@SuppressWarnings("unused")
    public InventoryChangeMessage() {
	}

	public InventoryChangeMessage(final ListingChange payload) {
		this.payload = payload;
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		ItemKeyCodec.INSTANCE.write(buf, payload.getKey());
		buf.writeByte(payload.getChange().getCode());
		// Created sends the full listing, Updated sends the listing id and amount, and any other
		// change sends only the listing id.
		if (payload instanceof ListingChange.Created) {
			BufferCodecs.writeState(buf, ((ListingChange.Created) payload).getListing());
		} else if (payload instanceof ListingChange.Updated) {
			buf.writeLong(payload.getListingId());
			buf.writeLong(((ListingChange.Updated) payload).getAmount());
		} else {
			buf.writeLong(payload.getListingId());
		}
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		val key = ItemKeyCodec.INSTANCE.read(buf);
		val type = TradeLimits.ChangeKind.Companion.fromCode(buf.readByte());
		// An unrecognised code leaves the remaining bytes unread and the payload null, which
		// onMessage then ignores.
		if (type == null) {
			payload = null;
			return;
		}

		switch (type) {
			case CREATED:
				payload = new ListingChange.Created(key, BufferCodecs.readState(buf));
				break;
			case UPDATED:
				val oldValue = buf.readLong();
				val newValue = buf.readLong();
				payload = new ListingChange.Updated(key, oldValue, newValue);
				break;
			// Any known code other than CREATED and UPDATED is treated as a removal that carries
			// one long.
			default:
				payload = new ListingChange.Removed(key, buf.readLong());
		}
	}

	public ListingChange getPayload() {
		return payload;
	}

	public static class MessageHandler implements IMessageHandler<InventoryChangeMessage, IMessage> {

		@Override
		public IMessage onMessage(final InventoryChangeMessage message, MessageContext ignored) {
			val payload = message.getPayload();
			if (payload == null) return null;
			// The cache update runs in a lambda handed to the Minecraft instance rather than
			// directly in onMessage; returning null sends no reply.
			Minecraft.func_71410_x().func_152344_a(() -> {
				ClientListingCache.getInstance().onItemChanged(payload);
			});
			return null;
		}
	}
}
