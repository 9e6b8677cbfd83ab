/*
 * Sends one int as a variable-length integer. Each byte carries 7 bits, so 5 bytes cover all 32
 * bits. For example, 300 takes two bytes.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

@NoArgsConstructor
@AllArgsConstructor
@Getter
public class VarIntMessage implements IMessage {
    /**
     * Five bytes of 7 bits give 35 bits, enough for any int, including negatives.
     */
    private static final int MAX_BYTES = 5;

    private int value;

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeVarInt(buf, value, MAX_BYTES);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        value = ByteBufUtils.readVarInt(buf, MAX_BYTES);
    }
}
