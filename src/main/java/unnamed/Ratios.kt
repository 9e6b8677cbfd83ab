package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode

/**
 * Price and quantity arithmetic on [BigDecimal].
 */
object Ratios
{
    // Two significant digits, not two decimal places.
    private val twoDigits = MathContext(2, RoundingMode.HALF_UP)

    private val floatContext = MathContext(24, RoundingMode.HALF_UP)

    private val ratioContext = MathContext(12, RoundingMode.HALF_UP)

    fun roundToTwoDigits(decimal: BigDecimal): BigDecimal
    {
        return decimal.round(twoDigits)
    }

    /**
     * [totalGuilders] per unit of [totalAmount], to 24 significant digits; zero when [totalAmount] is not positive.
     */
    fun ratio(totalAmount: Long, totalGuilders: Long): BigDecimal
    {
        // A non-positive amount returns zero instead of dividing by zero.
        if (totalAmount <= 0)
        {
            return BigDecimal.ZERO
        }

        // A bounded precision stops non-terminating quotients like 1/3 from throwing.
        return BigDecimal.valueOf(totalGuilders).divide(BigDecimal.valueOf(totalAmount), floatContext)
    }

    /**
     * [guilders] times [units] divided by [quantity]: exact when it divides evenly, otherwise to twelve
     * significant digits; zero unless all three are positive.
     */
    fun ratioRounded(guilders: Long, units: Long, quantity: Long): BigDecimal
    {
        if (quantity <= 0L || guilders <= 0L || units <= 0L)
        {
            return BigDecimal.ZERO
        }

        // BigInteger keeps guilders times units from overflowing Long.
        val dividend = BigInteger.valueOf(guilders).multiply(BigInteger.valueOf(units))

        val divisor = BigInteger.valueOf(quantity)

        val halves = dividend.divideAndRemainder(divisor)

        // Even division returns the integer quotient, so 10 * 3 / 6 gives 5.
        if (halves[1].signum() == 0)
        {
            return BigDecimal(halves[0])
        }

        // Otherwise twelve significant digits: 10 * 1 / 3 gives 3.33333333333.
        return BigDecimal(dividend).divide(BigDecimal(divisor), ratioContext)
    }

    /**
     * The first two significant digits of the value rounded to two digits, as a number from 10 to 99
     * (0.5 gives 50, 123 gives 12); zero for zero.
     */
    fun leadingTwoDigits(decimal: BigDecimal): Int
    {
        if (decimal.signum() == 0)
        {
            return 0
        }

        // Stripping zeros leaves one or two digits: 0.5 gives "5", 123 gives "12".
        val unscaled = decimal.abs().round(twoDigits).stripTrailingZeros().unscaledValue().toString()

        if(unscaled.length >= 2)
        {
            return unscaled.substring(0, 2).toInt()
        }

        // A single digit becomes its two-digit form, 5 giving 50.
        return unscaled.toInt() * 10
    }
}
