package su.selleria.borealisexpansion.config;

public class AuctionConfig {
}
