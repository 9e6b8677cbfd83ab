/*
 * Tells whether a player object belongs to a running server rather than a client world.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class ServerPlayers {
    public static boolean isServerPlayer(EntityPlayer player) {
        if (player == null || player.field_70170_p == null || player.field_70170_p.field_72995_K)
            return false;
        // An exact EntityPlayerMP is accepted at once; subclasses count only if they are in the
        // server's player list.
        if (player.getClass() == EntityPlayerMP.class)
            return true;
        return FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v().contains(player);
    }
}
