// Stand-in for Minecraft 1.12.2: the vanilla items used by the project, registered under their names in the game's misc creative tab.
package net.minecraft.init;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = air();
    public static final Item field_151042_j = register("iron_ingot", new Item());
    public static final Item field_151045_i = register("diamond", new Item());
    public static final Item field_151166_bC = register("emerald", new Item());
    public static final Item field_151043_k = register("gold_ingot", new Item());
    public static final Item field_151156_bN = register("nether_star", new Item());
    public static final Item field_151116_aA = register("leather", new Item());
    public static final Item field_151079_bi = register("ender_pearl", new Item()).func_77625_d(16);
    public static final Item field_151044_h = register("coal", new Item()).func_77627_a(true);
    public static final Item field_179562_cC = register("prismarine_shard", new Item());
    public static final Item field_151153_ao = register("golden_apple", new Item()).func_77627_a(true);
    public static final Item field_151144_bL = register("skull", new Item()).func_77627_a(true);
    public static final Item field_151128_bU = register("quartz", new Item());
    public static final Item field_151122_aG = register("book", new Item());
    public static final Item field_151121_aF = register("paper", new Item());
    public static final Item field_151072_bj = register("blaze_rod", new Item());
    public static final Item field_151016_H = register("gunpowder", new Item());
    public static final Item field_151007_F = register("string", new Item());
    public static final Item field_185160_cR = register("elytra", new Item()).func_77625_d(1);
    public static final Item field_151137_ax = register("redstone", new Item());
    public static final Item field_151120_aE = register("reeds", new Item());
    public static final Item field_151119_aD = register("clay_ball", new Item());
    public static final Item field_151114_aO = register("glowstone_dust", new Item());
    public static final Item field_151100_aR = register("dye", new Item()).func_77627_a(true);
    public static final Item field_151073_bk = register("ghast_tear", new Item());
    public static final Item field_151064_bs = register("magma_cream", new Item());
    public static final Item field_151061_bv = register("ender_eye", new Item());
    public static final Item field_151008_G = register("feather", new Item());
    public static final Item field_179563_cD = register("prismarine_crystals", new Item());
    public static final Item field_151123_aH = register("slime_ball", new Item());
    public static final Item field_151103_aS = register("bone", new Item());
    public static final Item field_151065_br = register("blaze_powder", new Item());
    public static final Item field_151025_P = register("bread", new Item());
    public static final Item field_191525_da = register("iron_nugget", new Item());
    public static final Item field_190929_cY = register("totem_of_undying", new Item()).func_77625_d(1);
    public static final Item field_185161_cS = register("chorus_fruit", new Item());
    public static final Item field_185158_cP = register("end_crystal", new Item());
    public static final Item field_151174_bG = register("potato", new Item());
    public static final Item field_151172_bF = register("carrot", new Item());
    public static final Item field_151163_ad = register("diamond_chestplate", new Item()).func_77625_d(1);
    public static final Item field_151158_bO = register("fire_charge", new Item());
    public static final Item field_151145_ak = register("flint", new Item());
    public static final Item field_151141_av = register("saddle", new Item()).func_77625_d(1);
    public static final Item field_151134_bR = register("enchanted_book", new ItemEnchantedBook()).func_77637_a(null).func_77625_d(1);
    public static final Item field_151130_bT = register("netherbrick", new Item());
    public static final Item field_151126_ay = register("snowball", new Item()).func_77625_d(16);
    public static final Item field_151118_aC = register("brick", new Item());
    public static final Item field_151110_aK = register("egg", new Item()).func_77625_d(16);
    public static final Item field_151105_aU = register("cake", new Item()).func_77625_d(1);
    public static final Item field_151102_aT = register("sugar", new Item());
    public static final Item field_151083_be = register("cooked_beef", new Item());
    public static final Item field_151082_bd = register("beef", new Item());
    public static final Item field_151078_bh = register("rotten_flesh", new Item());
    public static final Item field_151075_bm = register("nether_wart", new Item());
    public static final Item field_151074_bl = register("gold_nugget", new Item());
    public static final Item field_151070_bp = register("spider_eye", new Item());
    public static final Item field_151068_bn = register("potion", new Item()).func_77625_d(1);
    public static final Item field_151058_ca = register("lead", new Item());
    public static final Item field_151057_cb = register("name_tag", new Item());
    public static final Item field_151048_u = register("diamond_sword", new ItemSword(Item.ToolMaterial.DIAMOND));
    public static final Item field_151046_w = register("diamond_pickaxe", new PickaxeItem(Item.ToolMaterial.DIAMOND));
    public static final Item field_151040_l = register("iron_sword", new ItemSword(Item.ToolMaterial.IRON));
    public static final Item field_151034_e = register("apple", new Item());
    public static final Item field_151032_g = register("arrow", new Item());
    public static final Item field_151031_f = register("bow", new Item()).func_77625_d(1);
    public static final Item field_151015_O = register("wheat", new Item());
    public static final Item field_151133_ar = register("bucket", new Item()).func_77625_d(16);
    public static final Item field_151131_as = register("water_bucket", new Item()).func_77625_d(1);
    public static final Item field_151129_at = register("lava_bucket", new Item()).func_77625_d(1);
    public static final Item field_151014_N = register("wheat_seeds", new Item());

    private static Item air() {
        Item air = Item.func_150898_a(Blocks.field_150350_a);
        return air != null ? air : register("air", new Item()).func_77637_a(null);
    }

    private static Item register(String name, Item item) {
        item.setRegistryName("minecraft", name);
        item.func_77637_a(CreativeTabs.field_78026_f);
        item.func_77655_b(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    private static final class PickaxeItem extends ItemPickaxe {
        PickaxeItem(Item.ToolMaterial material) { super(material); }
    }
}
