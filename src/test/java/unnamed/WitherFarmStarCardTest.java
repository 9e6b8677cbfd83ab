package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.ModHost;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WitherFarmStarCardTest {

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
    void starCardShowsItsFarmLevelAndGoesIntoTheSpawnersCardSlots() {
        Item card = ForgeRegistries.ITEMS.getValue(new ResourceLocation("borealisexpansion", "wither_farm/star"));
        assertSame(WitherFarmUpgrades.INSTANCE.getUpgrade(), card);
        List<String> lines = new ArrayList<>();
        card.func_77624_a(new ItemStack(card, 1, 2), null, lines, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals(List.of("Wither farm level: 25", "Put it into the Wither Spawner.", "", "Works with: \u00a7eWither Spawner"), lines);

        EntityPlayerMP player = host.join("Steve");
        World world = player.field_70170_p;
        BlockPos pos = new BlockPos(0, 64, 0);
        world.func_175656_a(pos, ModBlocks.witherFarmBlock.func_176223_P());
        ModBlocks.witherFarmBlock.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
        Container c = player.field_71070_bA;
        int held = WitherFarmContainer.PLAYER_INVENTORY_START;
        c.func_75139_a(held).func_75215_d(new ItemStack(card, 1, 2));
        c.func_82846_b(player, held);
        assertTrue(c.func_75139_a(held).func_75211_c().func_190926_b());
        assertSame(card, c.func_75139_a(WitherFarmContainer.EXTRA_SLOTS_START).func_75211_c().func_77973_b());
    }

    @Test
    void twoTopStarCardsMakeEachWitherDropTwoStars() {
        Item card = ForgeRegistries.ITEMS.getValue(new ResourceLocation("borealisexpansion", "wither_farm/star"));
        Container c = WitherFarmTest.openLoadedFarm(host, "Alex", new BlockPos(4, 64, 0), new ItemStack(ModContent.matrixCircuit, 2), 3, 4);
        c.func_75139_a(WitherFarmContainer.EXTRA_SLOTS_START).func_75215_d(new ItemStack(card, 1, 4));
        c.func_75139_a(WitherFarmContainer.EXTRA_SLOTS_START + 1).func_75215_d(new ItemStack(card, 1, 4));
        host.tick(1250);
        ItemStack out = c.func_75139_a(WitherFarmContainer.OUTPUT_START).func_75211_c();
        assertSame(Items.field_151156_bN, out.func_77973_b());
        assertEquals(2, out.func_190916_E());
    }
}
