/*
 * Adds three custom item rarities through Forge's EnumHelper when the class loads, each with a
 * name and a text colour, and keeps them in static fields for items to use.
 */
package unnamed;

import net.minecraft.item.EnumRarity;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.util.EnumHelper;

public class WitherRarities {

    public static EnumRarity crystalRarity = EnumHelper.addRarity("CRYSTAL", TextFormatting.GOLD, "Crystal");
    public static EnumRarity awakenedRarity = EnumHelper.addRarity("AWAKENED", TextFormatting.GOLD, "Awakened");
    public static EnumRarity witherRarity = EnumHelper.addRarity("WITHER", TextFormatting.RED, "Wither");

}
