package su.selleria.borealisexpansion.market.inworld

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.world.storage.WorldSavedData

/** The in-world market's saved data, kept in the overworld's MapStorage under "borealisexpansion_market". */
class MarketWorldData(name: String = "borealisexpansion_market") : WorldSavedData(name) {
    /** Checks that the loaded data can be used; nothing is recorded in it yet, so there is nothing to refuse. */
    fun assertLoadable() {}

    /** Prepares the loaded data for use; nothing is recorded in it yet, so there is nothing to index. */
    fun afterLoad() {}

    override fun func_76184_a(nbt: NBTTagCompound) {}

    override fun func_189551_b(compound: NBTTagCompound): NBTTagCompound = compound
}
