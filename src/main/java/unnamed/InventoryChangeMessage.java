package unnamed;

import io.netty.buffer.ByteBuf;

import lombok.val;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class InventoryChangeMessage implements IMessage {

	private InventoryChange payload;

	@SuppressWarnings("unused")
    public InventoryChangeMessage() {
	}

	public InventoryChangeMessage(final InventoryChange payload) {
		this.payload = payload;
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		ItemKeyCodec.INSTANCE.write(buf, payload.getKey());
		buf.writeByte(payload.getChange().getCode());
		if (payload instanceof InventoryChange.Created) {
			ListingCodec.writeState(buf, ((InventoryChange.Created) payload).getListing());
		} else if (payload instanceof InventoryChange.Updated) {
			buf.writeLong(payload.getValue());
			buf.writeLong(((InventoryChange.Updated) payload).getNewValue());
		} else {
			buf.writeLong(payload.getValue());
		}
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		val key = ItemKeyCodec.INSTANCE.read(buf);
		val type = TradeLimits.Type.Companion.fromCode(buf.readByte());
		if (type == null) {
			payload = null;
			return;
		}

		switch (type) {
			case CREATED:
				payload = new InventoryChange.Created(key, ListingCodec.readState(buf));
				break;
			case UPDATED:
				val oldValue = buf.readLong();
				val newValue = buf.readLong();
				payload = new InventoryChange.Updated(key, oldValue, newValue);
				break;
			default:
				payload = new InventoryChange.Removed(key, buf.readLong());
		}
	}

	public InventoryChange getPayload() {
		return payload;
	}

	public static class MessageHandler implements IMessageHandler<InventoryChangeMessage, IMessage> {

		@Override
		public IMessage onMessage(final InventoryChangeMessage message, MessageContext ignored) {
			val payload = message.getPayload();
			if (payload == null) return null;
			Minecraft.func_71410_x().func_152344_a(() -> {
				ClientInventoryHandler.getInstance().onItemChanged(payload);
			});
			return null;
		}
	}
}
