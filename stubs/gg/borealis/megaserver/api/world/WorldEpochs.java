// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): the reset epoch of each world slot.
package gg.borealis.megaserver.api.world;

import java.util.HashMap;
import java.util.Map;

public class WorldEpochs {
    private final Map<Integer, Long> epochs;

    public WorldEpochs(Map<Integer, Long> epochs) {
        this.epochs = new HashMap<>(epochs);
    }

    public long epochOf(int slot) {
        return epochs.getOrDefault(slot, 0L);
    }
}
