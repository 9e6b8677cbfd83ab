/*
 * Immutable pair of an ItemKey2 and its long count; both fields are fixed at construction.
 */
package unnamed;

public final class KeyCount {
	private final ItemKey2 key;
	private final long count;

	public KeyCount(ItemKey2 key, long count) {
		this.key = key;
		this.count = count;
	}

	public ItemKey2 getKey() {
		return this.key;
	}

	public long getCount() {
		return this.count;
	}
}
