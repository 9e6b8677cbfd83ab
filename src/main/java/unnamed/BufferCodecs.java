/*
 * Serializes trade records to and from Netty buffers as fixed-order fields. A listing row is a
 * long id, two item keys and four longs. An order slot is a listing row plus a status byte and a
 * price. An item amount is a key plus a long, and varints are capped at five bytes. Each read
 * method consumes fields in exactly the order its write counterpart emits them, so a change to one
 * side must be mirrored on the other.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;

final class BufferCodecs {
	
	/**
	 * Five bytes covers any 32-bit int at seven payload bits per byte (5 × 7 = 35 ≥ 32).
	 */
	static final int VAR_INT_BYTES = 5;
	
	private BufferCodecs() {
	}
	
	static void writeState(ByteBuf buf, ListingRow state) {

		buf.writeLong(state.getListingId());
		ItemKeyCodec.INSTANCE.write(buf, state.getStart());
		ItemKeyCodec.INSTANCE.write(buf, state.getEnd());
		buf.writeLong(state.getPrice());
		buf.writeLong(state.getQuantity());
		buf.writeLong(state.getExpiresAt());
		buf.writeLong(state.getCreatedAt());
	}
	
	/**
	 * All seven fields are read into locals in wire order before the constructor call, whose
	 * argument order is not the read order.
	 */
	static ListingRow readState(ByteBuf buf) {
		long id = buf.readLong();
		ItemKey2 item = ItemKeyCodec.INSTANCE.read(buf);
		ItemKey2 resultItem = ItemKeyCodec.INSTANCE.read(buf);
		long price = buf.readLong();
		long quantity = buf.readLong();
		long minQuantity = buf.readLong();
		long createdAt = buf.readLong();
		
		return new ListingRow(id, item, price, resultItem, quantity, minQuantity, createdAt);
	}
	
	static void writeSlot(ByteBuf buf, OrderSlot slot) {
		writeState(buf, slot.getProfession());
		buf.writeByte(slot.getStatus().getCode());
		buf.writeLong(slot.getPrice());
	}
	
	static OrderSlot readSlot(ByteBuf buf) {

		ListingRow state = readState(buf);
		// Status and price are both read before the null check, so the buffer ends up past the
		// whole slot even when the status code is unknown and null is returned.
		TradeLimits.OrderState status = TradeLimits.OrderState.Companion.fromCode(buf.readByte());
		long price = buf.readLong();
		if (status == null) {
			return null;
		}
		return new OrderSlot(state, status, price);
	}
	
	static void writeEntry(ByteBuf buf, ItemAmount entry) {
		ItemKeyCodec.INSTANCE.write(buf, entry.getItem());
		buf.writeLong(entry.getAmount());
	}
	
	static ItemAmount readEntry(ByteBuf buf) {
		ItemKey2 item = ItemKeyCodec.INSTANCE.read(buf);
		long quantity = buf.readLong();
		return new ItemAmount(item, quantity);
	}
	
	static void writeVarInt(ByteBuf buf, int value) {
		ByteBufUtils.writeVarInt(buf, value, VAR_INT_BYTES);
	}
	
	static int readVarInt(ByteBuf buf) {
		return ByteBufUtils.readVarInt(buf, VAR_INT_BYTES);
	}
}
