// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): answer of collectChipClaims.
package gg.borealis.megaserver.api.market;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarketChipCollectResult {
    public enum Outcome { COLLECTED, REJECTED }

    private final Outcome outcome;
    private final List<MarketChipClaimEntry> collected;
    private final List<MarketChipClaimEntry> remaining;
    private final String reason;

    public MarketChipCollectResult(Outcome outcome, List<MarketChipClaimEntry> collected, List<MarketChipClaimEntry> remaining, String reason) {
        this.outcome = outcome;
        this.collected = collected == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(collected));
        this.remaining = remaining == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(remaining));
        this.reason = reason;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public List<MarketChipClaimEntry> getCollected() {
        return collected;
    }

    public List<MarketChipClaimEntry> getRemaining() {
        return remaining;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MarketChipCollectResult{" + "outcome=" + outcome + ", " + "collected=" + collected + ", " + "remaining=" + remaining + ", " + "reason=" + reason + "}";
    }
}
