/*
 * Carries the outcome of a market action to the client: an action type, a result, a rejection
 * category, a recipe id and an amount. toBytes writes three single bytes from ordinals and then
 * two longs, 19 bytes in all, and fromBytes reads them back in the same order. The Handler passes
 * the decoded values to ChipTradingClient.INSTANCE.onResult inside a task given to
 * Minecraft.func_71410_x().func_152344_a.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MarketMessage implements IMessage {

	private ActionType action;
	private Result result;
	private MarketRejection category;
	private long recipeId;
	private long amount;

	/**
	 * Used for decoding; fields stay null until fromBytes runs, and toBytes on such an instance
	 * throws NullPointerException.
	 */
	public MarketMessage() {
	}

	public MarketMessage(final ActionType action, final Result result, final MarketRejection category,
						 final long recipeId, final long amount) {
		this.action = action;
		this.result = result;
		this.category = category;
		this.recipeId = recipeId;
		this.amount = amount;
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeByte(this.action.toByte());
		buf.writeByte(this.result.toByte());
		buf.writeByte((byte) this.category.ordinal());
		buf.writeLong(recipeId);
		buf.writeLong(amount);
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		this.action = ActionType.fromByte(buf.readByte());
		this.result = Result.fromByte(buf.readByte());
		// unknown category ids fall back to GENERIC
		final int category = buf.readByte() & 0xFF;
		final MarketRejection[] categories = MarketRejection.values();
		this.category = category < categories.length ? categories[category] : MarketRejection.GENERIC;
		this.recipeId = buf.readLong();
		this.amount = buf.readLong();
	}

	public ActionType getAction() {
		return this.action;
	}

	public Result getResult() {
		return this.result;
	}

	public MarketRejection getCategory() {
		return category;
	}

	public long getRecipeId() {
		return recipeId;
	}

	public long getAmount() {
		return amount;
	}

	public enum Result {
		OK,
		REJECTED,
		AMBIGUOUS;

		private static final Result[] BY_ID = values();

		public byte toByte() {
			return (byte) ordinal();
		}

		public static Result fromByte(final byte value) {
			final int index = value & 0xFF;
			// Unknown ids give null rather than an exception, so getResult can return null;
			// ActionType.fromByte behaves the same way.
			return index < BY_ID.length ? BY_ID[index] : null;
		}

	}

	public enum ActionType {
		QUERY,
		BUY,
		CREATE,
		CANCEL,
		COLLECT;

		private static final ActionType[] BY_ID = values();

		public byte toByte() {
			return (byte) ordinal();
		}

		public static ActionType fromByte(final byte value) {
			final int index = value & 0xFF;
			return index < BY_ID.length ? BY_ID[index] : null;
		}

	}

	public static class Handler implements IMessageHandler<MarketMessage, IMessage> {

		public Handler() {
		}

		public IMessage handle(final MarketMessage message, final MessageContext ctx) {
			Minecraft.func_71410_x().func_152344_a(
					() -> ChipTradingClient.INSTANCE.onResult(
							message.getAction(),
							message.getResult(),
							message.getCategory(),
							message.getRecipeId(),
							message.getAmount()));
			// Null means no reply message is sent.
			return null;
		}

		@Override
		public IMessage onMessage(final MarketMessage message, final MessageContext ctx) {
			return handle(message, ctx);
		}

	}

}
