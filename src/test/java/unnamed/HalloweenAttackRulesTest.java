package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import host.ModHost;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.halloween.HalloweenEvents;

class HalloweenAttackRulesTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    private static HalloweenState state(HalloweenMode mode) {
        return new HalloweenState(mode, HalloweenState.NO_TIME, HalloweenState.NO_TIME, Arrays.asList(
                new HalloweenState.Attack("pumpkin", 25, 0, 0, 0, false, "", Collections.emptyList(), 0),
                new HalloweenState.Attack("curse", 90, 0, 0, 0, false, "", Collections.emptyList(), 5)),
                1200, 0, 0, 0, 0, 0, 0L, 0);
    }

    private static String attack(String name) throws ReflectiveOperationException {
        HalloweenClient.INSTANCE.sendRequest(name);
        Object screen = Minecraft.func_71410_x().field_71462_r;
        Field notice = HalloweenScreen.class.getDeclaredField("pendingNotice");
        notice.setAccessible(true);
        Object node = notice.get(screen);
        Field text = node.getClass().getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(node);
    }

    @Test
    void refusedAttacksAnswerWithTheirReason() throws Exception {
        EntityPlayerMP player = host.join("Steve");
        HalloweenEvents.setState(state(HalloweenMode.ACTIVE));
        assertEquals(1, host.server.func_71187_D().func_71556_a(player, "borealisexpansion halloween"));

        assertEquals("Unknown attack.", attack("ghost"));
        assertEquals("You do not have enough energy.", attack("curse"));
        assertEquals("Attack done! Your rank: 1", attack("pumpkin"));
        assertEquals("Please wait before the next attack.", attack("pumpkin"));
        assertEquals(25L, HalloweenTracker.getCurrent().totalDamage);

        HalloweenEvents.setState(state(HalloweenMode.ENDED));
        assertEquals("The event is not active.", attack("pumpkin"));
    }
}
