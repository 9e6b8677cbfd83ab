/*
 * Network message that carries one bank action and an optional block position. toBytes writes the
 * action as a single byte and then the position through BlockPosCodec, and fromBytes reads them
 * back in that same order, so the two methods must stay in step.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class BankActionMessage implements IMessage {
    public enum BankAction {
        LOG, OWN_LISTINGS, CLAIMS, COLLECT, CLOSE, EXPLORE;

        /**
         * Cached once so that each decode indexes a fixed array instead of calling values() again.
         */
        private static final BankAction[] BY_ID = values();

        public byte toByte() {
            return (byte) ordinal();
        }

        public static BankAction fromByte(byte data) {
            // Masking with 0xFF reads the byte as unsigned (0 to 255); any value at or past the
            // number of actions decodes to null, so getAction can return null.
            int ord = data & 0xFF;
            return ord < BY_ID.length ? BY_ID[ord] : null;
        }
    }

    private BankAction action;
    private BlockPos pos;

    public BankActionMessage() {
    }

    public BankActionMessage(BankAction action, BlockPos pos) {
        this.action = action;
        this.pos = pos;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Requires a non-null action when sending, because its ordinal is written directly.
        buf.writeByte(action.toByte());
        BlockPosCodec.writeOptionalBlockPos(buf, pos);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        action = BankAction.fromByte(buf.readByte());
        pos = BlockPosCodec.readOptionalBlockPos(buf);
    }

    public BankAction getAction() {
        return action;
    }

    public BlockPos getPos() {
        return pos;
    }
}
