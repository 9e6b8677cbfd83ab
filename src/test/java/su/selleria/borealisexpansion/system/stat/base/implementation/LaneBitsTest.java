package su.selleria.borealisexpansion.system.stat.base.implementation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LaneBitsTest {

    @Test
    void setLaneReplacesOnlyItsSixteenBits() {
        long packed = LaneBits.setLane(0L, 0x1234, 0);
        packed = LaneBits.setLane(packed, 0xBEEF, 2);
        packed = LaneBits.setLane(packed, 0x7FFFF, 3);
        assertEquals(0xFFFF_BEEF_0000_1234L, packed);
        assertEquals(0xFFFF_BEEF_0000_0001L, LaneBits.setLane(packed, 1, 0));
    }

    @Test
    void doubleLanesRoundTripThroughRawBits() {
        double value = LaneBits.setLane(0.0, 0xABCD, 1);
        assertEquals(0xABCD_0000L, Double.doubleToRawLongBits(value));
    }

    @Test
    void halvesKeepTheOtherHalf() {
        int value = LaneBits.setLowHalf(0x1234_5678, 0x1_9999);
        assertEquals(0x1234_9999, value);
        assertEquals(0x0042_9999, LaneBits.setHighHalf(value, 0x42));
    }
}
