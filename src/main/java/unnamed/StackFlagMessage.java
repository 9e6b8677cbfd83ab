/*
 * Message pairing an item stack with a boolean, encoded as one flag byte followed by the stack.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class StackFlagMessage implements IMessage {

    /**
     * Package-private, unlike flag, so classes in this package can read it directly.
     */
    ItemStack stack;
    private boolean flag;

    public StackFlagMessage() {
    }

    public StackFlagMessage(ItemStack stack, boolean flag) {
        this.stack = stack;
        this.flag = flag;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The flag is read first to mirror toBytes; reading in another order would misinterpret
        // the stack bytes.
        flag = buf.readBoolean();
        stack = ByteBufUtils.readItemStack(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(flag);
        ByteBufUtils.writeItemStack(buf, stack);
    }

    public ItemStack getStack() {
        return stack;
    }

    public boolean getFlag() {
        return flag;
    }
}
