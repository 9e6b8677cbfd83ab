/*
 * Network message holding an int id, a long time and a string, written and read in that order;
 * fromBytes must mirror toBytes exactly or later fields are misread.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class SimpleMessage implements IMessage {
    private int id;
    private long time;
    private String message;

    /**
     * Leaves fields at defaults until fromBytes fills them.
     */
    public SimpleMessage(){

    }

    public SimpleMessage(int id, long time, String message){
        this.id = id;
        this.time = time;
        this.message = message;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(id);
        buf.writeLong(time);
        ByteBufUtils.writeUTF8String(buf, message);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.id = buf.readInt();
        this.time = buf.readLong();
        this.message = ByteBufUtils.readUTF8String(buf);
    }

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }
}
