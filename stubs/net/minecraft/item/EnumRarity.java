// Stand-in for Minecraft 1.12.2: item rarity (a class so EnumHelper.addRarity can add values).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.IRarity;

public class EnumRarity implements IRarity {
    private static final List<EnumRarity> VALUES = new ArrayList<>();

    public static final EnumRarity COMMON = new EnumRarity("COMMON", TextFormatting.WHITE, "Common");
    public static final EnumRarity UNCOMMON = new EnumRarity("UNCOMMON", TextFormatting.YELLOW, "Uncommon");
    public static final EnumRarity RARE = new EnumRarity("RARE", TextFormatting.AQUA, "Rare");
    public static final EnumRarity EPIC = new EnumRarity("EPIC", TextFormatting.LIGHT_PURPLE, "Epic");

    private final String constantName;
    private final int ordinal;
    public final TextFormatting field_77937_e;
    public final String field_77934_f;

    /** Used by EnumHelper.addRarity: the rarity is appended to values(). */
    public EnumRarity(String constantName, TextFormatting color, String name) {
        this.constantName = constantName;
        this.field_77937_e = color;
        this.field_77934_f = name;
        synchronized (VALUES) {
            this.ordinal = VALUES.size();
            VALUES.add(this);
        }
    }

    public static EnumRarity[] values() { return VALUES.toArray(new EnumRarity[0]); }

    public static EnumRarity valueOf(String name) {
        for (EnumRarity r : VALUES) if (r.constantName.equals(name)) return r;
        throw new IllegalArgumentException("No enum constant " + name);
    }

    public String name() { return constantName; }

    public int ordinal() { return ordinal; }

    public TextFormatting getColor() { return field_77937_e; }

    public String getName() { return field_77934_f; }

    public String toString() { return constantName; }
}
