// Stand-in for Minecraft 1.12.2: the players on the server.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<EntityPlayerMP> playerEntityList = new ArrayList<>();
    private final Map<UUID, EntityPlayerMP> uuidToPlayerMap = new HashMap<>();
    private final Set<UUID> ops = new HashSet<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public MinecraftServer func_72365_p() { return server; }

    /** Logs a player in: gives it a connection, adds it to the list, spawns it in its world and posts the log-in. */
    public void func_72355_a(NetworkManager manager, EntityPlayerMP player) {
        new NetHandlerPlayServer(server, manager, player);
        playerEntityList.add(player);
        uuidToPlayerMap.put(player.func_110124_au(), player);
        player.func_71121_q().func_72838_d(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void func_72367_e(EntityPlayerMP player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.func_71123_m();
        player.func_71121_q().func_72900_e(player);
        playerEntityList.remove(player);
        uuidToPlayerMap.remove(player.func_110124_au());
    }

    public List<EntityPlayerMP> func_181057_v() { return playerEntityList; }

    public EntityPlayerMP func_177451_a(UUID id) { return uuidToPlayerMap.get(id); }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP p : playerEntityList) if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
        return null;
    }

    public int func_72394_k() { return playerEntityList.size(); }

    public String[] func_72369_d() {
        String[] names = new String[playerEntityList.size()];
        for (int i = 0; i < names.length; i++) names[i] = playerEntityList.get(i).func_70005_c_();
        return names;
    }

    public void func_148539_a(ITextComponent component) {
        for (EntityPlayerMP p : playerEntityList) p.func_145747_a(component);
    }

    public void func_152605_a(GameProfile profile) { ops.add(profile.getId()); }

    public void func_152610_b(GameProfile profile) { ops.remove(profile.getId()); }

    public boolean func_152596_g(GameProfile profile) { return ops.contains(profile.getId()); }
}
