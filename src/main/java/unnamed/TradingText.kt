/*
 * Holds the translation keys for the trading UI, all built on one shared prefix, and resolves them
 * through the client I18n formatter with optional arguments.
 */
package unnamed

import net.minecraft.client.resources.I18n

/**
 * Translation-Keys für die Trading-UI, übersetzt über [I18n].
 */
object TradingText {

    /**
     * Each key below is this prefix plus a suffix and is joined at compile time.
     */
    const val PREFIX = "gui.borealisexpansion.trading."

    const val TITLE = PREFIX + "title"

    const val TAB_CHIPS = PREFIX + "tab.chips"
    const val TAB_BLOCKS = PREFIX + "tab.blocks"
    const val TAB_BULK = PREFIX + "tab.bulk"

    const val PLACEHOLDER = PREFIX + "placeholder"
    const val CLOSE = PREFIX + "close"
    const val BUY = PREFIX + "buy"
    const val SEARCH = PREFIX + "search"
    const val REFRESH = PREFIX + "refresh"
    const val EMPTY = PREFIX + "empty"
    const val SELLER = PREFIX + "seller"
    const val BOREALICS = PREFIX + "borealics"

    const val PICKER_MORE_ONE = PREFIX + "picker.more.one"
    const val PICKER_MORE_FEW = PREFIX + "picker.more.few"
    const val PICKER_MORE_MANY = PREFIX + "picker.more.many"

    const val FAVOURITE_ADD = PREFIX + "favourite.add"
    const val FAVOURITE_REMOVE = PREFIX + "favourite.remove"
    const val FAVOURITE_CAP = PREFIX + "favourite.cap"

    const val SEARCH_SAVE = PREFIX + "search.save"
    const val SEARCH_FORGET = PREFIX + "search.forget"
    const val SEARCH_CAP = PREFIX + "search.cap"
    const val SEARCH_APPLY = PREFIX + "search.apply"
    const val SEARCH_REMOVE = PREFIX + "search.remove"
    const val SEARCH_RECENT = PREFIX + "search.recent"
    const val SEARCH_MORE = PREFIX + "search.more"
    const val SEARCH_MORE_HINT = PREFIX + "search.more.hint"

    @JvmStatic
    fun translate(key: String, vararg args: Any): String = I18n.func_135052_a(key, *args)

    /**
     * Waehlt die Plural-Form eines Zaehlers nach slavischer Regelgruppe (One/Few/Many) und
     * uebersetzt sie mit dem Zaehler als Argument.
     */
    @JvmStatic
    fun translatePlural(one: String, few: String, many: String, count: Int): String {
        // The sign only affects which form is chosen; the original count, minus sign included, is
        // passed to the translation.
        val n = kotlin.math.abs(count)
        val mod10 = n % 10
        val mod100 = n % 100
        // Examples: 1 and 21 pick one; 3 and 24 pick few; 0, 5, 11 to 14 and 111 pick many,
        // because the mod100 checks exclude the teens.
        val key = when {
            mod10 == 1 && mod100 != 11 -> one
            mod10 in 2..4 && (mod100 !in 12..14) -> few
            else -> many
        }
        return translate(key, count)
    }
}
