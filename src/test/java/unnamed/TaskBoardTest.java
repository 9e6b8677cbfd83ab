package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import gg.borealis.ui.core.Component;
import gg.borealis.ui.widgets.Label;
import host.ModHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.toasts.GuiToast;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.service.tasks.TasksService;

class TaskBoardTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static EntityPlayerMP steve;
    static EntityPlayerMP alex;

    @BeforeAll
    static void start() throws Exception {
        File config = new File(gameDir, "config");
        config.mkdirs();
        Files.write(new File(config, "strangelib-flags.cfg").toPath(),
                "borealisexpansion:task_manager=true\nborealisexpansion:task_manager_notifications=true\n".getBytes(StandardCharsets.UTF_8));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
        steve = host.join("Steve");
        alex = host.join("Alex");
    }

    private static List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (ShopOffer task : TaskBoard.INSTANCE.getTasks()) titles.add(task.getTitle());
        return titles;
    }

    private static int toasts() throws ReflectiveOperationException {
        Field visible = GuiToast.class.getDeclaredField("visible");
        visible.setAccessible(true);
        return ((Map<?, ?>) visible.get(Minecraft.func_71410_x().func_193033_an())).size();
    }

    @Test
    void openingTheBoardAndEditsReachEveryViewerWithAToast() throws Exception {
        TasksScreen.open();
        assertInstanceOf(TasksScreen.class, Minecraft.func_71410_x().field_71462_r);

        UUID first = UUID.randomUUID();
        TaskRepository.INSTANCE.save(first, "Build the base", "walls first", TaskState.NOT_STARTED, null);
        TaskRepository.INSTANCE.save("Dig the mine", "", TaskState.IN_PROGRESS, "Steve");
        assertEquals(List.of("Build the base", "Dig the mine"), titles());

        TaskRepository.INSTANCE.save(first, "Build the castle", "walls first", TaskState.NOT_STARTED, "Alex");
        assertEquals("Build the castle", TaskBoard.INSTANCE.findTask(first).getTitle());
        assertEquals("Alex", TaskBoard.INSTANCE.findTask(first).getNote());

        TaskLedger.INSTANCE.recordMove(first, 1);
        TaskLedger.INSTANCE.flush();
        host.tick(1);
        assertEquals(List.of("Dig the mine", "Build the castle"), titles());

        int before = toasts();
        TasksService.update(steve, new TaskMessage(UUID.randomUUID(), "Fence the farm", "", TaskState.NOT_STARTED.toCode(), ""));
        assertEquals(List.of("Dig the mine", "Build the castle", "Fence the farm"), titles());
        assertEquals(before + 1, toasts());

        PacketHandler.network.sendToServer(new DeleteTaskMessage(first));
        host.tick(1);
        assertEquals(List.of("Dig the mine", "Fence the farm"), titles());

        Minecraft.func_71410_x().func_147108_a(null);
        TasksService.update(steve, new TaskMessage(UUID.randomUUID(), "Unseen", "", TaskState.NOT_STARTED.toCode(), ""));
        assertEquals(2, TaskBoard.INSTANCE.getTaskCount());
    }

    private static String lastAnswer(EntityPlayerMP player) {
        return ((TextComponentTranslation) player.receivedMessages.get(player.receivedMessages.size() - 1)).func_150268_i();
    }

    @Test
    void theServerRefusesInvalidTasksAndAFullBoard() {
        String tooLong = "x".repeat(TaskBoard.MAX_TITLE_LENGTH + 1);
        TasksService.update(alex, new TaskMessage(UUID.randomUUID(), tooLong, "", (byte) 0, ""));
        assertEquals("gui.borealisexpansion.tasks.denied.invalid", lastAnswer(alex));
        TasksService.update(alex, new TaskMessage(UUID.randomUUID(), "  ", "", (byte) 0, ""));
        assertEquals("gui.borealisexpansion.tasks.denied.invalid", lastAnswer(alex));
        TasksService.update(alex, new TaskMessage(UUID.randomUUID(), "Task", "d".repeat(301), (byte) 0, ""));
        assertEquals("gui.borealisexpansion.tasks.denied.invalid", lastAnswer(alex));
        TasksService.update(alex, new TaskMessage(UUID.randomUUID(), "Task", "", (byte) 4, ""));
        assertEquals("gui.borealisexpansion.tasks.denied.invalid", lastAnswer(alex));
        int messages = alex.receivedMessages.size();
        TasksService.update(alex, new TaskMessage(UUID.randomUUID(), "x".repeat(TaskBoard.MAX_TITLE_LENGTH), "d".repeat(300), (byte) 3, ""));
        assertEquals(messages, alex.receivedMessages.size());

        TasksService.openFor(alex, false);
        while (TaskBoard.INSTANCE.getTaskCount() < TaskBoard.MAX_TASKS) {
            TasksService.update(alex, new TaskMessage(UUID.randomUUID(), "Task", "", (byte) 0, ""));
            TasksService.openFor(alex, false);
        }
        TasksService.update(alex, new TaskMessage(UUID.randomUUID(), "One more", "", (byte) 0, ""));
        assertEquals("gui.borealisexpansion.tasks.denied.full", lastAnswer(alex));
        assertEquals(TaskBoard.MAX_TASKS, TaskBoard.INSTANCE.getTaskCount());
        for (ShopOffer task : new ArrayList<>(TaskBoard.INSTANCE.getTasks())) TasksService.delete(alex, task.getOwnerUuid());
        TasksService.openFor(alex, false);
        assertEquals(0, TaskBoard.INSTANCE.getTaskCount());
    }

    @Test
    void savedTasksLoadBackWithTheirFields() {
        UUID id = UUID.randomUUID();
        TasksService.update(steve, new TaskMessage(id, "Light the halls", "torches", TaskState.DONE.toCode(), "Alex"));
        WorldSavedData saved = host.server.func_71218_a(0).func_175693_T().func_75742_a(TasksService.TasksData.class, "borealisexpansion_tasks");
        NBTTagCompound nbt = saved.func_189551_b(new NBTTagCompound());
        TasksService.TasksData loaded = new TasksService.TasksData("borealisexpansion_tasks");
        loaded.func_76184_a(nbt);
        assertEquals(nbt.toString(), loaded.func_189551_b(new NBTTagCompound()).toString());
        NBTTagCompound task = nbt.func_150295_c("tasks", 10).func_150305_b(nbt.func_150295_c("tasks", 10).func_74745_c() - 1);
        assertEquals(id, task.func_186857_a("id"));
        assertEquals("Steve", task.func_74779_i("creator"));
        assertEquals("Alex", task.func_74779_i("assignee"));
        TasksService.delete(steve, id);
    }

    @Test
    void theDeleteButtonOfATaskCardRemovesTheTask() {
        TasksScreen.open();
        TasksScreen screen = (TasksScreen) Minecraft.func_71410_x().field_71462_r;
        UUID id = UUID.randomUUID();
        TasksService.update(alex, new TaskMessage(id, "Clear the field", "", TaskState.NOT_STARTED.toCode(), ""));
        ShopOffer task = TaskBoard.INSTANCE.findTask(id);
        assertNotNull(task);

        new TaskDeleteAction(TaskCard.of(task), screen).invoke();
        host.tick(1);
        assertNull(TaskBoard.INSTANCE.findTask(id));
        Minecraft.func_71410_x().func_147108_a(null);
    }

    private static List<Object> shown(Component from, List<Object> into) {
        into.add(from instanceof Label ? ((Label) from).textValue() : from instanceof TaskAssigneeBox ? ((TaskAssigneeBox) from).getTask().getTitle() : "");
        for (Component k : from.getChildren()) shown(k, into);
        return into;
    }

    @Test
    void theOpenBoardShowsAnArrivingTaskAndADeletedTaskClosesItsCard() {
        TasksScreen.open();
        TasksScreen screen = (TasksScreen) Minecraft.func_71410_x().field_71462_r;
        UUID id = UUID.randomUUID();
        TasksService.update(alex, new TaskMessage(id, "Feed the sheep", "", TaskState.NOT_STARTED.toCode(), ""));
        assertTrue(shown(screen.getRoot(), new ArrayList<>()).contains("Feed the sheep"));

        screen.setState(TaskBoard.INSTANCE.findTask(id));
        TasksService.delete(alex, id);
        List<Object> shown = shown(screen.getRoot(), new ArrayList<>());
        assertTrue(shown.contains("The task was deleted."));
        assertTrue(shown.stream().noneMatch(t -> "Feed the sheep".equals(t)));
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
