/*
 * Network message carrying a single long, written and read as eight bytes; the no-arg constructor
 * leaves it zero until fromBytes fills it.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class ValueMessage implements IMessage {

	private long value;

	public ValueMessage() {
	}

	public ValueMessage(final long value) {
		this.value = value;
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeLong(this.value);
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		this.value = buf.readLong();
	}

	public long getValue() {
		return this.value;
	}

}
