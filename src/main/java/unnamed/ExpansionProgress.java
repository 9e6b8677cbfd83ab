/*
 * Mutable progress record sent over a Netty buffer; write and read use the same field order and
 * both pass through normalize.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public final class ExpansionProgress {
    public boolean loaded;
    public String label;
    public int level;
    public int score;
    public int rank;
    public SlotEntry.Quad pair = new SlotEntry.Quad();
    public long createdTime;
    public long updatedTime;
    public Integer bonus;

    /**
     * Fills a null pair and label, and turns a non-positive bonus into null; for example a bonus
     * of -5 becomes null.
     */
    public ExpansionProgress normalize() {
        if (pair == null) pair = new SlotEntry.Quad();
        if (label == null) label = "";
        if (bonus != null && bonus <= 0) bonus = null;
        return this;
    }

    public void write(ByteBuf buf) {
        normalize();
        PacketUtil.writeString(buf, label);
        buf.writeInt(level);
        buf.writeInt(score);
        buf.writeInt(rank);
        pair.write(buf);
        buf.writeLong(createdTime);
        buf.writeLong(updatedTime);
        // A null bonus goes out as 0, which read then normalizes back to null.
        buf.writeInt(bonus == null ? 0 : bonus);
    }

    public static ExpansionProgress read(ByteBuf buf) {
        ExpansionProgress n = new ExpansionProgress();
        n.loaded = true;
        n.label = PacketUtil.readString(buf);
        n.level = buf.readInt();
        n.score = buf.readInt();
        n.rank = buf.readInt();
        n.pair = SlotEntry.Quad.read(buf);
        n.createdTime = buf.readLong();
        n.updatedTime = buf.readLong();
        // bonus is read only if bytes remain, so a payload ending after updatedTime still parses.
        if (buf.isReadable()) n.bonus = buf.readInt();
        return n.normalize();
    }
}
