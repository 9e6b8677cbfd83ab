/*
 * Encodes shops, their trades and each trade's two sides to a ByteBuf, with a matching reader for
 * each writer. Each read method consumes fields in the exact order its write method produced them.
 * Lists are prefixed by a varint count, and readers size their lists through newList.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.network.ByteBufUtils;

final class ShopPacketCodec {
	/**
	 * Five bytes is the most a varint needs to hold any int.
	 */
	static final int VARINT_SIZE = 5;
	/**
	 * Caps preallocation so that a large decoded count does not reserve a huge array up front; the
	 * list still grows as items are added.
	 */
	private static final int MAX_INITIAL_CAPACITY = 256;

	private ShopPacketCodec() {}

	static void writeVarInt(ByteBuf buffer, int value) {
		ByteBufUtils.writeVarInt(buffer, value, VARINT_SIZE);
	}

	static int readVarInt(ByteBuf buffer) {
		return ByteBufUtils.readVarInt(buffer, VARINT_SIZE);
	}

	static <T> ArrayList<T> newList(int size) {
		// For example, a size of 1000 gives capacity 256, and -3 gives 0.
		return new ArrayList<>(Math.max(0, Math.min(size, MAX_INITIAL_CAPACITY)));
	}

	static void writeSide(ByteBuf buffer, OreOutput side) {
		// The reader picks the branch from this byte, 0 for an amount and 1 for a stack, so
		// getKind must agree with isAmount.
		buffer.writeByte(side.getKind());
		if (side.isAmount()) {
			// Negative amounts are written as 0.
			ByteBufUtils.writeVarInt(buffer, Math.max(0, side.getAmount()), VARINT_SIZE);
		} else {
			ByteBufUtils.writeItemStack(buffer, side.getStack());
		}
	}

	static OreOutput readSide(ByteBuf buffer) {
		byte kind = buffer.readByte();
		if (kind == 0) {
			return OreOutput.ofAmount(ByteBufUtils.readVarInt(buffer, VARINT_SIZE));
		}
		if (kind == 1) {
			return OreOutput.ofStack(ByteBufUtils.readItemStack(buffer));
		}
		// Any kind other than 0 or 1 stops decoding with an exception.
		throw new IllegalArgumentException("unknown shop trade side kind " + kind);
	}

	static void writeTrade(ByteBuf buffer, ShopTrade trade) {
		writeSide(buffer, trade.getInput());
		writeSide(buffer, trade.getOutput());
		// The field order is input, output, time, count; readTrade reads in the same order.
		// Negative counts are sent as 0.
		buffer.writeLong(trade.getTime());
		ByteBufUtils.writeVarInt(buffer, Math.max(0, trade.getCount()), VARINT_SIZE);
	}

	static ShopTrade readTrade(ByteBuf buffer) {
		OreOutput input = readSide(buffer);
		OreOutput output = readSide(buffer);
		long time = buffer.readLong();
		int count = ByteBufUtils.readVarInt(buffer, VARINT_SIZE);
		return new ShopTrade(input, output, time, count);
	}

	/**
	 * Writes id, created time, name, owner, refresh time, tier, speed clamped at 0, and then the
	 * trades. readShop reads these in the same order.
	 */
	static void writeShop(ByteBuf buffer, Shop shop) {
		buffer.writeInt(shop.getId());
		buffer.writeLong(shop.getCreatedTime());
		ByteBufUtils.writeUTF8String(buffer, shop.getName());
		ByteBufUtils.writeUTF8String(buffer, shop.getOwner());
		buffer.writeLong(shop.getRefreshTime());
		buffer.writeInt(shop.getTier());

		ByteBufUtils.writeVarInt(buffer, Math.max(0, shop.getTradeSpeed()), VARINT_SIZE);

		List<ShopTrade> trades = shop.getTrades();
		writeVarInt(buffer, trades.size());
		for (ShopTrade trade : trades) {
			writeTrade(buffer, trade);
		}
	}

	static Shop readShop(ByteBuf buffer) {
		int id = buffer.readInt();
		long createdTime = buffer.readLong();
		String name = ByteBufUtils.readUTF8String(buffer);
		String owner = ByteBufUtils.readUTF8String(buffer);
		long refreshTime = buffer.readLong();
		int tier = buffer.readInt();

		int speed = ByteBufUtils.readVarInt(buffer, VARINT_SIZE);
		int tradeCount = readVarInt(buffer);
		List<ShopTrade> trades = newList(tradeCount);
		for (int i = 0; i < tradeCount; i++) {
			trades.add(readTrade(buffer));
		}

		return new Shop(id, createdTime, name, owner, refreshTime, tier, speed, trades);
	}

	static void writeShops(ByteBuf buffer, List<Shop> shops) {
		writeVarInt(buffer, shops.size());
		for (Shop shop : shops) {
			writeShop(buffer, shop);
		}
	}

	static List<Shop> readShops(ByteBuf buffer) {
		int count = readVarInt(buffer);
		List<Shop> shops = newList(count);
		for (int i = 0; i < count; i++) {
			shops.add(readShop(buffer));
		}
		return shops;
	}
}
