package unnamed

/**
 * Mutable filter on an [offer] with optional price bounds.
 *
 * - [matches] checks a [BuyOffer] against the filter.
 * - [minPrice] / [maxPrice] are mutable values. Reading them returns the stored
 *   value, **but** if the active offer is set and not [isOfferUsable], each getter
 *   returns null — the bound silently drops out of the filter without losing the
 *   stored value, so it reappears once the offer becomes usable again.
 */
public class OfferFilter {

    public var offer: AffixDef? = null
    private var minPriceRaw: Int? = null
    private var maxPriceRaw: Int? = null

    public var minPrice: Int?
        get() = if (offerAllows()) minPriceRaw else null
        set(value) { minPriceRaw = value }

    public var maxPrice: Int?
        get() = if (offerAllows()) maxPriceRaw else null
        set(value) { maxPriceRaw = value }

    /**
     * Unlike isOfferUsable, having no offer counts as allowed, so bounds read back normally when
     * offer is null.
     */
    private fun offerAllows(): Boolean {
        val off = offer ?: return true
        return off.showRange
    }

    /**
     * Whether the active [offer] is currently usable.
     * Always `false` when no offer is set.
     */
    public fun isOfferUsable(): Boolean = offer?.showRange ?: false

    /**
     * True when `offer` is null, OR the buy offer has an entry for this offer whose
     * amount falls within `[minPrice ?: -∞, maxPrice ?: +∞]`.
     */
    public fun matches(boi: ChipListing): Boolean {
        val off = offer ?: return true
        // With an offer set, a listing lacking that line never matches, whatever the bounds.
        val entry = boi.findLine(off.id) ?: return false
        // Reads the getters, not the raw fields, so hidden bounds are skipped; both bounds are
        // inclusive, e.g. min 10 accepts value 10.
        minPrice?.let { if (entry.value < it) return false }
        maxPrice?.let { if (entry.value > it) return false }
        return true
    }
}
