/*
 * Defines the translation keys for the bulk trading screen and a few helpers that choose one. Each
 * key is a compile-time constant made by appending a dotted suffix to one shared prefix. The
 * helpers take a state, a result or an operation and failure reason, and return the matching key;
 * withCount is the exception and only appends a number to the string it is given. All the helpers
 * except withCount are `when` expressions over enum values with no `else` branch on the enum
 * itself, so adding an enum value stops this file compiling until a branch is added.
 */
package unnamed

object BulkTradingText {
    /**
     * Every key below is built from this prefix with `+` on constants, so each stays a `const
     * val`. Changing the prefix changes the value of every key in the object at once.
     */
    const val prefix = "gui.borealisexpansion.trading.bulk."

    // Tabs / listing board
    const val viewBrowse = prefix + "view.browse"
    const val viewLog = prefix + "view.log"
    const val viewOwn = prefix + "view.own"
    const val demo = prefix + "demo"
    const val pickSlot = prefix + "pick.slot"
    const val pickSlotHint = prefix + "pick.slotHint"
    const val pickClear = prefix + "pick.clear"
    const val pickOther = prefix + "pick.other"
    const val pickOtherHint = prefix + "pick.otherHint"
    const val pickOtherClear = prefix + "pick.otherClear"
    const val pickOtherTitle = prefix + "pick.otherTitle"
    const val pickOtherNone = prefix + "pick.otherNone"
    const val pickPair = prefix + "pick.pair"
    const val pickTitle = prefix + "pick.title"
    const val pickSearch = prefix + "pick.search"
    const val pickNoMatch = prefix + "pick.noMatch"
    const val pickCancel = prefix + "pick.cancel"
    const val pickPairs = prefix + "pick.pairs"
    const val pickNone = prefix + "pick.none"
    const val pickNetwork = prefix + "pick.network"

    const val explore = prefix + "explore"
    const val exploreHint = prefix + "explore.hint"
    const val explorePending = prefix + "explore.pending"

    const val sectionBuy = prefix + "section.buy"
    const val sectionBuyEmpty = prefix + "section.buy.empty"
    const val sectionSell = prefix + "section.sell"
    const val sectionSellEmpty = prefix + "section.sell.empty"

    const val cardReceive = prefix + "card.receive"
    const val cardPay = prefix + "card.pay"
    const val cardRatio = prefix + "card.ratio"
    const val cardOffers = prefix + "card.offers"

    const val cardDepth = prefix + "card.depth"
    const val cardOthers = prefix + "card.others"
    const val cardOthersHide = prefix + "card.others.hide"

    const val cardOthersHint = prefix + "card.others.hint"
    const val cardOthersTitle = prefix + "card.others.title"

    const val stack = prefix + "stack"
    const val ratio = prefix + "ratio"
    const val ratioSwapped = prefix + "ratio.swapped"

    const val cardTooltip = prefix + "card.tooltip"
    const val cardBuy = prefix + "card.buy"
    const val cardStep = prefix + "card.step"
    const val cardAvailable = prefix + "card.available"
    const val cardCostAll = prefix + "card.costAll"
    const val cardOwn = prefix + "card.own"

    const val ignoreAdd = prefix + "ignore.add"
    const val ignoreRemove = prefix + "ignore.remove"
    const val ignoreMark = prefix + "ignore.mark"
    const val ignoreCap = prefix + "ignore.cap"

    // Big-number shorthand (thousands, millions, billions)
    const val countThousand = prefix + "count.thousand"
    const val countMillion = prefix + "count.million"
    const val countBillion = prefix + "count.billion"

    /**
     * Works on whatever string it is given and adds the count in parentheses only when it is
     * positive. For example, ("Offers", 3) gives "Offers (3)", while a count of 0 or any negative
     * count returns the text unchanged.
     */
    fun withCount(text: String, count: Int): String =
        if (count > 0) "$text ($count)" else text

    /**
     * Only an explicit `true` selects the network body. Both `false` and `null` fall through to
     * the inventory body, so an unknown placement is shown as if the items went to the inventory.
     */
    fun placedBodyText(placed: Boolean?): String =
        if (placed == true) buyPlacedBodyNetwork else buyPlacedBodyInventory

