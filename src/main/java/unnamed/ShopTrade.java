package unnamed;

/** One trade of a shop as sent to the client: the customer gives [input] and gets [output]. */
public final class ShopTrade {

	private final OreOutput input;
	private final OreOutput output;
	private final long time;
	private final int count;

	public ShopTrade(OreOutput input, OreOutput output, long time, int count) {
		this.input = input;
		this.output = output;
		this.time = time;
		this.count = count;
	}

	public OreOutput getInput() {
		return input;
	}

	public OreOutput getOutput() {
		return output;
	}

	public long getTime() {
		return time;
	}

	public int getCount() {
		return count;
	}
}
