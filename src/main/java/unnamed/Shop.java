package unnamed;

import java.util.List;

/** One shop as sent to the client. */
public final class Shop {

	private final int id;
	private final long createdTime;
	private final String name;
	private final String owner;
	private final long refreshTime;
	private final int tier;
	private final int tradeSpeed;
	private final List<ShopTrade> trades;

	public Shop(int id, long createdTime, String name, String owner, long refreshTime, int tier, int tradeSpeed, List<ShopTrade> trades) {
		this.id = id;
		this.createdTime = createdTime;
		this.name = name;
		this.owner = owner;
		this.refreshTime = refreshTime;
		this.tier = tier;
		this.tradeSpeed = tradeSpeed;
		this.trades = trades;
	}

	public int getId() {
		return id;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public String getName() {
		return name;
	}

	public String getOwner() {
		return owner;
	}

	public long getRefreshTime() {
		return refreshTime;
	}

	public int getTier() {
		return tier;
	}

	public int getTradeSpeed() {
		return tradeSpeed;
	}

	public List<ShopTrade> getTrades() {
		return trades;
	}
}
