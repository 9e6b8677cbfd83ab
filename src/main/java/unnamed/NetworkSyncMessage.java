/*
 * Carries one sync update from server to client: a type, a tier, an unbounded flag, a list of
 * names sent only when type is 0, and a list of MachineInfo entries. toBytes and fromBytes must
 * keep the same field order, and both test type == 0 to decide whether the name block is present.
 * On the client, Handler passes the decoded fields to ClientSyncHandler.handleSync inside a task
 * given to the Minecraft instance.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class NetworkSyncMessage implements IMessage {
    private int type;
    private int tier;
    private boolean unbounded;
    private List<String> names;
    private List<MachineInfo> entries;
    public static final int MAX_DEPTH = 10;

    private static final int MAX_NAMES = 256;
    private static final int MAX_ENTRIES = 64;

    /**
     * No-argument form used by Forge's message system to create an empty message before fromBytes
     * fills it; the empty lists keep the getters non-null until then.
     */
    public NetworkSyncMessage() {
        names = new ArrayList<>();
        entries = new ArrayList<>();
    }

    /**
     * Keeps the given lists themselves rather than copies, so changes made to them before encoding
     * show up in the sent data.
     */
    public NetworkSyncMessage(int type, int tier, boolean unbounded, List<String> names, List<MachineInfo> entries) {
        this.type = type;
        this.tier = tier;
        this.unbounded = unbounded;
        this.names = names;
        this.entries = entries;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Varints with a five-byte limit cover the whole int range.
        ByteBufUtils.writeVarInt(buf, type, 5);
        ByteBufUtils.writeVarInt(buf, tier, 5);
        buf.writeBoolean(unbounded);
        if (type == 0) {
            ByteBufUtils.writeVarInt(buf, names.size(), 5);
            for (String name : names) {
                // A null name is sent as an empty string, so the receiver never gets null but
                // cannot tell it from a real empty name.
                ByteBufUtils.writeUTF8String(buf, name != null ? name : "");
            }
        }
        ByteBufUtils.writeVarInt(buf, entries.size(), 5);
        for (MachineInfo entry : entries) {
            entry.write(buf);
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.type = ByteBufUtils.readVarInt(buf, 5);
        this.tier = ByteBufUtils.readVarInt(buf, 5);
        this.unbounded = buf.readBoolean();
        this.names = new ArrayList<>();
        if (type == 0) {
            // The count is clamped into 0 to 256: a read of -3 gives no names and 1000 gives 256.
            int nameCount = Math.min(Math.max(ByteBufUtils.readVarInt(buf, 5), 0), MAX_NAMES);
            for (int i = 0; i < nameCount; i++) {
                names.add(MachineInfo.readString(buf, 32));
            }
        }
        this.entries = new ArrayList<>();
        // Entries are clamped the same way, into 0 to 64.
        int entryCount = Math.min(Math.max(ByteBufUtils.readVarInt(buf, 5), 0), MAX_ENTRIES);
        for (int i = 0; i < entryCount; i++) {
            MachineInfo entry = new MachineInfo();
            entry.read(buf);
            entries.add(entry);
        }
    }

    public int getType() { return type; }
    public int getTier() { return tier; }
    public boolean isUnbounded() { return unbounded; }
    public List<String> getNames() { return names; }
    public List<MachineInfo> getEntries() { return entries; }

    public static class Handler implements IMessageHandler<NetworkSyncMessage, IMessage> {
        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(NetworkSyncMessage message, MessageContext ctx) {
            return handle(message, ctx);
        }

        @SideOnly(Side.CLIENT)
        public IMessage handle(NetworkSyncMessage msg, MessageContext ctx) {
            // The handler does not call ClientSyncHandler.handleSync itself; it wraps the call in
            // a lambda for the client instance to run.
            Minecraft.func_71410_x().func_152344_a(() ->
                    ClientSyncHandler.handleSync(
                            msg.getType(),
                            msg.getTier(),
                            msg.isUnbounded(),
                            msg.getNames(),
                            msg.getEntries()
                    )
            );
            // Returning null sends no reply.
            return null;
        }
    }
}
