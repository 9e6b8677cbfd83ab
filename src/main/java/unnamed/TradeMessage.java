/*
 * A trade outcome message that is decoded and then replayed on the client's current session.
 * Fields are written in a fixed order (three enum ids, trade id, price, item source id and count)
 * and read back in the same order, so both sides must agree on it. Unknown action or result ids
 * decode to null and an unknown order kind to GENERIC, and Handler drops a message whose action or
 * result is null.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import lombok.Getter;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

@Getter
public class TradeMessage implements IMessage {

   /**
    * Written in place of an item source id when extra is null.
    */
   private static final byte NO_ENTRY = -1;

   private Action action;
   private Result result;
   private MarketRejection orderKind;
   private long tradeId;
   private long price;
   private ItemSource extra;
   private int count;

   public TradeMessage() {
   }

   public TradeMessage(Action action, Result result, MarketRejection orderKind, long tradeId, long price) {
      this(action, result, orderKind, tradeId, price, null);
   }

   public TradeMessage(Action action, Result result, MarketRejection orderKind, long tradeId, long price, ItemSource extra) {
      this(action, result, orderKind, tradeId, price, extra, 0);
   }

   public TradeMessage(Action action, Result result, MarketRejection orderKind, long tradeId, long price, ItemSource extra, int count) {
      this.action = action;
      this.result = result;
      // A null order kind becomes GENERIC and a negative count becomes 0. Action and result get no
      // default and must be non-null for toBytes.
      this.orderKind = orderKind == null ? MarketRejection.GENERIC : orderKind;
      this.tradeId = tradeId;
      this.price = price;
      this.extra = extra;
      this.count = Math.max(0, count);
   }

   @Override
   public void toBytes(ByteBuf buf) {
      // The layout is three bytes, two longs, one byte and an int, 24 bytes in all. The ids are
      // ordinals, so reordering enum constants changes the wire format.
      buf.writeByte(action.getId());
      buf.writeByte(result.getId());
      buf.writeByte((byte) orderKind.ordinal());
      buf.writeLong(tradeId);
      buf.writeLong(price);
      buf.writeByte(extra == null ? NO_ENTRY : extra.getId());
      buf.writeInt(count);
   }

   @Override
   public void fromBytes(ByteBuf buf) {
      action = Action.fromId(buf.readByte());
      result = Result.fromId(buf.readByte());
       // Masking with 0xFF reads the byte as 0 to 255, so a written -1 becomes 255 and falls back
       // to GENERIC.
       int index = buf.readByte() & 0xFF;
       MarketRejection[] orderKinds = MarketRejection.values();
       orderKind = index < orderKinds.length ? orderKinds[index] : MarketRejection.GENERIC;
      tradeId = buf.readLong();
      price = buf.readLong();
      extra = ItemSource.Companion.fromId(buf.readByte());
      // The count is optional; when its bytes are absent it reads as zero.
      count = buf.readableBytes() >= 4 ? Math.max(0, buf.readInt()) : 0;
   }

   public static enum Action {
      BUY, CREATE, CANCEL, COLLECT;

       /**
        * Cached, because values() returns a new array on every call.
        */
       private static final Action[] BY_ID = values();

       public byte getId() {
         return (byte) ordinal();
      }

      public static Action fromId(byte id) {
           // An unknown id returns null rather than throwing, which Handler then drops.
           int index = id & 0xFF;
           return index < BY_ID.length ? BY_ID[index] : null;
      }
   }

   public static enum Result {
      OK, REJECTED, REQUOTE, AMBIGUOUS, ACCEPTED;

       private static final Result[] BY_ID = values();

       public byte getId() {
         return (byte) ordinal();
      }

      public static Result fromId(byte id) {
        int index = id & 0xFF;
        return index < BY_ID.length ? BY_ID[index] : null;
      }
   }

   public static class Handler implements IMessageHandler<TradeMessage, IMessage> {

      @Override
      public IMessage onMessage(TradeMessage message, MessageContext ctx) {
         return handle(message, ctx);
      }

      public IMessage handle(TradeMessage trade, MessageContext ctx) {
         if (trade.getAction() == null || trade.getResult() == null) {
            return null;
         }
         // Runs the session update on the client's main thread instead of the network thread, and
         // returning null sends no reply.
         Minecraft.func_71410_x().func_152344_a(() -> SessionHolder.INSTANCE.getCurrent().onTrade(
               trade.getAction(),
               trade.getResult(),
               trade.getOrderKind(),
               trade.getTradeId(),
               trade.getPrice(),
               trade.getExtra(),
               trade.getCount()));
         return null;
      }
   }

}
