package unnamed;

/** Outcome of a base placement attempt. {@code stops} is set for the blocking results. */
enum PlaceResult {
    /**
     * PLACED and ALREADY_BASE let placement continue. Every other result stops it.
     */
    PLACED(false),
    ALREADY_BASE(false),
    OUT_OF_SPACE(true),
    BLOCKED_TILE(true),
    BLOCKED_UNBREAKABLE(true),
    BLOCKED_ENTITY(true),
    PROTECTED(true),
    OUT_OF_ITEMS(true);

    final boolean stops;

    PlaceResult(boolean stops) {
        this.stops = stops;
    }
}
