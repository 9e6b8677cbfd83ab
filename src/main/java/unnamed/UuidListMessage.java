/*
 * Network message carrying a list of UUIDs. The list is written as a var-int count followed by
 * each UUID, and the count is clamped on reading. The client handler passes the decoded list to
 * ClientPacketHandler as a task on the client instance.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class UuidListMessage implements IMessage {

    /**
     * Upper bound on how many UUIDs a received message will read.
     */
    private static final int MAX_UUIDS = 256;
    private List<UUID> uuids;

    public UuidListMessage() {
        uuids = new ArrayList<>();
    }

    public UuidListMessage(List<UUID> uuids) {
        this.uuids = uuids;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // A var-int of at most 5 bytes covers any int count.
        ByteBufUtils.writeVarInt(buf, uuids.size(), 5);

        for (UUID uuid : uuids) {
            ByteBufHelper.writeUuid(buf, uuid);
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Clamps the decoded count to 0..256, so -3 reads nothing and 1000 reads only the first
        // 256 UUIDs.
        int amount = Math.min(Math.max(ByteBufUtils.readVarInt(buf, 5), 0), MAX_UUIDS);
        uuids = new ArrayList<>(amount);

        for (int i = 0; i < amount; i++) {
            uuids.add(ByteBufHelper.readUuid(buf));
        }
    }

    public List<UUID> getUuids() {
        return uuids;
    }

    public static class Handler implements IMessageHandler<UuidListMessage, IMessage> {

        @SideOnly(Side.CLIENT)
        @Override
        public IMessage onMessage(final UuidListMessage n, MessageContext context) {
            // Returning null after queueing means no reply is sent.
            Minecraft.func_71410_x().func_152344_a(() -> ClientPacketHandler.handleUuids(n.getUuids()));
            return null;
        }
    }
}
