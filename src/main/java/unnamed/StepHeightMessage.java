/*
 * Sends a float step height to the client and applies it to the local EntityPlayerSP. toBytes and
 * fromBytes move a single float. The handler queues the assignment on the thread returned by
 * FMLCommonHandler.getWorldThread instead of changing the player inside the network callback.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StepHeightMessage implements IMessage {
    public float stepHeight;

    public StepHeightMessage(float stepHeight) {
        this.stepHeight = stepHeight;
    }

    /**
     * The 0.6f default applies only until fromBytes overwrites it with the received value.
     */
    public StepHeightMessage() {
        this(0.6f);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        stepHeight = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeFloat(stepHeight);
    }

    public static class Handler implements IMessageHandler<StepHeightMessage, IMessage> {
        @SideOnly(Side.CLIENT)
        @Override
        public IMessage onMessage(StepHeightMessage message, MessageContext ctx) {
            return handle(message, ctx);
        }

        @SideOnly(Side.CLIENT)
        public IMessage handle(final StepHeightMessage message, MessageContext ctx) {
            // The work is wrapped in a lambda and given to the world thread. The player is read
            // when that task runs, not when the packet arrives.
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
                EntityPlayerSP entityPlayerSP = Minecraft.func_71410_x().field_71439_g;
                // The player reference can be null when the task runs. The null check skips the
                // assignment in that case.
                if(entityPlayerSP!= null) entityPlayerSP.field_70138_W = message.stepHeight;
            });
            // Null means no reply message is sent back.
            return null;
        }
    }
}
