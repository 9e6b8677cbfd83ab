/*
 * Network message carrying a block position and one int, with the position packed into a long on
 * the wire.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PosValueMessage implements IMessage {
    private BlockPos pos;
    private int value;

    /**
     * Needed so the message can be created empty before fromBytes fills it.
     */
    public PosValueMessage() {

    }

    public PosValueMessage(BlockPos pos, int value) {
        this.pos = pos;
        this.value = value;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads the long then the int, the same order toBytes writes them.
        pos = BlockPos.func_177969_a(buf.readLong());
        value = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(pos.func_177986_g());
        buf.writeInt(value);
    }

    public int getValue() {
        return value;
    }

    public BlockPos getPos() {
        return pos;
    }
}
