// Stand-in for Forge 1.12.2: the ore dictionary, stacks listed under shared names ("ingotIron"...), holding the vanilla
// ores from the start as Forge does. A stack with metadata WILDCARD_VALUE stands for every metadata of its item.
package net.minecraftforge.oredict;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    private static final Map<String, NonNullList<ItemStack>> ORES = new ConcurrentHashMap<>();

    static {
        registerOre("oreGold", new ItemStack(Blocks.field_150352_o));
        registerOre("oreIron", new ItemStack(Blocks.field_150366_p));
        registerOre("oreLapis", new ItemStack(Blocks.field_150369_x));
        registerOre("oreDiamond", new ItemStack(Blocks.field_150482_ag));
        registerOre("oreRedstone", new ItemStack(Blocks.field_150450_ax));
        registerOre("oreEmerald", new ItemStack(Blocks.field_150412_bA));
        registerOre("oreQuartz", new ItemStack(Blocks.field_150449_bY));
        registerOre("oreCoal", new ItemStack(Blocks.field_150365_q));
    }

    public static void registerOre(String name, ItemStack ore) {
        if (name == null || name.isEmpty() || ore.func_190926_b()) {
            throw new IllegalArgumentException("Cannot register ore name '" + name + "' for " + ore);
        }
        getOres(name).add(ore.func_77946_l());
    }

    /** The live list of stacks under the name; asking for a name makes it known. */
    public static NonNullList<ItemStack> getOres(String name) {
        return ORES.computeIfAbsent(name, k -> NonNullList.func_191196_a());
    }

    public static boolean doesOreNameExist(String name) {
        return ORES.containsKey(name);
    }

    /**
     * True when input is the item target names: same item, and same metadata unless target's metadata is the
     * wildcard and strict is false. Two empty stacks match; an empty and a non-empty one do not.
     */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (target.func_190926_b() || input.func_190926_b()) return target.func_190926_b() && input.func_190926_b();
        if (target.func_77973_b() != input.func_77973_b()) return false;
        int meta = target.func_77960_j();
        return (meta == WILDCARD_VALUE && !strict) || meta == input.func_77960_j();
    }
}
