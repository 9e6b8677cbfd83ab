package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public final class ByteBufHelper {

    private ByteBufHelper() {}

    public static void writeUuid(ByteBuf buf, UUID uuid) {
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
    }

    public static UUID readUuid(ByteBuf buf) {
        return new UUID(buf.readLong(), buf.readLong());
    }

    public static String readString(ByteBuf buf, int maxLength) {
        String value = ByteBufUtils.readUTF8String(buf);
        return value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public static void writeOptionalBlockPos(ByteBuf buf, @Nullable BlockPos pos) {
        buf.writeBoolean(pos != null);
        if (pos != null) buf.writeLong(pos.func_177986_g());
    }

    @Nullable
    public static BlockPos readOptionalBlockPos(ByteBuf buf) {
        return buf.readBoolean() ? BlockPos.func_177969_a(buf.readLong()) : null;
    }
}
