/*
 * Message pairing an item stack with a slot index, encoded stack first and then a 4-byte int;
 * fromBytes reads them in that order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class SlotStackMessage implements IMessage {

    private ItemStack stack;
    private int slot;

    public SlotStackMessage() {
    }

    public SlotStackMessage(ItemStack stack, int slot) {
        this.stack = stack;
        this.slot = slot;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Unlike ItemSyncMessage, no empty-stack substitution is made, so whatever readItemStack
        // returns is stored as is.
        stack = ByteBufUtils.readItemStack(buf);
        slot = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeItemStack(buf, stack);
        buf.writeInt(slot);
    }

    public ItemStack getStack() {
        return stack;
    }

    public int getSlot() {
        return slot;
    }

}
