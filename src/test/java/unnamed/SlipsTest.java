package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import host.ModHost;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.service.tasks.TasksService;

class SlipsTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static EntityPlayerMP steve;

    @BeforeAll
    static void start() throws Exception {
        File config = new File(gameDir, "config");
        config.mkdirs();
        Files.write(new File(config, "strangelib-flags.cfg").toPath(),
                "borealisexpansion:task_manager=true\n".getBytes(StandardCharsets.UTF_8));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
        steve = host.join("Steve");
    }

    @Test
    void theDeleteButtonOfATaskCardRemovesTheTask() {
        TasksScreen.open();
        TasksScreen screen = (TasksScreen) Minecraft.func_71410_x().field_71462_r;
        UUID id = UUID.randomUUID();
        TasksService.update(steve, new TaskMessage(id, "Clear the field", "", TaskState.NOT_STARTED.toCode(), ""));
        ShopOffer task = TaskBoard.INSTANCE.findTask(id);
        assertNotNull(task);

        new BoREalisexpaNSIONClosure2(TaskCard.of(task), screen).invoke();
        host.tick(1);
        assertNull(TaskBoard.INSTANCE.findTask(id));
    }
}
