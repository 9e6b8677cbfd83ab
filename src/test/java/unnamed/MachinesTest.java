package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import host.ModHost;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MachinesTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static EntityPlayerMP player;
    static World world;

    @BeforeAll
    static void start() throws Exception {
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
        player = host.join("Steve");
        world = player.field_70170_p;
    }

    static Container open(Block block, BlockPos pos) {
        world.func_175656_a(pos, block.func_176223_P());
        player.func_70634_a(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5);
        block.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
        return player.field_71070_bA;
    }

    @Test
    void mixerAlloysTwoInputsWithDarkFuel() {
        BlockPos pos = new BlockPos(0, 64, 0);
        Container c = open(ModBlocks.darkFurnace, pos);
        assertInstanceOf(ExpansionContainer.class, c);
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit));
        c.func_75139_a(1).func_75215_d(new ItemStack(ModContent.pyreComponent, 3));
        c.func_75139_a(2).func_75215_d(new ItemStack(Items.field_151043_k));
        host.tick(200);
        ItemStack out = c.func_75139_a(3).func_75211_c();
        assertEquals(ModContent.alloy, out.func_77973_b());
        assertEquals(1, out.func_190916_E());
        assertTrue(c.func_75139_a(1).func_75211_c().func_190926_b());
    }

    @Test
    void washerWashesADirtyCrystalWithWater() {
        Container c = open(ModBlocks.darkStone, new BlockPos(4, 64, 0));
        assertInstanceOf(BankContainer.class, c);
        player.field_71071_by.func_70437_b(new ItemStack(Items.field_151131_as));
        c.func_184996_a(0, 0, ClickType.PICKUP, player);
        player.field_71071_by.func_70299_a(0, new ItemStack(ModContent.destructionMatrix, 1, 4));
        c.func_184996_a(c.func_75147_a(player.field_71071_by, 0).field_75222_d, 0, ClickType.QUICK_MOVE, player);
        assertTrue(player.field_71071_by.func_70445_o().func_190926_b() && player.field_71071_by.func_70301_a(0).func_190926_b());
        host.tick(400);
        ItemStack out = c.func_75139_a(10).func_75211_c();
        assertEquals(ModContent.destructionMatrix, out.func_77973_b());
        assertEquals(0, out.func_77960_j());
        assertTrue(c.func_75139_a(1).func_75211_c().func_190926_b());
    }

    @Test
    void washerWashesTheCrystalPutInPlaceOfTheOneItStarted() {
        Container c = open(ModBlocks.darkStone, new BlockPos(4, 64, 16));
        c.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151131_as));
        c.func_75139_a(1).func_75215_d(new ItemStack(ModContent.destructionMatrix, 1, 4));
        host.tick(5);
        c.func_75139_a(1).func_75215_d(new ItemStack(ModContent.destructionMatrix, 1, 5));
        host.tick(400);
        assertEquals(1, c.func_75139_a(10).func_75211_c().func_77960_j());
    }

    /** A drill of the block over crystal ore of the given capacity, with a water and a lava bucket, mines dirty crystals. */
    static void assertDrillMines(Block block, Class<?> container, BlockPos pos, int capacity, int outputSlot, int capacityLeft) {
        world.func_175656_a(pos.func_177977_b(), ModBlocks.darkOre.func_176223_P().func_177226_a(DarkCrystalBlock.oreCapacity, capacity));
        Container c = open(block, pos);
        assertInstanceOf(container, c);
        c.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151131_as));
        c.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151129_at));
        host.tick(400);
        ItemStack out = c.func_75139_a(outputSlot).func_75211_c();
        assertEquals(ModContent.destructionMatrix, out.func_77973_b());
        assertEquals(4, out.func_77960_j());
        assertEquals(capacityLeft, world.func_180495_p(pos.func_177977_b()).func_177229_b(DarkCrystalBlock.oreCapacity));
    }

    @Test
    void drillsMineTheOreBelowWithWaterAndLava() {
        assertDrillMines(ModBlocks.darkMatterBlock, DrillContainer.class, new BlockPos(8, 64, 0), 8, 2, 6);
        // The stationary drill keeps its dig in its nine outputs; a bucket of each lasts one dig.
        assertDrillMines(ModBlocks.darkMatterDust, PumpContainer.class, new BlockPos(12, 64, 0), 3, 3, 2);
    }

    @Test
    void aDrillWithAFullOutputLeavesItsOre() {
        BlockPos pos = new BlockPos(8, 64, 16);
        world.func_175656_a(pos.func_177977_b(), ModBlocks.darkOre.func_176223_P().func_177226_a(DarkCrystalBlock.oreCapacity, 8));
        Container c = open(ModBlocks.darkMatterBlock, pos);
        c.func_75139_a(2).func_75215_d(new ItemStack(Blocks.field_150347_e, 64));
        c.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151131_as));
        c.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151129_at));
        host.tick(400);
        assertEquals(8, world.func_180495_p(pos.func_177977_b()).func_177229_b(DarkCrystalBlock.oreCapacity));
    }

    @Test
    void duplicatorCopiesItsInputWithDiarkEnergy() {
        Container c = open(ModBlocks.darkPlate, new BlockPos(16, 64, 0));
        assertInstanceOf(FurnaceMachineContainer.class, c);
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit));
        c.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151045_i));
        host.tick(150);
        assertEquals(Items.field_151045_i, c.func_75139_a(2).func_75211_c().func_77973_b());
        assertTrue(c.func_75139_a(1).func_75211_c().func_190926_b());
    }

    @Test
    void energyFillerChargesTheToolInItsSlot() {
        Container c = open(ModBlocks.darkCube, new BlockPos(20, 64, 0));
        assertInstanceOf(EnergyContainer.class, c);
        ItemStack pickaxe = new ItemStack(ModContent.matrixCoil);
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit));
        c.func_75139_a(1).func_75215_d(pickaxe);
        host.tick(100);
        ItemStack charged = c.func_75139_a(1).func_75211_c();
        assertEquals(20_000, ((ChargeableTool) charged.func_77973_b()).getStoredCharge(charged));
    }

    @Test
    void legacyWitherSpawnerTurnsSkullsAndSoulSandIntoANetherStar() {
        Container c = open(ModBlocks.witherFarmBlock, new BlockPos(24, 64, 0));
        assertInstanceOf(WitherSpawnerContainer.class, c);
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit));
        for (int i = 1; i <= 3; i++) c.func_75139_a(i).func_75215_d(new ItemStack(Items.field_151144_bL, 1, 1));
        for (int i = 4; i <= 7; i++) c.func_75139_a(i).func_75215_d(new ItemStack(Blocks.field_150425_aM));
        host.tick(320);
        assertEquals(Items.field_151156_bN, c.func_75139_a(9).func_75211_c().func_77973_b());
        assertTrue(c.func_75139_a(1).func_75211_c().func_190926_b());
        assertTrue(c.func_75139_a(7).func_75211_c().func_190926_b());
    }

    @Test
    void legacyWitherSpawnerSpendsItsEnergyEveryTick() {
        Container c = open(ModBlocks.witherFarmBlock, new BlockPos(24, 64, 16));
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.destructionMatrix, 1, 0));
        for (int i = 1; i <= 3; i++) c.func_75139_a(i).func_75215_d(new ItemStack(Items.field_151144_bL, 1, 1));
        for (int i = 4; i <= 7; i++) c.func_75139_a(i).func_75215_d(new ItemStack(Blocks.field_150425_aM));
        host.tick(320);
        assertTrue(c.func_75139_a(9).func_75211_c().func_190926_b());
        assertFalse(c.func_75139_a(1).func_75211_c().func_190926_b());
    }

    @Test
    void dragonFarmTakesItsSwordAndTurnsDragonBreathIntoAnEgg() {
        Container c = open(ModBlocks.darkSapling, new BlockPos(28, 64, 0));
        assertInstanceOf(DragonFarmContainer.class, c);
        assertTrue(c.func_75139_a(5).func_75214_a(new ItemStack(ModContent.matrixCore)));
        assertFalse(c.func_75139_a(5).func_75214_a(new ItemStack(Blocks.field_150347_e)));
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit));
        c.func_75139_a(1).func_75215_d(new ItemStack(Items.field_185158_cP));
        host.tick(100);
        assertEquals(1, c.func_75139_a(1).func_75211_c().func_190916_E());
        c.func_75139_a(5).func_75215_d(new ItemStack(ModContent.matrixCore));
        host.tick(520);
        assertTrue(c.func_75139_a(1).func_75211_c().func_190926_b());
        assertEquals(Item.func_150898_a(Blocks.field_150380_bt), c.func_75139_a(6).func_75211_c().func_77973_b());
    }

    @Test
    void dragonFarmWaitsForRoomForItsEgg() {
        Container c = open(ModBlocks.darkSapling, new BlockPos(28, 64, 16));
        for (int i = 6; i <= 8; i++) c.func_75139_a(i).func_75215_d(new ItemStack(Blocks.field_150347_e, 64));
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit));
        c.func_75139_a(1).func_75215_d(new ItemStack(Items.field_185158_cP));
        c.func_75139_a(5).func_75215_d(new ItemStack(ModContent.matrixCore));
        host.tick(520);
        c.func_75139_a(6).func_75215_d(ItemStack.field_190927_a);
        host.tick(1);
        assertEquals(Item.func_150898_a(Blocks.field_150380_bt), c.func_75139_a(6).func_75211_c().func_77973_b());
    }

    @Test
    void matrixOfDestructionBreaksItsInputIntoSeveralOutputs() {
        RecipeMatrixOfDestruction.register(new ItemStack(Blocks.field_150347_e), 20, new ItemStack(Blocks.field_150351_n), 2, 4, 100);
        Container c = open(ModBlocks.darkPanel, new BlockPos(32, 64, 0));
        assertInstanceOf(MatrixOfDestructionContainer.class, c);
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit));
        c.func_75139_a(1).func_75215_d(new ItemStack(Blocks.field_150347_e));
        host.tick(60);
        ItemStack out = c.func_75139_a(2).func_75211_c();
        assertEquals(Item.func_150898_a(Blocks.field_150351_n), out.func_77973_b());
        assertTrue(out.func_190916_E() >= 2 && out.func_190916_E() <= 4);
        assertTrue(c.func_75139_a(1).func_75211_c().func_190926_b());
    }

    @Test
    void particleCollectorTurnsFuelIntoTheMatterOfItsWorld() {
        ParticleCollectorTile.secOnCreate = 3;
        Container c = open(ModBlocks.enderMatterBlock, new BlockPos(40, 64, 40));
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit));
        host.tick(100);
        ItemStack out = c.func_75139_a(1).func_75211_c();
        assertEquals(ModContent.matrixItem, out.func_77973_b());
        assertEquals(1, out.func_77960_j());
    }

    @Test
    void matrixOfConstructionBuildsItsOutputFromTheInputCount() {
        MatrixOfConstructionRecipe.register(new ItemStack(Blocks.field_150347_e), 2, new ItemStack(Blocks.field_150351_n), 1, 40, 300);
        Container c = open(ModBlocks.darkCasing, new BlockPos(44, 64, 40));
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit));
        player.field_71071_by.func_70437_b(new ItemStack(Blocks.field_150347_e, 3));
        c.func_184996_a(1, 0, ClickType.PICKUP, player);
        host.tick(60);
        assertEquals(Item.func_150898_a(Blocks.field_150351_n), c.func_75139_a(2).func_75211_c().func_77973_b());
        assertEquals(1, c.func_75139_a(1).func_75211_c().func_190916_E());
        host.tick(60);
        assertEquals(1, c.func_75139_a(2).func_75211_c().func_190916_E());
    }

    @Test
    void pulverizerGrindsOreIntoDust() {
        BlockPos pos = new BlockPos(36, 64, 0);
        assertTrue(ModBlocks.darkDust.func_176196_c(world, pos));
        world.func_175656_a(pos, ModBlocks.darkDust.func_176223_P());
        ModBlocks.darkDust.func_180633_a(world, pos, world.func_180495_p(pos), player, new ItemStack(ModBlocks.darkDust));
        assertEquals(DarkMatterFrameBlock.INSTANCE, world.func_180495_p(pos.func_177982_a(1, 2, 1)).func_177230_c());
        assertFalse(ModBlocks.darkDust.func_176196_c(world, pos.func_177982_a(1, 0, 0)));
        ModBlocks.darkDust.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
        Container c = player.field_71070_bA;
        assertInstanceOf(MachineContainer.class, c);
        c.func_75139_a(0).func_75215_d(new ItemStack(Item.func_111206_d("borealisexpansion:basic/cube/0"), 2, 13));
        host.tick(220);
        assertTrue(c.func_75139_a(0).func_75211_c().func_190926_b());
        ItemStack out = c.func_75139_a(9).func_75211_c();
        assertEquals(Item.func_111206_d("borealisexpansion:dust"), out.func_77973_b());
        assertEquals(14, out.func_77960_j());
        assertEquals(2, out.func_190916_E());

        StatFurnaceTile master = (StatFurnaceTile) world.func_175625_s(pos);
        double demanded = master.getDemandedEnergy();
        MultiblockPartTile frame = (MultiblockPartTile) world.func_175625_s(pos.func_177982_a(1, 2, 1));
        assertEquals(0, frame.injectEnergy(EnumFacing.UP, 100, 128));
        assertEquals(demanded - 100, master.getDemandedEnergy());
    }

    @Test
    void machinesWaitForWhatTheyLackAndTheDrillUsesUpItsOre() {
        BlockPos mixerPos = new BlockPos(0, 64, 8);
        Container mixer = open(ModBlocks.darkFurnace, mixerPos);
        mixer.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151043_k));
        mixer.func_75139_a(2).func_75215_d(new ItemStack(ModContent.pyreComponent, 3));
        Container washer = open(ModBlocks.darkStone, new BlockPos(4, 64, 8));
        washer.func_75139_a(1).func_75215_d(new ItemStack(ModContent.destructionMatrix, 1, 4));
        host.tick(150);
        assertTrue(mixer.func_75139_a(3).func_75211_c().func_190926_b());
        assertEquals(3, mixer.func_75139_a(2).func_75211_c().func_190916_E());
        assertTrue(washer.func_75139_a(10).func_75211_c().func_190926_b());
        assertEquals(1, washer.func_75139_a(1).func_75211_c().func_190916_E());

        mixer = open(ModBlocks.darkFurnace, mixerPos);
        mixer.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit));
        host.tick(150);
        assertEquals(ModContent.alloy, mixer.func_75139_a(3).func_75211_c().func_77973_b());

        BlockPos drillPos = new BlockPos(8, 64, 8);
        world.func_175656_a(drillPos.func_177977_b(), ModBlocks.darkOre.func_176223_P().func_177226_a(DarkCrystalBlock.oreCapacity, 2));
        Container drill = open(ModBlocks.darkMatterBlock, drillPos);
        drill.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151131_as));
        host.tick(200);
        assertTrue(drill.func_75139_a(2).func_75211_c().func_190926_b());
        drill.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151129_at));
        host.tick(400);
        assertEquals(ModContent.destructionMatrix, drill.func_75139_a(2).func_75211_c().func_77973_b());
        assertTrue(world.func_175623_d(drillPos.func_177977_b()));
    }

    @Test
    void recipeAndFuelRulesHold() {
        assertEquals(MixerRecipeRegistry.find(new ItemStack(ModContent.pyreComponent), new ItemStack(Items.field_151043_k)),
                MixerRecipeRegistry.find(new ItemStack(Items.field_151043_k), new ItemStack(ModContent.pyreComponent)));
        assertThrows(DuplicateRecipeException.class, () -> MixerRecipeRegistry.register(new ItemStack(Items.field_151043_k),
                new ItemStack(ModContent.pyreComponent), new ItemStack(Items.field_151045_i), 1, 1));
        assertThrows(IllegalArgumentException.class, () -> MixerRecipeRegistry.register(ItemStack.field_190927_a,
                new ItemStack(Items.field_151043_k), new ItemStack(Items.field_151045_i), 1, 1));
        assertThrows(IllegalArgumentException.class, () -> RecipeMatrixOfDestruction.register(new ItemStack(Items.field_151145_ak), 10,
                new ItemStack(Blocks.field_150351_n), 5, 2, 0));
        assertThrows(IllegalArgumentException.class, () -> RecipeMatrixOfDestruction.register(new ItemStack(Items.field_151145_ak), 0,
                new ItemStack(Blocks.field_150351_n), 1, 2, 0));
        assertThrows(RuntimeException.class, () -> DragonFarmTile.Recipes.register(new ItemStack(Items.field_185158_cP), 1, 1));
        assertEquals(null, ItemValueRegistry.get(new ItemStack(Blocks.field_150346_d)));

        assertTrue(FuelTypes.darkFuel.isFuel(new ItemStack(ModContent.destructionMatrix, 1, 0)));
        assertFalse(FuelTypes.darkFuel.isFuel(new ItemStack(ModContent.destructionMatrix, 1, 15)));
        assertTrue(FuelTypes.diarkFuel.isFuel(new ItemStack(ModContent.destructionMatrix, 1, 15)));
        assertTrue(FuelTypes.diarkFuel.isFuel(new ItemStack(ModContent.matrixCircuit)));
    }

    @Test
    void aVampirismSwordHealsItsWielderByItsShareOfTheDamage() {
        EntityPlayerMP target = host.join("Alex");
        ItemStack sword = new ItemStack(Items.field_151048_u);
        NBTTagCompound accurate = new NBTTagCompound();
        accurate.func_74776_a(GrindstoneTips.vampirismTip.getId(), 50);
        sword.func_77982_d(new NBTTagCompound());
        sword.func_77978_p().func_74782_a("accurate", accurate);
        player.func_184611_a(EnumHand.MAIN_HAND, sword);
        player.func_70606_j(4);
        target.func_70097_a(DamageSource.func_76365_a(player), 6);
        assertEquals(7f, player.func_110143_aJ());

        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151048_u));
        target.func_70097_a(DamageSource.func_76365_a(player), 6);
        assertEquals(7f, player.func_110143_aJ());
    }

    @Test
    void theEnergyFillerChargesABenefitCharmUpToItsCapacity() {
        BlockPos pos = new BlockPos(48, 64, 0);
        world.func_175656_a(pos, ModBlocks.darkCube.func_176223_P());
        ModBlocks.darkCube.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
        Container c = player.field_71070_bA;
        assertInstanceOf(EnergyContainer.class, c);
        BenefitCharm charm = (BenefitCharm) ModContent.magicCore;
        ItemStack stack = new ItemStack(charm, 1, SpecialPlayer.SPARTANTO.ordinal());
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit, 64));
        c.func_75139_a(1).func_75215_d(stack);
        host.tick(25);
        ItemStack charged = c.func_75139_a(1).func_75211_c();
        assertEquals(10_000, charm.getStoredCharge(charged));
        host.tick(200);
        assertEquals(SpecialPlayer.SPARTANTO.maxCharge, charm.getStoredCharge(c.func_75139_a(1).func_75211_c()));
    }
}
