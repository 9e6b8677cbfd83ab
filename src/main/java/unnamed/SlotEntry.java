package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.Objects;

/**
 * Mutable data entry with its own wire codec.
 *
 * <p>The two trailing values are only read when the buffer still has data left.</p>
 */
public final class SlotEntry {

    /**
     * Starts non-null but is public, so it may be set to null. normalize and copy both handle
     * that.
     */
    public Quad quad = new Quad();

    public long timestamp;

    public int count;

    public int level;

    /** Optional display name; an empty string is normalized to {@code null}. */
    public String name;

    public boolean enabled;

    public int slot;

    /** Optional secondary value; non-positive values are normalized to {@code null}. */
    public Integer extra;

    /** Defaults to zero when absent from the buffer. */
    public long extraTimestamp;

    /**
     * Replaces a missing quad, turns an empty {@link #name} into {@code null} and a
     * non-positive {@link #extra} into {@code null}.
     */
    public SlotEntry normalize() {
        if (this.quad == null) {
            this.quad = new Quad();
        }
        if (this.name != null && this.name.isEmpty()) {
            this.name = null;
        }
        if (this.extra != null && this.extra.intValue() <= 0) {
            this.extra = null;
        }
        return this;
    }

    /** Returns a copy with its own quad. */
    public SlotEntry copy() {
        SlotEntry result = new SlotEntry();
        // The quad is copied, while name and extra are shared. String and Integer are immutable,
        // so sharing them is enough.
        result.quad = this.quad == null ? new Quad() : this.quad.copy();
        result.timestamp = this.timestamp;
        result.count = this.count;
        result.level = this.level;
        result.name = this.name;
        result.enabled = this.enabled;
        result.slot = this.slot;
        result.extra = this.extra;
        result.extraTimestamp = this.extraTimestamp;
        return result;
    }

    /** Writes this entry using the same field order as {@link #read(ByteBuf)}. */
    public void write(ByteBuf buf) {
        // Normalizing first changes this entry itself and ensures a null quad is never written.
        this.normalize();
        this.quad.write(buf);
        buf.writeLong(this.timestamp);
        buf.writeInt(this.count);
        buf.writeInt(this.level);
        PacketUtil.writeString(buf, this.name);
        buf.writeBoolean(this.enabled);
        buf.writeInt(this.slot);
        // A null extra goes out as 0, and read normalizes that back to null. Negative values come
        // back as null too.
        buf.writeInt(this.extra == null ? 0 : this.extra.intValue());
        buf.writeLong(this.extraTimestamp);
    }

    /** Reads an entry written by {@link #write(ByteBuf)} while tolerating missing trailing data. */
    public static SlotEntry read(ByteBuf buf) {
        SlotEntry result = new SlotEntry();
        result.quad = Quad.read(buf);
        result.timestamp = buf.readLong();
        result.count = buf.readInt();
        result.level = buf.readInt();
        result.name = PacketUtil.readString(buf);
        result.enabled = buf.readBoolean();
        result.slot = buf.readInt();
        // These checks only hold if the entry ends the buffer. Any data after it would be read as
        // the trailing fields. A buffer ending after slot leaves extra null and extraTimestamp 0.
        if (buf.isReadable()) {
            result.extra = Integer.valueOf(buf.readInt());
        }
        // Any byte left here means a full long is read. Fewer than eight remaining bytes make
        // readLong throw.
        if (buf.isReadable()) {
            result.extraTimestamp = buf.readLong();
        }
        // Applies the same normalization write used, so a written entry and its read copy compare
        // equal on extra.
        return result.normalize();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SlotEntry)) return false;
        SlotEntry that = (SlotEntry) o;
        // Uses the same nine fields as hashCode, so equal entries always hash alike.
        return this.timestamp == that.timestamp
            && this.count == that.count
            && this.level == that.level
            && this.enabled == that.enabled
            && this.slot == that.slot
            && Objects.equals(this.quad, that.quad)
            && Objects.equals(this.name, that.name)
            && Objects.equals(this.extra, that.extra)
            && this.extraTimestamp == that.extraTimestamp;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.quad, this.timestamp, this.count, this.level, this.name,
            this.enabled, this.slot, this.extra, this.extraTimestamp);
    }

    /** Four mutable ints with their own wire codec. */
    public static final class Quad {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Quad() {
        }

        public Quad(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public Quad copy() {
            return new Quad(this.left, this.top, this.right, this.bottom);
        }

        /**
         * Four ints in declaration order, sixteen bytes in all, matching read.
         */
        public void write(ByteBuf buf) {
            buf.writeInt(this.left);
            buf.writeInt(this.top);
            buf.writeInt(this.right);
            buf.writeInt(this.bottom);
        }

        public static Quad read(ByteBuf buf) {
            // Java evaluates arguments left to right, so the reads fill left, top, right and
            // bottom in write order.
            return new Quad(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Quad)) return false;
            Quad quad = (Quad) o;
            return this.left == quad.left
                && this.top == quad.top
                && this.right == quad.right
                && this.bottom == quad.bottom;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.left, this.top, this.right, this.bottom);
        }
    }
}
