/*
 * Holds the result of a placement together with how many items were placed and the total count.
 */
package unnamed;

final class BuildResult {
    final PlaceResult result;
    final int placed;
    final int total;

    BuildResult(PlaceResult result, int placed, int total) {
        this.result = result;
        this.placed = placed;
        this.total = total;
    }
}
