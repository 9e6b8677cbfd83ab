// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): answer of a source checkpoint.
package gg.borealis.megaserver.api.transfer;

public class CheckpointResult {
    private final long checkpoint;
    private final int durableCount;

    public CheckpointResult(long checkpoint, int durableCount) {
        this.checkpoint = checkpoint;
        this.durableCount = durableCount;
    }

    public long getCheckpoint() {
        return checkpoint;
    }

    @Override
    public String toString() {
        return "CheckpointResult{" + "checkpoint=" + checkpoint + ", " + "durableCount=" + durableCount + "}";
    }
}
