package su.selleria.borealisexpansion.service.tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

import unnamed.EventMessage;
import unnamed.PacketHandler;
import unnamed.ShopOffer;
import unnamed.TaskBoard;
import unnamed.TaskListMessage;
import unnamed.TaskManagerGate;
import unnamed.TaskMessage;
import unnamed.TaskState;

/**
 * The shared task board on the server: at most {@link TaskBoard#MAX_TASKS} tasks, kept in the overworld's
 * MapStorage, synced to every player that has the board open, with a toast to the others on each change.
 */
public final class TasksService {

    private static final String DATA_NAME = "borealisexpansion_tasks";
    private static final int MAX_DESCRIPTION_LENGTH = 300;
    private static final int MAX_ASSIGNEE_LENGTH = 32;

    private static final Set<UUID> viewers = new LinkedHashSet<>();

    private TasksService() {}

    public static synchronized void openFor(EntityPlayerMP player, boolean open) {
        if (!TaskManagerGate.isTaskManagerEnabled()) return;
        if (open) viewers.add(player.func_110124_au());
        sendList(player);
    }

    public static synchronized void close(EntityPlayerMP player) {
        viewers.remove(player.func_110124_au());
    }

    public static synchronized void update(EntityPlayerMP player, TaskMessage message) {
        if (!TaskManagerGate.isTaskManagerEnabled() || message.getUuid() == null) return;
        String title = message.getName() == null ? "" : message.getName().trim();
        String description = message.getDescription() == null ? "" : message.getDescription();
        String assignee = message.getType() == null || message.getType().isEmpty() ? null : message.getType();
        byte code = message.getAction();
        if (title.isEmpty() || title.length() > TaskBoard.MAX_TITLE_LENGTH || description.length() > MAX_DESCRIPTION_LENGTH
                || code < 0 || code >= TaskState.values().length
                || (assignee != null && assignee.length() > MAX_ASSIGNEE_LENGTH)) {
            deny(player, "gui.borealisexpansion.tasks.denied.invalid");
            return;
        }
        TaskState status = TaskState.fromCode(code);
        TasksData data = data(player.field_71133_b);
        long now = System.currentTimeMillis();
        String actor = player.func_70005_c_();
        ShopOffer task = find(data.tasks, message.getUuid());
        EventMessage.EventType event;
        if (task == null) {
            if (data.tasks.size() >= TaskBoard.MAX_TASKS) {
                deny(player, "gui.borealisexpansion.tasks.denied.full");
                return;
            }
            task = new ShopOffer(message.getUuid(), actor, description, status, assignee, title, actor, now, now);
            data.tasks.add(task);
            event = EventMessage.EventType.CREATED;
        } else {
            event = task.getKind() != status ? EventMessage.EventType.STATUS_CHANGED : null;
            task.setTitle(title);
            task.setShopName(description);
            task.setKind(status);
            task.setNote(assignee);
            task.setItemId(actor);
            task.setAmount(now);
        }
        data.func_76185_a();
        broadcast(player.field_71133_b);
        if (event != null) notifyOthers(player, new EventMessage(event, title, status.toCode(), actor));
    }

    public static synchronized void move(EntityPlayerMP player, UUID taskId, int slot) {
        if (!TaskManagerGate.isTaskManagerEnabled()) return;
        TasksData data = data(player.field_71133_b);
        List<Integer> activeSlots = new ArrayList<>();
        List<ShopOffer> active = new ArrayList<>();
        int from = -1;
        for (int i = 0; i < data.tasks.size(); i++) {
            ShopOffer task = data.tasks.get(i);
            if (!task.isPendingKind()) continue;
            if (task.getOwnerUuid().equals(taskId)) from = active.size();
            activeSlots.add(i);
            active.add(task);
        }
        if (from < 0 || slot < 0 || slot >= active.size() || from == slot) {
            sendList(player);
            return;
        }
        active.add(slot, active.remove(from));
        for (int i = 0; i < activeSlots.size(); i++) data.tasks.set(activeSlots.get(i), active.get(i));
        data.func_76185_a();
        broadcast(player.field_71133_b);
    }

