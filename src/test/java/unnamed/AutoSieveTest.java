package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import host.ModHost;
import exnihilocreatio.registries.manager.ExNihiloRegistryManager;
import net.minecraft.client.Minecraft;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoSieveTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static EntityPlayerMP player;
    static World world;

    @BeforeAll
    static void start() throws Exception {
        Loader.setModLoaded("exnihilocreatio");
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
        player = host.join("Steve");
        world = player.field_70170_p;
    }

    static void click(BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
    }

    @Test
    void aMatterBlockRetexturesTheSieveAndAnEmptyHandOpensIt() {
        BlockPos pos = new BlockPos(10, 64, 10);
        world.func_175656_a(pos, ModBlocks.darkGrass.func_176223_P());
        TileAutoSieve sieve = (TileAutoSieve) world.func_175625_s(pos);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModBlocks.matterBlock, 2, 2));
        click(pos);
        assertEquals(AutoSieve.Upgrade.NETHER_MATTER, world.func_180495_p(pos).func_177229_b(AutoSieve.TEXTURE));
        assertEquals(AutoSieve.Upgrade.NETHER_MATTER, sieve.getTextureType());
        assertEquals(1, player.func_184614_ca().func_190916_E());

        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        click(pos);
        assertInstanceOf(AutoSieveContainer.class, player.field_71070_bA);
        assertInstanceOf(CapacityUpgradeGui.class, Minecraft.func_71410_x().field_71462_r).func_73863_a(0, 0, 0);
    }

    @Test
    void theSieveSiftsItsInputOnItsMeshWithItsFuelIntoItsOutputs() {
        ExNihiloRegistryManager.SIEVE_REGISTRY.register(new ItemStack(Blocks.field_150351_n), new ItemStack(Items.field_151145_ak), 1f, 2);
        BlockPos pos = new BlockPos(18, 64, 10);
        world.func_175656_a(pos, ModBlocks.darkGrass.func_176223_P());
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        click(pos);
        Container c = player.field_71070_bA;
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit));
        c.func_75139_a(1).func_75215_d(new ItemStack(Blocks.field_150351_n, 2));
        host.tick(20);
        assertEquals(2, c.func_75139_a(1).func_75211_c().func_190916_E());
        c.func_75139_a(2).func_75215_d(new ItemStack(new Item(), 1, 2));
        host.tick(540);
        assertTrue(c.func_75139_a(1).func_75211_c().func_190926_b());
        ItemStack out = c.func_75139_a(4).func_75211_c();
        assertEquals(Items.field_151145_ak, out.func_77973_b());
        assertEquals(2, out.func_190916_E());
    }

    @Test
    void theSieveKeepsItsBlockUntilAllItsDropsFit() {
        ExNihiloRegistryManager.SIEVE_REGISTRY.register(new ItemStack(Blocks.field_150354_m), new ItemStack(Items.field_151145_ak), 1f, 2);
        ExNihiloRegistryManager.SIEVE_REGISTRY.register(new ItemStack(Blocks.field_150354_m), new ItemStack(Items.field_151119_aD), 1f, 2);
        BlockPos pos = new BlockPos(22, 64, 10);
        world.func_175656_a(pos, ModBlocks.darkGrass.func_176223_P());
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        click(pos);
        Container c = player.field_71070_bA;
        for (int i = 4; i < 18; i++) c.func_75139_a(i).func_75215_d(new ItemStack(Blocks.field_150347_e, 64));
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit));
        c.func_75139_a(1).func_75215_d(new ItemStack(Blocks.field_150354_m));
        c.func_75139_a(2).func_75215_d(new ItemStack(new Item(), 1, 2));
        host.tick(400);
        c.func_75139_a(4).func_75215_d(ItemStack.field_190927_a);
        host.tick(1);
        assertEquals(Items.field_151145_ak, c.func_75139_a(4).func_75211_c().func_77973_b());
        assertEquals(Items.field_151119_aD, c.func_75139_a(18).func_75211_c().func_77973_b());
    }

    @Test
    void theSameUpgradeIsKeptAndTheDefaultItemResetsTheTexture() {
        BlockPos pos = new BlockPos(14, 64, 10);
        world.func_175656_a(pos, ModBlocks.darkGrass.func_176223_P().func_177226_a(AutoSieve.TEXTURE, AutoSieve.Upgrade.DARK_MATTER));
        player.func_71053_j();
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModBlocks.matterBlock, 1, 1));
        click(pos);
        assertEquals(1, player.func_184614_ca().func_190916_E());
        assertInstanceOf(AutoSieveContainer.class, player.field_71070_bA);

        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModContent.destructionMatrix, 1, 0));
        click(pos);
        assertEquals(AutoSieve.Upgrade.DEFAULT, ((TileAutoSieve) world.func_175625_s(pos)).getTextureType());
        assertTrue(player.func_184614_ca().func_190926_b());
    }
}
