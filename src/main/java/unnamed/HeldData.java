/*
 * Remembers one pair of items and tells, by reference comparison, whether another pair differs
 * from it in either slot.
 */
package unnamed;

import net.minecraft.item.Item;

public class HeldData
{
	public Item firstItem;
	public Item secondItem;

	public HeldData(Item firstItem, Item secondItem)
	{
		this.firstItem = firstItem;
		this.secondItem = secondItem;
	}

	public boolean isDifferent(Item firstItem, Item secondItem)
	{
		return this.firstItem != firstItem || this.secondItem != secondItem;
	}
}
