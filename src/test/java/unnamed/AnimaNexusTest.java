package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import host.ModHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.system.stat.nexus.NexusStatType;

class AnimaNexusTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    @Test
    void fedAnimaShortensTheNexusTimeAndItProducesItsTier() {
        World world = host.server.func_71218_a(0);
        BlockPos pos = new BlockPos(0, 70, 0);
        world.func_175656_a(pos, ModBlocks.darkChest.func_176223_P());
        AnimaNexusTile tile = (AnimaNexusTile) world.func_175625_s(pos);
        assertEquals(200, tile.getStatHolder().getMaxLevel());
        assertEquals(300, tile.getStatHolder().getStatValue(NexusStatType.TIME));

        IItemHandler side = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        ItemStack rest = side.insertItem(0, new ItemStack(ModContent.destructionMatrix, 3, 3030), false);
        assertEquals(2, rest.func_190916_E());
        rest = side.insertItem(0, rest, false);
        assertTrue(rest.func_190926_b());
        assertEquals(2, tile.getStatHolder().getLevel());
        assertEquals(3, tile.getStatHolder().getCapacity());
        assertEquals(298, tile.getStatHolder().getStatValue(NexusStatType.TIME));
        assertEquals(0, tile.getTier());

        host.tick(298 * 20);
        IItemHandler bottom = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN);
        ItemStack made = bottom.extractItem(0, 64, false);
        assertTrue(ItemStack.func_77989_b(AnimaNexusTile.VARIANTS[0], made));
    }

    @Test
    void theGuiLevelSlotTakesOnlyWhatTheLevelNeedsAndTheProductionGivesItsViewerTheLevelStatistic() {
        EntityPlayerMP player = host.join("Alex");
        World world = host.server.func_71218_a(0);
        BlockPos pos = new BlockPos(4, 70, 4);
        world.func_175656_a(pos, ModBlocks.darkChest.func_176223_P());
        AnimaNexusTile tile = (AnimaNexusTile) world.func_175625_s(pos);
        ModBlocks.darkChest.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0, 0, 0);
        NexusContainer container = assertInstanceOf(NexusContainer.class, player.field_71070_bA);

        player.field_71071_by.func_70437_b(new ItemStack(ModContent.destructionMatrix, 5, 3030));
        container.func_184996_a(1, 0, ClickType.PICKUP, player);
        assertEquals(1, tile.getStatHolder().getLevel());
        assertEquals(4, player.field_71071_by.func_70445_o().func_190916_E());
        container.func_184996_a(1, 0, ClickType.PICKUP, player);
        assertEquals(2, tile.getStatHolder().getLevel());
        assertEquals(2, player.field_71071_by.func_70445_o().func_190916_E());

        player.func_70634_a(4.5, 71, 5.5);
        host.tick(298 * 20 - 1);
        assertEquals(0, player.func_147099_x().func_77444_a(AnimaNexusStats.animaNexusLevel));
        host.tick(1);
        assertEquals(2, player.func_147099_x().func_77444_a(AnimaNexusStats.animaNexusLevel));
    }
}
