/*
 * Enumerates the six reason codes returned when an offer is rejected.
 */
package unnamed

enum class RejectionReason {
    MISSING_ITEM, NBT, SAME_ITEM, COUNT, REJECTED, NON_INTEGER_RATIO
}
