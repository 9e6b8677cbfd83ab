// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): answer of a target checkpoint.
package gg.borealis.megaserver.api.transfer;

public class TargetCheckpointResult {
    private final long checkpoint;
    private final int promotedCount;
    private final int rolledBackCount;

    public TargetCheckpointResult(long checkpoint, int promotedCount, int rolledBackCount) {
        this.checkpoint = checkpoint;
        this.promotedCount = promotedCount;
        this.rolledBackCount = rolledBackCount;
    }

    public long getCheckpoint() {
        return checkpoint;
    }

    public int getPromotedCount() {
        return promotedCount;
    }

    public int getRolledBackCount() {
        return rolledBackCount;
    }

    @Override
    public String toString() {
        return "TargetCheckpointResult{" + "checkpoint=" + checkpoint + ", " + "promotedCount=" + promotedCount + ", " + "rolledBackCount=" + rolledBackCount + "}";
    }
}