    // Buy modal
    const val buyTitle = prefix + "buy.title"
    const val buyPay = prefix + "buy.pay"
    const val buyReceive = prefix + "buy.receive"
    const val buyAmount = prefix + "buy.amount"
    const val buyListedRatio = prefix + "buy.listedRatio"
    const val buyRealizedRatio = prefix + "buy.realizedRatio"

    /**
     * These three keys label the preset amount buttons in the buy modal. The amounts those buttons
     * apply are not set in this object.
     */
    const val buyQuickQuarter = prefix + "buy.quick.quarter"
    const val buyQuickHalf = prefix + "buy.quick.half"
    const val buyQuickMax = prefix + "buy.quick.max"
    const val buyCancel = prefix + "buy.cancel"
    const val buyConfirm = prefix + "buy.confirm"
    const val buyTooSmall = prefix + "buy.tooSmall"
    const val buyHeld = prefix + "buy.held"
    /**
     * The `.network` variants sit beside the plain keys so a caller can swap one for the other
     * depending on where the items come from. The plain and network versions share the same stem.
     */
    const val buyHeldNetwork = prefix + "buy.held.network"
    const val buyHeldChecking = prefix + "buy.held.checking"
    const val buyNoItems = prefix + "buy.noItems"
    const val buyNoItemsNetwork = prefix + "buy.noItems.network"
    const val buyNoItemsNetworkCarried = prefix + "buy.noItems.network.carried"
    const val buyNotEnough = prefix + "buy.notEnough"
    const val buyNotEnoughNetwork = prefix + "buy.notEnough.network"
    const val buyPending = prefix + "buy.pending"
    const val buyRequote = prefix + "buy.requote"
    const val buyPlacedTitle = prefix + "buy.placed.title"

    // Subtitle when the delivered items went to network storage or to the
    // player's inventory respectively.
    const val buyPlacedBodyNetwork = prefix + "buy.placed.body.network"
    const val buyPlacedBodyInventory = prefix + "buy.placed.body.inventory"
    const val buyErrorCount = prefix + "buy.error.count"
    const val buyGone = prefix + "buy.gone"

    const val buyDoneTitle = prefix + "buy.done.title"

    /**
     * buyDoneText chooses exactly one of these five keys for each possible result.
     * `buyDoneUnknown` is reached only when that result is null.
     */
    const val buyDoneNetwork = prefix + "buy.done.network"
    const val buyDoneInventory = prefix + "buy.done.inventory"
    const val buyDoneClaimed = prefix + "buy.done.claimed"
    const val buyDoneMixed = prefix + "buy.done.mixed"
    const val buyDoneUnknown = prefix + "buy.done.unknown"

    /**
     * This is an exhaustive `when` that includes a null branch, so a missing result still yields a
     * key rather than throwing. For example, MIXED maps to `buyDoneMixed` and null maps to
     * `buyDoneUnknown`.
     */
    fun buyDoneText(result: ItemSource?): String = when (result) {
        ItemSource.NETWORK -> buyDoneNetwork
        ItemSource.INVENTORY -> buyDoneInventory
        ItemSource.CLAIMED -> buyDoneClaimed
        ItemSource.MIXED -> buyDoneMixed
        null -> buyDoneUnknown
    }

    // Create modal
    const val createButton = prefix + "create.button"
    const val createTitle = prefix + "create.title"
    const val createGive = prefix + "create.give"
    const val createReceive = prefix + "create.receive"
    const val createPick = prefix + "create.pick"
    const val createPickGive = prefix + "create.pick.give"
    const val createPickWant = prefix + "create.pick.want"

    const val createPickGiveEmpty = prefix + "create.pick.giveEmpty"

    const val createPaletteCarried = prefix + "create.palette.carried"
    const val createHeld = prefix + "create.held"
    const val createCount = prefix + "create.count"

