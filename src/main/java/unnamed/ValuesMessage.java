/*
 * Message carrying three ints and a flag as a fixed 13-byte payload: three 4-byte ints and then
 * one boolean byte, read back in the same order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class ValuesMessage implements IMessage {

    private int first;
    private int second;
    private int third;

    private boolean flag;

    public ValuesMessage() {
    }

    public ValuesMessage(int first, int second, int third, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;

    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The order is first, second, third, flag on both sides; fromBytes must mirror it exactly,
        // because nothing in the payload marks where one field ends.
        buf.writeInt(first);
        buf.writeInt(second);
        buf.writeInt(third);

        buf.writeBoolean(flag);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        first = buf.readInt();
        second = buf.readInt();
        third = buf.readInt();

        flag = buf.readBoolean();
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }


    public boolean isFlag() {
        return flag;
    }
}
