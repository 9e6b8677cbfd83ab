package unnamed

/**
 * Mode of the stub money gateway.
 */
enum class Mode {
    /**
     * Reordering these constants changes ordinal() values and enum comparison order.
     */
    FREE,
    DENY
}
