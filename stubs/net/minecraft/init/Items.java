// Stand-in for Minecraft 1.12.2: the vanilla items used by the project, registered under their names in the game's creative tabs.
package net.minecraft.init;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = air();
    public static final Item field_151042_j = register("iron_ingot", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151045_i = register("diamond", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151166_bC = register("emerald", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151043_k = register("gold_ingot", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151156_bN = register("nether_star", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151116_aA = register("leather", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151079_bi = register("ender_pearl", CreativeTabs.field_78026_f, new Item()).func_77625_d(16);
    public static final Item field_151044_h = register("coal", CreativeTabs.field_78035_l, new Item()).func_77627_a(true);
    public static final Item field_179562_cC = register("prismarine_shard", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151153_ao = register("golden_apple", CreativeTabs.field_78039_h, new Item()).func_77627_a(true);
    public static final Item field_151144_bL = register("skull", CreativeTabs.field_78031_c, new Item()).func_77627_a(true);
    public static final Item field_151128_bU = register("quartz", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151122_aG = register("book", CreativeTabs.field_78026_f, new Item());
    public static final Item field_151121_aF = register("paper", CreativeTabs.field_78026_f, new Item());
    public static final Item field_151072_bj = register("blaze_rod", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151016_H = register("gunpowder", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151007_F = register("string", CreativeTabs.field_78035_l, new Item());
    public static final Item field_185160_cR = register("elytra", CreativeTabs.field_78029_e, new Item()).func_77625_d(1);
    public static final Item field_151137_ax = register("redstone", CreativeTabs.field_78028_d, new Item());
    public static final Item field_151120_aE = register("reeds", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151119_aD = register("clay_ball", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151114_aO = register("glowstone_dust", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151100_aR = register("dye", CreativeTabs.field_78035_l, new Item()).func_77627_a(true);
    public static final Item field_151073_bk = register("ghast_tear", CreativeTabs.field_78038_k, new Item());
    public static final Item field_151064_bs = register("magma_cream", CreativeTabs.field_78038_k, new Item());
    public static final Item field_151061_bv = register("ender_eye", CreativeTabs.field_78026_f, new Item());
    public static final Item field_151008_G = register("feather", CreativeTabs.field_78035_l, new Item());
    public static final Item field_179563_cD = register("prismarine_crystals", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151123_aH = register("slime_ball", CreativeTabs.field_78026_f, new Item());
    public static final Item field_151103_aS = register("bone", CreativeTabs.field_78026_f, new Item());
    public static final Item field_151065_br = register("blaze_powder", CreativeTabs.field_78038_k, new Item());
    public static final Item field_151025_P = register("bread", CreativeTabs.field_78039_h, new Item());
    public static final Item field_191525_da = register("iron_nugget", CreativeTabs.field_78035_l, new Item());
    public static final Item field_190929_cY = register("totem_of_undying", CreativeTabs.field_78037_j, new Item()).func_77625_d(1);
    public static final Item field_185161_cS = register("chorus_fruit", CreativeTabs.field_78035_l, new Item());
    public static final Item field_185158_cP = register("end_crystal", CreativeTabs.field_78031_c, new Item());
    public static final Item field_151174_bG = register("potato", CreativeTabs.field_78039_h, new Item());
    public static final Item field_151172_bF = register("carrot", CreativeTabs.field_78039_h, new Item());
    public static final Item field_151163_ad = register("diamond_chestplate", CreativeTabs.field_78037_j, new Item()).func_77625_d(1);
    public static final Item field_151158_bO = register("fire_charge", CreativeTabs.field_78026_f, new Item());
    public static final Item field_151145_ak = register("flint", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151141_av = register("saddle", CreativeTabs.field_78029_e, new Item()).func_77625_d(1);
    public static final Item field_151134_bR = register("enchanted_book", null, new ItemEnchantedBook()).func_77625_d(1);
    public static final Item field_151130_bT = register("netherbrick", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151126_ay = register("snowball", CreativeTabs.field_78026_f, new Item()).func_77625_d(16);
    public static final Item field_151118_aC = register("brick", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151110_aK = register("egg", CreativeTabs.field_78035_l, new Item()).func_77625_d(16);
    public static final Item field_151105_aU = register("cake", CreativeTabs.field_78039_h, new Item()).func_77625_d(1);
    public static final Item field_151102_aT = register("sugar", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151083_be = register("cooked_beef", CreativeTabs.field_78039_h, new Item());
    public static final Item field_151082_bd = register("beef", CreativeTabs.field_78039_h, new Item());
    public static final Item field_151078_bh = register("rotten_flesh", CreativeTabs.field_78039_h, new Item());
    public static final Item field_151075_bm = register("nether_wart", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151074_bl = register("gold_nugget", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151070_bp = register("spider_eye", CreativeTabs.field_78039_h, new Item());
    public static final Item field_151068_bn = register("potion", CreativeTabs.field_78038_k, new Item()).func_77625_d(1);
    public static final Item field_151058_ca = register("lead", CreativeTabs.field_78040_i, new Item());
    public static final Item field_151057_cb = register("name_tag", CreativeTabs.field_78040_i, new Item());
    public static final Item field_151048_u = register("diamond_sword", CreativeTabs.field_78037_j, new ItemSword(Item.ToolMaterial.DIAMOND));
    public static final Item field_151046_w = register("diamond_pickaxe", CreativeTabs.field_78040_i, new PickaxeItem(Item.ToolMaterial.DIAMOND));
    public static final Item field_151040_l = register("iron_sword", CreativeTabs.field_78037_j, new ItemSword(Item.ToolMaterial.IRON));
    public static final Item field_151034_e = register("apple", CreativeTabs.field_78039_h, new Item());
    public static final Item field_151032_g = register("arrow", CreativeTabs.field_78037_j, new Item());
    public static final Item field_151031_f = register("bow", CreativeTabs.field_78037_j, new Item()).func_77625_d(1);
    public static final Item field_151015_O = register("wheat", CreativeTabs.field_78035_l, new Item());
    public static final Item field_151133_ar = register("bucket", CreativeTabs.field_78026_f, new Item()).func_77625_d(16);
    public static final Item field_151131_as = register("water_bucket", CreativeTabs.field_78026_f, new Item()).func_77625_d(1);
    public static final Item field_151129_at = register("lava_bucket", CreativeTabs.field_78026_f, new Item()).func_77625_d(1);
    public static final Item field_151014_N = register("wheat_seeds", CreativeTabs.field_78035_l, new Item());

    private static Item air() {
        Item air = Item.func_150898_a(Blocks.field_150350_a);
        return air != null ? air : register("air", null, new Item());
    }

    private static Item register(String name, CreativeTabs tab, Item item) {
        item.setRegistryName("minecraft", name);
        item.func_77637_a(tab);
        item.func_77655_b(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    private static final class PickaxeItem extends ItemPickaxe {
        PickaxeItem(Item.ToolMaterial material) { super(material); }
    }
}
