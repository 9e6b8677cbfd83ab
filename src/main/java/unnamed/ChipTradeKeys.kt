/*
 * Builds the translation keys for the chip trading screens by joining one shared prefix to dotted
 * suffixes, grouped by screen area. Most members are compile-time string constants. The helper
 * functions map enums, meaning combination type, flag mode, order state and market rejection, or
 * free-form paths onto those constants. ownStateKey, errorKey and tempStatKey return the bare key.
 * typeKey, flagStateKey, flagNameKey, flagStateAnyKey and pmTipLines return text already passed
 * through TradingText.translate, so their results are display text rather than keys. The per-flag
 * helpers treat a translation equal to its own key as missing and fall back to other text.
 */
package unnamed

object ChipTradeKeys {
    /**
     * Every key in this object starts with this prefix. It ends in a dot, so each suffix joins on
     * directly, and changing it renames every key at once, including those built at runtime by the
     * helper functions.
     */
    const val PREFIX = "gui.borealisexpansion.trading.chips."

    // ── Search panel ──────────────────────────────────────────────────────
    const val filters = PREFIX + "filters"

    const val WHITELIST = PREFIX + "whitelist"
    const val whitelistHint = PREFIX + "whitelist.hint"
    const val BLACKLIST = PREFIX + "blacklist"
    const val blacklistHint = PREFIX + "blacklist.hint"
    const val ROW_ADD = PREFIX + "row.add"
    const val ROW_REMOVE = PREFIX + "row.remove"

    const val BOUND_LOWER = PREFIX + "bound.lower"
    const val boundUpper = PREFIX + "bound.upper"
    const val BOUND_LOWER_TIP = PREFIX + "bound.lower.tip"
    const val boundUpperTip = PREFIX + "bound.upper.tip"

    const val FLAGS = PREFIX + "flags"
    const val FLAGS_HINT = PREFIX + "flags.hint"
    const val flagRow = PREFIX + "flag.row"

    /**
     * flagStateKey picks one of these three state labels. flagStateAny is also the fallback text
     * in flagStateAnyKey when a flag has no label of its own.
     */
    const val flagStateYes = PREFIX + "flag.state.yes"
    const val FLAG_STATE_NO = PREFIX + "flag.state.no"
    const val flagStateAny = PREFIX + "flag.state.any"
    const val FLAG_HINT = PREFIX + "flag.hint"

    const val TYPE = PREFIX + "type"
    const val TYPE_HINT = PREFIX + "type.hint"
    const val TYPE_PICKER_TITLE = PREFIX + "type.picker.title"
    const val TYPE_ANY = PREFIX + "type.any"
    const val typeCombined = PREFIX + "type.combined"
    const val typeRecombined = PREFIX + "type.recombined"
    const val typeTemporary = PREFIX + "type.temporary"
    /**
     * This prefix ends with a dot and is not a complete key by itself. tempStatKey appends a stat
     * id to it.
     */
    const val TEMP_STAT_PREFIX = PREFIX + "temp.stat."
    const val TEMP_LINE = PREFIX + "temp.line"

    const val PRICE = PREFIX + "price"
    const val PRICE_HINT = PREFIX + "price.hint"
    const val PRICE_LOWER = PREFIX + "price.lower"
    const val priceUpper = PREFIX + "price.upper"
    const val TRUNCATED = PREFIX + "truncated"
    const val loading = PREFIX + "loading"

    // ── Errors ────────────────────────────────────────────────────────────
    const val ERROR_GENERIC = PREFIX + "error.generic"
    /**
     * errorKey selects each of these keys from a MarketRejection value.
     */
    const val ERROR_NO_SUCH_LISTING = PREFIX + "error.no.such.listing"
    const val ERROR_NO_MONEY = PREFIX + "error.no.money"
    const val ERROR_UNAVAILABLE = PREFIX + "error.unavailable"
    const val ERROR_RATE_LIMITED = PREFIX + "error.rate.limited"
    const val ERROR_NOT_A_CHIP = PREFIX + "error.not.a.chip"
    const val ERROR_NBT = PREFIX + "error.nbt"
    const val errorNotEnough = PREFIX + "error.not.enough"
    const val ERROR_TIMEOUT = PREFIX + "error.timeout"
    const val ERROR_AMBIGUOUS = PREFIX + "error.ambiguous"
    const val errorPmListing = PREFIX + "error.pm.listing"

    // ── Affix filters ─────────────────────────────────────────────────────
    const val affixSelect = PREFIX + "affix.select"
    const val AFFIX_ANY = PREFIX + "affix.any"
    const val AFFIX_PICKER_TITLE = PREFIX + "affix.picker.title"
    const val AFFIX_PICKER_SEARCH = PREFIX + "affix.picker.search"
    const val affixGroupPositive = PREFIX + "affix.group.positive"
    const val AFFIX_GROUP_DISADVANTAGEOUS = PREFIX + "affix.group.disadvantageous"
    const val AFFIX_GROUP_UNIQUE = PREFIX + "affix.group.unique"
    const val AFFIX_RANGE = PREFIX + "affix.range"
    const val AFFIX_RANGE_NONE = PREFIX + "affix.range.none"
    const val AFFIX_FIXED = PREFIX + "affix.fixed"

