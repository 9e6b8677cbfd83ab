/*
 * Network message that carries one item stack and a count to the client. toBytes writes the
 * stack's NBT as a text string followed by the count, and fromBytes reads them back in that same
 * order. On receipt, the client handler schedules PickaxeOverlay.addEntry on the world thread,
 * stamped with the current time.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemNotificationMessage implements IMessage {
    ItemStack stack;
    int count;
    
    /**
     * Forge builds incoming messages through this no-argument form before fromBytes fills them, so
     * it starts from field_190927_a and a count of 0.
     */
    public ItemNotificationMessage() {
        this(ItemStack.field_190927_a, 0);
    }
    
    public ItemNotificationMessage(ItemStack stack, int count) {
        this.stack = stack.func_77946_l();
        // func_77982_d(null) is applied to the result of func_77946_l, not to the stack the caller
        // passed in.
        this.stack.func_77982_d(null);
        this.count = count;
    }
    
    @Override
    public void fromBytes(ByteBuf buf) {
        NBTTagCompound compound;
        
        try {
            compound = JsonToNBT.func_180713_a(ByteBufUtils.readUTF8String(buf));
            
            this.stack = new ItemStack(compound);
            // The count is read only after the string parses into NBT, so the order here must
            // match toBytes.
            this.count = buf.readInt();
        } catch (NBTException e) {
            // A string that fails to parse leaves field_190927_a and count 0, which handleClient
            // then drops because it requires a positive count.
            this.stack = ItemStack.field_190927_a;
            this.count = 0;
            
        }
    }
    
    @Override
    public void toBytes(ByteBuf buf) {
        NBTTagCompound compound = new NBTTagCompound();
        stack.func_77955_b(compound);
        ByteBufUtils.writeUTF8String(buf, compound.toString());
        buf.writeInt(count);
    }
    
    public static class MessageHandler implements IMessageHandler<ItemNotificationMessage, IMessage> {
        @SideOnly(Side.CLIENT)
        public IMessage handleClient(ItemNotificationMessage message, MessageContext context) {
            // A message with a stack that fails the func_190926_b check, or a count of zero or
            // less, is ignored.
            if (!message.stack.func_190926_b() && message.count > 0)
                FMLCommonHandler.instance()
                    .getWorldThread(context.netHandler)
                    .func_152344_a(() -> {
                        PickaxeOverlay
                            .addEntry(
                          System.currentTimeMillis(),
                          message.stack,
                          message.count
                      );
                    });
            // Null means no reply message is sent back.
            return null;
        }
    
        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(final ItemNotificationMessage message, final MessageContext ctx) {
            return handleClient(message, ctx);
        }
    }
}
