package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SyncMessageHandler implements IMessageHandler<StorageSyncMessage, IMessage> {
    @SideOnly(Side.CLIENT)
    public IMessage handleSync(StorageSyncMessage message, MessageContext ctx) {
        FMLCommonHandler.instance().getWorldThread(ctx.netHandler)
                .func_152344_a(() -> {
                    if(!(Minecraft.func_71410_x().field_71439_g.field_71070_bA instanceof StorageContainer)) return;
                    if(Minecraft.func_71410_x().field_71462_r instanceof MachineScreen)
                        ((MachineScreen)Minecraft.func_71410_x().field_71462_r).applySync(message.getStack(),message.getUuid());
                });
        return null;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IMessage onMessage(StorageSyncMessage message, MessageContext ctx) {
        return handleSync(message, ctx);
    }
}
