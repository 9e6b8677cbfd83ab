/*
 * Defines single-bit listing flags and a mask made of the two highest bits.
 */
package unnamed

object ListingFlags
{
    const val FLAG_1 = 0x00000001
    const val FLAG_2 = 0x00000002
    const val FLAG_4 = 0x00000004
    const val FLAG_8 = 0x00000008

    const val FLAG_16  = 0x00000010
    const val FLAG_32  = 0x00000020
    const val FLAG_64  = 0x00000040
    const val FLAG_128 = 0x00000080

    const val FLAG_256 = 0x00000100
    const val FLAG_512 = 0x00000200

    // isWithinMask accepts only bits from this mask, so 0x300 and 0 pass while 0x101 fails.
    const val FLAG_MASK = FLAG_256 or FLAG_512

    // True when no bits outside the flag mask are set.
    fun isWithinMask(flags: Int): Boolean =
        (flags and FLAG_MASK.inv()) == 0
}
