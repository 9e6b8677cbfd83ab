/*
 * Network message carrying a translation key, a message id and string arguments, with a client
 * handler that shows it through PlayerMessages. The wire order is a varint id, a UTF-8 key, a
 * varint count and then each argument, and fromBytes must read in the same order toBytes writes.
 * Arguments are converted to strings when built, so any object can be passed.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Message carrying a translation key, a message id and format arguments
 */
public class TranslatedMessage implements IMessage {

  private String translationKey = "";
  /**
   * Holds only until fromBytes overwrites it on a message built with the no-argument constructor.
   */
  private int messageId = -523749148;
  private String[] args = {};

  public TranslatedMessage() {}

  /**
   * This constructor requires the translation key and the specific message id to be formatted.
   *
   * @param key The key for the translation.
   * @param id The id for the message.
   * @param args The arguments to format the translated string with.
   */
  public TranslatedMessage(String key, int id, Object... args) {
    this.translationKey = key;
    this.messageId = id;
    // Each argument is turned into its toString form, and null becomes "". For example, (5, null)
    // gives {"5", ""}.
    this.args = new String[args.length];
    for (int i = 0; i < args.length; i++) {
      this.args[i] = args[i] != null ? args[i].toString() : "";
    }
  }

  public String getTranslationKey() {
    return translationKey;
  }

  public String[] getArgs() {
    return args;
  }

  public int getMessageId() {
    return messageId;
  }

  public void fromBytes(ByteBuf buf) {
    // Each varint is limited to 5 bytes.
    this.messageId = ByteBufUtils.readVarInt(buf, 5);
    this.translationKey = ByteBufUtils.readUTF8String(buf);

    int argCount = ByteBufUtils.readVarInt(buf, 5);
    // A count of zero or less gives an empty array.
    if (argCount > 0) {
      this.args = new String[argCount];
      for (int i = 0; i < argCount; i++) {
        this.args[i] = ByteBufUtils.readUTF8String(buf);
      }
    } else {
      this.args = new String[0];
    }
  }

  public void toBytes(ByteBuf buf) {
    ByteBufUtils.writeVarInt(buf, this.messageId, 5);
    ByteBufUtils.writeUTF8String(buf, this.translationKey);
    ByteBufUtils.writeVarInt(buf, this.args.length, 5);
    for (String arg : this.args) {
      ByteBufUtils.writeUTF8String(buf, arg);
    }
  }

  public static class MessageHandler implements IMessageHandler<TranslatedMessage, IMessage> {

    @SideOnly(Side.CLIENT)
    public IMessage processMessage(TranslatedMessage msg, MessageContext ctx) {
      // The send is queued on the thread returned by getWorldThread instead of running on the
      // thread that calls the handler.
      FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
        // The cast passes the arguments as separate varargs rather than as one array element.
        PlayerMessages.send(msg.getMessageId(), null, msg.getTranslationKey(), (Object[])msg.getArgs());
      });
      return null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IMessage onMessage(TranslatedMessage message, MessageContext ctx) {
      return processMessage(message, ctx);
    }
  }
}
