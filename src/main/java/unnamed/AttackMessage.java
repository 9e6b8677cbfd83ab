/*
 * Network message that carries one string, the attack target, to the server. The string is written
 * and read with the PacketCodec helpers in the same order, so the two sides agree on the format.
 * On arrival, the nested handler takes the sending player from the server network handler and
 * passes that player and the string to HalloweenEvents.onAttack.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import su.selleria.borealisexpansion.halloween.HalloweenEvents;

public class AttackMessage implements IMessage {

    /**
     * The only payload. The no-arg constructor leaves it null until fromBytes fills it.
     */
    public String attackTarget;

    public AttackMessage() {
    }

    public AttackMessage(String attackTarget) {
        this.attackTarget = attackTarget;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.attackTarget = PacketCodec.readString(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        PacketCodec.writeString(buf, this.attackTarget);
    }

    /**
     * MessageHandler для {@link AttackMessage}, используется
     * на сервере
     */
    public static class AttackMessageHandler implements IMessageHandler<AttackMessage, IMessage> {
        @Override
        public IMessage onMessage(AttackMessage message, MessageContext ctx) {
            // Returning null means no reply message is sent back to the client.
            handleAttack(ctx.getServerHandler().field_147369_b, message.attackTarget);
            return null;
        }

        private static void handleAttack(EntityPlayerMP entityPlayerMP, String attackTarget) {
            HalloweenEvents.onAttack(entityPlayerMP, attackTarget);
        }
    }
}