    // ── Results panel ─────────────────────────────────────────────────────
    const val results = PREFIX + "results"
    const val searchSeller = PREFIX + "search.seller"
    /**
     * These tier keys are separate from the typeCombined and typeRecombined filter labels, so the
     * results panel and the search filter can word the same combination differently.
     */
    const val TIER_COMBINED = PREFIX + "tier.combined"
    const val tierRecombined = PREFIX + "tier.recombined"
    const val LINE = PREFIX + "line"
    const val annulled = PREFIX + "annulled"
    const val COPY = PREFIX + "copy"

    // ── Buy / sell: sealed copy, confirm ──────────────────────────────────
    const val ORIGINAL = PREFIX + "original"
    const val SEALED = PREFIX + "sealed"
    const val SEALED_HINT = PREFIX + "sealed.hint"
    const val BUY_TITLE = PREFIX + "buy.title"
    const val BUY_CONFIRM = PREFIX + "buy.confirm"
    const val BUY_CANCEL = PREFIX + "buy.cancel"
    const val buyMock = PREFIX + "buy.mock"

    /**
     * Removes a leading "temp/" only once and only at the start of the id. For example,
     * "temp/speed" and "speed" both give PREFIX + "temp.stat.speed". Unlike the flag helpers, it
     * does not turn any remaining slashes or colons into dots. It returns the key, not translated
     * text.
     */
    fun tempStatKey(id: String): String = TEMP_STAT_PREFIX + id.removePrefix("temp/")

    // ── Browse / sell tabs ────────────────────────────────────────────────
    const val VIEW_BROWSE = PREFIX + "view.browse"
    const val VIEW_MINE = PREFIX + "view.mine"
    const val VIEW_DEALS = PREFIX + "view.deals"
    const val sellButton = PREFIX + "sell.button"

    // ── Sell flow ─────────────────────────────────────────────────────────
    const val SELL_TITLE = PREFIX + "sell.title"
    const val SELL_CHIP = PREFIX + "sell.chip"
    const val SELL_PICK = PREFIX + "sell.pick"
    const val SELL_PICK_TITLE = PREFIX + "sell.pick.title"
    const val sellPickEmpty = PREFIX + "sell.pick.empty"
    const val sellPrice = PREFIX + "sell.price"
    const val SELL_RECEIVE = PREFIX + "sell.receive"
    const val SELL_SOURCE = PREFIX + "sell.source"
    const val SELL_SUBMIT = PREFIX + "sell.submit"
    const val SELL_CANCEL = PREFIX + "sell.cancel"
    const val SELL_PENDING = PREFIX + "sell.pending"
    const val sellErrorNoChip = PREFIX + "sell.error.no.chip"
    const val SELL_ERROR_PRICE = PREFIX + "sell.error.price"

    // ── PM trade contact ──────────────────────────────────────────────────
    const val PM_BADGE = PREFIX + "pm.badge"
    const val PM_CONTACT = PREFIX + "pm.contact"
    const val PM_HINT = PREFIX + "pm.hint"
    /**
     * pmTipLines splits the translation of this key into lines, so its text may span several
     * lines.
     */
    const val pmTip = PREFIX + "pm.tip"
    const val PM_MODE = PREFIX + "pm.mode"
    const val pmModePriced = PREFIX + "pm.mode.priced"
    const val pmModePm = PREFIX + "pm.mode.pm"
    const val SELL_PM_FEE = PREFIX + "sell.pm.fee"
    const val sellPmFree = PREFIX + "sell.pm.free"
    const val SELL_PM_NOTICE = PREFIX + "sell.pm.notice"
    const val SELL_PM_SOURCE = PREFIX + "sell.pm.source"
    const val sellPmSubmit = PREFIX + "sell.pm.submit"
    const val SELL_PM_ERROR_GENERIC = PREFIX + "sell.pm.error.generic"

    // ── My orders + deals tabs ────────────────────────────────────────────
    const val ownEmpty = PREFIX + "own.empty"
    const val OWN_CANCEL = PREFIX + "own.cancel"
    const val OWN_WAITING = PREFIX + "own.waiting"
    /**
     * ownStateKey maps each order state to one of these six keys.
     */
    const val OWN_STATE_PENDING = PREFIX + "own.state.pending"
    const val OWN_STATE_ACTIVE = PREFIX + "own.state.active"
    const val OWN_STATE_CANCELLING = PREFIX + "own.state.cancelling"
    const val OWN_STATE_FILLED = PREFIX + "own.state.filled"
    const val OWN_STATE_CANCELLED = PREFIX + "own.state.cancelled"
    const val OWN_STATE_ORPHANED = PREFIX + "own.state.orphaned"

