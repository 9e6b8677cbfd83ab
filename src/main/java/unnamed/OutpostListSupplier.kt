/*
 * Builds a fixed table of 22 outposts, each holding a name from PlayerNames.nameAt, a string id,
 * three integer coordinates and an ordered list of offers made by the Listings factories
 * stackedOffer, countedOffer and pairedOffer. The object is itself a function of no arguments, and
 * calling it routes through invoke to buildOutposts. The first twelve outposts use nameAt indices
 * 0 through 11 in order, and the later ten reuse indices, so the same index can own several
 * outposts; index 2, for example, owns both maple-emporium and maple-annex. Some pairedOffer calls
 * pass a third number and some omit it.
 */
package unnamed

import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack

/**
 * Supplies the fixed list of outposts, each with its position and trade listings.
 */
internal object OutpostListSupplier : () -> List<Outpost> {

    /** Build the outpost list. */
    fun buildOutposts(): List<Outpost> = listOf(
        Outpost(PlayerNames.nameAt(0), "north-outpost", 120, 64, -340, listOf(
            Listings.stackedOffer(1200, ItemStack(Items.field_151045_i, 4)),
            Listings.stackedOffer(900, ItemStack(Items.field_151166_bC, 8)),
            Listings.stackedOffer(140, ItemStack(Items.field_151042_j, 32)),
            Listings.countedOffer(ItemStack(Items.field_151042_j, 32), 100),
            Listings.countedOffer(ItemStack(Items.field_151045_i, 4), 980)
        )),
        Outpost(PlayerNames.nameAt(1), "harbor-mall", -88, 71, 512, listOf(
            Listings.pairedOffer(ItemStack(Items.field_151166_bC, 16), ItemStack(Items.field_151045_i, 4), 250),
            Listings.stackedOffer(15000, ItemStack(Items.field_185160_cR)),
            Listings.stackedOffer(320, ItemStack(Items.field_151079_bi, 16)),
            Listings.pairedOffer(ItemStack(Items.field_151045_i, 2), Listings.getSword().func_77946_l()),
            Listings.pairedOffer(ItemStack(Items.field_151042_j, 12), ItemStack(Items.field_151043_k, 2))
        )),
        Outpost(PlayerNames.nameAt(2), "maple-emporium", 640, 79, 128, listOf(
            Listings.stackedOffer(2400, Listings.getArmor().func_77946_l()),
            Listings.stackedOffer(4800, Listings.getSword().func_77946_l()),
            Listings.stackedOffer(600, Listings.getPotion().func_77946_l()),
            Listings.countedOffer(ItemStack(Items.field_151045_i, 8), 1800),
            Listings.countedOffer(ItemStack(Items.field_151156_bN), 38000)
        )),
        Outpost(PlayerNames.nameAt(3), "rust-forge", -1204, 56, -96, listOf(
            Listings.pairedOffer(ItemStack(Items.field_151044_h, 64), ItemStack(Items.field_151042_j, 16)),
            Listings.pairedOffer(ItemStack(Items.field_151042_j, 9), ItemStack(Blocks.field_150339_S, 1)),
            Listings.countedOffer(ItemStack(Items.field_151042_j, 16), 55),
            Listings.countedOffer(ItemStack(Items.field_151044_h, 64), 40)
        )),
        Outpost(PlayerNames.nameAt(4), "drill-site-7", 2048, 12, 2048, listOf(
            Listings.stackedOffer(48000, ItemStack(Items.field_151156_bN)),
            Listings.stackedOffer(3200, ItemStack(Blocks.field_150461_bJ)),
            Listings.stackedOffer(180, ItemStack(Blocks.field_150343_Z, 16)),
            Listings.stackedOffer(75, ItemStack(Items.field_151072_bj, 8)),
            Listings.countedOffer(ItemStack(Blocks.field_150343_Z, 16), 130),
            Listings.countedOffer(ItemStack(Items.field_151072_bj, 8), 50)
        )),
        Outpost(PlayerNames.nameAt(5), "void-market", -512, 33, -512, listOf(
            Listings.pairedOffer(ItemStack(Items.field_151079_bi, 8), ItemStack(Items.field_151061_bv, 8)),
            Listings.pairedOffer(ItemStack(Items.field_151166_bC, 32), ItemStack(Blocks.field_150477_bB)),
            Listings.pairedOffer(ItemStack(Items.field_151045_i, 6), ItemStack(Items.field_185160_cR), 12500),
            Listings.countedOffer(ItemStack(Items.field_151079_bi, 16), 240)
        )),
        Outpost(PlayerNames.nameAt(6), "pine-hollow", 300, 68, 900, listOf(
            Listings.stackedOffer(25, ItemStack(Items.field_151025_P, 32)),
            Listings.stackedOffer(60, ItemStack(Items.field_151083_be, 32)),
            Listings.stackedOffer(15, ItemStack(Blocks.field_150407_cf, 8)),
            Listings.countedOffer(ItemStack(Items.field_151172_bF, 64), 20),
            Listings.countedOffer(ItemStack(Items.field_151174_bG, 64), 18),
            Listings.pairedOffer(ItemStack(Items.field_151116_aA, 8), ItemStack(Items.field_151025_P, 16))
        )),
        Outpost(PlayerNames.nameAt(7), "granite-quarry", -3000, 24, 640, listOf(
            Listings.pairedOffer(ItemStack(Items.field_151042_j, 4), ItemStack(Blocks.field_150348_b, 64)),
            Listings.pairedOffer(ItemStack(Items.field_151042_j, 2), ItemStack(Blocks.field_150347_e, 64)),
            Listings.pairedOffer(ItemStack(Items.field_151166_bC, 1), ItemStack(Blocks.field_150351_n, 64)),
            Listings.pairedOffer(ItemStack(Items.field_151166_bC, 1), ItemStack(Blocks.field_150354_m, 64)),
            Listings.countedOffer(ItemStack(Blocks.field_150347_e, 64), 12)
        )),
        Outpost(PlayerNames.nameAt(8), "beam-station", 96, 128, 96, listOf(
            Listings.stackedOffer(890, ItemStack(Blocks.field_180398_cJ, 16)),
            Listings.stackedOffer(310, ItemStack(Blocks.field_150426_aN, 16)),
            Listings.countedOffer(ItemStack(Items.field_179562_cC, 32), 190),
            Listings.countedOffer(ItemStack(Items.field_151114_aO, 64), 120)
        )),
        Outpost(PlayerNames.nameAt(9), "fox-den", -740, 62, 240, listOf(
            Listings.pairedOffer(ItemStack(Items.field_151116_aA, 16), ItemStack(Items.field_151141_av)),
            Listings.pairedOffer(ItemStack(Items.field_151043_k, 8), ItemStack(Items.field_151057_cb, 4)),
            Listings.pairedOffer(ItemStack(Items.field_151007_F, 32), ItemStack(Items.field_151031_f)),
            Listings.countedOffer(ItemStack(Items.field_151116_aA, 16), 60),
            Listings.countedOffer(ItemStack(Items.field_151008_G, 64), 35)
        )),
        Outpost(PlayerNames.nameAt(10), "glacier-depot", 1500, 90, -1500, listOf(
            Listings.stackedOffer(45, ItemStack(Blocks.field_150403_cj, 32)),
            Listings.stackedOffer(20, ItemStack(Blocks.field_150432_aD, 32)),
            Listings.stackedOffer(1050, ItemStack(Items.field_151045_i, 4)),
            Listings.countedOffer(ItemStack(Blocks.field_150432_aD, 32), 12),
            Listings.countedOffer(ItemStack(Items.field_151042_j, 64), 190)
        )),
        Outpost(PlayerNames.nameAt(11), "pixel-plaza", 12, 65, 12, listOf(
            Listings.stackedOffer(30, ItemStack(Blocks.field_150325_L, 32, 14)),
            Listings.stackedOffer(30, ItemStack(Blocks.field_150325_L, 32, 11)),
            Listings.stackedOffer(55, ItemStack(Blocks.field_192443_dR, 32, 4)),
            Listings.stackedOffer(48, ItemStack(Blocks.field_150399_cn, 32, 5)),
            Listings.countedOffer(ItemStack(Items.field_151007_F, 64), 45)
        )),
        Outpost(PlayerNames.nameAt(0), "cobalt-vault", 4096, 40, -64, listOf(
            Listings.pairedOffer(ItemStack(Items.field_151045_i, 8), Listings.getShield().func_77946_l(), 900),
            Listings.pairedOffer(ItemStack(Items.field_151045_i, 24), ItemStack(Items.field_151163_ad)),
            Listings.pairedOffer(ItemStack(Items.field_151042_j, 32), ItemStack(Items.field_151045_i, 1))
        )),
        Outpost(PlayerNames.nameAt(2), "maple-annex", 648, 79, 140, listOf(
            Listings.stackedOffer(2150, ItemStack(Items.field_151045_i, 8)),
            Listings.stackedOffer(120, ItemStack(Items.field_151153_ao, 4)),
            Listings.stackedOffer(9600, ItemStack(Items.field_151153_ao, 1, 1)),
            Listings.countedOffer(ItemStack(Items.field_151043_k, 16), 260)
        )),
        Outpost(PlayerNames.nameAt(4), "drill-site-3", 1900, 18, 2100, listOf(
            Listings.pairedOffer(ItemStack(Items.field_151128_bU, 64), ItemStack(Items.field_151045_i, 2), 75),
            Listings.pairedOffer(ItemStack(Items.field_151137_ax, 64), ItemStack(Blocks.field_150331_J, 16)),
            Listings.pairedOffer(ItemStack(Items.field_151043_k, 5), ItemStack(Blocks.field_150438_bZ, 4)),
            Listings.countedOffer(ItemStack(Items.field_151128_bU, 64), 210),
            Listings.countedOffer(ItemStack(Items.field_151137_ax, 64), 160)
        )),
        Outpost(PlayerNames.nameAt(6), "pine-cellar", 312, 44, 880, listOf(
            Listings.stackedOffer(210, Listings.getPotion().func_77946_l()),
            Listings.stackedOffer(40, ItemStack(Items.field_151158_bO, 16)),
            Listings.stackedOffer(35, ItemStack(Items.field_151105_aU, 4)),
            Listings.countedOffer(ItemStack(Items.field_151073_bk, 4), 340)
        )),
        Outpost(PlayerNames.nameAt(7), "granite-deep", -3120, 11, 700, listOf(
            Listings.stackedOffer(1400, ItemStack(Items.field_151045_i, 5)),
            Listings.stackedOffer(260, ItemStack(Blocks.field_150343_Z, 32)),
            Listings.countedOffer(ItemStack(Items.field_151045_i, 5), 1150)
        )),
        Outpost(PlayerNames.nameAt(9), "fox-outpost", -820, 70, 300, listOf(
            Listings.pairedOffer(ItemStack(Items.field_151121_aF, 48), ItemStack(Items.field_151122_aG, 16)),
            Listings.pairedOffer(ItemStack(Items.field_151122_aG, 12), ItemStack(Blocks.field_150342_X, 8)),
            Listings.pairedOffer(ItemStack(Items.field_151166_bC, 24), Listings.getArmor().func_77946_l()),
            Listings.countedOffer(ItemStack(Items.field_151122_aG, 32), 140)
        )),
        Outpost(PlayerNames.nameAt(3), "rust-annex", -1180, 60, -120, listOf(
            Listings.stackedOffer(95, ItemStack(Blocks.field_150335_W, 16)),
            Listings.stackedOffer(70, ItemStack(Items.field_151016_H, 32)),
            Listings.stackedOffer(115, ItemStack(Items.field_151042_j, 24)),
            Listings.stackedOffer(2600, ItemStack(Items.field_151156_bN)),
            Listings.countedOffer(ItemStack(Items.field_151042_j, 24), 80),
            Listings.countedOffer(ItemStack(Items.field_151016_H, 32), 50)
        )),
        Outpost(PlayerNames.nameAt(5), "void-annex", -540, 29, -488, listOf(
            Listings.pairedOffer(ItemStack(Items.field_151073_bk, 4), ItemStack(Items.field_151064_bs, 16)),
            Listings.pairedOffer(ItemStack(Items.field_179562_cC, 32), ItemStack(Blocks.field_180398_cJ, 8)),
            Listings.countedOffer(ItemStack(Items.field_151064_bs, 16), 150)
        )),
        Outpost(PlayerNames.nameAt(8), "beam-intake", 108, 122, 84, listOf(
            Listings.countedOffer(ItemStack(Items.field_151042_j, 64), 220),
            Listings.countedOffer(ItemStack(Items.field_151043_k, 32), 480),
            Listings.countedOffer(ItemStack(Items.field_151044_h, 64), 45),
            Listings.pairedOffer(ItemStack(Items.field_151042_j, 64), ItemStack(Items.field_151045_i, 3))
        )),
        Outpost(PlayerNames.nameAt(10), "glacier-intake", 1460, 88, -1540, listOf(
            Listings.countedOffer(ItemStack(Items.field_151042_j, 16), 48),
            Listings.countedOffer(ItemStack(Blocks.field_150403_cj, 32), 28),
            Listings.pairedOffer(ItemStack(Items.field_151042_j, 20), ItemStack(Items.field_151166_bC, 4)),
            Listings.pairedOffer(ItemStack(Items.field_151044_h, 32), ItemStack(Items.field_151042_j, 8))
        ))
    )

    /**
     * Nothing is cached, so each call runs buildOutposts again and returns a new list whose
     * Outpost objects and directly constructed ItemStack instances were created during that call;
     * a caller that changes one of those stacks does not affect the next call's result.
     */
    override fun invoke(): List<Outpost> = buildOutposts()
}
