package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import com.feed_the_beast.ftbquests.quest.Chapter;
import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import com.feed_the_beast.ftbquests.quest.task.Task;
import host.ModHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WorldTravelStationTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        File dir = new File(gameDir, "config/borealisexpansion");
        dir.mkdirs();
        Files.write(new File(dir, "world_travel.json").toPath(), ("[{\"id\":7,\"stationName\":\"Mars\",\"color\":0,\"imgUrl\":\"\",\"singleUse\":false,"
                + "\"pos\":{\"x\":100,\"y\":70,\"z\":-20,\"dim\":-29},\"steps\":[{\"requirements\":["
                + "{\"type\":\"i\",\"item\":\"minecraft:coal\",\"count\":3}]}]}]").getBytes(StandardCharsets.UTF_8));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    @Test
    @Order(1)
    void theTravelButtonTakesThePlayerToTheLoadedStationOnlyWhenItsStepsAreDone() {
        WorldTravelData mars = RewardConfig.entries.get(0);
        assertEquals("Mars", mars.getStationName());
        EntityPlayerMP player = host.join("Alex");
        World world = player.field_70170_p;
        BlockPos pad = new BlockPos(8, 64, 8);
        world.func_175656_a(pad, ModBlocks.darkStation.func_176223_P());
        player.field_71071_by.field_70462_a.set(0, new ItemStack(Items.field_151044_h, 2));
        PacketHandler.network.sendToServer(new PosValueMessage(pad, 7));
        assertEquals(0, player.field_71093_bK);
        assertEquals(2, player.field_71071_by.field_70462_a.get(0).func_190916_E());

        player.field_71071_by.field_70462_a.set(1, new ItemStack(Items.field_151044_h, 2));
        PacketHandler.network.sendToServer(new PosValueMessage(pad, 7));
        assertEquals(-29, player.field_71093_bK);
        assertEquals(100.5, player.field_70165_t);
        assertEquals(1, player.field_71071_by.field_70462_a.get(1).func_190916_E() + player.field_71071_by.field_70462_a.get(0).func_190916_E());
    }

    @Test
    void aStationWithAnExtraQuestKeyAndAnUnknownRocketLoadsAndRefusesTravel() {
        EntityPlayerMP player = host.join("Ann");
        String json = "[{\"id\":2,\"stationName\":\"Io\",\"color\":0,\"imgUrl\":\"\",\"singleUse\":false,"
                + "\"pos\":{\"x\":0,\"y\":80,\"z\":0,\"dim\":-27},\"steps\":[{\"requirements\":["
                + "{\"type\":\"r\",\"rockets\":[{\"item\":\"nomod:rocket\"}]},"
                + "{\"type\":\"q\",\"id\":\"1a\",\"title\":\"Go\"}]}]}]";
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> RewardConfig.loadFromJson(json));
        WorldTravelData io = RewardConfig.entries.get(0);
        assertEquals(2, io.getSteps().get(0).getRequirements().size());
        BlockPos pos = new BlockPos(-4, 64, -4);
        player.field_70170_p.func_175656_a(pos, ModBlocks.darkStation.func_176223_P());
        RocketTileEntity pad = (RocketTileEntity) player.field_70170_p.func_175625_s(pos);
        pad.setRocket(new ItemStack(Items.field_151045_i));
        assertFalse(RequirementChecker.INSTANCE.check(player, pad, io));
    }

    @Test
    void stationConfigReachesTheClientAndItsRequirementsDecideTravel() {
        EntityPlayerMP player = host.join("Steve");
        String json = "[{\"id\":1,\"stationName\":\"Moon\",\"dimName\":\"moon\",\"color\":255,\"imgUrl\":\"\",\"singleUse\":false,"
                + "\"pos\":{\"x\":0,\"y\":80,\"z\":0,\"dim\":-28},\"steps\":[{\"requirements\":["
                + "{\"type\":\"i\",\"item\":\"minecraft:coal\",\"count\":3},"
                + "{\"type\":\"r\",\"rockets\":[{\"item\":\"minecraft:diamond\"}]},"
                + "{\"type\":\"q\",\"id\":\"1a\"}]}]}]";
        PacketHandler.network.sendTo(new SyncMessage(json), player);
        assertEquals(1, RewardConfig.entries.size());
        WorldTravelData moon = RewardConfig.entries.get(0);
        assertEquals("Moon", moon.getStationName());
        assertEquals(3, moon.getSteps().get(0).getRequirements().size());

        World world = player.field_70170_p;
        BlockPos pos = new BlockPos(4, 64, 4);
        world.func_175656_a(pos, ModBlocks.darkStation.func_176223_P());
        RocketTileEntity pad = (RocketTileEntity) world.func_175625_s(pos);
        assertFalse(RequirementChecker.INSTANCE.check(player, pad, moon));

        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151045_i, 3));
        ModBlocks.darkStation.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
        assertSame(Items.field_151045_i, pad.getRocket().func_77973_b());
        assertEquals(1, pad.getRocket().func_190916_E());
        assertEquals(2, player.func_184614_ca().func_190916_E());

        player.field_71071_by.field_70462_a.set(1, new ItemStack(Items.field_151044_h, 2));
        ServerQuestFile file = new ServerQuestFile();
        ServerQuestFile.INSTANCE = file;
        Task quest = new Task(new Quest(new Chapter(file))) { };
        quest.id = 0x1a;
        file.add(quest);
        file.getData(player).getTaskData(quest).addProgress(1);
        assertFalse(RequirementChecker.INSTANCE.check(player, pad, moon));

        player.field_71071_by.field_70462_a.set(2, new ItemStack(Items.field_151044_h, 1));
        assertTrue(RequirementChecker.INSTANCE.check(player, pad, moon));

        pad.extractRocket();
        assertFalse(RequirementChecker.INSTANCE.check(player, pad, moon));
        pad.setRocket(new ItemStack(Items.field_151045_i));
        file.getData(player).getTaskData(quest).progress = 0;
        assertFalse(RequirementChecker.INSTANCE.check(player, pad, moon));
    }
}
