/*
 * Carries one int across the network, written and read as a 4-byte int. On the client, the handler
 * queues ChunkloaderActivation.activate with that value on the main game thread and sends no
 * reply.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Client-bound message that activates {@link ChunkloaderActivation} with a charge value. */
public class ChargeMessage implements IMessage
{
	
	public int charge;
	
	/**
	 * The empty constructor lets the network layer create the message before fromBytes fills it.
	 */
	public ChargeMessage() { }
	
	public ChargeMessage(int charge)
	{
		this.charge = charge;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		charge = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(charge);
	}
	
	public static class MessageHandler implements IMessageHandler<ChargeMessage, IMessage>
	{
		@SideOnly(Side.CLIENT)
		public IMessage handleMessage(ChargeMessage message, MessageContext ctx)
		{
			// Copies the value out before queuing the task, so the lambda does not hold the
			// message.
			int charge = message.charge;
			Minecraft.func_71410_x().func_152344_a(() -> {
				ChunkloaderActivation.activate(charge);
			});
			
			// Returning null means no response message is sent.
			return null;
		}
		

		@Override
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(ChargeMessage message, MessageContext ctx)
		{
			return handleMessage(message, ctx);
		}
	}
}
