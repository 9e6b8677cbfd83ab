package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.ModHost;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.startup.ModRegistry;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.system.stat.base.config.StatModifier;
import su.selleria.borealisexpansion.system.stat.base.implementation.StatUpgradeStorage;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStats;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceUpgrade;

class OneFurnaceStatsTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        File config = new File(gameDir, "config/borealisexpansion");
        config.mkdirs();
        Files.write(new File(config, "one_furnace.json").toPath(), ("{\"levels\":["
                + "{\"requiredItem\":{\"id\":\"minecraft:clay\"},\"requiredCount\":2,\"modifiers\":[{\"type\":\"SPEED\",\"value\":3,\"action\":\"ADD\"},{\"type\":\"OVERFLOW_SLOT_SIZE\",\"value\":8,\"action\":\"ADD\"}]},"
                + "{\"requiredItem\":{\"id\":\"minecraft:iron_block\"},\"requiredCount\":1,\"modifiers\":[{\"type\":\"SPEED\",\"value\":200,\"action\":\"MULTIPLIER\"}]}"
                + "]}").getBytes(StandardCharsets.UTF_8));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    @Test
    void levelItemsFromTheBackAndCardsRaiseTheFurnaceStats() {
        World world = host.server.func_71218_a(0);
        BlockPos pos = new BlockPos(0, 70, 0);
        world.func_175656_a(pos, ModBlocks.darkGem.func_176223_P());
        OneFurnaceTile tile = (OneFurnaceTile) world.func_175625_s(pos);
        StatUpgradeStorage<FurnaceStatType, FurnaceUpgrade> stats = tile.getStatHolder();
        assertEquals(2, stats.getMaxLevel());
        assertEquals(1, stats.getStatValue(FurnaceStatType.SPEED));
        assertEquals(2, stats.getCapacity());

        IItemHandler back = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.SOUTH);
        back.insertItem(0, new ItemStack(Blocks.field_150346_d), false);
        assertEquals(0, stats.getCount());
        back.insertItem(0, new ItemStack(Blocks.field_150435_aG, 2), false);
        assertEquals(1, stats.getLevel());
        assertEquals(4, stats.getStatValue(FurnaceStatType.SPEED));
        back.insertItem(0, new ItemStack(Blocks.field_150339_S), false);
        assertEquals(2, stats.getLevel());
        assertEquals(12, stats.getStatValue(FurnaceStatType.SPEED));
        assertEquals(0, stats.getCapacity());

        stats.getUpgradeHandler().insertItem(0, new ItemStack(FurnaceStats.INSTANCE.getUpgrades().get(FurnaceUpgrade.SPEED.ordinal()), 1, 4), false);
        assertEquals(17, stats.getStatValue(FurnaceStatType.SPEED));
        stats.getUpgradeHandler().insertItem(1, new ItemStack(FurnaceStats.INSTANCE.getUpgrades().get(FurnaceUpgrade.TURBO_SPEED.ordinal()), 1, 1), false);
        assertEquals(57, stats.getStatValue(FurnaceStatType.SPEED));

        ItemStack ore = new ItemStack(Item.func_111206_d("borealisexpansion:basic/cube/0"), 4, 3);
        IItemHandler top = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        assertTrue(top.insertItem(0, ore, false).func_190926_b());
        host.tick(20);
        assertTrue(tile.getInputInventory().getStackInSlot(0).func_190926_b());
        ItemStack out = tile.getOutputInventory().getStackInSlot(0);
        assertEquals(Item.func_111206_d("borealisexpansion:base"), out.func_77973_b());
        assertEquals(4, out.func_190916_E());
    }

    @Test
    void theTickSpendsEnergyAndManaCutByTheCardsKeepsOverflowAndPushesResultsDown() {
        World world = host.server.func_71218_a(0);
        BlockPos pos = new BlockPos(12, 70, 0);
        world.func_175656_a(pos, ModBlocks.darkGem.func_176223_P());
        ItemStackHandler below = new ItemStackHandler(1);
        world.func_175690_a(pos.func_177977_b(), new TileEntity() {
            public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(below); }
        });
        OneFurnaceTile tile = (OneFurnaceTile) world.func_175625_s(pos);
        tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.SOUTH).insertItem(0, new ItemStack(Blocks.field_150435_aG, 2), false);
        IItemHandler cards = tile.getStatHolder().getUpgradeHandler();
        cards.insertItem(0, new ItemStack(FurnaceStats.INSTANCE.getUpgrades().get(FurnaceUpgrade.AUTO_OUT.ordinal())), false);
        cards.insertItem(1, new ItemStack(FurnaceStats.INSTANCE.getUpgrades().get(FurnaceUpgrade.ENERGY_EFFICIENCY.ordinal()), 1, 4), false);
        cards.insertItem(2, new ItemStack(FurnaceStats.INSTANCE.getUpgrades().get(FurnaceUpgrade.MANA_EFFICIENCY.ordinal()), 1, 4), false);
        double energy = FurnaceStats.INSTANCE.taxRate(10);
        tile.injectEnergy(EnumFacing.NORTH, energy, 512);
        tile.fillMana(7750, true);

        IItemHandler top = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        Item ore = Item.func_111206_d("borealisexpansion:basic/cube/0");
        assertTrue(top.insertItem(0, new ItemStack(ore, 64, 3), false).func_190926_b());
        assertEquals(2, top.insertItem(0, new ItemStack(ore, 10, 3), false).func_190916_E());
        host.tick(1);
        assertEquals(energy - 11 * 84 / 100, tile.getEnergyStored());
        assertEquals(7750 - 5 * 88 / 100, tile.getMana());

        host.tick(50);
        assertEquals(64, tile.getInputInventory().getStackInSlot(0).func_190916_E());
        assertEquals(6, tile.getSlotValues()[0]);
        assertTrue(tile.getOutputInventory().getStackInSlot(0).func_190926_b());
        assertEquals(Item.func_111206_d("borealisexpansion:base"), below.getStackInSlot(0).func_77973_b());
        assertTrue(below.getStackInSlot(0).func_190916_E() >= 2);
    }

    @Test
    void cardTooltipsCarryTheConfigNumbersAndTheirMachines() {
        List<String> speed = new ArrayList<>();
        Item card = FurnaceStats.INSTANCE.getUpgrades().get(FurnaceUpgrade.SPEED.ordinal());
        card.func_77624_a(new ItemStack(card, 1, 4), null, speed, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals(List.of("Speed: +5", "Needs machine level 4", "", "Works with: \u00a7eOne Furnace\u00a77, \u00a7eOne Pulverizer"), speed);

        List<String> output = new ArrayList<>();
        card = FurnaceStats.INSTANCE.getUpgrades().get(FurnaceUpgrade.SUPER_OUTPUT_MULTIPLIER.ordinal());
        card.func_77624_a(new ItemStack(card, 1, 1), null, output, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals(List.of("Super output multiplier: +200", "Needs machine level 2", "", "Works with: \u00a7eOne Furnace"), output);
    }

    @Test
    void levelUpItemsNameTheirTier() {
        Item item = Item.func_111206_d("borealisexpansion:one_furnace_levelup");
        assertEquals("item.borealisexpansion.one_furnace_levelup.t2", item.func_77667_c(new ItemStack(item, 1, 1)));
        List<String> second = new ArrayList<>();
        item.func_77624_a(new ItemStack(item, 1, 1), null, second, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals(List.of("Raises the One Furnace level up to 20.", "Right-click the One Furnace to use."), second);
        List<String> last = new ArrayList<>();
        item.func_77624_a(new ItemStack(item, 1, 4), null, last, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals("Raises the One Furnace to the maximum level.", last.get(0));
    }

    @Test
    void jeiLevelTableFollowsTheConfigFile() {
        BorealisJeiPlugin plugin = new BorealisJeiPlugin();
        ModRegistry registry = new ModRegistry((IJeiHelpers) StatJobsTest.stub(IJeiHelpers.class), null);
        plugin.registerCategories(registry);
        plugin.register(registry);
        List<Object> levels = registry.getRecipes("borealisexpansion:one_furnace_levels");
        assertEquals(2, levels.size());
        OneFurnaceStat second = (OneFurnaceStat) registry.wrap(levels.get(1), "borealisexpansion:one_furnace_levels");
        assertEquals(2, second.getLevel());
        assertSame(Item.func_150898_a(Blocks.field_150339_S), second.getStack().func_77973_b());
        assertEquals(1, second.getCount());
        assertEquals(StatModifier.Action.MULTIPLIER, second.getModifiers().get(0).action);
        OneFurnaceRecipe smelt = (OneFurnaceRecipe) registry.getRecipes("borealisexpansion:one_furnace").get(0);
        assertSame(Item.func_150898_a(Blocks.field_150366_p), smelt.getInput().get(0).func_77973_b());
        assertSame(Item.func_111206_d("minecraft:iron_ingot"), smelt.getOutput().func_77973_b());
    }

    @Test
    void theOpenGuiGetsTheFurnaceLevelAndStats() {
        EntityPlayerMP player = host.join("Steve");
        World world = host.server.func_71218_a(0);
        BlockPos pos = new BlockPos(6, 70, 6);
        world.func_175656_a(pos, ModBlocks.darkGem.func_176223_P());
        OneFurnaceTile tile = (OneFurnaceTile) world.func_175625_s(pos);
        player.func_70634_a(6.5, 71, 6.5);
        ModBlocks.darkGem.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0, 0, 0);
        assertInstanceOf(FurnaceContainer.class, player.field_71070_bA);
        FurnaceContainer client = (FurnaceContainer) assertInstanceOf(FurnaceScreen.class, Minecraft.func_71410_x().field_71462_r).field_147002_h;

        tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.SOUTH).insertItem(0, new ItemStack(Blocks.field_150435_aG, 2), false);
        tile.getStatHolder().getUpgradeHandler().insertItem(3, new ItemStack(FurnaceStats.INSTANCE.getUpgrades().get(FurnaceUpgrade.OUTPUT_MULTIPLIER.ordinal()), 1, 2), false);
        host.tick(1);
        assertEquals(1, client.getStatIndex());
        assertEquals(1, client.getManaBonus());
        assertEquals(4, client.getStatMap().getInt(FurnaceStatType.SPEED));
        assertEquals(30, client.getStatMap().getInt(FurnaceStatType.OUTPUT_MULTIPLIER));

        tile.injectEnergy(EnumFacing.NORTH, FurnaceStats.INSTANCE.taxRate(10), 512);
        tile.fillMana(7750, true);
        tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP).insertItem(0, new ItemStack(Item.func_111206_d("borealisexpansion:basic/cube/0"), 1, 3), false);
        host.tick(1);
        assertEquals(11, client.getHighHalf());
        assertEquals(5, client.getCycleCount());
    }
}
