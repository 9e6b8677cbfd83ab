/*
 * Carries one machine's details as plain fields and moves them over a Netty ByteBuf. write and
 * read must keep the same field order: the UUID as two longs, then name, description, the tier
 * byte, type, texture, owner, and finally the energy and timestamp longs. Strings are written in
 * full but cut to a per-field maximum on read, so long values come back shortened.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraftforge.fml.common.network.ByteBufUtils;

public final class MachineInfo {
    /**
     * These are read caps in characters, so a 60-character name arrives as its first 48.
     */
    public static final int NAME_LENGTH = 48;
    public static final int DESCRIPTION_LENGTH = 300;
    public static final int SHORT_LENGTH = 32;

    private UUID uuid;
    private String name;
    private String description;
    private byte tier;
    private String type;
    private String texture;
    private String owner;
    private long energy;
    private long timestamp;

    public MachineInfo() {
    }

    public MachineInfo(UUID uuid, String name, String description, byte tier, String type, String texture, String owner, long energy, long timestamp) {
        this.uuid = uuid;
        this.name = name;
        this.description = description;
        this.tier = tier;
        this.type = type;
        this.texture = texture;
        this.owner = owner;
        this.energy = energy;
        this.timestamp = timestamp;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public byte getTier() {
        return tier;
    }

    public String getType() {
        return type;
    }

    public String getTexture() {
        return texture;
    }

    public String getOwner() {
        return owner;
    }

    public long getEnergy() {
        return energy;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void write(ByteBuf buf) {
        writeUuid(buf, uuid);
        // A null string is sent as empty, and read gives it back as empty rather than null.
        ByteBufUtils.writeUTF8String(buf, name == null ? "" : name);
        ByteBufUtils.writeUTF8String(buf, description == null ? "" : description);
        buf.writeByte(tier);
        ByteBufUtils.writeUTF8String(buf, type == null ? "" : type);
        ByteBufUtils.writeUTF8String(buf, texture == null ? "" : texture);
        ByteBufUtils.writeUTF8String(buf, owner == null ? "" : owner);
        buf.writeLong(energy);
        buf.writeLong(timestamp);
    }

    public void read(ByteBuf buf) {
        uuid = readUuid(buf);
        name = readString(buf, NAME_LENGTH);
        description = readString(buf, DESCRIPTION_LENGTH);
        tier = buf.readByte();
        type = readString(buf, SHORT_LENGTH);
        texture = readString(buf, SHORT_LENGTH);
        owner = readString(buf, SHORT_LENGTH);
        energy = buf.readLong();
        timestamp = buf.readLong();
    }

    public static void writeUuid(ByteBuf buf, UUID uuid) {
        // A null UUID is sent as two zero longs, and because readUuid always builds a UUID object,
        // null does not survive a round trip.
        if (uuid == null) {
            buf.writeLong(0L);
            buf.writeLong(0L);
            return;
        }
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
    }

    public static UUID readUuid(ByteBuf buf) {
        long most = buf.readLong();
        long least = buf.readLong();
        return new UUID(most, least);
    }

    public static String readString(ByteBuf buf, int max) {
        String value = ByteBufUtils.readUTF8String(buf);
        // A null result from ByteBufUtils becomes empty, so readString never returns null.
        if (value == null) {
            return "";
        }
        // Truncation counts chars, so a 320-char description keeps its first 300.
        return value.length() > max ? value.substring(0, max) : value;
    }
}
