/*
 * Holds the translation keys for the Halloween event screen and its commands, and looks them up
 * through the client I18n class. Fixed keys are constants built on PREFIX. Keys that depend on a
 * tier, level or result code are built by the three key-building functions. allMessageKeys gathers
 * the constants and every generated key into one list. resolveAttack combines key building with a
 * presence check.
 */
package unnamed

import net.minecraft.client.resources.I18n

object HalloweenTexts {
    /**
     * PREFIX ends with a dot, so each constant below is PREFIX plus a dotted suffix; for example,
     * TITLE_KEY is "gui.borealisexpansion.halloween.title".
     */
    const val PREFIX = "gui.borealisexpansion.halloween."

    const val TITLE_KEY = PREFIX + "title"
    const val CLOSE_KEY = PREFIX + "close"
    const val ENERGY_DETAIL_KEY = PREFIX + "energy.detail"
    const val ENERGY_TOOLTIP_KEY = PREFIX + "energy.tooltip"
    const val ENERGY_NEXT_KEY = PREFIX + "energy.next"
    const val ENERGY_LIMIT_KEY = PREFIX + "energy.limit"
    const val ENERGY_TOOLTIP_NEXT_KEY = PREFIX + "energy.tooltipNext"
    const val ENERGY_RULE_KEY = PREFIX + "energy.rule"
    const val ATTACKS_TITLE_KEY = PREFIX + "attacks.title"
    const val HELP_TITLE_KEY = PREFIX + "help.title"
    const val HELP_DATES_KEY = PREFIX + "help.dates"
    const val HELP_GOAL_KEY = PREFIX + "help.goal"
    const val HELP_ENERGY_KEY = PREFIX + "help.energy"
    const val HELP_STORAGE_KEY = PREFIX + "help.storage"
    const val HELP_BANK_KEY = PREFIX + "help.bank"
    const val HELP_COSMETIC_KEY = PREFIX + "help.cosmetic"
    const val TOP_TITLE_KEY = PREFIX + "top.title"
    const val TOP_HEADER_RANK_KEY = PREFIX + "top.headerRank"
    const val TOP_HEADER_NAME_KEY = PREFIX + "top.headerName"
    const val TOP_HEADER_DAMAGE_KEY = PREFIX + "top.headerDamage"
    const val TOP_EMPTY_KEY = PREFIX + "top.empty"
    const val TOP_YOUR_RANK_KEY = PREFIX + "top.yourRank"
    const val TOP_NOT_RANKED_KEY = PREFIX + "top.notRanked"
    const val CARD_PRICE_KEY = PREFIX + "card.price"
    const val CARD_DAMAGE_KEY = PREFIX + "card.damage"
    const val CARD_ONCE_PER_DAY_KEY = PREFIX + "card.oncePerDay"
    const val CARD_USED_TODAY_KEY = PREFIX + "card.usedToday"
    const val CARD_ATTACK_KEY = PREFIX + "card.attack"
    const val PERSONAL_TITLE_KEY = PREFIX + "personal.title"
    const val PERSONAL_DAMAGE_KEY = PREFIX + "personal.damage"
    const val PERSONAL_HITS_KEY = PREFIX + "personal.hits"
    const val PERSONAL_STREAK_KEY = PREFIX + "personal.streak"
    const val PERSONAL_STREAK_NONE_KEY = PREFIX + "personal.streakNone"
    const val GLOBAL_TITLE_KEY = PREFIX + "global.title"
    const val GLOBAL_DAMAGE_KEY = PREFIX + "global.damage"
    const val GLOBAL_HITS_KEY = PREFIX + "global.hits"
    const val REWARD_BANK_KEY = PREFIX + "reward.bank"
    const val REWARD_COSMETIC_KEY = PREFIX + "reward.cosmetic"
    const val PERSONAL_BANK_SHARE_KEY = PREFIX + "personal.bankShare"
    const val PERSONAL_BANK_MISSING_KEY = PREFIX + "personal.bankMissing"
    const val REWARD_ALL_REACHED_KEY = PREFIX + "reward.allReached"
    const val PHASE_COUNTDOWN_KEY = PREFIX + "phase.countdown"
    const val PHASE_COUNTDOWN_DAYS_KEY = PREFIX + "phase.countdownDays"
    const val PHASE_SOON_KEY = PREFIX + "phase.soon"
    const val PHASE_ENDED_KEY = PREFIX + "phase.ended"
    const val PHASE_OFF_KEY = PREFIX + "phase.off"
    const val NOTICE_SENDING_KEY = PREFIX + "notice.sending"
    const val RESULT_ACCEPTED_KEY = PREFIX + "result.accepted"
    const val RESULT_AMBIGUOUS_KEY = PREFIX + "result.ambiguous"

    /**
     * In allMessageKeys these strings go through getAttackName, giving attack keys such as
     * "gui.borealisexpansion.halloween.attack.small.name".
     */
    val rewardTiers = listOf(
        "small",
        "medium",
        "strong",
        "top",
    )

