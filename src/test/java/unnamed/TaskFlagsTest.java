package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

import host.ModHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.toasts.GuiToast;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.service.tasks.TasksService;

class TaskFlagsTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        File config = new File(gameDir, "config");
        config.mkdirs();
        Files.write(new File(config, "strangelib-flags.cfg").toPath(),
                "# board on, toasts off\nborealisexpansion:task_manager = true\nborealisexpansion:task_manager_notifications=false\n"
                        .getBytes(StandardCharsets.UTF_8));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    @Test
    void flagsFromTheConfigTurnTheBoardOnAndTheToastsOff() throws Exception {
        assertTrue(TaskManagerGate.isTaskManagerEnabled());
        assertFalse(NotificationFlags.isNotificationsEnabled());
        EntityPlayerMP steve = host.join("Steve");
        host.join("Alex");
        TasksScreen.open();
        TasksService.update(steve, new TaskMessage(UUID.randomUUID(), "Fence the farm", "", (byte) 0, ""));
        assertEquals(1, TaskBoard.INSTANCE.getTaskCount());
        Field visible = GuiToast.class.getDeclaredField("visible");
        visible.setAccessible(true);
        assertTrue(((Map<?, ?>) visible.get(Minecraft.func_71410_x().func_193033_an())).isEmpty());
    }
}
