package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import host.ModHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExplorerWorldMachineTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    @Test
    void fuelTurnsDarkCrystalIntoTheMatterOfItsWorld() {
        EntityPlayerMP player = host.join("Steve");
        World world = player.field_70170_p;
        BlockPos pos = new BlockPos(2, 64, 2);
        world.func_175656_a(pos, ModBlocks.darkPortal.func_176223_P());
        ExplorerWorldTile tile = (ExplorerWorldTile) world.func_175625_s(pos);
        assertSame(WorldVariant.OVER_WORLD, tile.getDimension());

        Container container = (Container) NetworkRegistry.INSTANCE.getRemoteGuiContainer(host.mod, player, 10, world, 2, 64, 2);
        container.func_75139_a(1).func_75215_d(new ItemStack(ModBlocks.matterBlock, 2, DarkMatterType.DARK_CRYSTAL.getMeta()));
        host.tick(5);
        assertEquals(0, tile.getProgress());
        container.func_75139_a(0).func_75215_d(new ItemStack(ModContent.destructionMatrix, 1, 0));
        host.tick(ExplorerWorldTile.MAX_PROGRESS / 2);
        assertTrue(tile.getProgress() > 0);
        assertTrue(container.func_75139_a(2).func_75211_c().func_190926_b());

        host.tick(ExplorerWorldTile.MAX_PROGRESS);
        ItemStack output = container.func_75139_a(2).func_75211_c();
        assertSame(Item.func_150898_a(ModBlocks.matterBlock), output.func_77973_b());
        assertEquals(DarkMatterType.DARK_MATTER.getMeta(), output.func_77960_j());
        assertEquals(1, container.func_75139_a(1).func_75211_c().func_190916_E());
        assertEquals(0, tile.getProgress());
    }
}
