// Stand-in for Minecraft 1.12.2: the vanilla blocks used by the project, registered with their item forms.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStone;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", new Block(Material.field_151579_a));
    public static final Block field_150348_b = register("stone", new BlockStone());
    public static final Block field_150349_c = register("grass", new Block(Material.field_151577_b));
    public static final Block field_150346_d = register("dirt", new Block(Material.field_151578_c));
    public static final Block field_150347_e = register("cobblestone", new Block(Material.field_151576_e));
    public static final Block field_150366_p = register("iron_ore", new Block(Material.field_151576_e));
    public static final Block field_150352_o = register("gold_ore", new Block(Material.field_151576_e));
    public static final Block field_150365_q = register("coal_ore", new Block(Material.field_151576_e));
    public static final Block field_150343_Z = register("obsidian", new Block(Material.field_151576_e));
    public static final Block field_150461_bJ = register("beacon", new Block(Material.field_151592_s));
    public static final Block field_150432_aD = register("ice", new Block(Material.field_151588_w));
    public static final Block field_150403_cj = register("packed_ice", new Block(Material.field_151598_x));
    public static final Block field_150351_n = register("gravel", new Block(Material.field_151595_p));
    public static final Block field_150354_m = register("sand", new Block(Material.field_151595_p));
    public static final Block field_150325_L = register("wool", new Block(Material.field_151580_n));
    public static final Block field_180398_cJ = register("sea_lantern", new Block(Material.field_151592_s));
    public static final Block field_150426_aN = register("glowstone", new Block(Material.field_151592_s));
    public static final Block field_150424_aL = register("netherrack", new Block(Material.field_151576_e));
    public static final Block field_150391_bh = register("mycelium", new Block(Material.field_151577_b));
    public static final Block field_150335_W = register("tnt", new Block(Material.field_151590_u));
    public static final Block field_192443_dR = register("concrete", new Block(Material.field_151576_e));
    public static final Block field_180399_cE = register("slime", new Block(Material.field_151571_B));
    public static final Block field_150478_aa = register("torch", new Block(Material.field_151594_q));
    public static final Block field_150477_bB = register("ender_chest", new Block(Material.field_151576_e));
    public static final Block field_150450_ax = register("redstone_ore", new Block(Material.field_151576_e));
    public static final Block field_150449_bY = register("quartz_ore", new Block(Material.field_151576_e));
    public static final Block field_150438_bZ = register("hopper", new Block(Material.field_151573_f));
    public static final Block field_150435_aG = register("clay", new Block(Material.field_151571_B));
    public static final Block field_150425_aM = register("soul_sand", new Block(Material.field_151595_p));
    public static final Block field_150407_cf = register("hay_block", new Block(Material.field_151577_b));
    public static final Block field_150399_cn = register("stained_glass", new Block(Material.field_151592_s));
    public static final Block field_150380_bt = register("dragon_egg", new Block(Material.field_151566_D));
    public static final Block field_150377_bs = register("end_stone", new Block(Material.field_151576_e));
    public static final Block field_150378_bq = register("end_portal_frame", new Block(Material.field_151576_e));
    public static final Block field_150369_x = register("lapis_ore", new Block(Material.field_151576_e));
    public static final Block field_150482_ag = register("diamond_ore", new Block(Material.field_151576_e));
    public static final Block field_150412_bA = register("emerald_ore", new Block(Material.field_151576_e));
    public static final Block field_150364_r = register("log", new Block(Material.field_151575_d));
    public static final Block field_150357_h = register("bedrock", new Block(Material.field_151576_e));
    public static final Block field_150345_g = register("sapling", new Block(Material.field_151585_k));
    public static final Block field_150342_X = register("bookshelf", new Block(Material.field_151575_d));
    public static final Block field_150339_S = register("iron_block", new Block(Material.field_151573_f));
    public static final Block field_150340_R = register("gold_block", new Block(Material.field_151573_f));
    public static final Block field_150331_J = register("piston", new Block(Material.field_76233_E));

    private static Block register(String name, Block block) {
        block.setRegistryName("minecraft", name);
        block.func_149663_c(name);
        ForgeRegistries.BLOCKS.register(block);
        ItemBlock item = new ItemBlock(block);
        item.setRegistryName("minecraft", name);
        ForgeRegistries.ITEMS.register(item);
        return block;
    }
}