    public static synchronized void delete(EntityPlayerMP player, UUID taskId) {
        if (!TaskManagerGate.isTaskManagerEnabled() || taskId == null) return;
        TasksData data = data(player.field_71133_b);
        if (!data.tasks.removeIf(task -> task.getOwnerUuid().equals(taskId))) {
            sendList(player);
            return;
        }
        data.func_76185_a();
        broadcast(player.field_71133_b);
    }

    private static ShopOffer find(List<ShopOffer> tasks, UUID id) {
        for (ShopOffer task : tasks) {
            if (task.getOwnerUuid().equals(id)) return task;
        }
        return null;
    }

    private static void deny(EntityPlayerMP player, String key) {
        player.func_145747_a(new TextComponentTranslation(key));
        sendList(player);
    }

    private static void sendList(EntityPlayerMP player) {
        PacketHandler.network.sendTo(listMessage(player.field_71133_b), player);
    }

    private static void broadcast(MinecraftServer server) {
        TaskListMessage message = listMessage(server);
        for (Iterator<UUID> it = viewers.iterator(); it.hasNext(); ) {
            EntityPlayerMP viewer = server.func_184103_al().func_177451_a(it.next());
            if (viewer == null) {
                it.remove();
                continue;
            }
            PacketHandler.network.sendTo(message, viewer);
        }
    }

    private static void notifyOthers(EntityPlayerMP actor, EventMessage message) {
        for (EntityPlayerMP other : actor.field_71133_b.func_184103_al().func_181057_v()) {
            if (other != actor) PacketHandler.network.sendTo(message, other);
        }
    }

    private static TaskListMessage listMessage(MinecraftServer server) {
        List<String> members = new ArrayList<>();
        for (EntityPlayerMP online : server.func_184103_al().func_181057_v()) members.add(online.func_70005_c_());
        return new TaskListMessage(new ArrayList<>(data(server).tasks), members);
    }

    private static TasksData data(MinecraftServer server) {
        MapStorage storage = server.func_71218_a(0).func_175693_T();
        TasksData data = (TasksData) storage.func_75742_a(TasksData.class, DATA_NAME);
        if (data == null) {
            data = new TasksData(DATA_NAME);
            storage.func_75745_a(DATA_NAME, data);
        }
        return data;
    }

    public static class TasksData extends WorldSavedData {

        final List<ShopOffer> tasks = new ArrayList<>();

        public TasksData(String name) {
            super(name);
        }

        @Override
        public void func_76184_a(NBTTagCompound nbt) {
            tasks.clear();
            NBTTagList list = nbt.func_150295_c("tasks", 10);
            for (int i = 0; i < list.func_74745_c() && tasks.size() < TaskBoard.MAX_TASKS; i++) {
                NBTTagCompound tag = list.func_150305_b(i);
                tasks.add(new ShopOffer(tag.func_186857_a("id"), tag.func_74779_i("creator"), tag.func_74779_i("description"),
                    TaskState.fromCode(tag.func_74771_c("status")),
                    tag.func_74764_b("assignee") ? tag.func_74779_i("assignee") : null,
                    tag.func_74779_i("title"), tag.func_74779_i("editor"), tag.func_74763_f("created"), tag.func_74763_f("updated")));
            }
        }

        @Override
        public NBTTagCompound func_189551_b(NBTTagCompound compound) {
            NBTTagList list = new NBTTagList();
            for (ShopOffer task : tasks) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_186854_a("id", task.getOwnerUuid());
                tag.func_74778_a("creator", task.getOwnerName());
                tag.func_74778_a("description", task.getShopName());
                tag.func_74774_a("status", task.getKind().toCode());
                if (task.getNote() != null) tag.func_74778_a("assignee", task.getNote());
                tag.func_74778_a("title", task.getTitle());
                tag.func_74778_a("editor", task.getItemId());
                tag.func_74772_a("created", task.getPrice());
                tag.func_74772_a("updated", task.getAmount());
                list.func_74742_a(tag);
            }
            compound.func_74782_a("tasks", list);
            return compound;
        }
    }
}
