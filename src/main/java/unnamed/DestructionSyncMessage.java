/*
 * Carries a time and a destruction level from server to client, where the handler passes both to
 * MatrixBlocks.renderer. The payload is a fixed 10 bytes: an 8-byte long followed by a 2-byte
 * short.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class DestructionSyncMessage implements IMessage {
	public long time;
	public int level;

	public DestructionSyncMessage(long time, int level) {
		this.time = time;
		this.level = level;
	}

	/**
	 * The no-argument constructor is needed so the framework can create an empty instance before
	 * calling fromBytes.
	 */
	public DestructionSyncMessage() {
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.time = buf.readLong();
		// Only a short is read back, so a level outside the short range does not survive the round
		// trip; for example, 40000 arrives as -25536.
		this.level = buf.readShort();
	}

	@Override
	public void toBytes(ByteBuf byteBuf) {
		byteBuf.writeLong(this.time);
		byteBuf.writeShort(this.level);
	}

	public static class Handler implements IMessageHandler<DestructionSyncMessage, IMessage> {
		@Override
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(DestructionSyncMessage msg, MessageContext ctx) {
			// The renderer update is queued on the thread returned by getWorldThread for this
			// connection, and null is returned so no reply is sent.
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				MatrixBlocks.renderer.onDestructionSync(msg.time, msg.level);
			});
			return null;
		}
	}
}
