/*
 * Wraps one item stack for network transfer. It uses Forge's ByteBufUtils stack codec for both
 * writing and reading, so the two sides stay symmetric.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

@NoArgsConstructor
public class StackMessage implements IMessage {
    ItemStack stack;

    public StackMessage(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        stack = ByteBufUtils.readItemStack(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeItemStack(buf, stack);
    }

    public ItemStack getStack() {
        return stack;
    }
}
