/*
 * Chooses the handler to register for a message. It returns a new instance of the given class on
 * the server, or on the client when ModState.clientHandlersEnabled is set; otherwise it returns a
 * handler that ignores messages and replies null.
 */
package unnamed;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;

public class HandlerFactory {

  public static <Req extends IMessage, Repl extends IMessage>
  IMessageHandler<Req, Repl> create(Class<? extends IMessageHandler<Req, Repl>> serverHandler) {
    if(!FMLCommonHandler.instance().getSide().isClient() || ModState.clientHandlersEnabled) {
      try {
        return serverHandler.newInstance();
      } catch (InstantiationException | IllegalAccessException e) {
        // Reflection failures become unchecked, so a class without an accessible no-argument
        // constructor fails at registration.
        throw new RuntimeException(e);
      }
    }
    return (message, ctx) -> null;
  }

}
