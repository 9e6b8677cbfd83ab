/*
 * Network message carrying a slot index, an item stack, a time value, an optional block position
 * and a flag. Fields are written in the order slot, stack, time, position, flag, and fromBytes
 * must read them in that same order. Only the flag may be missing at the end of the buffer.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class ItemSyncMessage implements IMessage {

    /**
     * Returned by getProtocolId for callers in this package; it is not written into the buffer.
     */
    private static final int PROTOCOL_ID = 5;

    private int slot;
    /**
     * Starts as the empty stack, and fromBytes also turns a null read into the empty stack.
     */
    private ItemStack stack = ItemStack.field_190927_a;
    private long time;
    private BlockPos pos;
    private boolean flag;

    public ItemSyncMessage() {
    }

    /**
     * Shorter form that sends the flag as false.
     */
    public ItemSyncMessage(int slot, ItemStack stack, long time, BlockPos pos) {
        this(slot, stack, time, pos, false);
    }

    public ItemSyncMessage(int slot, ItemStack stack, long time, BlockPos pos, boolean flag) {
        this.slot = slot;
        this.stack = stack;
        this.time = time;
        this.pos = pos;
        this.flag = flag;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(slot);
        ByteBufUtils.writeItemStack(buf, stack);
        buf.writeLong(time);
        BlockPosCodec.writeOptionalBlockPos(buf, pos);
        buf.writeBoolean(flag);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        slot = buf.readInt();

        ItemStack s = ByteBufUtils.readItemStack(buf);
        stack = s == null ? ItemStack.field_190927_a : s;
        time = buf.readLong();

        pos = BlockPosCodec.readOptionalBlockPos(buf);

        // the trailing flag is only read when enough bytes remain
        flag = Buckets.INSTANCE.isAtLeastMin(buf.readableBytes()) && buf.readBoolean();
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getStack() {
        return stack;
    }

    public long getTime() {
        return time;
    }

    public boolean isFlag() {
        return flag;
    }

    public BlockPos getPos() {
        return pos;
    }

    static int getProtocolId() {
        return PROTOCOL_ID;
    }
}
