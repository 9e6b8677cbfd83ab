package unnamed

/**
 * Tunable settings with their defaults; each `_comment_` entry explains the setting it is named after.
 */
class Data(

    /** Upper bound on the shops the index holds. */
    @JvmField val maxIndexedShops: Int = 200_000,

    /** Upper bound on the shops shown per section. */
    @JvmField val maxShopsPerSection: Int = 50,

    /** How many shops one Explore sample carries. 0 turns Explore into an empty answer, which the tab reports as having nothing to explore. */
    @JvmField val exploreSampleSize: Int = 20,

    /** Trades sampled per shop in Explore. */
    @JvmField val exploreTradesPerShop: Int = 4,

    /** Grace period, in ticks, for a provider to re-report the shops in a chunk it just loaded. Records it does not re-report are pruned. Zero prunes live shops on every chunk load. */
    @JvmField val verifyDelayTicks: Int = 20,

    /** How many records the warp sweep re-resolves per tick. Dead on a mega deployment: the warp is resolved by the querier at query time, so there is nothing stored to sweep. */
    @JvmField val warpSweepPerTick: Int = 200,

    /** How far, in blocks, a public warp may be from a trade block and still be the warp that block is reached through. Ownership plays no part: the nearest public warp within this radius wins, whoever made it. A shop with none within it is left out of results and picker counts, so 0 empties the Shops tab. */
    @JvmField val warpMaxDistance: Int = 96,

    /** Deletes index entries not reported for this many days, on world load only. 0 disables it. Housekeeping for a removed provider mod, not a freshness policy. Dead on a mega deployment: there is no load event to apply it on, and PurgeProvider replaces it. */
    @JvmField val maxAgeDays: Int = 0,

    /** Size limit, in bytes, for a stack's serialised NBT. */
    @JvmField val maxStackNbtBytes: Int = 8192,

    /** The command Teleport dispatches as the player on a mega deployment; %s is the warp name. Dead on a megaless one, which travels through the warp mod's API directly. The name is checked against the warp-name character set before it is substituted, so a name carrying a space, a separator or a slash is refused rather than formatted. A leading slash on the command itself is optional and is stripped: 'warp %s' and '/warp %s' are the same configuration. */
    @JvmField val teleportCommand: String = "warp %s",

    @JvmField val _comment_exploreSampleSize: String = "How many shops one Explore sample carries. 0 turns Explore into an empty answer, which the tab reports as having nothing to explore.",

    @JvmField val _comment_verifyDelayTicks: String = "Grace period, in ticks, for a provider to re-report the shops in a chunk it just loaded. Records it does not re-report are pruned. Zero prunes live shops on every chunk load.",

    @JvmField val _comment_warpMaxDistance: String = "How far, in blocks, a public warp may be from a trade block and still be the warp that block is reached through. Ownership plays no part: the nearest public warp within this radius wins, whoever made it. A shop with none within it is left out of results and picker counts, so 0 empties the Shops tab.",

    @JvmField val _comment_maxAgeDays: String = "Deletes index entries not reported for this many days, on world load only. 0 disables it. Housekeeping for a removed provider mod, not a freshness policy. Dead on a mega deployment: there is no load event to apply it on, and PurgeProvider replaces it.",

    @JvmField val _comment_teleportCommand: String = "The command Teleport dispatches as the player on a mega deployment; %s is the warp name. Dead on a megaless one, which travels through the warp mod's API directly. The name is checked against the warp-name character set before it is substituted, so a name carrying a space, a separator or a slash is refused rather than formatted. A leading slash on the command itself is optional and is stripped: 'warp %s' and '/warp %s' are the same configuration.",

    @JvmField val _comment_warpSweepPerTick: String = "How many records the warp sweep re-resolves per tick. Dead on a mega deployment: the warp is resolved by the querier at query time, so there is nothing stored to sweep."
)
