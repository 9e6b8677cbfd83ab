// Stand-in for Forge 1.12.2: opens a mod GUI for a player. On the server the mod's IGuiHandler gives the container,
// which becomes the player's open container under a new window id; for the player of this process's client the
// client then shows the mod's client GUI element under that window id, as the open-window message does.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class FMLNetworkHandler {
    public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
        if (!(player instanceof EntityPlayerMP)) return;
        EntityPlayerMP playerMP = (EntityPlayerMP) player;
        Object element = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, playerMP, modGuiId, world, x, y, z);
        if (!(element instanceof Container)) return;
        Container container = (Container) element;
        playerMP.func_71053_j();
        container.field_75152_c = playerMP.func_71117_bO();
        if (playerMP == NetworkRegistry.INSTANCE.getClientPlayer()) {
            FMLCommonHandler.instance().runAsSide(Side.CLIENT, () -> openOnClient(playerMP, mod, modGuiId, x, y, z, container.field_75152_c));
        }
        playerMP.field_71070_bA = container;
        container.func_75132_a(playerMP);
    }

    /**
     * The client's part: the mod's client GUI element for the client's player and world (the server's where the client
     * has none yet: its view of the same world) becomes the screen, its container under the server's window id.
     */
    private static void openOnClient(EntityPlayerMP server, Object mod, int modGuiId, int x, int y, int z, int windowId) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g != null ? mc.field_71439_g : server;
        World world = mc.field_71441_e != null ? mc.field_71441_e : server.field_70170_p;
        Object gui = NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, player, modGuiId, world, x, y, z);
        mc.func_147108_a(gui instanceof GuiScreen ? (GuiScreen) gui : null);
        if (gui instanceof GuiContainer) ((GuiContainer) gui).field_147002_h.field_75152_c = windowId;
    }
}
