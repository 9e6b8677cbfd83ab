package unnamed;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

/**
 * Container for all blocks
 */
public class ModBlocks {

    public static Block darkFurnace;
    public static Block darkStone;

    public static Block darkMatterBlock;
    public static Block darkWood;
    public static Block enderMatterBlock;
    public static Block darkSapling;

    public static Block darkMatterOre;
    public static Block darkStairs;
    public static Block darkWall;
    public static Block darkBrick;
    public static Block darkPortal;
    public static Block darkSlab;
    public static Block darkMatterDust;
    public static Block darkCrystalBlock;

    public static Block darkIngotBlock;
    public static Block darkGlass;

    public static MatterVariant darkToolMaterial;
    public static MatterVariant darkToolHead;
    public static MatterVariant darkToolSet;
    public static MatterVariant darkToolRod;
    public static MatterVariant darkToolBinding;


    public static Block darkSmelter;
    public static Block darkLamp;
    public static Block darkChest;

    public static ItemBlock darkItemBlock;


    public static Block darkGrass;
    public static Block darkLeaves;
    public static Block darkLog;
    public static Block darkCobble;
    public static Block darkTorch;
    public static Block darkFence;
    public static CrystalBlock darkCrystalOre;

    public static DarkMatterGenerator darkGem;
    public static DarkMatterMachine darkMachine;
    public static DarkMatterCharger darkCharger;
    public static DarkMatterCrafter darkCrafter;

    public static AuctionBlock darkAuction;

    public static DarkMatterTank darkTank;

    public static Block darkRock;
    public static Block darkPlating;
    public static Block darkVent;
    public static Block darkPipe;

}
