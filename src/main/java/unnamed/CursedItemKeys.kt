/*
 * Builds cursed item keys by prefixing an item key; formattedKey also appends the format suffix.
 */
package unnamed

object CursedItemKeys {
    const val PREFIX: String = "item.cursed/"
    const val FORMAT_SUFFIX: String = ".format_as"

    fun cursedKey(itemKey: String): String =
        PREFIX + itemKey

    fun formattedKey(itemKey: String): String =
        cursedKey(itemKey) + FORMAT_SUFFIX
}
