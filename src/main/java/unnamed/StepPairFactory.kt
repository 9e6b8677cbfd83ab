/*
 * Converts a PayRatio to a StepPair via PayRatio.of, falling back to the input's raw steps when
 * that result is not positive.
 */
package unnamed

object StepPairFactory {
        fun convert(dp:PayRatio): StepPair {
            val step = PayRatio.of(dp.payStep,dp.receiveStep)
            if (!step.isPositive) {
                return StepPair(dp.receiveStep, dp.payStep)
            }
            return StepPair(step.receiveStep, step.payStep)
        }
        data class StepPair(val receive:Long,val pay:Long)
    }
