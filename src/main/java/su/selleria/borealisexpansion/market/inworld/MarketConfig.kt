package su.selleria.borealisexpansion.market.inworld

import com.google.gson.Gson
import unnamed.ExpansionMod

/** The market settings, read from `market.json` in the mod's config folder at server start; absent keys keep their defaults. */
object MarketConfig {
    @JvmField
    val DEFAULT_CHIP_FLAG_TOGGLES: List<String> = listOf("mirrored", "sealed")

    /** The settings in force. */
    @JvmStatic
    var data: Data = Data()
        private set

    /** Reads the settings again; a missing or unreadable file gives the defaults. */
    fun reload() {
        val file = ExpansionMod.configPath?.resolve("market.json")?.toFile()
        data = if (file == null || !file.isFile) Data() else try {
            file.reader(Charsets.UTF_8).use { Gson().fromJson(it, Data::class.java) } ?: Data()
        } catch (_: Exception) {
            Data()
        }
    }

    val moneyMode: String get() = data.moneyMode
    val escrowSaveThrottleMs: Long get() = data.escrowSaveThrottleMs
    val moneyApiBaseUrl: String get() = data.moneyApiBaseUrl
    val moneyApiToken: String get() = data.moneyApiToken
    val moneyApiServerName: String get() = data.moneyApiServerName
    val moneyApiKind: String get() = data.moneyApiKind
    val moneyApiSpendPath: String get() = data.moneyApiSpendPath
    val moneyApiCreditPath: String get() = data.moneyApiCreditPath
    val moneyApiQuestId: String get() = data.moneyApiQuestId
    val moneyApiAuthPrefix: String get() = data.moneyApiAuthPrefix
    val moneyApiConnectTimeoutMs: Int get() = data.moneyApiConnectTimeoutMs
    val moneyApiReadTimeoutMs: Int get() = data.moneyApiReadTimeoutMs

    class Data(
        @JvmField val commissionStep: Long = 5,
        @JvmField val commissionStepEvery: Int = 5,
        @JvmField val activeListingCap: Int = 500,
        @JvmField val createCooldownMs: Long = 1000,
        @JvmField val collectCooldownMs: Long = 1000,
        @JvmField val maxListingCount: Long = 1_000_000_000,
        @JvmField val strictDurability: Boolean = true,
        @JvmField val escrowSaveThrottleMs: Long = 15_000,
        @JvmField val moneyMode: String = "FREE",
        @JvmField val moneyApiBaseUrl: String = "",
        @JvmField val moneyApiToken: String = "",
        @JvmField val moneyApiServerName: String = "",
        @JvmField val moneyApiKind: String = "COINS",
        @JvmField val moneyApiSpendPath: String = "player/{uuid}/consume",
        @JvmField val moneyApiCreditPath: String = "player/{uuid}/rewards",
        @JvmField val moneyApiQuestId: String = "",
        @JvmField val moneyApiAuthPrefix: String = "",
        @JvmField val moneyApiBalanceUrl: String = "",
        @JvmField val moneyApiConnectTimeoutMs: Int = 10_000,
        @JvmField val moneyApiReadTimeoutMs: Int = 30_000,
        @JvmField val chipFlagToggles: List<String>? = MarketConfig.DEFAULT_CHIP_FLAG_TOGGLES,
        @JvmField val _comment_chipFlagToggles: String = "Which chip flags the Tab 1 filter panel offers as exclude/require toggles, by their raw NBT key name. Presentation only: every flag a chip carries is indexed and filterable whether or not it is listed here, and adding a new chip type needs nothing but its id in this list. 'recombined' and 'temporary' are always removed - the tier control filters the first and the chip-type dropdown filters both, so a toggle for either would offer the same bit twice and let a filter contradict itself. An empty list is fine and means the panel offers no flag toggles.",
        @JvmField val exploreSamplePairs: Int = 20,
        @JvmField val exploreListingsPerPair: Int = 4,
        @JvmField val _comment_explore: String = "Bulk tab Explore sample, in-world (megaless) market only: how many item pairs one sample draws, and how many listings (best rate first) each sampled pair carries. Both at least 1. The megaserver backend ignores these; its sample size is set in the megaserver's own market.json (exploreSampleSize, exploreListingsPerPair).",
        @JvmField val ignoredPairsCap: Int = 250,
        @JvmField val _comment_ignoredPairsCap: String = "How many bulk pairs one player may ignore in the Bulk tab. 0 to 2000. Lowering it refuses new ignores and keeps existing ones.",
        @JvmField val _comment_commission: String = "Progressive listing commission, in borealics: cost = commissionStep * (floor(n / commissionStepEvery) + 1), where n is how many active listings the seller already has. With the defaults that is 5 for 0-4 listings, 10 for 5-9, 15 for 10-14, and so on with no ceiling. commissionStep 0 or less means listings are free; commissionStepEvery is clamped to at least 1. This replaces the old commissionBase/commissionExponent curve - those keys are ignored if an older file still carries them.",
        @JvmField val _comment_activeListingCap: String = "Abuse protection. Never shown to players in any form - no counter, no warning, no distinct error.",
        @JvmField val _comment_escrowSaveThrottleMs: String = "Mega mode only. A purchase or listing paid from an ME network is released to the market by the next save of that dimension. The market asks for that save itself, at most once per this many milliseconds per dimension; any other save of the dimension restarts the window. 0 saves on the next tick.",
        @JvmField val _comment_strictDurability: String = "Turning this off makes market->player transfers dupe-capable on a crash. Leave it on.",
        @JvmField val _comment_moneyMode: String = "FREE charges no commission; DENY refuses anything that costs borealics; API charges real borealics through the legacy web API. Anything else is read as FREE.",
        @JvmField val _comment_moneyApi: String = "Only read when moneyMode is API. Blank baseUrl/token/serverName fall back to BorealisCommonConfig (base_urls.legacy, apiToken, serverName). {uuid} in a path is the player's UUID. moneyApiAuthPrefix blank means no X-Borealis-Auth header is sent; the player/* endpoints authenticate with the token form field instead. moneyApiQuestId blank sends <op>:<listingId>:<intentId>, which is what the web side writes into the player's token ledger - leave it blank unless your API validates it. moneyApiBalanceUrl is a whole URL on a different host with a different hash (token = sha1(username + apiToken)); blank means no balance is shown.",
    )
}
