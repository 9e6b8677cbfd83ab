// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): answer of a shop report.
package gg.borealis.megaserver.api.shops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopReportResult {
    private final List<Integer> fencedDimensions;
    private final int applied;
    private final int refusedAtCapacity;

    public ShopReportResult(List<Integer> fencedDimensions, int applied, int refusedAtCapacity) {
        this.fencedDimensions = fencedDimensions == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(fencedDimensions));
        this.applied = applied;
        this.refusedAtCapacity = refusedAtCapacity;
    }

    public List<Integer> getFencedDimensions() {
        return fencedDimensions;
    }

    public int getApplied() {
        return applied;
    }

    public int getRefusedAtCapacity() {
        return refusedAtCapacity;
    }

    @Override
    public String toString() {
        return "ShopReportResult{" + "fencedDimensions=" + fencedDimensions + ", " + "applied=" + applied + ", " + "refusedAtCapacity=" + refusedAtCapacity + "}";
    }
}
