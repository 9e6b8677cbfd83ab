/*
 * Network message that carries one HalloweenState and, on the client, applies it on the game
 * thread. fromBytes and toBytes delegate to the state's own read and write, so those two must stay
 * in step.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ExpansionMessage implements IMessage {
	
	public HalloweenState expansion;
	
	/**
	 * Empty constructor lets the network layer create the message before fromBytes fills it.
	 */
	public ExpansionMessage() {
		
	}
	
	public ExpansionMessage(HalloweenState expansion) {
		this.expansion = expansion;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		expansion = HalloweenState.read(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		expansion.write(buf);
	}
	
	public static class Handler implements IMessageHandler<ExpansionMessage, IMessage> {

		@SideOnly(Side.CLIENT)
		public IMessage handle(ExpansionMessage message, MessageContext ctx) {
			// Copied to a local so the task queued through func_152344_a applies it later on the
			// client thread; returning null sends no reply.
			HalloweenState expansion = message.expansion;
			Minecraft.func_71410_x().func_152344_a(() -> HalloweenClient.applyUpdate(expansion));
			return null;
		}

		@Override
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(ExpansionMessage message, MessageContext ctx) {
			return handle(message, ctx);
		}
		
	}

}
