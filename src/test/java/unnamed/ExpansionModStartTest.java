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
import net.minecraft.command.ICommandSender;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.proxy.ServerProxy;

class ExpansionModStartTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        File config = new File(gameDir, "config");
        config.mkdirs();
        Files.write(new File(config, "borealisexpansion.cfg").toPath(),
                "upgrade {\n    D:SPEED_UPDATE_MULTIPLIER=5.0\n}\n".getBytes(StandardCharsets.UTF_8));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    @Test
    void loadsOnTheServerWithItsContentAndChannel() {
        assertInstanceOf(ServerProxy.class, ExpansionMod.proxy);
        assertSame(ModBlocks.darkFurnace, ForgeRegistries.BLOCKS.getValue(ModBlocks.darkFurnace.getRegistryName()));
        assertSame(ModContent.destructionMatrix, ForgeRegistries.ITEMS.getValue(ModContent.destructionMatrix.getRegistryName()));
        assertEquals(new ResourceLocation("borealisexpansion", "tile_mixer"), TileEntity.func_190559_a(TileMixer.class));
        assertSame(ItemEntryRegistry.getEntry(2), ItemEntryRegistry.getEntry(new ItemStack(ModContent.matrixRecipeType, 1, 2)));
        PacketHandler.network.sendToAll(new ExpansionMessage(new HalloweenState(HalloweenMode.OFF, HalloweenState.NO_TIME,
                HalloweenState.NO_TIME, new ArrayList<>(), 0, 0, 0, 0, 0, 0, 0L, 0)));
    }

    @Test
    void configFileValueReachesTheMachines() {
        assertEquals(5.0, DefaultValues.speedUpdateMultiplier);
    }

    @Test
    void rootCommandAnswersWithItsUsage() {
        List<ITextComponent> answers = new ArrayList<>();
        ICommandSender console = new ICommandSender() {
            public String func_70005_c_() { return "console"; }
            public void func_145747_a(ITextComponent component) { answers.add(component); }
            public boolean func_70003_b(int permLevel, String commandName) { return true; }
            public World func_130014_f_() { return null; }
            public MinecraftServer func_184102_h() { return host.server; }
        };
        assertEquals(0, host.server.func_71187_D().func_71556_a(console, "borealisexpansion"));
        assertEquals("command.borealisexpansion.usage", ((TextComponentTranslation) answers.get(0)).func_150268_i());
    }
}
