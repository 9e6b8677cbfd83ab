/*
 * An immutable carrier for a tile's item key with its progress and maximum progress, all fixed at
 * construction and exposed through getters.
 */
package unnamed;

public final class TileSnapshot {

    private final ItemKey2 tile;
    private final int maxProgress;
    private final int progress;

    public TileSnapshot(final ItemKey2 tile, final int maxProgress, final int progress) {
        this.tile = tile;
        this.maxProgress = maxProgress;
        this.progress = progress;
    }

    public ItemKey2 getTile() {
        return tile;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }
}
