package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.ModHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WitherFarmTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        File config = new File(gameDir, "config");
        config.mkdirs();
        Files.write(new File(config, "strangelib-flags.cfg").toPath(),
                "borealisexpansion:wither_farm=true\n".getBytes(StandardCharsets.UTF_8));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    /** Places a wither farm at pos, opens it as the named player and loads its fuel, skulls and soul sand. */
    static Container openLoadedFarm(ModHost host, String name, BlockPos pos, ItemStack fuel, int skulls, int sand) {
        EntityPlayerMP player = host.join(name);
        World world = player.field_70170_p;
        world.func_175656_a(pos, ModBlocks.witherFarmBlock.func_176223_P());
        ModBlocks.witherFarmBlock.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
        Container c = player.field_71070_bA;
        c.func_75139_a(0).func_75215_d(fuel);
        c.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151144_bL, skulls, 1));
        c.func_75139_a(2).func_75215_d(new ItemStack(Blocks.field_150425_aM, sand));
        return c;
    }

    @Test
    void witherFarmGrowsANetherStarFromSkullsAndSoulSand() {
        Container c = openLoadedFarm(host, "Steve", new BlockPos(0, 64, 0), new ItemStack(ModContent.matrixCircuit, 2), 4, 5);
        assertInstanceOf(WitherFarmContainer.class, c);
        host.tick(1250);
        ItemStack out = c.func_75139_a(4).func_75211_c();
        assertEquals(Items.field_151156_bN, out.func_77973_b());
        assertEquals(1, out.func_190916_E());
        assertEquals(1, c.func_75139_a(1).func_75211_c().func_190916_E());
        assertEquals(1, c.func_75139_a(2).func_75211_c().func_190916_E());
    }

    @Test
    void aFarmShortOfEnergyOnSomeTicksKeepsItsProgress() {
        BlockPos pos = new BlockPos(4, 64, 0);
        openLoadedFarm(host, "Alex", pos, new ItemStack(ModContent.destructionMatrix, 2, 0), 3, 4);
        host.tick(100);
        assertTrue(((WitherSpawnerTile) host.server.func_71218_a(0).func_175625_s(pos)).getProgress() >= 10);
    }
}
