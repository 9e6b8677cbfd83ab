package su.selleria.borealisexpansion.proxy;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import com.brandon3055.draconicevolution.DEFeatures;
import host.ModHost;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.proxy.draconicevolution.ProxyDEActive;
import su.selleria.borealisexpansion.proxy.exnihilocreatio.EncProxy;
import su.selleria.borealisexpansion.proxy.exnihilocreatio.ProxyENCActive;
import su.selleria.borealisexpansion.proxy.tfc.ProxyTFCActive;
import unnamed.ExpansionMod;

class ModProxiesTest {

    @TempDir
    static File gameDir;

    @BeforeAll
    static void start() throws Exception {
        Loader.setModLoaded("draconicevolution");
        Loader.setModLoaded("exnihilocreatio");
        Loader.setModLoaded("tfc");
        ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir).startServer();
    }

    @Test
    void loadedModsGetTheirActiveProxies() {
        DEFeatures.dragonHeart = new Item();
        assertInstanceOf(ProxyDEActive.class, ExpansionMod.draconicProxy);
        assertSame(DEFeatures.dragonHeart, ExpansionMod.draconicProxy.getKeyStack().func_77973_b());
        assertInstanceOf(ProxyENCActive.class, ExpansionMod.exNihiloProxy);
        assertTrue(EncProxy.isEnabled());
        assertInstanceOf(ProxyTFCActive.class, ExpansionMod.tfcProxy);
    }
}