    const val DEALS_EMPTY = PREFIX + "deals.empty"
    const val DEALS_UNAVAILABLE = PREFIX + "deals.unavailable"
    const val DEALS_BOUGHT = PREFIX + "deals.bought"
    const val DEALS_SOLD = PREFIX + "deals.sold"
    const val DEALS_PAID = PREFIX + "deals.paid"
    const val DEALS_PRICE = PREFIX + "deals.price"
    const val DEALS_COMMISSION = PREFIX + "deals.commission"
    const val DEALS_RECEIVED = PREFIX + "deals.received"

    // ── Toasts ────────────────────────────────────────────────────────────
    const val TOAST_TITLE = PREFIX + "toast.title"
    const val TOAST_BODY = PREFIX + "toast.body"
    const val LISTED_TOAST_TITLE = PREFIX + "listed.toast.title"
    const val LISTED_TOAST_BODY = PREFIX + "listed.toast.body"
    const val LISTED_TOAST_BODY_PM = PREFIX + "listed.toast.body.pm"

    /**
     * Despite its name, this returns translated text, not a key. A null type means no type filter
     * and shows the TYPE_ANY label. The when has no else branch, so adding a Combination value
     * stops this from compiling until a branch is added.
     */
    fun typeKey(type: Combination?): String = TradingText.translate(
        when (type) {
            null -> TYPE_ANY
            Combination.COMBINED -> typeCombined
            Combination.RECOMBINED -> typeRecombined
            Combination.TEMPORARY -> typeTemporary
        }
    )

    /**
     * Returns the translated label for a flag mode, not the key. The when covers all three modes
     * without an else branch, so a new FlagMode value needs a branch here.
     */
    fun flagStateKey(state: ChipFilterState.FlagMode): String = TradingText.translate(
        when (state) {
            ChipFilterState.FlagMode.REQUIRED -> flagStateYes
            ChipFilterState.FlagMode.EXCLUDED -> FLAG_STATE_NO
            ChipFilterState.FlagMode.ANY -> flagStateAny
        }
    )

    /**
     * Returns the untranslated key, so the caller must translate it. Every OrderState has its own
     * branch and there is no else branch, so adding a state forces an update here.
     */
    fun ownStateKey(state: TradeLimits.OrderState): String = when (state) {
        TradeLimits.OrderState.PENDING_ACTIVATION -> OWN_STATE_PENDING
        TradeLimits.OrderState.ACTIVE -> OWN_STATE_ACTIVE
        TradeLimits.OrderState.CANCELLING -> OWN_STATE_CANCELLING
        TradeLimits.OrderState.FILLED -> OWN_STATE_FILLED
        TradeLimits.OrderState.CANCELLED -> OWN_STATE_CANCELLED
        TradeLimits.OrderState.ORPHANED -> OWN_STATE_ORPHANED
    }

    /** Translated flag label; falls back to the bare path when no translation exists. */
    fun flagNameKey(path: String): String {
        // Turns slashes and colons in the path into dots so the path fits the dotted key format.
        // For example, "mod:speed/boost" becomes PREFIX + "flag.name.mod.speed.boost".
        val key = PREFIX + "flag.name." + path.replace('/', '.').replace(':', '.')
        val translated = TradingText.translate(key)
        // On fallback, the original path is returned with its slashes and colons intact, not the
        // dotted form.
        return if (translated == key) path else translated
    }

    /** Per-flag "any" label; falls back to the generic "any" label when no translation exists. */
    fun flagStateAnyKey(path: String): String {
        // Uses the same path-to-dots conversion as flagNameKey, but under the "flag.state.any."
        // branch. This lets each flag word its own "any" option.
        val key = PREFIX + "flag.state.any." + path.replace('/', '.').replace(':', '.')
        val translated = TradingText.translate(key)
        // The fallback is the translated generic "any" label, the same text flagStateKey gives for
        // FlagMode.ANY.
        return if (translated == key) TradingText.translate(flagStateAny) else translated
    }

    // Splits on both a literal backslash-n and a real line break, dropping empty lines.
    fun pmTipLines(): List<String> = TradingText.translate(pmTip).split("\\n", "\n").filter { it.isNotEmpty() }

    /**
     * Returns the key, not translated text. Because of the else branch, any MarketRejection value
     * without its own branch, including one added later, still compiles and shows the generic
     * error text.
     */
    fun errorKey(error: MarketRejection): String = when (error) {
        MarketRejection.NOT_A_CHIP -> ERROR_NOT_A_CHIP
        MarketRejection.NBT_NOT_TRADEABLE -> ERROR_NBT
        MarketRejection.NOT_ENOUGH_ITEMS -> errorNotEnough
        MarketRejection.NO_SUCH_LISTING -> ERROR_NO_SUCH_LISTING
        MarketRejection.NO_MONEY -> ERROR_NO_MONEY
        MarketRejection.MARKET_UNAVAILABLE -> ERROR_UNAVAILABLE
        MarketRejection.RATE_LIMITED -> ERROR_RATE_LIMITED
        MarketRejection.PM_LISTING -> errorPmListing
        else -> ERROR_GENERIC
    }
}
