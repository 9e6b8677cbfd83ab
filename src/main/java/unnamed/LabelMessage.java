/*
 * Carries a label, a boolean flag and a note between sides, and on receipt hands the three values
 * to ScreenUpdater.apply through the nested handler. toBytes and fromBytes must keep the same
 * field order: label, flag, then note.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Packet carrying a label, a flag and a note; handled on the client. */
public class LabelMessage implements IMessage
{
    /**
     * Length limit passed when reading the label; toBytes does not check it.
     */
    private static final int FIRST_MAX_LENGTH = 128;
    /**
     * Limit passed when reading the note.
     */
    private static final int SECOND_MAX_LENGTH = 64;
    private String label;
    private boolean flag;
    private String note;

    /**
     * Leaves the fields null and false until fromBytes fills them.
     */
    public LabelMessage() {}

    public LabelMessage(String label, boolean flag)
    {
        // Defaults the note to an empty string.
        this(label, flag, "");
    }
    public LabelMessage(String label, boolean flag, String note)
    {
        this.label = label;
        this.flag = flag;
        this.note = note;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        // A null label or note goes out as an empty string, so the receiver never reads null.
        ByteBufUtils.writeUTF8String(buf, label == null ? "" : label);
        buf.writeBoolean(flag);
        ByteBufUtils.writeUTF8String(buf, note == null ? "" : note);
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        label = ByteBufHelper.readString(buf, FIRST_MAX_LENGTH);
        flag = buf.readBoolean();
        note = ByteBufHelper.readString(buf, SECOND_MAX_LENGTH);
    }

    public String getLabel() { return label; }
    public boolean getFlag() { return flag; }
    public String getNote() { return note; }

    public static class Handler implements IMessageHandler<LabelMessage, IMessage>
    {
        @SideOnly(Side.CLIENT)
        @Override
        public IMessage onMessage(LabelMessage msg, MessageContext ctx)
        {
            // Run on the client main thread.
            Minecraft.func_71410_x().func_152344_a(() -> ScreenUpdater.apply(msg.getLabel(), msg.getFlag(), msg.getNote()));
            // Returning null sends no reply packet.
            return null;
        }
    }
}
