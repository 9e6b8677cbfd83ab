package unnamed

/** A bulk listing to create: [giveCount] of [give] offered for [wantCount] of [want]. */
class ListingRequest(val give: ItemKey2, val giveCount: Long, val want: ItemKey2, val wantCount: Long)

/** The answer to a bulk listing create. */
typealias ListingOutcome = ListingCreateResult
