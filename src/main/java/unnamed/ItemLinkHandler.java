/*
 * Serves a client request naming a container and a slot by sharing a link to the item there.
 * onMessage is called on the network thread and only schedules the work on the server, where
 * handle throttles each player by UUID and checks the request against the player's open container
 * and its slot range. It then rejects stacks whose serialized NBT text is too long before passing
 * the stack to LinkSharing.
 */
package unnamed;

import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "borealisexpansion", value = Side.SERVER)
public class ItemLinkHandler implements IMessageHandler<IntPair, IMessage> {

    public static final String itemLinkPrefix = "bexp.itemlink.";
    private static final int requestCooldown = 500;
    private static final int maxPacketSize = 32768;
    /**
     * A missing UUID reads as 0, so a player's first request is never throttled.
     */
    private static final Object2LongOpenHashMap<UUID> lastRequestTimes = new Object2LongOpenHashMap<>();

    private static void processLinkRequest (EntityPlayerMP player, IntPair itemsProcessingRequest){
        handle(player, itemsProcessingRequest);
    }

    @Override
    public IMessage onMessage(IntPair message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        if (player.func_184102_h() != null) player.func_184102_h().func_152344_a(() -> processLinkRequest(player, message));
        return null;
    }

    private static void handle(EntityPlayerMP player, IntPair request) {
        long now = System.currentTimeMillis();
        if (now - lastRequestTimes.getLong(player.func_110124_au()) < requestCooldown) return;
        // The time is stored before the checks below, so a rejected request still starts the 500
        // ms cooldown.
        lastRequestTimes.put(player.func_110124_au(), now);
        Container container = player.field_71070_bA;
        if (container == null || container.field_75152_c != request.getFirst()) return;
        if (request.getSecond() < 0 || request.getSecond() >= container.field_75151_b.size()) return;
        ItemStack stack = container.func_75139_a(request.getSecond()).func_75211_c();
        // The limit is measured in characters of the NBT string form, not in bytes.
        if (stack.func_77955_b(new NBTTagCompound()).toString().length() > maxPacketSize) return;
        LinkSharing.shareLink(player, stack);
    }
}
