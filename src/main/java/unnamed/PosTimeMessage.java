/*
 * Message carrying a time, a delay and an optional block position, written as two 8-byte longs
 * followed by whatever BlockPosCodec writes for the position, and read back in the same order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PosTimeMessage implements IMessage {

    private long time;
    private long delay;
    private BlockPos pos;

    public PosTimeMessage() {
    }

    public PosTimeMessage(long time, long delay, BlockPos pos) {
        this.time = time;
        this.delay = delay;
        this.pos = pos;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(time);
        buf.writeLong(delay);

        // Both sides use the codec's optional write/read pair, keeping the position encoding the
        // same as in ItemSyncMessage.
        BlockPosCodec.writeOptionalBlockPos(buf, pos);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        time = buf.readLong();
        delay = buf.readLong();

        pos = BlockPosCodec.readOptionalBlockPos(buf);
    }

    public long getTime() {
        return time;
    }

    public long getDelay() {
        return delay;
    }


    public BlockPos getPos() {
        return pos;
    }
}
