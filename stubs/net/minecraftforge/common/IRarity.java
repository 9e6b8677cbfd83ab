// Stand-in for Forge 1.12.2: an item rarity (EnumRarity is one).
package net.minecraftforge.common;

import net.minecraft.util.text.TextFormatting;

public interface IRarity {
    TextFormatting getColor();

    String getName();
}
