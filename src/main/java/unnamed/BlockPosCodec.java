/*
 * Writes an optional block position to a Netty buffer as a presence boolean, followed by the
 * position packed into one long only when present; reading consumes fields in that order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;

public final class BlockPosCodec {
   private BlockPosCodec() {
   }

   public static void writeOptionalBlockPos(ByteBuf buf, BlockPos pos) {
      buf.writeBoolean(pos != null);
      if (pos != null) {
         buf.writeLong(pos.func_177986_g());
      }
   }

   public static BlockPos readOptionalBlockPos(ByteBuf buf) {
      return buf.readBoolean() ? BlockPos.func_177969_a(buf.readLong()) : null;
   }
}
