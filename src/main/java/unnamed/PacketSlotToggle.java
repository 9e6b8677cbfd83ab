package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSlotToggle implements IMessage {

    private int group;
    private boolean active;

    public PacketSlotToggle() {
    }

    public PacketSlotToggle(int group, boolean active) {
        this.group = group;
        this.active = active;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(group);
        buf.writeBoolean(active);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        group = buf.readInt();
        active = buf.readBoolean();
    }
}
