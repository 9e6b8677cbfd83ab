// Stand-in for Forge 1.12.2: opens a mod GUI for a player. On the server the mod's IGuiHandler gives the container,
// which becomes the player's open container under a new window id; no client screen is shown here.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler {
    public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
        if (!(player instanceof EntityPlayerMP)) return;
        EntityPlayerMP playerMP = (EntityPlayerMP) player;
        Object element = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, playerMP, modGuiId, world, x, y, z);
        if (!(element instanceof Container)) return;
        Container container = (Container) element;
        playerMP.func_71053_j();
        container.field_75152_c = playerMP.func_71117_bO();
        playerMP.field_71070_bA = container;
        container.func_75132_a(playerMP);
    }
}
