package unnamed;

import su.selleria.borealisexpansion.util.beacon.BeaconPyramidHelper;

final class BuildResult {
    final BeaconPyramidHelper.PlaceResult result;
    final int placed;
    final int total;

    BuildResult(BeaconPyramidHelper.PlaceResult result, int placed, int total) {
        this.result = result;
        this.placed = placed;
        this.total = total;
    }
}
