/*
 * Network message carrying a single string, written and read as UTF-8 through the matching
 * ByteBufUtils pair.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class TextMessage implements IMessage {
    private String text;

    /**
     * Empty constructor for the network layer, which then fills the text through fromBytes.
     */
    public TextMessage() {

    }

    public TextMessage(String t) {
        text = t;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        text = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, text);
    }

    public String getText() {
        return text;
    }
}
