// Stand-in for Forge 1.12.2: posted when a chat message reaches the client; cancelable, the message can be replaced.
package net.minecraftforge.client.event;

import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class ClientChatReceivedEvent extends Event {
    private ITextComponent message;
    private final byte type;

    public ClientChatReceivedEvent(byte type, ITextComponent message) {
        this.type = type;
        this.message = message;
    }

    public ITextComponent getMessage() {
        return message;
    }

    public void setMessage(ITextComponent message) {
        this.message = message;
    }
}