    const val createRatio = prefix + "create.ratio"
    const val createCommission = prefix + "create.commission"
    const val createCommissionNext = prefix + "create.commissionNext"
    const val createBalance = prefix + "create.balance"
    const val createNoMoney = prefix + "create.noMoney"
    const val createMoneyUnavailable = prefix + "create.moneyUnavailable"
    const val createPending = prefix + "create.pending"
    const val createAe = prefix + "create.ae"
    const val createAeSoon = prefix + "create.aeSoon"
    const val createSource = prefix + "create.source"
    const val createSourceNoNetwork = prefix + "create.sourceNoNetwork"
    const val createSubmit = prefix + "create.submit"
    const val createCancel = prefix + "create.cancel"
    /**
     * createErrorText maps RejectionReason values onto most of these keys. `createErrorMoney` is
     * not reachable from that mapping and is used only by tradeErrorText for NO_MONEY.
     */
    const val createErrorItem = prefix + "create.error.item"
    const val createErrorSame = prefix + "create.error.same"
    const val createErrorCount = prefix + "create.error.count"
    const val createErrorNbt = prefix + "create.error.nbt"
    const val createErrorRatio = prefix + "create.error.ratio"
    const val createErrorMoney = prefix + "create.error.money"
    const val createErrorRejected = prefix + "create.error.rejected"

    // "Your ..." board
    const val ownEmpty = prefix + "own.empty"
    const val ownGive = prefix + "own.give"
    const val ownReceive = prefix + "own.receive"
    const val ownRemaining = prefix + "own.remaining"
    const val ownCancel = prefix + "own.cancel"

    const val ownClaims = prefix + "own.claims"
    const val ownClaimsCount = prefix + "own.claims.count"
    const val ownClaimsMore = prefix + "own.claims.more"
    const val ownClaimsMoreHint = prefix + "own.claims.more.hint"
    const val ownClaimsOnroute = prefix + "own.claims.onroute"
    const val ownClaimsCountOnroute = prefix + "own.claims.count.onroute"
    const val ownOnroute = prefix + "own.onroute"
    const val ownOnrouteInventory = prefix + "own.onroute.inventory"
    const val ownOnrouteUnknown = prefix + "own.onroute.unknown"

    const val ownCollect = prefix + "own.collect"
    const val ownCollectNone = prefix + "own.collect.none"
    const val ownCollectPartial = prefix + "own.collect.partial"
    const val ownCollectOnroute = prefix + "own.collect.onroute"
    const val ownCollectOnrouteInventory = prefix + "own.collect.onroute.inventory"
    const val ownCollectOnrouteUnknown = prefix + "own.collect.onroute.unknown"
    const val ownCollectDone = prefix + "own.collect.done"

    // Listing order states
    const val ownStatePending = prefix + "own.state.pending"
    const val ownStateActive = prefix + "own.state.active"
    const val ownStateCancelling = prefix + "own.state.cancelling"
    const val ownStateFilled = prefix + "own.state.filled"
    const val ownStateCancelled = prefix + "own.state.cancelled"
    const val ownStateOrphaned = prefix + "own.state.orphaned"
    const val errorGeneric = prefix + "error.generic"
    const val errorNotEnoughItems = prefix + "error.notEnoughItems"
    /**
     * There are three NOT_ENOUGH_ITEMS keys. tradeErrorText uses the create or buy version
     * according to the operation, and uses the plain `errorNotEnoughItems` for every other
     * operation.
     */
    const val createErrorNotEnoughItems = prefix + "create.error.notEnoughItems"
    const val buyErrorNotEnoughItems = prefix + "buy.error.notEnoughItems"
    const val errorNoSuchListing = prefix + "error.noSuchListing"
    const val errorNotOwner = prefix + "error.notOwner"
    const val errorUnavailable = prefix + "error.unavailable"
    const val errorRateLimited = prefix + "error.rateLimited"
    const val errorAmbiguous = prefix + "error.ambiguous"
    const val errorTimeout = prefix + "error.timeout"
    const val logEmpty = prefix + "log.empty"
    const val logSold = prefix + "log.sold"
    const val logReceived = prefix + "log.received"
    const val logRepeat = prefix + "log.repeat"

