// Stand-in for the Borealis mega server Forge API (gg.borealis.megaserver.forge.api): marker for tiles that follow a mega server auction.
package gg.borealis.megaserver.forge.api.auction;

public interface AuctionListener {
}
