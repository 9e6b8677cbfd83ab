/*
 * Carries one player UUID, written and read through ByteBufHelper. On the client, Handler passes
 * the UUID to ClientPlayerState.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PlayerUuidMessage implements IMessage {

  private UUID playerUuid;

  /**
   * This empty constructor lets the network framework create an instance before fromBytes fills in
   * playerUuid.
   */
  public PlayerUuidMessage() {
  }

  public PlayerUuidMessage(UUID playerUuid) {
    this.playerUuid = playerUuid;
  }

  @Override
  public void toBytes(ByteBuf buf) {
    ByteBufHelper.writeUuid(buf, this.playerUuid);
  }

  @Override
  public void fromBytes(ByteBuf buf) {
    this.playerUuid = ByteBufHelper.readUuid(buf);
  }

  public UUID getPlayerUuid() {
    return playerUuid;
  }

  public static class Handler implements IMessageHandler<PlayerUuidMessage, IMessage> {

    @Override
    @SideOnly(Side.CLIENT)
    public IMessage onMessage(PlayerUuidMessage message, MessageContext ctx) {
      return handle(message, ctx);
    }

    @SideOnly(Side.CLIENT)
    public IMessage handle(PlayerUuidMessage message, MessageContext ctx) {
      // The UUID is set inside a task handed to func_152344_a. Returning null means no reply
      // message is sent.
      Minecraft.func_71410_x().func_152344_a(() -> {
        ClientPlayerState.setPlayerUuid(message.getPlayerUuid());
      });
      return null;
    }
  }
}
