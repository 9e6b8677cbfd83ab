package unnamed

object StepPairFactory {
        fun convert(dp:Step): StepPair {
            val step = Step.copy(dp.payStep,dp.receiveStep)
            if (!step.isPositive) {
                return StepPair(dp.receiveStep, dp.payStep)
            }
            return StepPair(step.receiveStep, step.payStep)
        }
        data class StepPair(val receive:Long,val pay:Long)
    }
