/*
 * Holds a pay-to-receive step pair. The of() factory reduces both steps by their greatest common
 * divisor, so equal proportions become equal data-class values.
 */
package unnamed

import java.math.BigDecimal

data class PayRatio(val payStep: Long, val receiveStep: Long) {
    /**
     * Computed on first access and then cached, without locking.
     */
    val ratio: BigDecimal by lazy(LazyThreadSafetyMode.NONE) {
        Ratios.ratio(payStep, receiveStep)
    }

    val isPositive: Boolean get() = payStep > 0 && receiveStep > 0

    override fun toString(): String = "$payStep:$receiveStep"

    companion object {
        val ZERO = PayRatio(0L, 0L)

        fun of(payStep: Long, receiveStep: Long): PayRatio {
            // Any non-positive step gives ZERO, so zero never reaches the division below.
            if (payStep <= 0 || receiveStep <= 0) return ZERO
            val divisor = gcd(payStep, receiveStep)
            // Example: of(6, 4) finds a divisor of 2 and returns PayRatio(3, 2).
            return PayRatio(payStep / divisor, receiveStep / divisor)
        }

        private fun gcd(a: Long, b: Long): Long {
            var x = a
            var y = b
            while (y != 0L) {
                val temp = x % y
                x = y
                y = temp
            }
            // Only two zero inputs end with x at 0, and then 1 is returned.
            return if (x == 0L) 1L else x
        }
    }
}
