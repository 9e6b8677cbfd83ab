package unnamed

/** How a chip listing creation ended: created (with its listing id), or not. */
sealed class ChipCreateOutcome {
    class Created(val chipListingId: Long) : ChipCreateOutcome()

    object Failed : ChipCreateOutcome()
}
