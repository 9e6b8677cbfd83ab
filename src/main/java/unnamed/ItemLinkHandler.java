package unnamed;

import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "borealisexpansion", value = Side.SERVER)
public class ItemLinkHandler implements IMessageHandler<ItemLinkRequest, IMessage> {

    public static final String itemLinkPrefix = "bexp.itemlink.";
    private static final int requestCooldown = 500;
    private static final int maxPacketSize = 32768;
    private static final Object2LongOpenHashMap<UUID> lastRequestTimes = new Object2LongOpenHashMap<>();

    private static void processLinkRequest (EntityPlayerMP player, ItemLinkRequest itemsProcessingRequest){
        handle(player, itemsProcessingRequest);
    }
}
