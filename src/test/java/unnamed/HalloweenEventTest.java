package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.File;
import java.util.Collections;

import host.ModHost;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.halloween.HalloweenEvents;

class HalloweenEventTest {

    @TempDir
    File gameDir;

    @Test
    void commandOpensTheScreenAndAnAttackReachesTheLeaderboard() throws Exception {
        ModHost host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
        EntityPlayerMP player = host.join("Steve");
        HalloweenEvents.setState(new HalloweenState(HalloweenMode.ACTIVE, HalloweenState.NO_TIME, HalloweenState.NO_TIME,
                Collections.singletonList(new HalloweenState.Attack("pumpkin", 25, 0, 0, 0, false, "", Collections.emptyList(), 0)),
                0, 0, 0, 0, 0, 0, 0L, 0));

        assertEquals(1, host.server.func_71187_D().func_71556_a(player, "borealisexpansion halloween"));
        assertInstanceOf(HalloweenScreen.class, Minecraft.func_71410_x().field_71462_r);

        HalloweenClient.INSTANCE.sendRequest("pumpkin");
        HalloweenState seen = HalloweenTracker.getCurrent();
        assertEquals(25L, seen.totalDamage);
        assertEquals(new HalloweenState.Effect("Steve", 25), seen.effects.get(0));
    }
}
