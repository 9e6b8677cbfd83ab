package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/** Client asks to be taken to the warp of the shop at (dimension, pos). */
public class TeleportMessage implements IMessage {

    private int dimension;
    private long pos;
    private String warpId;

    public TeleportMessage() { }

    public TeleportMessage(int dimension, long pos, String warpId) {
        this.dimension = dimension;
        this.pos = pos;
        this.warpId = warpId;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(dimension);
        buf.writeLong(pos);
        ByteBufUtils.writeUTF8String(buf, warpId == null ? "" : warpId);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        dimension = buf.readInt();
        pos = buf.readLong();
        warpId = ByteBufHelper.readString(buf, 64);
    }

    public int getDimension() {
        return dimension;
    }

    public long getPos() {
        return pos;
    }

    public String getWarpId() {
        return warpId;
    }
}
