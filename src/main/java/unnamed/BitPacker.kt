package unnamed

import kotlin.math.max

object BitPacker {
    @JvmStatic
    fun bytesForBits(bits: Int): Int {
        // Rounds up to whole bytes: 9 bits need 2 bytes; zero or negative gives 0.
        return if (bits <= 0) 0 else bits + 7 ushr 3
    }

    // Bit i is stored in byte i / 8 at bit position i % 8.
    @JvmStatic
    fun packBits(bits: BooleanArray): ByteArray {
        val output = ByteArray(bytesForBits(bits.size))
        for (index in bits.indices) {
            if (bits[index]) {
                // Example: index 10 sets bit 2 of byte 1.
                output[index ushr 3] = (output[index ushr 3].toInt() or (1 shl (index and 7))).toByte()
            }
        }
        return output
    }

    // Bits beyond the end of the input take defaultValue.
    @JvmStatic
    fun unpackBits(input: ByteArray, size: Int, defaultValue: Boolean): BooleanArray {
        // A negative size yields an empty array.
        val output = BooleanArray(max(0, size))
        for (index in output.indices) {
            val byteIndex = index ushr 3
            output[index] = if (byteIndex < input.size) {
                ((input[byteIndex].toInt() ushr (index and 7)) and 1) == 1
            } else {
                defaultValue
            }
        }
        return output
    }
}
