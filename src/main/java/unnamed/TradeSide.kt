/*
 * Gives trade sides numeric ids, and fromId returns null for an unknown id.
 */
package unnamed

enum class TradeSide(val id: Int) {
    BOUGHT(1), SOLD(2);

    companion object {
        @JvmStatic
        fun fromId(id: Int): TradeSide? = values().firstOrNull { it.id == id }
    }
}
