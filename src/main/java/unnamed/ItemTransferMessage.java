/*
 * Carries one item transfer (a source item key with a count, a target item key with a count, and
 * an optional block position) over the Forge SimpleImpl network channel. The sender fills it
 * through the full constructor and toBytes, and the receiver rebuilds it through the no-argument
 * constructor and fromBytes. Both methods must keep the same field order, because the buffer holds
 * no field names.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class ItemTransferMessage implements IMessage {

    private ItemKey2 source;
    private long sourceCount;
    private ItemKey2 target;
    private long targetCount;
    private BlockPos pos;

    /**
     * SimpleImpl creates the message through this constructor before calling fromBytes, so it must
     * stay public and take no arguments.
     */
    public ItemTransferMessage() {
    }

    public ItemTransferMessage(ItemKey2 source, long sourceCount, ItemKey2 target, long targetCount, BlockPos pos) {
        this.source = source;
        this.sourceCount = sourceCount;
        this.target = target;
        this.targetCount = targetCount;
        this.pos = pos;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ItemKeyCodec.INSTANCE.write(buf, source);
        buf.writeLong(sourceCount);
        ItemKeyCodec.INSTANCE.write(buf, target);
        buf.writeLong(targetCount);
        // The position is written last through its own codec, so fromBytes must also read it last.
        BlockPosCodec.writeOptionalBlockPos(buf, pos);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        source = ItemKeyCodec.INSTANCE.read(buf);
        sourceCount = buf.readLong();
        target = ItemKeyCodec.INSTANCE.read(buf);
        targetCount = buf.readLong();
        pos = BlockPosCodec.readOptionalBlockPos(buf);
    }

    public ItemKey2 getSource() {
        return source;
    }

    public long getSourceCount() {
        return sourceCount;
    }

    public ItemKey2 getTarget() {
        return target;
    }

    public long getTargetCount() {
        return targetCount;
    }

    public BlockPos getPos() {
        return pos;
    }
}
