// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): answer of collectClaims.
package gg.borealis.megaserver.api.market;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarketCollectResult {
    public enum Outcome { COLLECTED, REJECTED }

    private final Outcome outcome;
    private final List<MarketClaimEntry> claims;
    private final String reason;

    public MarketCollectResult(Outcome outcome, List<MarketClaimEntry> claims, String reason) {
        this.outcome = outcome;
        this.claims = claims == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(claims));
        this.reason = reason;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public List<MarketClaimEntry> getClaims() {
        return claims;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MarketCollectResult{" + "outcome=" + outcome + ", " + "claims=" + claims + ", " + "reason=" + reason + "}";
    }
}
