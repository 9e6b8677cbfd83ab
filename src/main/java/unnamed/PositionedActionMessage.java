/*
 * Carries an action and a block position. The action is sent as one byte, followed by the position
 * written through BlockPosCodec, and fromBytes reads them back in the same order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

@NoArgsConstructor
@AllArgsConstructor
@Getter
public class PositionedActionMessage implements IMessage {
    public static enum Action {
        OWN,
        COLLECT,
        CLOSE,
        LOG;

        private static final Action[] BY_ID = values();

        /**
         * The byte is the enum ordinal, so reordering or inserting constants changes the wire
         * values.
         */
        public byte toByte() {
            return (byte) ordinal();
        }

        public static Action fromByte(byte b) {
            // The byte is masked to treat it as unsigned (0 to 255). Any id past the last constant
            // decodes to null.
            int id = b & 0xFF;
            return id < BY_ID.length ? BY_ID[id] : null;
        }
    }

    private Action action;
    private BlockPos pos;

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(action.toByte());

        BlockPosCodec.writeOptionalBlockPos(buf, pos);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        action = Action.fromByte(buf.readByte());

        pos = BlockPosCodec.readOptionalBlockPos(buf);
    }
}
