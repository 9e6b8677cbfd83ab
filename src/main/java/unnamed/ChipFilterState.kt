package unnamed

import kotlin.comparisons.compareBy

/**
 * Editable filter state. [toSummary] turns it into an [EffectiveChipFilter].
 */
class ChipFilterState {
  /** Affix rows, each with an optional price band. */
  val expansions = mutableListOf(OfferFilter())

  /** Tag rows (at most [MAX_TAGS]). */
  val tags = mutableListOf(ChipFilter())

  var searchText: String = ""
  val excludedFlags = mutableSetOf<String>()
  val requiredFlags = mutableSetOf<String>()
  var combination: Combination? = null
    private set

  /** null means "unset", which is not the same thing as `0`. */
  var minVersion: Long? = null
  var maxVersion: Long? = null

  fun canAddExpansion() = expansions.size < MAX_EXPANSIONS

  fun canAddTag() = tags.size < MAX_TAGS

  /**
   * Whether [listing] passes every part of this filter.
   */
  fun matches(listing: ChipListing): Boolean {
    // A blank or whitespace-only search matches every seller.
    val search = searchText.trim()
    if (search.isNotEmpty() && !listing.seller.contains(search, ignoreCase = true)) return false
    if (expansions.any { !it.matches(listing) }) return false // rejected by a price band
    if (tags.any { !it.accepts(listing) }) return false // rejected by a tag row
    if (excludedFlags.any { it in listing.flags }) return false
    if (requiredFlags.any { it !in listing.flags }) return false
    // Both bounds are inclusive: with min 10 and max 20, prices 10 and 20 pass, while 9 and 21
    // fail.
    val min = minVersion
    if (min != null && listing.price < min) return false
    val max = maxVersion
    if (max != null && listing.price > max) return false
    return true
  }

  /**
   * Collapse everything picked into the durable form, dropping the rows with
   * nothing picked.
   */
  fun toSummary(): EffectiveChipFilter =
    EffectiveChipFilter(
      // Ordered by affix id, then by lower and upper bound; an unset lower
      // bound sorts first and an unset upper bound sorts last.
      whitelist =
        expansions
          .mapNotNull { rule -> rule.offer?.let { EffectiveChipFilter.Row(it.id, rule.minPrice, rule.maxPrice) } }
          .sortedWith(AFFIX_ORDER),
      blacklist = tags.mapNotNull { it.filter?.id }.distinct().sorted(),
      sellerQuery = searchText.trim(),
      excludedFlags = excludedFlags.sorted(),
      requiredFlags = requiredFlags.sorted(),
      priceLower = minVersion,
      priceUpper = maxVersion,
    )

  /**
   * Rows with nothing picked do not count, matching the rows that toSummary drops.
   */
  val isEmpty: Boolean
    get() =
      expansions.all { it.offer == null } &&
        tags.all { it.filter == null } &&
        searchText.isBlank() &&
        excludedFlags.isEmpty() &&
        requiredFlags.isEmpty() &&
        minVersion == null &&
        maxVersion == null

  /**
   * Removing from both sets first keeps them disjoint, so a flag is never both required and
   * excluded. ANY leaves it in neither.
   */
  fun toggleFlag(flag: String, mode: FlagMode) {
    excludedFlags.remove(flag)
    requiredFlags.remove(flag)
    when (mode) {
      FlagMode.REQUIRED -> requiredFlags.add(flag)
      FlagMode.EXCLUDED -> excludedFlags.add(flag)
      FlagMode.ANY -> Unit
    }
  }

  /**
   * Clearing every owned flag first keeps a switch from leaving the old combination's flags
   * behind. It also clears those flags if they were set through toggleFlag.
   */
  fun selectCombination(combination: Combination?) {
    // Drop whatever flags a previous combination set.
    Combination.ownedFlags().forEach { requiredFlags.remove(it); excludedFlags.remove(it) }
    this.combination = combination
    when (combination) {
      Combination.COMBINED -> excludedFlags.addAll(Combination.ownedFlags())
      Combination.RECOMBINED -> requiredFlags.add("recombined")
      Combination.TEMPORARY -> requiredFlags.add("temporary")
      null -> Unit
    }
  }

  /**
   * Required wins if a flag is ever in both sets.
   */
  fun flagMode(flag: String): FlagMode =
    when (flag) {
      in requiredFlags -> FlagMode.REQUIRED
      in excludedFlags -> FlagMode.EXCLUDED
      else -> FlagMode.ANY
    }

  enum class FlagMode { ANY, REQUIRED, EXCLUDED }

  companion object {
    const val MAX_TAGS = 4

    const val MAX_EXPANSIONS = 3

    /**
     * An explicit Int.MIN_VALUE lower bound or Int.MAX_VALUE upper bound ties with an unset one.
     */
    private val AFFIX_ORDER =
      compareBy<EffectiveChipFilter.Row>(
        { it.affixId },
        { it.lower ?: Int.MIN_VALUE },
        { it.upper ?: Int.MAX_VALUE },
      )
  }
}