    /**
     * The tier is appended straight after REWARD_COSMETIC_KEY with no separator, so tier 2 gives
     * "gui.borealisexpansion.halloween.reward.cosmetic2.name".
     */
    fun getRewardName(tier: Int): String {
        return "${REWARD_COSMETIC_KEY}$tier.name"
    }

    /**
     * In allMessageKeys these numbers go through getRewardName, producing one cosmetic reward key
     * each, from "...reward.cosmetic1.name" to "...reward.cosmetic3.name".
     */
    val energyLevels = listOf(
        1,
        2,
        3,
    )

    /**
     * For tier "top" this returns "gui.borealisexpansion.halloween.attack.top.name"; the tier is
     * inserted as given, with no case change.
     */
    fun getAttackName(tier: String): String {
        return "${PREFIX}attack.$tier.name"
    }

    /**
     * These codes become key suffixes verbatim, so the translation file must match their upper
     * case; for example, "COOLDOWN" maps to "gui.borealisexpansion.halloween.result.COOLDOWN".
     */
    val attackErrors = listOf(
        "EVENT_NOT_ACTIVE",
        "NOT_ENOUGH_ENERGY",
        "TOP_ATTACK_USED",
        "UNKNOWN_ATTACK",
        "COOLDOWN",
    )

    /**
     * It produces the same shape as the fixed result constants: getResultKey("accepted") equals
     * RESULT_ACCEPTED_KEY.
     */
    fun getResultKey(result: String): String {
        return "${PREFIX}result.$result"
    }

    /**
     * These keys use their own "command." namespace instead of PREFIX; for example, "opened"
     * becomes "command.borealisexpansion.halloween.opened".
     */
    val commandKeys = listOf(
        "usage",
        "disabled",
        "unavailable",
        "error",
        "opened",
    ).map { "command.borealisexpansion.halloween.$it" }

    /**
     * The list is built once when the object initialises. It holds 49 constants, then 4 attack
     * keys, 3 reward keys, 5 result keys and 5 command keys, for 66 entries in that order.
     */
    val allMessageKeys = listOf(
        TITLE_KEY,
        CLOSE_KEY,
        ENERGY_DETAIL_KEY,
        ENERGY_TOOLTIP_KEY,
        ENERGY_NEXT_KEY,
        ENERGY_LIMIT_KEY,
        ENERGY_RULE_KEY,
        ENERGY_TOOLTIP_NEXT_KEY,
        ATTACKS_TITLE_KEY,
        HELP_TITLE_KEY,
        HELP_DATES_KEY,
        HELP_GOAL_KEY,
        HELP_ENERGY_KEY,
        HELP_STORAGE_KEY,
        HELP_BANK_KEY,
        HELP_COSMETIC_KEY,
        TOP_TITLE_KEY,
        TOP_HEADER_RANK_KEY,
        TOP_HEADER_NAME_KEY,
        TOP_HEADER_DAMAGE_KEY,
        TOP_EMPTY_KEY,
        TOP_YOUR_RANK_KEY,
        TOP_NOT_RANKED_KEY,
        CARD_PRICE_KEY,
        CARD_DAMAGE_KEY,
        CARD_ONCE_PER_DAY_KEY,
        CARD_USED_TODAY_KEY,
        CARD_ATTACK_KEY,
        PERSONAL_TITLE_KEY,
        PERSONAL_DAMAGE_KEY,
        PERSONAL_HITS_KEY,
        PERSONAL_STREAK_KEY,
        PERSONAL_STREAK_NONE_KEY,
        GLOBAL_TITLE_KEY,
        GLOBAL_DAMAGE_KEY,
        GLOBAL_HITS_KEY,
        REWARD_BANK_KEY,
        REWARD_COSMETIC_KEY,
        REWARD_ALL_REACHED_KEY,
        PERSONAL_BANK_SHARE_KEY,
        PERSONAL_BANK_MISSING_KEY,
        PHASE_COUNTDOWN_KEY,
        PHASE_COUNTDOWN_DAYS_KEY,
        PHASE_SOON_KEY,
        PHASE_ENDED_KEY,
        PHASE_OFF_KEY,
        NOTICE_SENDING_KEY,
        RESULT_ACCEPTED_KEY,
        RESULT_AMBIGUOUS_KEY,
    ) + rewardTiers.map(::getAttackName) +
        energyLevels.map(::getRewardName) +
        attackErrors.map(::getResultKey) +
        commandKeys

    /**
     * The spread operator forwards the arguments as separate varargs instead of as one array
     * argument.
     */
    fun translate(key: String, vararg args: Any?): String = I18n.func_135052_a(key, *args)

    fun hasTranslation(key: String): Boolean = I18n.func_188566_a(key)

    /**
     * For example, resolveAttack("strong") checks
     * "gui.borealisexpansion.halloween.attack.strong.name" and returns its translation if the key
     * exists.
     */
    fun resolveAttack(tier: String): String {
        val key = getAttackName(tier)
        // When the key is missing, the raw tier string such as "strong" is shown instead of the
        // bare key.
        return if (hasTranslation(key)) translate(key) else tier
    }
}
