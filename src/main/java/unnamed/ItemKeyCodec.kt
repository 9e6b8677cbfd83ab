/*
 * Converts an ItemKey2 to and from two forms: a network ByteBuf holding a UTF-8 id string followed
 * by a VarInt meta, and an NBT compound holding the same two values under the id and meta keys.
 */
package unnamed

import io.netty.buffer.ByteBuf
import net.minecraft.nbt.NBTTagCompound
import net.minecraftforge.fml.common.network.ByteBufUtils

object ItemKeyCodec {

    const val KEY_ID = "id"
    const val KEY_META = "meta"

    // 5 bytes = max VarInt length for an int.
    private const val VARINT_LENGTH = 5

    fun write(buf: ByteBuf, key: ItemKey2) {
        ByteBufUtils.writeUTF8String(buf, key.itemId)
        ByteBufUtils.writeVarInt(buf, key.meta, VARINT_LENGTH)
    }

    /**
     * Reads the id and then the meta, the same order that write uses; any other order would
     * misparse the buffer.
     */
    fun read(buf: ByteBuf): ItemKey2 {
        val id = ByteBufUtils.readUTF8String(buf)
        val meta = ByteBufUtils.readVarInt(buf, VARINT_LENGTH)
        return ItemKey2(id, meta)
    }

    fun toNbt(key: ItemKey2): NBTTagCompound {
        val tag = NBTTagCompound()
        tag.func_74778_a(KEY_ID, key.itemId)
        tag.func_74768_a(KEY_META, key.meta)
        return tag
    }

    fun fromNbt(compound: NBTTagCompound): ItemKey2 {
        val id = compound.func_74779_i(KEY_ID)
        val meta = compound.func_74762_e(KEY_META)
        return ItemKey2(id, meta)
    }
}
