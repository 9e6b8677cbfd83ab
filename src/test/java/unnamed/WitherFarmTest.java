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

    @Test
    void witherFarmGrowsANetherStarFromSkullsAndSoulSand() {
        EntityPlayerMP player = host.join("Steve");
        World world = player.field_70170_p;
        BlockPos pos = new BlockPos(0, 64, 0);
        world.func_175656_a(pos, ModBlocks.witherFarmBlock.func_176223_P());
        ModBlocks.witherFarmBlock.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
        Container c = player.field_71070_bA;
        assertInstanceOf(WitherFarmContainer.class, c);
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit, 2));
        c.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151144_bL, 4, 1));
        c.func_75139_a(2).func_75215_d(new ItemStack(Blocks.field_150425_aM, 5));
        host.tick(1250);
        ItemStack out = c.func_75139_a(4).func_75211_c();
        assertEquals(Items.field_151156_bN, out.func_77973_b());
        assertEquals(1, out.func_190916_E());
        assertEquals(1, c.func_75139_a(1).func_75211_c().func_190916_E());
        assertEquals(1, c.func_75139_a(2).func_75211_c().func_190916_E());
    }
}
