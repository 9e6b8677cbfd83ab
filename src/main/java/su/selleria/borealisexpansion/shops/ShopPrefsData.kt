package su.selleria.borealisexpansion.shops

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.server.MinecraftServer
import net.minecraft.world.storage.WorldSavedData
import unnamed.MarketPrefs
import unnamed.ShopPrefsCodec
import java.util.UUID

/** Each player's shop preferences (favourite traders, ignores, saved and recent searches), kept in the overworld's MapStorage. */
class ShopPrefsData(name: String = NAME) : WorldSavedData(name) {

    private val prefs = HashMap<UUID, MarketPrefs>()

    fun prefsOf(id: UUID): MarketPrefs = prefs[id] ?: MarketPrefs.DEFAULT

    fun put(id: UUID, value: MarketPrefs) {
        prefs[id] = value
        func_76185_a()
    }

    override fun func_76184_a(nbt: NBTTagCompound) {
        prefs.clear()
        val list = nbt.func_150295_c("players", 10)
        for (i in 0 until list.func_74745_c()) {
            val tag = list.func_150305_b(i)
            prefs[tag.func_186857_a("id")] = ShopPrefsCodec.fromNbt(tag.func_74775_l("prefs"))
        }
    }

    override fun func_189551_b(compound: NBTTagCompound): NBTTagCompound {
        val list = NBTTagList()
        for ((id, value) in prefs) {
            val tag = NBTTagCompound()
            tag.func_186854_a("id", id)
            tag.func_74782_a("prefs", ShopPrefsCodec.toNbt(value))
            list.func_74742_a(tag)
        }
        compound.func_74782_a("players", list)
        return compound
    }

    companion object {
        const val NAME = "borealisexpansion_shop_prefs"

        fun of(server: MinecraftServer): ShopPrefsData {
            val storage = checkNotNull(server.func_71218_a(0).func_175693_T()) { "the overworld has no MapStorage" }
            var data = storage.func_75742_a(ShopPrefsData::class.java, NAME) as ShopPrefsData?
            if (data == null) {
                data = ShopPrefsData()
                storage.func_75745_a(NAME, data)
            }
            return data
        }
    }
}