    const val logRepeatHint = prefix + "log.repeat.hint"
    const val logRepeatUnavailable = prefix + "log.repeat.unavailable"
    const val logToastTitle = prefix + "log.toast.title"

    /**
     * This is a one-to-one mapping with no fallback. Each RejectionReason must have its own
     * branch, and a new reason has to be given a key here before the file compiles.
     */
    fun createErrorText(reason: RejectionReason): String = when (reason) {
        RejectionReason.MISSING_ITEM -> createErrorItem
        RejectionReason.NBT -> createErrorNbt
        RejectionReason.SAME_ITEM -> createErrorSame
        RejectionReason.COUNT -> createErrorCount
        RejectionReason.REJECTED -> createErrorRejected
        RejectionReason.NON_INTEGER_RATIO -> createErrorRatio
    }

    /**
     * The mapping follows the order of the listing states as declared here, from pending
     * activation through to orphaned. Each state returns its own `ownState*` key, and no state
     * shares a key with another.
     */
    fun listingStatusText(state: TradeLimits.OrderState): String = when (state) {
        TradeLimits.OrderState.PENDING_ACTIVATION -> ownStatePending
        TradeLimits.OrderState.ACTIVE -> ownStateActive
        TradeLimits.OrderState.CANCELLING -> ownStateCancelling
        TradeLimits.OrderState.FILLED -> ownStateFilled
        TradeLimits.OrderState.CANCELLED -> ownStateCancelled
        TradeLimits.OrderState.ORPHANED -> ownStateOrphaned
    }

    // Coarse time lines for the trade-log "when".
    const val timeNow = prefix + "time.now"
    const val timeMinutes = prefix + "time.minutes"
    const val timeHours = prefix + "time.hours"
    const val timeDays = prefix + "time.days"

    // Maps an operation and its failure reason to a translation key.
    fun tradeErrorText(kind: MarketOperation, reason: MarketRejection): String = when (reason) {
        // A generic failure while creating a listing is reported with the create modal's own
        // rejection key. Under any other operation the same reason gives `errorGeneric`.
        MarketRejection.GENERIC -> if (kind == MarketOperation.CREATE) createErrorRejected else errorGeneric
        // BUY with BAD_COUNT gives `buyErrorCount`, and CREATE gives `createErrorCount`. Any other
        // MarketOperation value falls to the `else` branch and gets `errorGeneric`.
        MarketRejection.BAD_COUNT -> when (kind) {
            MarketOperation.CREATE -> createErrorCount
            MarketOperation.BUY -> buyErrorCount
            else -> errorGeneric
        }
        // These four reasons always return create-modal keys, even when `kind` is BUY. For
        // example, (BUY, NO_MONEY) still yields `createErrorMoney`.
        MarketRejection.SAME_ITEM -> createErrorSame
        MarketRejection.NBT_NOT_TRADEABLE -> createErrorNbt
        MarketRejection.NON_INTEGER_RATIO -> createErrorRatio
        MarketRejection.NO_MONEY -> createErrorMoney
        // This branch picks the modal-specific wording for create and buy. It falls back to the
        // shared `errorNotEnoughItems` key for any other operation.
        MarketRejection.NOT_ENOUGH_ITEMS -> when (kind) {
            MarketOperation.CREATE -> createErrorNotEnoughItems
            MarketOperation.BUY -> buyErrorNotEnoughItems
            else -> errorNotEnoughItems
        }
        // These four reasons map to shared `error.*` keys that do not depend on the operation. The
        // mapping is the same in every modal.
        MarketRejection.NO_SUCH_LISTING -> errorNoSuchListing
        MarketRejection.NOT_OWNER -> errorNotOwner
        MarketRejection.MARKET_UNAVAILABLE -> errorUnavailable
        MarketRejection.RATE_LIMITED -> errorRateLimited
        // NOT_A_CHIP and PM_LISTING have no dedicated key and both resolve to `errorGeneric`, the
        // same text GENERIC produces outside of CREATE.
        MarketRejection.NOT_A_CHIP -> errorGeneric
        MarketRejection.PM_LISTING -> errorGeneric
    }
}
