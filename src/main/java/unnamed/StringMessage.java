/*
 * Sends a string and a small number: the number as one signed byte, then a varint length of at
 * most two bytes, then the UTF-8 text.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

@AllArgsConstructor
@NoArgsConstructor
@Getter
public class StringMessage implements IMessage {

    private String text;
    private int number;

    @Override
    public void fromBytes(ByteBuf buf) {
        // Only the low eight bits travel, and readByte sign-extends them, so 200 arrives as -56.
        number = buf.readByte();
        int length = ByteBufUtils.readVarInt(buf, 2);
        text = buf.toString(buf.readerIndex(), length, StandardCharsets.UTF_8);
        // toString does not move the reader index, so the text bytes are skipped explicitly.
        buf.skipBytes(length);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(number);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBufUtils.writeVarInt(buf, bytes.length, 2);
        buf.writeBytes(bytes);
    }
}
