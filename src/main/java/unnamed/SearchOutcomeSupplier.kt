package unnamed

/** The answer to a chip listing creation the server can no longer carry out. */
internal object SearchOutcomeSupplier : () -> ChipCreateOutcome {
    override fun invoke(): ChipCreateOutcome = ChipCreateOutcome.Failed
}
