package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Asks the server to list a chip: the stamps paid, the chip stack, the asked price (0 for a PM listing the
 * player confirmed), the market block it is listed at (if any) and whether the player confirmed the fee.
 */
public class CreateListingMessage implements IMessage {

    private int stampCount;
    private ItemStack stack = ItemStack.field_190927_a;
    private long price;
    private BlockPos pos;
    private boolean confirmed;

    public CreateListingMessage() {
    }

    public CreateListingMessage(int stampCount, ItemStack stack, long price, BlockPos pos, boolean confirmed) {
        this.stampCount = stampCount;
        this.stack = stack;
        this.price = price;
        this.pos = pos;
        this.confirmed = confirmed;
    }

    public int getStampCount() {
        return stampCount;
    }

    public ItemStack getStack() {
        return stack;
    }

    public long getPrice() {
        return price;
    }

    public BlockPos getPos() {
        return pos;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(stampCount);
        ByteBufUtils.writeItemStack(buf, stack);
        buf.writeLong(price);
        BlockPosCodec.writeOptionalBlockPos(buf, pos);
        buf.writeBoolean(confirmed);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        stampCount = buf.readInt();
        stack = ByteBufUtils.readItemStack(buf);
        price = buf.readLong();
        pos = BlockPosCodec.readOptionalBlockPos(buf);
        confirmed = buf.readBoolean();
    }
}
