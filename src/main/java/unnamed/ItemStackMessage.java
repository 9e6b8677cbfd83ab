/*
 * Network message that carries one item stack, written by toBytes and read back by fromBytes
 * through Forge's ByteBufUtils.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

@NoArgsConstructor
public class ItemStackMessage implements IMessage {
  /**
   * Has a non-null default, so an instance from the no-argument constructor never returns null
   * before fromBytes runs.
   */
  private ItemStack stack = ItemStack.field_190927_a;

  public ItemStackMessage(final ItemStack stack) {
    this.stack = stack;
  }

  @Override
  public void toBytes(final ByteBuf buf) {
    ByteBufUtils.writeItemStack(buf, this.stack);
  }

  @Override
  public void fromBytes(final ByteBuf buf) {
    this.stack = ByteBufUtils.readItemStack(buf);
  }

  public ItemStack getStack() {
    return this.stack;
  }
}
