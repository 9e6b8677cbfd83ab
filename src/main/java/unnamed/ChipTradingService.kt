package unnamed

interface ChipTradingService {
    fun onWindowChanged(offset: Int, limit: Int, visible: Boolean, focused: Boolean)

    fun applyListing(modifiers: AffixSet, displayPercent: Int, minStamps: Int)

    fun updateList(success: Boolean, listings: List<ShopListing>)

    fun onResult(kind: MarketMessage.ActionType?, state: MarketMessage.Result?, errorKey: MarketRejection, chipId: Long, stamps: Long)

    fun onListingChanged(action: TradeLimits.ChangeKind?, listingId: Long, data: ShopListing?)

    fun onPlayerSync(serverTime: Long, cooldownUntil: Long, storageSlotLimit: Int, entries: MutableList<Transaction>, listings: MutableList<ChipListing>)

    fun onSync(success: Boolean, logs: MutableList<BenefitEntry>)
}
