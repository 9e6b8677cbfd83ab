package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import host.ModHost;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.ingredients.Ingredients;
import mezz.jei.startup.ModRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StatJobsTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static EntityPlayerMP player;
    static World world;

    @BeforeAll
    static void start() throws Exception {
        Loader.setModLoaded("crafttweaker");
        Loader.setModLoaded("mtlib");
        DarkFurnaceTweaker.addRecipe(new DarkFurnaceTest.ScriptStack(new ItemStack(Items.field_151044_h)), new DarkFurnaceTest.ScriptStack(new ItemStack(Items.field_151045_i)));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
        player = host.join("Steve");
        world = player.field_70170_p;
    }

    static Container click(BlockPos pos) {
        world.func_180495_p(pos).func_177230_c().func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
        return player.field_71070_bA;
    }

    static Object stub(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            Class<?> r = m.getReturnType();
            if (r.isInterface()) return stub(r);
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            return null;
        });
    }

    static ItemStack module(String type, int count) {
        return new ItemStack(new ExpansionUpgrade(), count, UpgradeRegistry.upgradeTypesByName.get("borealisexpansion:" + type).getId());
    }

    @Test
    void stationaryDrillTakesBucketsIntoItsTanksAndFluidCapacityModulesEnlargeThem() {
        BlockPos pos = new BlockPos(0, 64, 20);
        world.func_175656_a(pos, ModBlocks.darkMatterDust.func_176223_P());
        StationaryDrillTile tile = assertInstanceOf(StationaryDrillTile.class, world.func_175625_s(pos));
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151129_at));
        click(pos);
        assertEquals(1000, tile.getLavaTank().getFluidAmount());
        assertEquals(0, tile.getWaterTank().getFluidAmount());
        assertSame(Items.field_151133_ar, player.func_184614_ca().func_77973_b());

        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        PumpContainer c = assertInstanceOf(PumpContainer.class, click(pos));
        assertTrue(c.func_75139_a(12).func_75214_a(module("capacityFluid", 1)));
        assertFalse(c.func_75139_a(12).func_75214_a(module("speed", 1)));
        c.func_75139_a(12).func_75215_d(module("capacityFluid", 2));
        assertEquals(64_000, tile.getWaterTank().getCapacity());
        assertEquals(64_000, tile.getLavaTank().getCapacity());
        c.func_75139_a(12).func_75215_d(ItemStack.field_190927_a);
        assertEquals(32_000, tile.getLavaTank().getCapacity());
    }

    @Test
    void speedModulesMakeTheDrillTakeMoreOreAndFluidPerOperation() {
        BlockPos pos = new BlockPos(4, 64, 20);
        world.func_175656_a(pos.func_177977_b(), ModBlocks.darkOre.func_176223_P().func_177226_a(DarkCrystalBlock.oreCapacity, 8));
        world.func_175656_a(pos, ModBlocks.darkMatterBlock.func_176223_P());
        Container c = assertInstanceOf(DrillContainer.class, click(pos));
        c.func_75139_a(4).func_75215_d(module("speed", 2));
        DrillTile tile = (DrillTile) world.func_175625_s(pos);
        tile.getWaterTank().fill(new FluidStack(FluidRegistry.getFluid("water"), 5000), true);
        tile.getLavaTank().fill(new FluidStack(FluidRegistry.getFluid("lava"), 5000), true);
        for (int t = 0; t < 2000 && c.func_75139_a(2).func_75211_c().func_190926_b(); t++) host.tick(1);
        assertSame(ModContent.destructionMatrix, c.func_75139_a(2).func_75211_c().func_77973_b());
        assertEquals(4, world.func_180495_p(pos.func_177977_b()).func_177229_b(DarkCrystalBlock.oreCapacity));
        assertEquals(3000, tile.getWaterTank().getFluidAmount());
        assertEquals(3000, tile.getLavaTank().getFluidAmount());
    }

    @Test
    void anAccuracyModuleTakesLessOreInfiniteWaterSparesTheTankAndCapacityModulesSurviveSaving() {
        BlockPos pos = new BlockPos(12, 64, 20);
        world.func_175656_a(pos.func_177977_b(), ModBlocks.darkOre.func_176223_P().func_177226_a(DarkCrystalBlock.oreCapacity, 8));
        world.func_175656_a(pos, ModBlocks.darkMatterBlock.func_176223_P());
        Container c = click(pos);
        c.func_75139_a(4).func_75215_d(module("accuracy", 1));
        c.func_75139_a(5).func_75215_d(module("infiWater", 1));
        DrillTile drill = (DrillTile) world.func_175625_s(pos);
        drill.getLavaTank().fill(new FluidStack(FluidRegistry.getFluid("lava"), 5000), true);
        for (int t = 0; t < 2000 && c.func_75139_a(2).func_75211_c().func_190926_b(); t++) host.tick(1);
        assertEquals(7, world.func_180495_p(pos.func_177977_b()).func_177229_b(DarkCrystalBlock.oreCapacity));
        assertEquals(3500, drill.getLavaTank().getFluidAmount());
        assertEquals(0, drill.getWaterTank().getFluidAmount());

        BlockPos at = new BlockPos(16, 64, 20);
        world.func_175656_a(at, ModBlocks.darkMatterDust.func_176223_P());
        StationaryDrillTile tile = (StationaryDrillTile) world.func_175625_s(at);
        PumpContainer pump = assertInstanceOf(PumpContainer.class, click(at));
        pump.func_75139_a(13).func_75215_d(module("capacityFluid", 3));
        assertEquals(80_000, tile.getWaterTank().getCapacity());
        BlockPos copy = new BlockPos(20, 64, 20);
        world.func_175656_a(copy, ModBlocks.darkMatterDust.func_176223_P());
        StationaryDrillTile loaded = (StationaryDrillTile) world.func_175625_s(copy);
        loaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        assertEquals(80_000, loaded.getCapacityModule().getCapacity());
        assertEquals(80_000, loaded.getLavaTank().getCapacity());
    }

    @Test
    void withoutModulesTheDarkFurnaceRunsAtItsRecipeAndAnEfficiencyModuleMakesItSlowerButCheaper() {
        BlockPos plain = new BlockPos(24, 64, 20);
        world.func_175656_a(plain, ModBlocks.darkMatterOre.func_176223_P());
        DarkFurnaceTile reference = (DarkFurnaceTile) world.func_175625_s(plain);
        reference.getEnergyComponent().getEnergy().addEnergy(5000);
        reference.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP).insertItem(0, new ItemStack(Items.field_151044_h, 4), false);
        host.tick(2);
        FurnaceRecipe recipe = reference.getCurrentRecipe();
        assertEquals(recipe.getMinCount(), reference.getTimeCreation());
        assertEquals(recipe.getEnergyCost(), reference.getEnergyPerProcess());

        BlockPos pos = new BlockPos(28, 64, 20);
        world.func_175656_a(pos, ModBlocks.darkMatterOre.func_176223_P());
        DarkFurnaceTile tile = (DarkFurnaceTile) world.func_175625_s(pos);
        Container c = assertInstanceOf(DarkFurnaceContainer.class, click(pos));
        c.func_75139_a(4).func_75215_d(module("efficiency", 1));
        tile.getEnergyComponent().getEnergy().addEnergy(5000);
        c.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151044_h, 4));
        host.tick(2);
        assertSame(recipe, tile.getCurrentRecipe());
        assertEquals((int) Math.rint(recipe.getMinCount() * (1 + DefaultValues.speedUpdateFine)), tile.getTimeCreation());
        assertEquals((int) Math.rint(recipe.getEnergyCost() / (1 + DefaultValues.efficiencyUpdateMultiplier)), tile.getEnergyPerProcess());
        assertTrue(tile.getTimeCreation() > recipe.getMinCount() && tile.getEnergyPerProcess() < recipe.getEnergyCost());
    }

    @Test
    void aSharpenedToolCarriesItsLevelAndOwnerInItsTooltip() {
        BlockPos pos = new BlockPos(8, 64, 20);
        world.func_175656_a(pos, ModBlocks.darkTree.func_176223_P());
        BorealisGrindstone tile = (BorealisGrindstone) world.func_175625_s(pos);
        tile.getEnergyComponent().getEnergy().addEnergy(1_000_000);
        var inv = tile.getInventoryComponent().getMultipleInventory();
        ItemStack pickaxe = new ItemStack(ModContent.matrixCoil);
        assertEquals(0, UpgradeHelper.getCurrentLevel(pickaxe));
        assertEquals(-1, UpgradeHelper.getCurrentLevel(new ItemStack(Items.field_151045_i)));
        inv.setStackInSlot(1, pickaxe);
        inv.setStackInSlot(2, new ItemStack(ModContent.matrixGem, 1, 0));
        inv.setStackInSlot(3, new ItemStack(ModContent.matrixItem, 1, 2));
        tile.setOwner(player);
        tile.setPermission(true);
        for (int t = 0; t < 1000 && inv.getStackInSlot(4).func_190926_b(); t++) tile.func_73660_a();
        ItemStack out = inv.getStackInSlot(4);
        assertEquals(1, UpgradeHelper.getCurrentLevel(out));

        List<String> tooltip = new ArrayList<>();
        out.func_77973_b().func_77624_a(out, world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals(List.of("Level: 1", "strangelib.tip.shift", "strangelib.tip.ctrl", "Energy: 0 / 20000 DE"), tooltip);
        assertEquals("Steve", out.func_77978_p().func_74775_l("accurate").func_74779_i("name"));
    }

    @Test
    void jeiSharpeningPagesListEachToolsLadderFromTheCrystalToTheTool() {
        BorealisJeiPlugin plugin = new BorealisJeiPlugin();
        ModRegistry registry = new ModRegistry((IJeiHelpers) stub(IJeiHelpers.class), null);
        plugin.registerCategories(registry);
        plugin.register(registry);
        assertEquals(6, UpgradeRegistry.getUpgrades().size());
        for (UpgradeManager set : UpgradeRegistry.getUpgrades()) {
            assertTrue(registry.getRecipeCategories().containsKey(GrindstoneUpgradeCategory.uidOf(set)), set.getName());
            assertEquals(set.getTierCount(), registry.getRecipes(FuelUpgradeCategory.uidOf(set)).size(), set.getName());
        }
        String pickaxePage = FuelUpgradeCategory.uidOf(ToolRegistry.pickaxe);
        List<Object> steps = registry.getRecipes(pickaxePage);
        assertEquals(64, steps.size());
        Ingredients last = new Ingredients();
        registry.wrap(steps.get(63), pickaxePage).getIngredients(last);
        List<List<ItemStack>> inputs = last.getInputs(VanillaTypes.ITEM);
        assertSame(ModContent.matrixGem, inputs.get(0).get(0).func_77973_b());
        assertEquals(3, inputs.get(0).get(0).func_77960_j());
        assertSame(ModContent.matrixCoil, inputs.get(1).get(0).func_77973_b());
    }

    @Test
    void benefitCharmsAreListedPerPlayerWithTheirNameAndCost() {
        BenefitCharm charm = (BenefitCharm) ModContent.magicCore;
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        charm.func_150895_a(charm.func_77640_w(), list);
        assertEquals(2, list.size());
        assertEquals(SpecialPlayer.MAKA1234, charm.getCharm(list.get(1)));
        assertEquals("Benefit Charm of Player Beta", charm.func_77653_i(list.get(1)));
        List<String> tooltip = new ArrayList<>();
        charm.func_77624_a(list.get(0), world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        assertTrue(tooltip.contains("Cost: 150 / 20"), tooltip.toString());
        assertEquals(27_000, charm.getMaxCharge(list.get(0)));
    }

    @Test
    void aWornBenefitCharmSpendsItsChargeOnItsPotionsForTheWearerAndItsClient() {
        BenefitCharm charm = (BenefitCharm) ModContent.magicCore;
        ItemStack worn = new ItemStack(charm, 1, SpecialPlayer.MAKA1234.ordinal());
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP local = new EntityPlayerSP(mc, new WorldClient(null, world.func_72912_H(), new WorldProvider(), world.field_72984_F), player.func_146103_bH());
        mc.field_71439_g = local;
        player.field_70173_aa = 40;
        charm.setCharge(worn, 599);
        charm.onWornTick(worn, player);
        assertNull(player.func_70660_b(BenefitCharmPotion.instance));
        assertEquals(599, charm.getStoredCharge(worn));

        charm.setCharge(worn, 1000);
        charm.onWornTick(worn, player);
        assertEquals(400, charm.getStoredCharge(worn));
        assertEquals(24, player.func_70660_b(MobEffects.field_76429_m).func_76459_b());
        assertNotNull(player.func_70660_b(BenefitCharmPotion.instance));
        assertNotNull(local.func_70660_b(BenefitCharmPotion.instance));
    }
}
