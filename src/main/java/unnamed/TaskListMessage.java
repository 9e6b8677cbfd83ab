package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TaskListMessage implements IMessage {

    private List<ShopOffer> tasks = new ArrayList<>();
    private List<String> members = new ArrayList<>();

    public TaskListMessage() { }

    public TaskListMessage(List<ShopOffer> tasks, List<String> members) {
        this.tasks = tasks;
        this.members = members;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeVarInt(buf, tasks.size(), 5);
        for (ShopOffer task : tasks) {
            ByteBufHelper.writeUuid(buf, task.getOwnerUuid());
            ByteBufUtils.writeUTF8String(buf, task.getOwnerName());
            ByteBufUtils.writeUTF8String(buf, task.getShopName());
            buf.writeByte(task.getKind().toCode());
            ByteBufUtils.writeUTF8String(buf, task.getNote() == null ? "" : task.getNote());
            ByteBufUtils.writeUTF8String(buf, task.getTitle());
            ByteBufUtils.writeUTF8String(buf, task.getItemId());
            buf.writeLong(task.getPrice());
            buf.writeLong(task.getAmount());
        }
        ByteBufUtils.writeVarInt(buf, members.size(), 5);
        for (String member : members) ByteBufUtils.writeUTF8String(buf, member);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        int count = Math.min(ByteBufUtils.readVarInt(buf, 5), TaskBoard.MAX_TASKS);
        tasks = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            java.util.UUID id = ByteBufHelper.readUuid(buf);
            String creator = ByteBufUtils.readUTF8String(buf);
            String description = ByteBufHelper.readString(buf, 300);
            TaskState status = TaskState.fromCode(buf.readByte());
            String assignee = ByteBufUtils.readUTF8String(buf);
            String title = ByteBufHelper.readString(buf, TaskBoard.MAX_TITLE_LENGTH);
            String editor = ByteBufUtils.readUTF8String(buf);
            long createdAt = buf.readLong();
            long updatedAt = buf.readLong();
            tasks.add(new ShopOffer(id, creator, description, status, assignee.isEmpty() ? null : assignee,
                title, editor, createdAt, updatedAt));
        }
        int memberCount = ByteBufUtils.readVarInt(buf, 5);
        members = new ArrayList<>(memberCount);
        for (int i = 0; i < memberCount; i++) members.add(ByteBufUtils.readUTF8String(buf));
    }

    public static class Handler implements IMessageHandler<TaskListMessage, IMessage> {
        @SideOnly(Side.CLIENT)
        @Override
        public IMessage onMessage(TaskListMessage message, MessageContext ctx) {
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_152344_a(() -> {
                List<ShopOffer> before = new ArrayList<>(TaskBoard.INSTANCE.getTasks());
                TaskBoard.INSTANCE.mergeTasks(message.tasks, message.members);
                if (!(mc.field_71462_r instanceof TasksScreen screen)) return;
                for (ShopOffer task : before) if (TaskBoard.INSTANCE.findTask(task.getOwnerUuid()) == null) screen.onTaskDeleted(task.getOwnerUuid());
                screen.refreshIfIdle();
            });
            return null;
        }
    }
}
