package unnamed;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;

import host.ModHost;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.proxy.ClientProxy;

class ExpansionModClientStartTest {

    @TempDir
    File gameDir;

    @Test
    void loadsOnTheClientWithTheClientProxy() throws Exception {
        ModHost.load(ModHost.MOD_CLASS, Side.CLIENT, gameDir);
        assertInstanceOf(ClientProxy.class, ExpansionMod.proxy);
        assertSame(ModBlocks.darkLeaves, ForgeRegistries.BLOCKS.getValue(ModBlocks.darkLeaves.getRegistryName()));
    }
}
