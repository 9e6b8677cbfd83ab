package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import host.ModHost;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.service.tasks.TasksService;

class TaskBoardOffTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    @Test
    void withoutTheFlagTheServerIgnoresTheBoard() {
        assertFalse(TaskManagerGate.isTaskManagerEnabled());
        host.join("Steve");
        TasksScreen.open();
        TaskRepository.INSTANCE.save("Build the base", "", TaskState.NOT_STARTED, null);
        PacketHandler.network.sendToServer(new OpenTasksMessage());
        assertEquals(0, TaskBoard.INSTANCE.getTaskCount());
        assertNull(host.server.func_71218_a(0).func_175693_T().func_75742_a(TasksService.TasksData.class, "borealisexpansion_tasks"));
    }
}
