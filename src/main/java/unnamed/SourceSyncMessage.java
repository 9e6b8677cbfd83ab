/*
 * Network message carrying two ItemKey2 values, a block position and four long values. toBytes and
 * fromBytes must use the same field order: source, target, expiresAt, createdAt, position,
 * startTick, endTick. This order differs from the constructor's parameter order, so any new field
 * must be added at the same point in both methods.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class SourceSyncMessage
        implements IMessage {

    private ItemKey2 sourceState;
    private ItemKey2 target;
    private BlockPos pos;
    private long expiresAt;
    private long createdAt;
    private long startTick;
    private long endTick;

    /**
     * The networking layer creates the message through this constructor and then fills it with
     * fromBytes.
     */
    public SourceSyncMessage() {
        // Пустой конструктор
    }

    /**
     * The parameters put startTick and endTick before expiresAt and createdAt; all four are long,
     * so swapped arguments still compile.
     */
    public SourceSyncMessage(ItemKey2 source,
                             ItemKey2 target,
                             long startTick,
                             long endTick,
                             long expiresAt,
                             long createdAt,
                             BlockPos pos) {
        this.sourceState = source;
        this.target = target;
        this.startTick = startTick;
        this.endTick = endTick;
        this.expiresAt = expiresAt;
        this.createdAt = createdAt;
        this.pos = pos;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Для записи/чтения ItemKey
        ItemKeyCodec.INSTANCE.write(buf, this.sourceState);
        ItemKeyCodec.INSTANCE.write(buf, this.target);
        buf.writeLong(this.expiresAt);
        buf.writeLong(this.createdAt);
        // Записываем позицию
        BlockPosCodec.writeOptionalBlockPos(buf, this.pos);
        buf.writeLong(this.startTick);
        buf.writeLong(this.endTick);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Each read mirrors the matching write in toBytes; reordering either side shifts every
        // later field.
        this.sourceState = ItemKeyCodec.INSTANCE.read(buf);
        this.target = ItemKeyCodec.INSTANCE.read(buf);
        this.expiresAt = buf.readLong();
        this.createdAt = buf.readLong();
        this.pos = BlockPosCodec.readOptionalBlockPos(buf);
        this.startTick = buf.readLong();
        this.endTick = buf.readLong();
    }

    // Геттеры

    public ItemKey2 getSource() {
        return sourceState;
    }

    public ItemKey2 getTarget() {
        return target;
    }

    public long getStartTick() {
        return startTick;
    }

    public long getEndTick() {
        return endTick;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public BlockPos getPos() {
        return pos;
    }

}
