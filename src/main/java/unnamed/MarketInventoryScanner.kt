/*
 * Scans a player's inventory into ScannedSlot records that are ready for the market. scanInventory
 * reads each index through getInventoryStack. buildSlot filters each stack through ChipSerializer
 * and ChipValidator, and buildSnapshot turns the stack's NBT into a ChipListing. Items whose
 * registry name ChipRegistry knows take their version and tags from MarketTags defaults and their
 * traits from the "tc" compound. All other items derive these from the root's byte tags and the
 * "m" list.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.util.ResourceLocation

object MarketInventoryScanner {
    private val LIST_KEY: String = "m"

    private val ID_KEY: String = "id"

    private val DATA_KEY: String = "d"

    private val VALUE_KEY: String = "v"

    private val ANNULLED_KEY: String = "a"

    /**
     * Holds only accepted slots, in index order, and each keeps its inventory index.
     */
    fun scanInventory(player: EntityPlayer): List<ScannedSlot?> {
        val slots: MutableList<ScannedSlot?> = ArrayList<ScannedSlot?>(4)

        // The range is inclusive, so there are 37 reads, one for each index getInventoryStack
        // maps.
        for (i in 0..36) {
            val slot: ScannedSlot? = this.buildSlot(i, this.getInventoryStack(player, i))

            if (slot != null) {
                slots.add(slot)
            }
        }

        return slots
    }

    /**
     * Returns null if func_190926_b is true, if the item has no registry name, if serialization
     * yields null, or if ChipValidator rejects the id, the func_190916_E count, the func_77942_o
     * flag and the serialized size. Otherwise the slot stores the func_77946_l result and the
     * snapshot.
     */
    fun buildSlot(i: Int, stack: ItemStack): ScannedSlot? {
        if (stack.func_190926_b()) {
            return null
        } else {
            val identifier: ResourceLocation? = stack.func_77973_b().getRegistryName()

            if (identifier != null) {
                val identifier_string: String = identifier.toString()
                val data: ByteArray? = ChipSerializer.serialize(stack)

                return if (data == null)
                    null
                else {
                    if (!ChipValidator.isValid(
                            identifier_string,
                            stack.func_190916_E(),
                            stack.func_77942_o(),
                            data.size
                        )
                    ) return null

                    ScannedSlot(i, stack.func_77946_l(), this.buildSnapshot(stack, data))
                }
            } else {
                return null
            }
        }
    }

    /**
     * data is the serialized form already made in buildSlot, and it is stored unchanged in the
     * listing.
     */
    private fun buildSnapshot(stack: ItemStack, data: ByteArray): ChipListing {
        val root: NBTTagCompound? = stack.func_77978_p()
        val identifier: ResourceLocation? = stack.func_77973_b().getRegistryName()
        val identifierText: String? = if (identifier != null) identifier.toString() else null
        val preset: Boolean = ChipRegistry.isKnownId(identifierText)

        // These three listing fields are fixed here and are never read from the stack.
        val priceFactor: Long = 0
        val skin: String = ""
        val staticRoll: Long = 0
        val maxSlots: Int
        val tags: MutableSet<String>
        val traits: List<ChipAffixLine>

        // Preset items use the default tags; all others derive them from their byte flags.
        if (preset) {
            maxSlots = MarketTags.baseVersion()
            // LinkedHashSet keeps MarketTags' order and drops repeated names.
            tags = LinkedHashSet<String>(MarketTags.advertisedTags())
            traits = if (root != null) this.readTraits(root) else listOf<ChipAffixLine>()
        } else {
            // A stack without an NBT compound gets no byte pairs and no traits.
            val bytePairs: List<Pair<String, Byte>> =
                if (root != null) this.readBytePairs(root) else listOf<Pair<String, Byte>>()
            maxSlots = MarketTags.versionFor(bytePairs)
            tags = LinkedHashSet<String>(MarketTags.sortedRecombinedNames(bytePairs))
            traits = if (root != null) this.readListedItems(root) else listOf<ChipAffixLine>()
        }

        return ChipListing(priceFactor, skin, staticRoll, maxSlots, tags, traits, data)
    }

    /**
     * Reads each compound in the "s" list of "tc" as a type and value pair. The "d" value is
     * passed as extra only when its key exists, and null otherwise. Every resulting line is marked
     * not annulled.
     */
    private fun readTraits(root: NBTTagCompound): List<ChipAffixLine> {
        val traits: NBTTagCompound = root.func_74775_l("tc")

        val typed: MutableList<Pair<String, Int>> = ArrayList<Pair<String, Int>>(2)
        val strong: NBTTagList = traits.func_150295_c("s", 10)
        val count: Int = strong.func_74745_c()

        // When count is 0, the range 0..-1 is empty and the loop does not run.
        for (index: Int in 0..count - 1) {
            val entry: NBTTagCompound = strong.func_150305_b(index)

            typed.add(
                entry.func_74779_i("type") to entry.func_74762_e("v")
            )
        }

        val extra: Int? = if (traits.func_74764_b("d")) traits.func_74762_e("d") else null

        return MarketTags.toTempEntries(typed, extra).map { entry ->
            ChipAffixLine(
                ModifierRegistry.findOrCreate(entry.id),
                entry.value,
                false,
            )
        }
    }

    /**
     * Collects every root key that holds a byte tag, in the key set's iteration order, and skips
     * all other tag types.
     */
    private fun readBytePairs(root: NBTTagCompound): MutableList<Pair<String, Byte>> {
        val pairs: MutableList<Pair<String, Byte>> = ArrayList<Pair<String, Byte>>(4)
        val keys: MutableIterator<*> = root.func_150296_c().iterator()

        while (keys.hasNext()) {
            val key: String = keys.next() as String
            // Tag type 1 is a byte tag.
            if (root.func_150299_b(key) == 1.toByte()) {
                pairs.add(key to root.func_74771_c(key))
            }
        }

        return pairs
    }

    /**
     * Entries for which normalizeDirTag returns null are dropped, so the result can be shorter
     * than the list. The list size only sets the initial capacity.
     */
    private fun readListedItems(root: NBTTagCompound): MutableList<ChipAffixLine> {
        val list: NBTTagList = root.func_150295_c("m", 10)
        val result: MutableList<ChipAffixLine> = ArrayList<ChipAffixLine>(list.func_74745_c())
        val count: Int = list.func_74745_c()

        for (index: Int in 0..count - 1) {
            val entry: NBTTagCompound = list.func_150305_b(index)

            val tag: String? = MarketTags.normalizeDirTag(entry.func_74779_i("id"), entry.func_74767_n("d"))
            if (tag != null) {
                val id: String = tag
                val level: Int = entry.func_74762_e("v")
                val annulled: Boolean = entry.func_74767_n("a")
                val trait: ChipAffixLine = ChipAffixLine(ModifierRegistry.findOrCreate(id), level, annulled)
                result.add(trait)
            }
        }

        return result
    }

    // Slots 0-35 are the main inventory, slot 36 is the offhand.
    private fun getInventoryStack(player: EntityPlayer, i: Int): ItemStack {
        return if (i < 36) player.field_71071_by.field_70462_a.get(i)!! else player.field_71071_by.field_184439_c.get(
            0
        )!!
    }
}
