/*
 * Holds static references to the mod's blocks and one item block so other code can reach them by
 * name. Every field starts null and none is assigned here, so registration code has to fill them
 * before use; BlockRecipeRegistry, for instance, reads darkOre when building its recipe.
 */
package unnamed;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

/**
 * Container for all blocks
 */
public class ModBlocks {

    /**
     * Non-final so the registration step can assign them after class loading.
     */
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

    public static Block darkToolMaterial;
    public static Block darkToolHead;
    public static Block darkToolSet;
    public static Block darkToolRod;
    public static Block darkToolBinding;


    public static Block darkSmelter;
    public static Block darkLamp;
    public static Block darkChest;

    /**
     * The only ItemBlock field; every other field holds a Block.
     */
    public static ItemBlock darkItemBlock;


    public static Block darkGrass;
    public static Block darkLeaves;
    public static Block darkLog;
    public static Block darkCobble;
    public static Block darkTorch;
    public static Block darkFence;
    public static Block darkCrystalOre;

    public static Block darkGem;
    public static Block darkMachine;
    public static Block darkCharger;
    public static Block darkCrafter;

    public static Block darkAuction;

    public static Block darkTank;

    public static Block darkRock;
    public static Block darkPlating;
    public static Block darkVent;
    public static Block darkPipe;

    public static Block TAB_ICON, MACHINE, matterBlock;

    /**
     * darkOre in this group is the key of the built-in recipe in BlockRecipeRegistry, so it should
     * be assigned before registerRecipes runs, or that recipe is stored under a null key.
     */
    public static Block darkTree, darkOre, darkPlate, darkCube, witherFarmBlock, darkGlassWall, darkLantern, darkCasing, darkPanel,
            darkConsole, darkRelay, darkSpawner, darkStation, darkPetal, darkFuel, darkSoil, darkDust, darkEnergyBlock, darkPower,
            darkSpecial, darkTrade, darkMatterFrame, darkCrystal, darkAnima, darkMars, darkAstral, witherSkull;

}
