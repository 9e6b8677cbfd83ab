/*
 * Carries a single block position in a network message, written and read through the BlockPosCodec
 * optional pair so both sides use the same encoding.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class BlockPosMessage implements IMessage {
    private BlockPos pos;

    /**
     * Lets the receiver create an empty instance before fromBytes fills in pos.
     */
    public BlockPosMessage() {

    }

    public BlockPosMessage(BlockPos pos) {
        this.pos = pos;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        BlockPosCodec.writeOptionalBlockPos(buf, this.pos);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.pos = BlockPosCodec.readOptionalBlockPos(buf);
    }

    public BlockPos getPos() {
        return pos;
    }
}
