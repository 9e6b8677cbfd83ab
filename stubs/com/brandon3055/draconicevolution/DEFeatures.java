// Stand-in for Draconic Evolution (1.12): the mod's registered items (set when the mod registers them).
package com.brandon3055.draconicevolution;

import net.minecraft.item.Item;

public final class DEFeatures {
    public static Item dragonHeart;

    private DEFeatures() {
    }
}
