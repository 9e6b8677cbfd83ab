/*
 * Overwrites one 16-bit slice of a value and keeps the rest: four lanes of a long, of a double's
 * raw bits, or the two halves of an int.
 */
package su.selleria.borealisexpansion.system.stat.base.implementation;

public class LaneBits {
    /**
     * Lane n covers bits 16n to 16n+15, so lane must be 0 to 3 or the array lookup throws.
     */
    private static final long[] laneMasks = new long[] {0xFFFFL, 0xFFFF0000L, 0xFFFF00000000L, 0xFFFF000000000000L};
    private static final int[] laneShifts = new int[] {0, 16, 32, 48};

    // Replaces one 16-bit lane in the raw bits of a double.
    public static double setLane(final double value, final int subValue, final int lane) {
        return Double.longBitsToDouble(LaneBits.setLane(Double.doubleToRawLongBits(value), subValue, lane));
    }

    public static long setLane(final long value, final int subValue, final int lane) {
        final long mask = LaneBits.laneMasks[lane];
        // Only the low 16 bits of subValue survive the mask: setLane(0L, 0x1234, 1) gives
        // 0x12340000, and -1 fills the lane with 0xFFFF.
        return (value & ~mask) | (((long) subValue << LaneBits.laneShifts[lane]) & mask);
    }

    public static int setHighHalf(final int value, final int halfValue) {
        // setHighHalf(0xAAAA5555, 0x1234) gives 0x12345555; bits of halfValue above 16 shift out.
        return (value & 0xFFFF) | ((halfValue << 16) & ~0xFFFF);
    }

    public static int setLowHalf(final int value, final int halfValue) {
        return (value & ~0xFFFF) | (halfValue & 0xFFFF);
    }
}
