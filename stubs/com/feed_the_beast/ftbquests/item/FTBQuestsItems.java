// Stand-in for FTB Quests: its item holders (filled when the items are registered).
package com.feed_the_beast.ftbquests.item;

import net.minecraft.item.Item;

public class FTBQuestsItems {
    public static Item BOOK;
}
