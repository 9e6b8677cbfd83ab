// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): a seller's own bulk listing with its state.
package gg.borealis.megaserver.api.market;

public class MarketOwnListingView {
    public enum State { PENDING_ACTIVATION, ACTIVE, CANCELLING, FILLED, CANCELLED, ORPHANED }

    private final MarketListingView listing;
    private final State state;

    public MarketOwnListingView(MarketListingView listing, State state) {
        this.listing = listing;
        this.state = state;
    }

    public MarketListingView getListing() {
        return listing;
    }

    public State getState() {
        return state;
    }

    @Override
    public String toString() {
        return "MarketOwnListingView{" + "listing=" + listing + ", " + "state=" + state + "}";
    }
}
