package unnamed

import io.netty.buffer.ByteBuf
import net.minecraft.nbt.NBTTagCompound
import net.minecraftforge.fml.common.network.ByteBufUtils

object ItemKeyCodec {

    const val KEY_ID = "id"
    const val KEY_META = "meta"

    // 5 bytes = max VarInt length for an int.
    private const val VARINT_LENGTH = 5

    fun write(buf: ByteBuf, on: ItemKey2) {
        ByteBufUtils.writeUTF8String(buf, on.itemId)
        ByteBufUtils.writeVarInt(buf, on.meta, VARINT_LENGTH)
    }

    fun read(buf: ByteBuf): ItemKey2 {
        val id = ByteBufUtils.readUTF8String(buf)
        val meta = ByteBufUtils.readVarInt(buf, VARINT_LENGTH)
        return ItemKey2(id, meta)
    }

    fun toNbt(on: ItemKey2): NBTTagCompound {
        val tag = NBTTagCompound()
        tag.func_74778_a(KEY_ID, on.itemId)
        tag.func_74768_a(KEY_META, on.meta)
        return tag
    }

    fun fromNbt(compound: NBTTagCompound): ItemKey2 {
        val id = compound.func_74779_i(KEY_ID)
        val meta = compound.func_74762_e(KEY_META)
        return ItemKey2(id, meta)
    }
}
