package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.ModHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.util.EnumFacing;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GrindstoneTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        File config = new File(gameDir, "config");
        config.mkdirs();
        Files.write(new File(config, "strangelib-flags.cfg").toPath(), "borealisexpansion:auto_sharpen=true\n".getBytes(StandardCharsets.UTF_8));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    @Test
    void theStartButtonArmsTheGrindstoneForItsOwner() {
        EntityPlayerMP player = host.join("Steve");
        World world = host.server.func_71218_a(0);
        BlockPos pos = new BlockPos(0, 70, 0);
        world.func_175656_a(pos, ModBlocks.darkTree.func_176223_P());
        BorealisGrindstone tile = (BorealisGrindstone) world.func_175625_s(pos);

        PacketHandler.network.sendToServer(new ValuesMessage(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), true));
        assertFalse(tile.isActive());

        ModBlocks.darkTree.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0, 0, 0);
        assertInstanceOf(FabricatorContainer.class, player.field_71070_bA);
        PacketHandler.network.sendToServer(new ValuesMessage(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), true));
        assertTrue(tile.isActive());
        assertEquals(player.func_110124_au(), tile.getUuid());
        assertEquals("Steve", tile.getName());
    }

    @Test
    void withTheAutoSharpenModuleTheGrindstoneTakesAPickaxeOneLevelUpForThePlayerAtItsGui() {
        EntityPlayerMP player = host.join("Alex");
        World world = host.server.func_71218_a(0);
        BlockPos pos = new BlockPos(4, 70, 0);
        world.func_175656_a(pos, ModBlocks.darkTree.func_176223_P());
        BorealisGrindstone tile = (BorealisGrindstone) world.func_175625_s(pos);
        tile.getEnergyComponent().getEnergy().addEnergy(1_000_000);
        player.func_70634_a(4.5, 71, 0.5);
        ModBlocks.darkTree.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0, 0, 0);
        Container c = player.field_71070_bA;
        ItemStack[] puts = {new ItemStack(new ExpansionUpgrade(), 1, UpgradeRegistry.upgradeTypesByName.get("borealisexpansion:autoSharpen").getId()),
                new ItemStack(ModContent.matrixCoil), new ItemStack(ModContent.matrixGem, 1, 0), new ItemStack(ModContent.matrixItem, 1, 2)};
        int[] slots = {5, 1, 2, 3};
        for (int i = 0; i < puts.length; i++) {
            player.field_71071_by.func_70437_b(puts[i]);
            c.func_184996_a(slots[i], 0, ClickType.PICKUP, player);
        }
        for (int t = 0; t < 1000 && c.func_75139_a(2).func_75216_d(); t++) host.tick(1);
        ItemStack tool = c.func_75139_a(1).func_75211_c();
        assertSame(c, player.field_71070_bA);
        assertSame(ModContent.matrixCoil, tool.func_77973_b());
        assertEquals(1, UpgradeHelper.getCurrentLevel(tool));
        assertEquals("Alex", tool.func_77978_p().func_74775_l("accurate").func_74779_i("name"));
        assertTrue(c.func_75139_a(3).func_75211_c().func_190926_b());
        assertEquals(64, UpgradeRegistry.findSet(tool).getTierCount());
    }

    @Test
    void hoppersPutCrystalsInTheCatalystSlotAndLuckStonesInTheLuckSlot() {
        World world = host.server.func_71218_a(0);
        BlockPos pos = new BlockPos(8, 70, 0);
        world.func_175656_a(pos, ModBlocks.darkTree.func_176223_P());
        BorealisGrindstone tile = (BorealisGrindstone) world.func_175625_s(pos);
        IItemHandler hopper = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        ItemStack luckStone = new ItemStack(ModContent.matrixItem, 1, 2);
        assertEquals(DefaultValues.luckStoneChanceThird, BorealisGrindstone.getItemValue(luckStone));
        for (int slot = 0; slot < hopper.getSlots(); slot++) {
            hopper.insertItem(slot, new ItemStack(ModContent.matrixGem, 2, 1), false);
            hopper.insertItem(slot, luckStone.func_77946_l(), false);
        }
        var inv = tile.getInventoryComponent().getMultipleInventory();
        assertEquals(2, inv.getStackInSlot(2).func_190916_E());
        assertSame(ModContent.matrixGem, inv.getStackInSlot(2).func_77973_b());
        assertSame(ModContent.matrixItem, inv.getStackInSlot(3).func_77973_b());
        assertTrue(inv.getStackInSlot(1).func_190926_b());
    }

    @Test
    void sharpeningCrystalsListTheirFourKinds() {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        ModContent.matrixGem.func_150895_a(ModContent.matrixGem.func_77640_w(), list);
        assertEquals(4, list.size());
        assertEquals(ModContent.matrixGem, ForgeRegistries.ITEMS.getValue(new ResourceLocation("borealisexpansion", "crystal_sharpening")));
        assertEquals("item.borealisexpansion.crystal_sharpening.diamondSharping", ModContent.matrixGem.func_77667_c(list.get(2)));
    }
}
