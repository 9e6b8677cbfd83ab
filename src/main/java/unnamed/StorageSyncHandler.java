/*
 * Handles a SlotStackMessage on the client by scheduling work on the world thread for the
 * message's net handler. There, if the player's open container is a StorageContainer and the
 * current screen is a PortableGui, the message's stack and slot are passed to applySync. Returning
 * null sends no reply.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StorageSyncHandler implements IMessageHandler<SlotStackMessage, IMessage> {
    @SideOnly(Side.CLIENT)
    public IMessage handleSync(SlotStackMessage message, MessageContext ctx) {
        FMLCommonHandler.instance().getWorldThread(ctx.netHandler)
                .func_152344_a(() -> {
                    // Both checks run when the task executes, so if the screen has closed by then
                    // the update is dropped.
                    if(!(Minecraft.func_71410_x().field_71439_g.field_71070_bA instanceof StorageContainer)) return;
                    if(Minecraft.func_71410_x().field_71462_r instanceof PortableGui)
                        ((PortableGui)Minecraft.func_71410_x().field_71462_r).applySync(message.getStack(),message.getSlot());
                });
        return null;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IMessage onMessage(SlotStackMessage message, MessageContext ctx) {
        return handleSync(message, ctx);
    }
}
