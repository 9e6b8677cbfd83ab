/*
 * Network message carrying two ints, written and read in the same order, first then second, 8
 * bytes in all. The no-argument constructor lets the network layer create an instance before
 * fromBytes fills it.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import lombok.NoArgsConstructor;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

@NoArgsConstructor
public class IntPair implements IMessage
{
	private int first;
	private int second;

	public IntPair(int first, int second)
	{
		this.first = first;
		this.second = second;
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(first);
		buf.writeInt(second);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		first = buf.readInt();
		second = buf.readInt();
	}

	public int getFirst()
	{
		return this.first;
	}

	public int getSecond()
	{
		return this.second;
	}
}
