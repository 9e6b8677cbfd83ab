/*
 * Server handler that makes the sending player the owner of a tile entity and sets its permission
 * flag from the message. The work is queued on the world thread. It applies only when the position
 * is loaded, the player has an OwnedTileContainer open, and that container's tile is the object
 * found at the given coordinates.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class OwnershipMessageHandler implements IMessageHandler<ValuesMessage, IMessage> {

    @Override
    public IMessage onMessage(ValuesMessage message, MessageContext ctx) {
        return handle(message, ctx);
    }

    public IMessage handle(ValuesMessage message, MessageContext ctx) {
        // Network handlers run off the main thread, so world access is scheduled onto the world's
        // thread.
        FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            World world = player.func_130014_f_();
            if (!world.func_175668_a(new BlockPos(message.getFirst(), message.getSecond(), message.getThird()), false))
                return;
            Container container = player.field_71070_bA;
            if (container instanceof OwnedTileContainer) {
                TileEntity te = world.func_175625_s(new BlockPos(message.getFirst(), message.getSecond(), message.getThird()));
                if (!(te instanceof OwnedTile))
                    return;
                // A reference comparison requires the tile at the coordinates to be the one behind
                // the open container; any other tile is left unchanged.
                if (te != ((OwnedTileContainer) container).getTile())
                    return;

                ((OwnedTile) te).setOwnerId(player.func_146103_bH().getId());
                ((OwnedTile) te).setOwnerName(player.func_146103_bH().getName());
                ((OwnedTile) te).setPermission(message.isFlag());
            }
        });
        return null;
    }

}
