/*
 * Builds chip listings from one seeded random source, drawing each listing's lines, reward,
 * categories and buyer in a fixed order; every draw shifts later ones, so reordering calls changes
 * all following listings. Categories also go onto a serialized item stack as boolean tags.
 */
package unnamed

import kotlin.random.Random
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound

// Deterministic listing generator. All listings are drawn from one fixed-seed random source, so the
// same count always yields the same listings.
object OfferGenerator {
    private const val SEED = 2957943061L
    /**
     * Listings whose zero-based index has remainder CYCLE_OFFSET mod CYCLE are gems, for example
     * indices 3, 10 and 17.
     */
    private const val CYCLE = 7
    private const val CYCLE_OFFSET = 3
    /** Buyer names for which a listing's last flag is cleared. */
    private val RESERVED_NAMES = setOf("QuietHarbor", "AmberFinch")

    /**
     * Lazy resolves once; a null result is also cached, so createStack keeps using the fallback
     * items.
     */
    private val cursedItem: Item? by lazy {
        Item.func_111206_d("oneblock:drill_upgrade/cursed")
    }

    fun generateListings(count: Int): List<ChipListing> {
        val rng = Random(SEED)
        return (0 until count).map { generateListing(rng, it) }
    }

    private fun generateListing(rng: Random, index: Int): ChipListing {
        // ── Offers: a batch of non-unique lines of each kind, then optionally up to two unique lines.
        val recombined = rng.nextInt(100) < 32
        val offers = ArrayList<ChipAffixLine>()

        // Recombined listings take 2–4 lines here, others 2–3, only from definitions not flagged
        // disadvantageous.
        val disCount = if (recombined) 2 + rng.nextInt(3) else 2 + rng.nextInt(2)
        ModifierRegistry.all.filter { !it.unique && !it.disadvantageous }
            .shuffled(rng).take(disCount)
            .forEach { offers.add(generateOffer(rng, it)) }
        val advCount = if (recombined) 2 + rng.nextInt(2) else 2
        val adv = ModifierRegistry.all.filter { !it.unique && it.disadvantageous }
        adv.shuffled(rng).take(adv.size.coerceAtMost(advCount))
            .forEach { offers.add(generateOffer(rng, it)) }

        var uniqueCount = 0
        // Recombined listings always get a unique line without consuming this draw; others get one
        // 35 percent of the time, then a second at 50 percent.
        if (recombined || rng.nextInt(100) < 35) {
            val ids = ModifierRegistry.all.filter { it.unique && !it.disadvantageous }
            // random throws if no matching definition exists.
            offers.add(generateOffer(rng, ids.random(rng)))
            uniqueCount++
            if (recombined || rng.nextInt(100) < 50) {
                val adIds = ModifierRegistry.all.filter { it.unique && it.disadvantageous }
                offers.add(generateOffer(rng, adIds.random(rng)))
                uniqueCount++
            }
        }

        // Unique offers count too, unless disadvantageous or annulled.
        val advantageousCount = offers.count { !it.def.disadvantageous && !it.annulled }
        val reward = run {
            val base = 1_500L
            val earned = base + advantageousCount * 2_200L + uniqueCount * 9_000L +
                (if (recombined) 14_000L else 0L) + rng.nextInt(0, 6_000)
            // Rounds down to a thousand: 2 advantageous lines, 1 unique, not recombined and a draw
            // of 2345 give 1500+4400+9000+2345 = 17245, so 17000.
            maxOf(1_000L, (earned / 1_000) * 1_000)
        }

        // ── Categories (the recombined tag plus, sometimes, one default category)
        val categories = LinkedHashSet<String>()
        if (recombined) categories.add("recombined")
        val configured = ListingDefaults.defaultCategories
        // An empty default list consumes no draw.
        if (configured.isNotEmpty() && rng.nextInt(100) < 40) {
            categories.add(configured[rng.nextInt(configured.size)])
        }

        val gem = index % CYCLE == CYCLE_OFFSET
        val buyer = PlayerNames.randomName(rng)
        val chipLimit = ChipRegistry.chooseLimit(categories)

        return ChipListing(
            index + 1L,
            buyer,
            if (gem) 0L else reward,
            chipLimit,
            categories,
            sortOffers(offers),
            serializeStack(categories),
            gem,
            !RESERVED_NAMES.contains(buyer),
        )
    }

    private fun generateOffer(rng: Random, def: AffixDef): ChipAffixLine {
        // The upper bound is inclusive; valueless definitions get 0 without a draw.
        val amount = if (def.valueless) 0 else rng.nextInt(def.low, def.high + 1)
        // Unique definitions are never broken and skip this draw; others break 10 percent of the
        // time.
        val broken = !def.unique && rng.nextInt(100) < 10
        return ChipAffixLine(def, amount, broken)
    }

    private fun sortOffers(offers: List<ChipAffixLine>) =
        offers.sortedWith(StatusComparator())

    /** Item carrying category booleans as NBT tags, serialized to bytes. */
    private fun serializeStack(categories: Set<String>): ByteArray {
        val stack = createStack(categories.contains("recombined"))
        // When func_190926_b reports true, no bytes are produced.
        if (stack.func_190926_b()) return ByteArray(0)
        if (categories.isNotEmpty()) {
            // Reuses the stack's compound, or creates one and passes it to func_77982_d.
            val tag = stack.func_77978_p() ?: NBTTagCompound().also { stack.func_77982_d(it) }
            categories.forEach { tag.func_74757_a(it, true) }
        }
        return ChipSerializer.serialize(stack) ?: ByteArray(0)
    }

    private fun createStack(recombined: Boolean): ItemStack {
        val item = cursedItem
            ?: return ItemStack(if (recombined) Items.field_151156_bN else Items.field_151061_bv)
        return ItemStack(item)
    }

}
